/*
 * Searches BudList records by keyword on the asset search layout, showing either saved history or
 * a paged result list. Edits, the keyboard's search key, history taps and pull-to-refresh all
 * reset paging and call the presenter's getResult. Replies arrive through showHistory, showResult
 * and showMessage. A new query from the text box clears the refresh layout's no-more-data state so
 * load-more works again. An empty page appends nothing. Tapping a result saves the query and opens
 * the record's detail screen.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.elnofen.asset.adapter.SearchBudAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.present.SearchBudPresent;
import com.elnofen.asset.present.impl.SearchBudPresentImpl;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.view.SearchBudView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchBudActivity extends BaseActivity implements SearchBudView {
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
     * Cleared before each getHistory, because showHistory appends to this list and then reverses
     * all of it.
     */
    List<String> listHistory = new ArrayList<>();
    /**
     * Holds every page loaded for the current query. Result clicks index into it.
     */
    List<BudList.RecordsBean> listResult = new ArrayList<>();
    SearchBudAdapter resultAdapter;
    HistoryAdapter historyAdapter;
    SearchBudPresent present;
    /**
     * Query reused by load-more and refresh.
     */
    String keyWord;
    /**
     * Next page to request. showResult increments it for each reply, so the first load-more after
     * a search asks for page 2.
     */
    int current = 1;

    @Override
    protected int setLayoutId() {
        // Uses the same layout as the asset search, so both screens depend on the same view ids.
        return R.layout.activity_search_asset;
    }

    /**
     * Adapters are attached before any list is filled, and the result area stays INVISIBLE until a
     * query is made or no history exists. Load-more requests page current. Refresh empties the
     * list and starts again at page 1 with 10 rows.
     */
    @Override
    protected void init() {
        resultAdapter = new SearchBudAdapter(this, listResult);
        historyAdapter = new HistoryAdapter(this, listHistory);
        rvHistory.setAdapter(historyAdapter);
        rvHistory.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW));
        rvResult.setAdapter(resultAdapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rl.setVisibility(View.INVISIBLE);
        present = new SearchBudPresentImpl(this);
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
                listResult.clear();
                resultAdapter.notifyDataSetChanged();
                current = 1;
                present.getResult(keyWord, current, 10);
            }
        });

    }

    /**
     * No saved history means the result area is shown instead of the panel. Otherwise the entries
     * are appended and the whole list reversed.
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
     * current advances even on an empty page. Empty records put the layout into its no-more-data
     * state and add nothing; otherwise the page is appended. The refresh animation is ended in
     * both cases before the adapter is notified.
     */
    @Override
    public void showResult(BudList list) {
        current++;
        if (list.getRecords().size() == 0) {
            rl.finishLoadMoreWithNoMoreData();
        } else {
            listResult.addAll(list.getRecords());
            rl.finishLoadMore();
        }
        rl.finishRefresh();
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The delete icon's setText("") runs the text watcher's empty branch, bringing history back.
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
                // Each edit, typed or set by code, restarts at page 1. setNoMoreData(false) undoes
                // the no-more-data state left by the previous query's last page.
                keyWord = etSearch.getText().toString();
                if (etSearch.getText().length() > 0) {
                    listResult.clear();
                    resultAdapter.notifyDataSetChanged();
                    rl.setNoMoreData(false);
                    current = 1;
                    present.getResult(keyWord, current, 10);
                    llHistory.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                } else {
                    // Empty text hides the results and reloads history into a cleared list.
                    listResult.clear();
                    resultAdapter.notifyDataSetChanged();
                    llHistory.setVisibility(View.VISIBLE);
                    rl.setVisibility(View.GONE);
                    listHistory.clear();
                    present.getHistory();
                }
            }
        });

        // Only the search key is handled. It repeats the watcher's request and also saves the
        // query. The listener returns false in every case.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    if (etSearch.getText().length() > 0) {
                        listResult.clear();
                        resultAdapter.notifyDataSetChanged();
                        rl.setNoMoreData(false);
                        current = 1;
                        present.getResult(keyWord, current, 10);
                        llHistory.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        present.saveHistory(SearchBudActivity.this, etSearch.getText().toString());
                    } else {
                        listResult.clear();
                        resultAdapter.notifyDataSetChanged();
                        llHistory.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        listHistory.clear();
                        present.getHistory();
                    }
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
                // setText fires afterTextChanged, which sets keyWord and current again and sends
                // the page-1 request.
                keyWord = s;
                current = 1;
                llHistory.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                etSearch.setText(s);
                if (etSearch.getText().length() != 0) {
                    etSearch.setSelection(etSearch.getText().length()); //将光标移至文字末尾
                }
                current = 1;
            }
        });
    }
    //结果列表点击事件
    private void resultOnClick() {
        resultAdapter.setOnClick(new SearchBudAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // The text saved is the box's content when the result is tapped.
                present.saveHistory(SearchBudActivity.this,etSearch.getText().toString());
                Intent i=new Intent(SearchBudActivity.this,BudDetailActivity.class);
                // position must index listResult as the adapter shows it. The record is passed
                // under "budData", which BudDetailActivity reads.
                i.putExtra("budData",listResult.get(position));
                startActivity(i);
            }
        });

    }

}
