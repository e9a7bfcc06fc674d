/*
 * Searches assets by keyword and shows either saved search history or a paged result list on one
 * screen. Typing, pressing the keyboard's search key, tapping a history tag and pulling to refresh
 * all lead to the presenter's getResult. The presenter answers through showHistory, showResult and
 * showMessage. The shared state is keyWord, current and the two lists behind the adapters, so each
 * new query empties listResult before it asks for page 1. Tapping a result saves the current text
 * to history and opens that asset's detail screen.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.HistoryAdapter;
import com.elnofen.asset.adapter.SearchResultAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.present.SearchAssetPresent;
import com.elnofen.asset.present.impl.SearchAssetPresentImpl;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.view.SearchAssetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索资产
 */
public class SearchAssetActivity extends BaseActivity implements SearchAssetView {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Backs historyAdapter. It must be cleared before each getHistory call, because showHistory
     * appends to it and then reverses the whole list, old entries included.
     */
    List<String> listHistory = new ArrayList<>();
    /**
     * Backs resultAdapter and grows by one page per showResult. Result clicks index into it
     * directly, so it must match what the adapter shows.
     */
    List<AssetList.RecordsBean> listResult = new ArrayList<>();
    HistoryAdapter historyAdapter;
    SearchResultAdapter resultAdapter;
    SearchAssetPresent present;
    /**
     * Last query sent to the presenter. Load-more and refresh reuse it instead of reading the text
     * box.
     */
    String keyWord;
    /**
     * Next page to request, starting at 1. showResult increments it when a page arrives, so after
     * a search returns page 1, a load-more asks for page 2 with 10 rows.
     */
    int current = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_asset;
    }

    /**
     * The adapters are attached before anything can fill their lists. The result area starts
     * INVISIBLE until a query is made or no history exists. The text watcher is registered before
     * getHistory. Load-more requests page current, while refresh empties the list and restarts
     * from page 1.
     */
    @Override
    protected void init() {
        historyAdapter = new HistoryAdapter(this, listHistory);
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
        resultAdapter = new SearchResultAdapter(this, listResult);
        rvResult.setAdapter(resultAdapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rl.setVisibility(View.INVISIBLE);
        present = new SearchAssetPresentImpl(this);
        search();
        present.getHistory();
        historyOnclick();
        resultOnClick();
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                present.getResult(keyWord, current, 10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                listResult.clear();
                resultAdapter.notifyDataSetChanged();
                present.getResult(keyWord, current, 10);
            }
        });

    }

    /**
     * Clearing the text with the delete icon fires the text watcher's empty branch, which hides
     * the results and reloads history.
     */
    @OnClick({R.id.iv_delete, R.id.tv_cancle})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
        }
    }

    /**
     * With no history saved, the history panel is hidden and the result area shown in its place.
     * Otherwise the entries are appended and the list reversed, which gives the presenter's order
     * backwards only when listHistory was empty beforehand.
     */
    @Override
    public void showHistory(List<String> list) {
        if (list.size() == 0) {
            llHistory.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        } else {
            listHistory.addAll(list);
            Collections.reverse(listHistory);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a page, moves current forward for the next load-more, and ends whichever refresh or
     * load-more animation is running. When getSize() is 0 the layout is put into its no-more-data
     * state instead of a plain finish.
     */
    @Override
    public void showResult(AssetList list) {
        current++;
        listResult.addAll(list.getRecords());
        resultAdapter.notifyDataSetChanged();
        if (list.getSize() == 0) {
            rl.finishLoadMoreWithNoMoreData();
        } else {
            rl.finishLoadMore();
        }
        rl.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //搜索框文字变化监听
    private void search() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from a history tag or the delete icon,
                // so each keystroke restarts the search at page 1.
                keyWord = etSearch.getText().toString();
                if (etSearch.getText().length() > 0) {
                    listResult.clear();
                    resultAdapter.notifyDataSetChanged();
                    current = 1;
                    present.getResult(keyWord, current, 10);
                    llHistory.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                } else {
                    // For empty text, results are dropped and the history panel returns.
                    // listHistory is cleared first so that showHistory's append-and-reverse starts
                    // from nothing.
                    listResult.clear();
                    resultAdapter.notifyDataSetChanged();
                    llHistory.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    listHistory.clear();
                    present.getHistory();
                }
            }
        });

        // The search key repeats the watcher's reset and also saves the query to history. The
        // watcher already sent this text when it last changed, so the same request goes out again.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    if (etSearch.getText().length() > 0) {
                        listResult.clear();
                        resultAdapter.notifyDataSetChanged();
                        current = 1;
                        present.getResult(keyWord, current, 10);
                        llHistory.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        present.saveHistory(SearchAssetActivity.this, etSearch.getText().toString());
                    } else {
                        listResult.clear();
                        resultAdapter.notifyDataSetChanged();
                        llHistory.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        listHistory.clear();
                        present.getHistory();
                    }
                    // Hides the soft keyboard. peekDecorView returns null when the window has no
                    // decor view yet, hence the check. Returning true marks the action as handled.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }
    //历史标签点击事件
    private void historyOnclick() {
        historyAdapter.setOnclick(new HistoryAdapter.onClick() {
            @Override
            public void onClick(String s) {
                // setText below fires afterTextChanged, which sets keyWord and current again and
                // sends the page-1 request. This handler itself never calls getResult.
                keyWord = s;
                current = 1;
                llHistory.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                etSearch.setText(s);
                if (etSearch.getText().length() != 0) {
                    etSearch.setSelection(etSearch.getText().length()); //将光标移至文字末尾
                }
            }
        });
    }

    //结果列表点击事件
    private void resultOnClick() {
        resultAdapter.setOnClick(new SearchResultAdapter.OnClick() {
            @Override
            public void onClick(int poition) {
                // Saves whatever is in the box when the result is tapped, which may differ from
                // keyWord if the text was edited while results were showing.
                present.saveHistory(SearchAssetActivity.this, etSearch.getText().toString());
                Intent i = new Intent(SearchAssetActivity.this, AssetDetailActivity.class);
                // poition indexes listResult, which must match what the adapter shows. The record
                // travels as an Intent extra under "assetData", the key AssetDetailActivity reads.
                i.putExtra("assetData", listResult.get(poition));
                startActivity(i);
            }
        });
    }
}
