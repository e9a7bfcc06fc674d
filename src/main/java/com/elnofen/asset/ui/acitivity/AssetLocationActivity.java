/*
 * Lists assets page by page in a pull-to-refresh list and, in batch mode, lets the user pick
 * several of them before opening the map screen. Pages come from AssetLocationPresentImpl through
 * showList or onError and are appended to the shared list that the adapter displays. Chosen rows
 * are kept in adapter.listChoose as positions in that list, not as records. The select-all
 * checkbox, the batch switch and setNum, which takes a chosen count, keep the count label, the
 * checkbox and the warning bar in step with listChoose. A map result carrying "refresh" resets
 * paging and reloads from page one.
 */
package com.elnofen.asset.ui.acitivity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.present.impl.AssetLocationPresentImpl;
import com.elnofen.asset.view.AssetLocationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 资产定位 首页
 */
public class AssetLocationActivity extends BaseActivity implements AssetLocationView {


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds the same list instance as this activity, so appending to list and calling
     * notifyDataSetChanged is how new rows appear.
     */
    AssestSearchAdapter adapter;
    @BindView(R.id.sw_plenty)
    Switch sw;//批量开关
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    /**
     * Next page number to request. It starts at 1, is set back to 1 before each reload, and goes
     * up after every page shown, even an empty one.
     */
    int current = 1;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Backing data for the adapter; it is cleared on refresh, so listChoose must be cleared at the
     * same time or its positions would point past the end.
     */
    List<AssetList.RecordsBean> list;
    /**
     * When false, the next cb_num change event is swallowed and the flag is set back to true, so a
     * programmatic uncheck leaves listChoose as it was.
     */
    boolean isUserCheck = true;//用来判断是否是用户点击的全选按钮 还是做批量开关的时候主动点击


    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_location;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        // The adapter receives this exact list object; assigning a new list to the field later
        // would leave the adapter showing the old one.
        adapter = new AssestSearchAdapter(this, list, rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AssetLocationPresentImpl(this);
        // Starts the first load through the refresh listener registered below, which asks for page
        // 1.
        rl.autoRefresh();
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for page `current` with ten records per page; showList advances current
                // once the page arrives.
                present.getAssetData(current, 10, 1);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Data and selection are cleared together so that listChoose never holds positions
                // from the old data.
                list.clear();
                adapter.listChoose.clear();
                // Unchecking fires onCheckedChanged with isUserCheck true, which clears the
                // selection again and redraws the adapter.
                if (cbNum.isChecked()) {
                    cbNum.setChecked(false);
                }
                cbNum.setText(getString(R.string.choose_asset_num, 0));
                llWarn.setVisibility(View.GONE);
                current = 1;
                present.getAssetData(current, 10, 1);
            }
        });
    }


    AssetLocationPresentImpl present;


    @Override
    public void showList(AssetList data) {
        // Records are appended only when the response reports a positive size. Example: 10 rows
        // are all selected and 10 more arrive; the flag is lowered so the uncheck keeps the 10
        // chosen positions, while the box no longer claims all 20.
        if (data.getSize() > 0) {//只有有数据才添加
            list.addAll(data.getRecords());
            if (cbNum.isChecked()) {//如果全选了 此时加载更多 需要去掉全选
                isUserCheck = false;
                cbNum.setChecked(false);
            }
        }
        //这里默认只判断加载完全  没有判断加载失败
        adapter.notifyDataSetChanged();
        // Advances even when nothing was added, so the next load-more asks for the following page.
        current++;
        rl.finishRefresh();
        //已加载全部数据 则不再加载更多
        if (list.size() == data.getTotal()) {
            // Reached when the loaded count equals the server total, e.g. 30 of 30; load-more then
            // stays off until resetNoMoreData is called.
            rl.finishLoadMoreWithNoMoreData();
        } else {
            rl.finishLoadMore();
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Both animations are ended because the failed request may have come from either refresh
        // or load-more.
        rl.finishRefresh();
        rl.finishLoadMore();
    }

    /**
     * 根据选中个数 改变全选状态 顺便判断是否需要提示调整
     *
     * @param num 选中个数
     */
    public void setNum(int num) {
        // When the count equals the full list size the box is checked, which fires
        // onCheckedChanged and rebuilds listChoose as every position from 0 to size-1.
        cbNum.setText(getString(R.string.choose_asset_num, num));
        if (num == list.size()) {
            cbNum.setChecked(true);
        }
        // Shows llWarn as soon as any chosen record has a non-zero longitude, and hides it only
        // when the loop reaches the last entry without finding one. Example: chosen [0, 2] with
        // longitude 0 at 0 and 120.1 at 2 shows it on the second pass. With nothing chosen the
        // loop body never runs and llWarn keeps its state.
        int i = 0;
        for (int data : adapter.listChoose) {
            i++;
            if (list.get(data).getLongitude() != 0) {
                llWarn.setVisibility(View.VISIBLE);
                break;
            }
            if (i == adapter.listChoose.size()) {//遍历完了也没有定位的 需要把提示去掉
                llWarn.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_sure, R.id.ll_bottom})
    void onClick(View v) {

        // ll_bottom is also routed here by the binding but falls into the default branch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchAssetActivity.class));
                break;
            case R.id.tv_sure://去地图
                // Passes true, so the map screen gets the whole selection and no single "location"
                // record.
                goToMap(true);
                break;
            default:
                break;
        }

    }


    @OnCheckedChanged({R.id.sw_plenty, R.id.cb_num})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_num://记录选中的列表
                // Swallows exactly the one event raised by showList's programmatic uncheck, then
                // re-arms the flag.
                if (!isUserCheck) {
                    isUserCheck = true;
                    return;
                }
                // Checking selects every position loaded so far and unchecking empties the
                // selection; rows that load later are not added.
                adapter.listChoose.clear();
                if (isChecked) {//全选
                    for (int i = 0; i < list.size(); i++) {
                        adapter.listChoose.add(i);
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, adapter.listChoose.size()));
                // Same warning scan as in setNum, run over the rebuilt selection.
                int i = 0;
                for (int data : adapter.listChoose) {
                    i++;
                    if (list.get(data).getLongitude() != 0) {
                        llWarn.setVisibility(View.VISIBLE);
                        break;
                    }
                    if (i == adapter.listChoose.size()) {//遍历完了也没有定位的 需要把提示去掉
                        llWarn.setVisibility(View.GONE);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.sw_plenty://批量
                // The adapter is told first, so rows show or hide their selection controls along
                // with the bottom bar.
                adapter.setShowCollection(isChecked);
                if (isChecked) {
                    ivSearch.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    llWarn.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    llWarn.setVisibility(View.GONE);
                    // Leaving batch mode drops the selection; the uncheck that follows runs the
                    // cb_num branch, which clears listChoose again and redraws the list.
                    adapter.listChoose.clear();
                    cbNum.setChecked(false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 去地图 or 去地图选择界面
     *
     * @param isAll 是否是多选
     */
    public void goToMap(boolean isAll) {
        Intent intent = new Intent(this, AssetLocationMapActivity.class);
        // With isAll false, the first chosen record is passed as "location" only when its
        // longitude is non-zero; the map screen then shows that fixed point.
        if (!isAll) {
            if (list.get(adapter.listChoose.get(0)).getLongitude() != 0 && list.get(adapter.listChoose.get(0)).getLongitude() != 0)//传有经纬度的过去
                intent.putExtra("location", list.get(adapter.listChoose.get(0)));
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Turns the chosen positions into records; this relies on every position in listChoose
        // being smaller than list.size().
        List<AssetList.RecordsBean> list1 = new ArrayList<>();
        for (int i : adapter.listChoose) {
            list1.add(list.get(i));
        }


        if (list1.size() == 0) {//没有选中资产
            Toast.makeText(this, getString(R.string.tip_choose_asset), Toast.LENGTH_SHORT).show();
        } else {
            // list1 is an ArrayList, so the cast holds; RecordsBean must be Parcelable for the
            // extra to be written.
            intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list1);
            // On API 29 and above, background location is asked for only after the combined
            // coarse-and-fine request is granted, and the map opens only if that second request is
            // granted too.
            if (Build.VERSION.SDK_INT >= 29) {

                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {

                                    // Access granted.
                                    rxPermissions
                                            .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                            .subscribe(new Subscriber<Boolean>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        // Access granted.
                                                        startActivityForResult(intent, 5);
                                                    } else {
                                                        Toast.makeText(AssetLocationActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();

                                                    }

                                                }
                                            });
                                } else {
                                    Toast.makeText(AssetLocationActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
            } else {
                rxPermissions
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // Below API 29 coarse and fine location are enough. Request code 5
                                // is not checked on return; onActivityResult reacts to any result
                                // that carries the "refresh" extra.
                                if (aBoolean) {
                                    // Access granted.
                                    startActivityForResult(intent, 5);
                                } else {
                                    Toast.makeText(AssetLocationActivity.this, getString(R.string.can_not_get_gps), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen passes "refresh" back after a change; any other return leaves the list as
        // it is.
        if (data != null && "refresh".equals(data.getStringExtra("refresh"))) {//需要刷新
            if (sw.isChecked()) {
                // Unchecking the switch runs the batch-off branch, which hides the bottom bar and
                // clears the selection.
                sw.setChecked(false);

            }
            current = 1;
            list.clear();
            // Turns load-more back on, since finishLoadMoreWithNoMoreData may have switched it
            // off.
            rl.resetNoMoreData();
            present.getAssetData(current, 10, 1);
        }
    }
}
