/*
 * Shows a paged, searchable list of assets that the user can tick, keeps a "select all" checkbox
 * and its count label in step with the ticks, and sends the ticked records on to one of two
 * screens. Paging state lives in current and keyWord: refresh, search and load-more all call
 * present.getAssetData, and each response comes back through refreshData, which appends rows and
 * moves current on. Whenever the checkbox is unchecked from code, its listener is removed first
 * and put back with setCheckBox, so that unchecking it does not untick every record. When the next
 * screen returns, all ticks are cleared and result code 5 is set for this screen's caller.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.present.AssetInspectPresent;
import com.elnofen.asset.present.impl.AssetInspectPresentImpl;
import com.elnofen.asset.view.AssetInspectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetChooseActivity extends DefaultTitleAndBackActivity implements AssetInspectView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.tv_supplement_bud)
    TextView tvSupplementBud;
    AssetInspectPresent present;
    /**
     * Page number for the next request. It starts at 1, is reset to 1 by refresh and search, and
     * is raised by refreshData after each response, so it always names the next page to fetch.
     */
    int current = 1;
    InspectAdapter adapter;
    /**
     * Backing list shared with the adapter. Each record's own check flag is the only selection
     * state, and every count below is derived from it.
     */
    List<InspectList.RecordsBean> list;
    /**
     * Stays null until the first text change, so the first fetch is made without a keyword.
     */
    String keyWord;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_choose;
    }

    @Override
    protected void init() {
        present = new AssetInspectPresentImpl(this);
        // The submit button starts disabled because nothing is ticked yet.
        setButton(tvSupplementBud, false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page held in current, with 10 rows per page; refreshData then
                // appends those rows and advances current.
                present.getAssetData(keyWord, current, 10, 1);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and empties the list, so the response replaces
                // the rows instead of being appended after them.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);
                setButton(tvSupplementBud, false);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
                present.getAssetData(keyWord, current, 10, 1);
            }
        });
        list = new ArrayList<>();
        adapter = new InspectAdapter(this, list, true, false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AssetInspectPresentImpl(this);
        present.getAssetData(keyWord, current, 10, 1);
        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onContent(int position) {
                // Flips the tapped record's flag, then recounts the whole list to update the
                // label, button and checkbox.
                list.get(position).setCheck(!list.get(position).isCheck());
                adapter.notifyDataSetChanged();
                // Example: with 3 records of which 2 are ticked, count ends at 2 and check at
                // false, so the label shows 2 and the button is enabled. An empty list leaves
                // check true.
                int count = 0;
                boolean check = true;
                for (InspectList.RecordsBean recordsBean : list) {
                    if (!recordsBean.isCheck()) {
                        check = false;
                    } else {
                        count++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, count));
                setButton(tvSupplementBud, count > 0 ? true : false);
                // When every record is ticked, the checkbox is checked with its listener attached,
                // which re-ticks all records and so changes nothing. Otherwise the listener is
                // removed so that unchecking the box keeps the other ticks, and is then attached
                // again.
                if (check) {
                    cbNum.setChecked(check);
                } else {
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(check);
                    setCheckBox();
                }
            }

            @Override
            public void onBox() {
                // Same recount as onContent, but it reads the flags as they stand without flipping
                // any.
                int count = 0;
                boolean check = true;
                for (InspectList.RecordsBean recordsBean : list) {
                    if (!recordsBean.isCheck()) {
                        check = false;
                    } else {
                        count++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, count));
                setButton(tvSupplementBud, count > 0 ? true : false);
                if (check) {
                    cbNum.setChecked(check);
                } else {
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(check);
                    setCheckBox();
                }
            }
        });
        // The select-all listener is attached only after the list and adapter exist, because it
        // walks list and notifies adapter.
        setCheckBox();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts paging: it empties the rows, goes back to page 1 and
                // clears the no-more-data state so load-more works again, then fetches with the
                // new keyword.
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);
                setButton(tvSupplementBud, false);
                current = 1;
                rl.resetNoMoreData();
                keyWord = s.toString();
                present.getAssetData(keyWord, current, 10, 1);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.asset_choose));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_choose));
    }

    @OnClick({R.id.tv_supplement_bud})
    void onClick(View v) {
        // Collects the ticked records. Exactly one goes to AddBudActivity as a single Parcelable
        // under "inspectData"; any other count goes to AddBudPlentyActivity as a list under
        // "inspectListData". The ArrayList cast holds because dataList is built as an ArrayList.
        // Both use request code 5.
        switch (v.getId()) {
            case R.id.tv_supplement_bud:
                List<InspectList.RecordsBean> dataList = new ArrayList<>();
                for (InspectList.RecordsBean recordsBean : list) {
                    if (recordsBean.isCheck()) {
                        dataList.add(recordsBean);
                    }
                }
                if (dataList.size() == 1) {
                    Intent intent = new Intent(this, AddBudActivity.class);
                    intent.putExtra("inspectData", (Parcelable) dataList.get(0));
                    startActivityForResult(intent, 5);
                } else {
                    Intent intent = new Intent(this, AddBudPlentyActivity.class);
                    intent.putExtra("inspectListData", ((ArrayList<InspectList.RecordsBean>) dataList));
                    startActivityForResult(intent, 5);
                }
                break;
        }
    }

    @Override
    public void refreshData(InspectList list) {
        // current is raised even when the page is empty.
        current++;
        // A non-empty page is appended and ends the load-more. The checkbox is then unchecked with
        // its listener detached, because the new rows are unticked and the existing ticks must
        // stay. An empty page marks that there is no more data.
        if (list.getRecords().size() != 0) {
            this.list.addAll(list.getRecords());
            rl.finishLoadMore();
            cbNum.setOnCheckedChangeListener(null);
            cbNum.setChecked(false);
            setCheckBox();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // Runs in both branches so that a pull-to-refresh spinner stops whatever the result.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDistance(long time) {

    }

    /**
     * Attaches the select-all listener. Checking ticks every record, shows list.size() and enables
     * the button; unchecking clears every tick, shows 0 and disables it. Callers detach it before
     * any uncheck made from code that must not clear the ticks.
     */
    private void setCheckBox() {
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (InspectList.RecordsBean recordsBean : list) {
                        recordsBean.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, list.size()));
                    setButton(tvSupplementBud, true);
                } else {
                    for (InspectList.RecordsBean recordsBean : list) {
                        recordsBean.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    setButton(tvSupplementBud, false);
                }
            }
        });
    }

    /**
     * Enables or disables the submit button and styles it to match: green with white text when
     * clickable, gray with light-gray text when not.
     */
    public void setButton(TextView textView, boolean bool) {
        textView.setClickable(bool);
        if (bool) {
            textView.setBackgroundResource(R.drawable.green_c5);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.gray_f0_c5);
            textView.setTextColor(getResources().getColor(R.color.text_light_gray));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checkbox is unchecked with its listener attached, so the listener clears every tick,
        // and the loop below clears them again while resetting the label and button.
        cbNum.setChecked(false);
        for (InspectList.RecordsBean recordsBean : list) {
            recordsBean.setCheck(false);
            adapter.notifyDataSetChanged();
            cbNum.setText(getString(R.string.choose_asset_num, 0));
            setButton(tvSupplementBud, false);
        }
        // Whatever request or result code came back, this screen reports result 5 with a "refresh"
        // extra to its own caller.
        Intent mIntent = new Intent();
        mIntent.putExtra("refresh", "refresh");
        setResult(5, mIntent);
    }
}
