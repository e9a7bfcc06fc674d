/*
 * Lists assets awaiting inspection in a paged, pull-to-refresh list, lets the user tick records,
 * and opens a single-inspection, batch-inspection or route-map screen for the ticked ones. A
 * presenter delivers pages through refreshData, which appends them to the shared list and advances
 * current. Every reset path clears list and sets current back to 1 before page 1 is fetched again:
 * pull-down, search, clearing the keyword, or a "refresh" result from a child screen. Each tick
 * change recomputes the count and enables the action buttons only for ticked records with
 * coordinates and, once a range is known, within it.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产盘点
 */
public class AssetInspectActivity extends DefaultTitleAndBackActivity implements AssetInspectView {

    /**
     * Search box; the keyboard's search action reloads page 1 with its text as keyWord, and any
     * text in it shows the clear icon ivDelete.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_spected)
    TextView tvSpected;
    /**
     * Pull-to-refresh container: pulling down resets and reloads page 1, pulling up loads the page
     * numbered by current.
     */
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Select-all checkbox whose text also shows how many records are ticked; setCheckBox installs
     * its change listener, and code removes that listener around programmatic setChecked calls.
     */
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    /**
     * Opens the map screen with the ticked records; setButton enables it only for a non-empty
     * selection with coordinates.
     */
    @BindView(R.id.tv_roadline)
    TextView tvRoadLine;
    /**
     * Starts inspection of the ticked records; disabled when any ticked record lacks coordinates
     * or lies out of range.
     */
    @BindView(R.id.tv_spect)
    TextView tvSpect;
    @BindView(R.id.tv_uninspect)
    TextView tvUninspect;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Out-of-range warning, shown when a ticked record's distance exceeds the range held in
     * distance.
     */
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;

    /**
     * Records loaded so far across all pages, each carrying its own tick state; the adapter reads
     * the same list, so changes are followed by notifyDataSetChanged.
     */
    List<InspectList.RecordsBean> list;
    InspectAdapter adapter;

    String keyWord;
    /**
     * Next page to request; it starts at 1 and refreshData increments it after every response, so
     * once page 1 has arrived a pull-up asks for page 2.
     */
    int current = 1;
    //策略范围
    long distance;

    /**
     * Created in init before rl.autoRefresh, because the refresh listener calls it.
     */
    AssetInspectPresent present;

    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        // Both action buttons start disabled because nothing is ticked yet.
        setButton(tvSpect, false);
        setButton(tvRoadLine, false);

        // Pull-up asks for the page in current with the same keyword; refreshData appends whatever
        // comes back.
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉
                present.getAssetData(keyWord, current, 10, 0);
            }
        });
        // Pull-down drops all loaded records and the selection, then requests page 1 again.
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                list.clear();
                adapter.notifyDataSetChanged();
                // Unchecking here runs the select-all listener's uncheck branch, which over the
                // now-empty list only resets the count and the buttons.
                cbNum.setChecked(false);
                setButton(tvSpect, false);
                setButton(tvRoadLine, false);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
                current = 1;
                present.getAssetData(keyWord, current, 10, 0);
            }
        });
        // The list and adapter are created after the listeners are registered but before
        // autoRefresh; the listeners only read them when they fire.
        list = new ArrayList<>();
        adapter = new InspectAdapter(this, list, true, false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AssetInspectPresentImpl(this);

        // Requests the inspection range; until onDistance stores it, distance stays 0 and every
        // range check is skipped.
        present.getAssetInspectRange();
        // Fires the refresh listener, which loads page 1.
        rl.autoRefresh();

        // onContent opens the record history for a row; onBox reacts to a row's tick being
        // toggled.
        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onContent(int position) {
                Intent intent = new Intent(AssetInspectActivity.this, InspectRecordActivity.class);
                intent.putExtra("DealId", list.get(position).getDealId());
                startActivity(intent);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBox() {
                // Counts ticked records and notes whether every row is ticked and whether any
                // ticked row has a zero longitude or latitude. Example: ticking 3 of 5 rows where
                // one has longitude 0 gives selectNum 3, isAll false and missingCoordinate true.
                int selectNum = 0;
                //全选为true
                boolean isAll = true;
                boolean missingCoordinate = false;

                for (InspectList.RecordsBean bean : list) {
                    if (!bean.isCheck()) {
                        isAll = false;
                    } else {
                        selectNum++;
                        if (bean.getLongitude() == 0 || bean.getLatitude() == 0) {
                            missingCoordinate = true;
                        }
                    }
                }

                // The warning is hidden first and shown again only if some ticked record's
                // distance is greater than distance; records with no distance are never flagged,
                // and nothing is flagged while distance is 0.
                llWarn.setVisibility(View.GONE);
                for (InspectList.RecordsBean bean : list) {
                    if (distance > 0) {
                        if (bean.isCheck()) {
                            if (bean.getDistance() != null) {
                                if (bean.getDistance() > distance) {
                                    llWarn.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                }

                cbNum.setText(getString(R.string.choose_asset_num, selectNum));
                // Inspect is enabled only for a non-empty selection with coordinates, and the loop
                // below disables it again for a ticked record out of range. Example: with distance
                // 500, a ticked record at 800 shows the warning and leaves inspect disabled.
                setButton(tvSpect, !missingCoordinate && selectNum > 0);
                if (!missingCoordinate && selectNum > 0) {
                    for (InspectList.RecordsBean bean : list) {
                        if (distance > 0) {
                            if (bean.isCheck()) {
                                if (bean.getDistance() != null) {
                                    if (bean.getDistance() > distance) {
                                        llWarn.setVisibility(View.VISIBLE);
                                        setButton(tvSpect, false);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // The route button needs the same non-empty selection with coordinates but ignores
                // the range.
                setButton(tvRoadLine, missingCoordinate || selectNum <= 0 ? false : true);

                // Checking cbNum with its listener attached runs the select-all branch when the
                // box changes state, re-ticking every row and recomputing the buttons.
                if (isAll) {
                    cbNum.setChecked(isAll);
                } else {
                    //需要解绑监听，否则再次选择的时候会触发上面的逻辑
                    cbNum.setOnCheckedChangeListener(null);
                    // Unchecking with the listener attached would run its uncheck branch and clear
                    // every row's tick; setCheckBox restores the listener right after.
                    cbNum.setChecked(isAll);
                    setCheckBox();
                }
            }
        });
        // Attaches the select-all listener for the first time.
        setCheckBox();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searching stores the text as keyWord, clears the list and selection, resets
                    // paging and the no-more-data state, then fetches page 1 directly rather than
                    // through autoRefresh.
                    keyWord = etSearch.getText().toString();
                    list.clear();
                    adapter.notifyDataSetChanged();
                    cbNum.setChecked(false);

                    setButton(tvSpect, false);
                    setButton(tvRoadLine, false);
                    current = 1;
                    rl.resetNoMoreData();
                    present.getAssetData(keyWord, current, 10, 0);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // peekDecorView returns null while the window has no decor, so the keyboard is
                    // hidden only when a view exists.
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the search box has text.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_inspect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start on resume and end on pause, both keyed by the asset_inspect
        // string.
        StatService.onPageStart(this, getString(R.string.asset_inspect));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_inspect));
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tv_spected, R.id.tv_roadline, R.id.tv_spect, R.id.iv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_spected:
                startActivity(new Intent(AssetInspectActivity.this, InspectedActivity.class));
                break;
            case R.id.tv_roadline:
                // Collects the ticked records in list order and passes them serialized to the map
                // screen; request code 5 is shared with both inspection screens, so
                // onActivityResult handles all three alike.
                List<InspectList.RecordsBean> list1 = new ArrayList<>();
                for (InspectList.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        list1.add(bean);
                    }
                }
                Intent intent = new Intent(AssetInspectActivity.this, AssetInspectMapActivity.class);
                intent.putExtra("inspectListData", (Serializable) list1);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_spect:
                // Exactly one ticked record goes to the single-record inspection screen; any other
                // count, zero included, goes to the batch screen with all ticked records.
                int num = 0;
                for (InspectList.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        num++;
                    }
                }

                if (num == 1) {
                    Intent intent1 = new Intent(AssetInspectActivity.this, InspectActivity.class);
                    for (InspectList.RecordsBean bean : list) {
                        if (bean.isCheck()) {
                            intent1.putExtra("inspectData", bean);
                            break;
                        }
                    }
                    startActivityForResult(intent1, 5);
                } else {
                    // This local list shadows the field, so the loop reads the field through
                    // AssetInspectActivity.this.
                    List<InspectList.RecordsBean> list = new ArrayList<>();
                    Intent intent1 = new Intent(AssetInspectActivity.this, InspectPlentyActivity.class);
                    for (InspectList.RecordsBean bean : AssetInspectActivity.this.list) {
                        if (bean.isCheck()) {
                            list.add(bean);
                        }
                    }
                    intent1.putExtra("inspectListData", (Serializable) list);
                    startActivityForResult(intent1, 5);
                }
                break;
            case R.id.iv_delete:
                // Clearing resets keyword, list, selection and paging like a search, but reloads
                // through autoRefresh, so the refresh listener performs the fetch.
                keyWord = "";
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);

                setButton(tvSpect, false);
                setButton(tvRoadLine, false);
                current = 1;
                rl.resetNoMoreData();
                rl.autoRefresh();
                cbNum.setText(getString(R.string.choose_asset_num, 0));

                // Emptying the text fires afterTextChanged, which hides this clear icon.
                if (etSearch.getText().length() != 0) {
                    etSearch.setText("");
                }
                break;
        }
    }

    /**
     * Called with each fetched page; current advances even when the page is empty. A non-empty
     * page is appended and the select-all box is unchecked with its listener detached, so existing
     * ticks are kept; an empty page marks no more data. The uninspected count shows the reported
     * total, not the number loaded.
     */
    @Override
    public void refreshData(InspectList inspectList) {
        current++;
        if (inspectList.getRecords().size() != 0) {
            list.addAll(inspectList.getRecords());
            rl.finishLoadMore();
            cbNum.setOnCheckedChangeListener(null);
            cbNum.setChecked(false);
            setCheckBox();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // finishRefresh runs on both paths so the pull-down indicator always stops.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();

        tvUninspect.setText(getString(R.string.this_circle_uninspect_num, inspectList.getTotal()));
    }

    /**
     * Stores the inspection range for the out-of-range checks; a value of 0 or less disables them.
     */
    @Override
    public void onDistance(long distance) {
        this.distance = distance;
    }

    /**
     * Installs the select-all listener. Checking ticks every loaded row, enables inspect unless
     * some row lacks coordinates or exceeds the range, and enables route only for more than one
     * row with coordinates; unchecking clears every tick and disables both buttons. Because
     * setChecked fires this listener, callers that only change the box's look detach it first and
     * call this method afterwards.
     */
    @SuppressLint("SetTextI18n")
    private void setCheckBox() {
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (InspectList.RecordsBean bean : list) {
                        bean.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, list.size()));

                    boolean missingCoordinate = false;
                    for (InspectList.RecordsBean bean : list) {
                        if (bean.getLongitude() == 0 || bean.getLatitude() == 0) {
                            missingCoordinate = true;
                            break;
                        }
                    }
                    setButton(tvSpect, !missingCoordinate);

                    for (InspectList.RecordsBean bean : list) {
                        if (distance > 0) {
                            if (bean.isCheck()) {
                                if (bean.getDistance() != null) {
                                    if (bean.getDistance() > distance) {
                                        llWarn.setVisibility(View.VISIBLE);
                                        setButton(tvSpect, false);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Unlike onBox, which accepts one ticked row, this requires more than one
                    // loaded row.
                    setButton(tvRoadLine, !missingCoordinate && list.size() > 1);
                } else {
                    for (InspectList.RecordsBean bean : list) {
                        bean.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, 0));

                    setButton(tvSpect, false);
                    setButton(tvRoadLine, false);
                }
            }
        });
    }

    /**
     * Sets clickability and look together: a disabled button turns gray, and an enabled one gets
     * white text on blue for the route button or green for the inspect button. Any other view
     * passed in changes only its text colour.
     */
    public void setButton(TextView btn, boolean isEnable) {
        btn.setClickable(isEnable);
        if (isEnable) {
            if (btn.equals(tvRoadLine)) {
                btn.setBackgroundResource(R.drawable.blue_c5);
            }
            if (btn.equals(tvSpect)) {
                btn.setBackgroundResource(R.drawable.green_c5);
            }
            btn.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn.setBackgroundResource(R.drawable.gray_f0_c5);
            btn.setTextColor(getResources().getColor(R.color.text_light_gray));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three child screens use request code 5; the list reloads only when the returned
        // intent carries the extra "refresh" with that same value, and a result with no intent
        // changes nothing.
        if (requestCode == 5) {
            if (data != null) {
                if ("refresh".equals(data.getStringExtra("refresh"))) {
                    list.clear();
                    cbNum.setChecked(false);
                    current = 1;
                    rl.resetNoMoreData();
                    present.getAssetData(keyWord, current, 10, 0);

                    setButton(tvSpect, false);
                    setButton(tvRoadLine, false);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                }
            }
        }
    }
}
