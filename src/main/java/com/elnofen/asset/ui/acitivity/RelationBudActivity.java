/*
 * Shows a paged, searchable list of hazard records with checkboxes, lets the user pick some, and
 * returns the picked ids to the calling screen. Each request asks the presenter for page `current`
 * of ten rows, passing the keyword and the caller's dangerId extra. Results come back through
 * showData, which advances the page, pre-checks rows listed in the dangers extra, appends them to
 * the shared listData and updates the selection counter. Pull-to-refresh and a new search reset to
 * page one and clear listData before asking again, while load-more requests the next page. The
 * confirm button joins the checked rows' danger ids with commas and finishes with result code 5.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudInspectAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.present.RelationBudPresent;
import com.elnofen.asset.present.impl.RelationBudPresentImpl;
import com.elnofen.asset.view.RelationBudView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function 关联隐患主界面
 */
public class RelationBudActivity extends BaseActivity implements RelationBudView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cb_num)
    CheckBox cbNum;

    /**
     * The adapter renders listData directly, so every change to that list must be followed by a
     * notify call to keep the RecyclerView in step.
     */
    BudInspectAdapter adapter;
    List<BudList.RecordsBean> listData;


    /**
     * Next page to request, starting at 1; showData increments it after every response, including
     * empty ones.
     */
    int current = 1;
    /**
     * Search text passed to the presenter; it stays null until the user first edits the search
     * box.
     */
    String keyword;

    RelationBudPresent present;
    /**
     * Text from the caller, split on commas and matched exactly against each row's asset danger id to pre-check
     * rows. It is an empty string when the extra is absent.
     */
    String dangers;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_relation_bud;
    }

    @Override
    protected void init() {
        listData = new ArrayList<>();
        if (getIntent().getStringExtra("dangers") != null) {
            dangers = getIntent().getStringExtra("dangers");
        } else {
            dangers = "";
        }

        adapter = new BudInspectAdapter(this, listData, true);
        // Runs when the adapter reports a row click; it recounts checked rows over all of listData
        // instead of keeping a running total, so the counter cannot drift from the row states.
        adapter.setOnClick(new BudInspectAdapter.onClick() {
            @Override
            public void onClick(int position) {
                int num = 0;
                for (BudList.RecordsBean bean : listData) {
                    if (bean.isCheck()) {
                        num++;
                    }
                }
                cbNum.setText("已选择" + num + "处隐患");

                // The listener is detached before setChecked so that syncing the select-all box to
                // the rows does not fire the handler and overwrite every row; it is reattached
                // right after.
                cbNum.setOnCheckedChangeListener(null);
                // With 3 rows all checked, num is 3 and the box shows checked; with 2 of 3 checked
                // it shows unchecked.
                if (listData.size() == num) {
                    cbNum.setChecked(true);
                } else {
                    cbNum.setChecked(false);
                }
                cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Select-all sets every row to the box's new state, so unchecking clears
                        // all rows, including ones the user checked one by one.
                        for (BudList.RecordsBean bean : listData) {
                            bean.setCheck(isChecked);
                        }
                        if (isChecked) {
                            cbNum.setText("已选择" + listData.size() + "处隐患");
                        } else {
                            cbNum.setText("已选择0处隐患");
                        }
                        adapter.notifyDataSetChanged();

                    }
                });

            }
        });

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        present = new RelationBudPresentImpl(this);
        // -1 is sent as dangerId when the caller supplied no such extra.
        present.getData(current, 10, keyword, getIntent().getLongExtra("dangerId", -1));

        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current has already been advanced by showData past the last page received, so
                // this asks for the next page.
                present.getData(current, 10, keyword, getIntent().getLongExtra("dangerId", -1));
            }
        });

        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page one, and the list is emptied and the adapter
                // notified first so old rows are not shown while waiting.
                current = 1;
                listData.clear();
                adapter.notifyDataSetChanged();
                present.getData(current, 10, keyword, getIntent().getLongExtra("dangerId", -1));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                current = 1;
                listData.clear();
                // An empty page puts the layout into the no-more-data state, which would block
                // load-more for the new keyword, so it is cleared here.
                rl.resetNoMoreData();
                present.getData(current, 10, keyword, getIntent().getLongExtra("dangerId", -1));
            }
        });

    }

    @Override
    public void showData(List<BudList.RecordsBean> data) {
        // The page advances even when data is empty, so a later load-more asks for the page after
        // it.
        current++;
        if (data.size() > 0) {

            for (BudList.RecordsBean bean : data) {
                // The dangers text is split on commas with surrounding whitespace dropped, so "12,
                // 34" gives "12" and "34". Each row's asset danger id is compared as a decimal
                // string, and matching rows are checked before they are appended.
                if (Arrays.asList(dangers.split("\\s*,\\s*")).contains(bean.getAssetDangerId() + "")) {
                    bean.setCheck(true);
                }
            }

            listData.addAll(data);

            // New rows make the select-all state stale, so the box is unchecked with its listener
            // detached, and the counter is then recomputed over the whole list.
            cbNum.setOnCheckedChangeListener(null);
            cbNum.setChecked(false);
            int num = 0;
            for (BudList.RecordsBean bean : listData) {
                if (bean.isCheck()) {
                    num++;
                }
            }
            cbNum.setText("已选择" + num + "处隐患");
            cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    for (BudList.RecordsBean bean : listData) {
                        bean.setCheck(isChecked);
                    }
                    if (isChecked) {
                        cbNum.setText("已选择" + listData.size() + "处隐患");
                    } else {
                        cbNum.setText("已选择0处隐患");
                    }
                    adapter.notifyDataSetChanged();

                }
            });

            rl.finishLoadMore();
        } else {
            // An empty page marks the end of the data, and further load-more gestures show that
            // there is nothing more.
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(RelationBudActivity.this, msg, Toast.LENGTH_SHORT).show();
        // Both gestures end as failed whichever one was running; current is unchanged, so a retry
        // asks for the same page again.
        rl.finishRefresh(false);
        rl.finishLoadMore(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Checked rows with danger ids 7 and 9 give "7,9": a comma is added only between
                // entries, and no checked rows give an empty string.
                StringBuffer sb = new StringBuffer();
                for (BudList.RecordsBean bean : listData) {
                    if (bean.isCheck()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(bean.getDangerId());
                    }
                }
                intent.putExtra("dangerIds", sb.toString());
                // The caller receives code 5 with the dangerIds extra; leaving through iv_back
                // finishes without setting a result.
                setResult(5, intent);
                finish();
                break;
        }
    }
}
