/*
 * Lists assets in pages of 10 that a presenter fetches, with keyword search, pull-to-refresh and
 * load-more, and hands one or several records to a map screen. The constructor arguments fix the
 * mode (3 or 1) and the coordinates and asset type sent with every query. init restores them from
 * the arguments and wires the listeners. Turning the switch on enters batch mode, where row taps,
 * the select-all box and showList keep chooseNum, the count label, the warning strip and the
 * confirm button in step. The isUserCheck flag lets code untick the select-all box without its
 * handler clearing every record.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.base.BasePermissionObserver;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.present.AssetLocationPresent;
import com.elnofen.asset.present.impl.AssetLocationPresentImpl;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationMapActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.AssetLocationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetLocationFragment extends BaseFragment implements AssetLocationView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.sw_plenty)
    Switch sw;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private AssetLocationPresent present;
    AssestSearchAdapter adapter;
    List<AssetList.RecordsBean> list;
    String keyWord;
    // 用户是否操作全选按钮 true:用户勾选 false:自动remove选择项
    boolean isUserCheck = true;
    /**
     * Number of records selected in batch mode. showList enables the confirm button only when this
     * and the list size are both above zero.
     */
    int chooseNum = 0;
    /**
     * Coordinates and asset type restored from the arguments and passed unchanged with every
     * presenter query.
     */
    String latitude;
    String longtitude;
    Integer typeAsset;
    /**
     * 3重设GPS页面 1标记页面
     */
    int isLocation;

    public AssetLocationFragment() {
    }

    /**
     * The values go into the argument Bundle as well as the fields because a fragment rebuilt by
     * the system uses the no-arg constructor, and init reads them back from the arguments. isReset
     * true selects mode 3 and false selects mode 1.
     */
    public AssetLocationFragment(boolean isReset, String longitude, String latitude, Integer type) {
        this.latitude = latitude;
        this.longtitude = longitude;
        this.typeAsset = type;
        if (isReset) {
            this.isLocation = 3;
        } else {
            this.isLocation = 1;
        }
        Bundle args = new Bundle();
        args.putString("latitude", latitude);
        args.putString("longtitude", longitude);
        args.putSerializable("typeAsset", type);
        args.putInt("isLocation", isLocation);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_asset_location;
    }

    @Override
    protected void init() {
        latitude = getArguments().getString("latitude");
        longtitude = getArguments().getString("longtitude");
        typeAsset = (Integer) getArguments().getSerializable("typeAsset");
        isLocation = getArguments().getInt("isLocation");
        // Only mode 3 relabels the confirm button; mode 1 keeps the layout's text.
        if (isLocation == 3) {
            btnSure.setText(getResources().getString(R.string.reset_gps));
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        present = new AssetLocationPresentImpl(getContext(), this);
        list = new ArrayList<>();
        adapter = new AssestSearchAdapter(getContext(), list, rv);
        // typeAsset is unboxed here and in goToMap, so the arguments must carry a non-null type.
        adapter.setUnit(typeAsset == 1);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of 10 using the adapter's current position and the last
                // submitted keyword; showList then appends the result and closes the load-more
                // state.
                present.getAssetData(keyWord, adapter.getCurrent(), 10, isLocation, longtitude, latitude, typeAsset);

            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh empties the adapter before making the same request as load-more, so the
                // response is added to an emptied adapter.
                adapter.clear();
                present.getAssetData(keyWord, adapter.getCurrent(), 10, isLocation, longtitude, latitude, typeAsset);
            }
        });
        adapter.setOnClick(new AssestSearchAdapter.onClick() {
            @Override
            public void onClick(int chooseSize, int position) {
                // Outside batch mode a row tap opens the map for that one record. In batch mode
                // chooseSize is the adapter's count of selected rows after the tap.
                if (sw.isChecked()) {
                    setNum(chooseSize);
                    if (chooseSize == 0) {
                        // Flag set before unchecking a checked box so the cb_num handler returns
                        // early instead of clearing every record's check flag. An unchecked box
                        // fires no change, so the flag stays true for the next tap.
                        isUserCheck = !cbNum.isChecked();
                        cbNum.setChecked(false);
                        btnSure.setEnabled(false);
                    } else {
                        btnSure.setEnabled(true);
                        // An enabled confirm button is orange in mode 3 and green in mode 1; the
                        // same rule is repeated in showList and the cb_num handler.
                        if (isLocation == 3) {
                            btnSure.setBackgroundResource(R.drawable.bg_theme_orange);
                        } else {
                            btnSure.setBackgroundResource(R.drawable.bg_theme_green);
                        }
                    }
                } else {
                    goToMap(false, position);
                }
            }
        });
        // 进入页面自动刷新一次
        rl.autoRefresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to default handling. If select-all was ticked, unticking it
                // here runs its handler, which clears every record's flag and sets the count to
                // zero.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    cbNum.setChecked(false);
                    adapter.clear();
                    // The no-more-data state left from a previous keyword is reset so that
                    // load-more works again for the new results.
                    rl.resetNoMoreData();
                    present.getAssetData(keyWord, adapter.getCurrent(), 10, isLocation, longtitude, latitude, typeAsset);
                    // 重置已选数量显示
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    // 搜索关闭键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getActivity().getWindow().peekDecorView();
                    // peekDecorView can return null when the window has no decor yet, so the
                    // keyboard is hidden only when a view exists.
                    if (view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    return false;
                }
                return true;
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
                // The delete icon is visible only while the search box holds text.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showList(AssetList data) {
        // Reports the server total to the hosting activity, with 0 for mode 1 and 1 for mode 3.
        // The cast requires the host to be an AssetLocationNewActivity.
        if (isLocation == 1) {
            ((AssetLocationNewActivity) getActivity()).setNum(0, data.getTotal());
        } else {
            ((AssetLocationNewActivity) getActivity()).setNum(1, data.getTotal());
        }
        // Records are added only for a non-empty page; an empty page still finishes refresh and
        // load-more below.
        if (data.getSize() > 0) {
            adapter.add(adapter.getCurrent() + 1, data.getRecords());
            // 如果是全选状态点击的添加数据，则需要将checkbox改为非check
            if (cbNum.isChecked()) {
                // With isUserCheck cleared the cb_num handler returns early, so rows already
                // selected keep their flags and only the box stops showing all selected.
                isUserCheck = false;
                cbNum.setChecked(false);
            }
        }
        rl.finishRefresh();
        // Example: with a total of 23 and pages of 10, list holds 20 after the second page and
        // load-more stays open. After the third page it holds 23 and load-more is closed with no
        // more data.
        if (list.size() == data.getTotal()) {
            rl.finishLoadMoreWithNoMoreData();
        } else {
            rl.finishLoadMore();
        }
        // 根据已选数量更新确认按钮状态
        if (list.size() > 0 && chooseNum > 0) {
            btnSure.setEnabled(true);
            if (isLocation == 3) {
                btnSure.setBackgroundResource(R.drawable.bg_theme_orange);
            } else {
                btnSure.setBackgroundResource(R.drawable.bg_theme_green);
            }
        } else {
            btnSure.setEnabled(false);
        }
    }

    /**
     * Called from row taps in batch mode with the adapter's count. When every loaded row is
     * selected it ticks select-all, and if the box was unticked its handler marks all rows
     * selected. The warning strip shows only in mode 3 with at least one selection.
     */
    public void setNum(int num) {
        chooseNum = num;
        // 显示总的选择条数
        cbNum.setText(getString(R.string.choose_asset_num, num));
        if (num == list.size()) {
            cbNum.setChecked(true);
        }
        if (num == 0 || !(isLocation == 3)) {
            llWarn.setVisibility(View.GONE);
        } else {
            llWarn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by the select-all box and the batch switch, which are told apart by view id.
     */
    @OnCheckedChanged({R.id.cb_num, R.id.sw_plenty})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_num:
                // remove的时候不执行
                if (!isUserCheck) {
                    // The flag is used up here, so only the one programmatic change it was set for
                    // is skipped.
                    isUserCheck = true;
                    return;
                }
                // Every record is unflagged first, so ticking marks all and unticking leaves none.
                // Example: ticking with 25 rows loaded gives chooseSize 25 and a label showing 25.
                if (list != null && list.size() > 0) {
                    for (AssetList.RecordsBean assetListBean : list) {
                        assetListBean.setCheck(false);
                    }
                }
                if (isChecked) {
                    if (list != null && list.size() > 0) {
                        for (AssetList.RecordsBean assetListBean : list) {
                            assetListBean.setCheck(true);
                        }
                    }
                    // The adapter's chooseSize is set to match the flags just written, so its
                    // count agrees with the rows.
                    adapter.chooseSize = list.size();
                } else {
                    adapter.chooseSize = 0;
                }
                // 显示总的选择条数
                cbNum.setText(getString(R.string.choose_asset_num, adapter.chooseSize));
                chooseNum = adapter.chooseSize;
                // The warning strip needs mode 3 and a non-zero selection, as in setNum.
                if (adapter.chooseSize == 0 || !(isLocation == 3)) {
                    llWarn.setVisibility(View.GONE);
                } else {
                    llWarn.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();

                if (adapter.chooseSize != 0) {
                    btnSure.setEnabled(true);
                    if (isLocation == 3) {
                        btnSure.setBackgroundResource(R.drawable.bg_theme_orange);
                    } else {
                        btnSure.setBackgroundResource(R.drawable.bg_theme_green);
                    }
                } else {
                    btnSure.setEnabled(false);
                }

                break;
            case R.id.sw_plenty:
                // Any toggle of the switch zeroes the selected count and disables confirm before
                // the mode changes.
                chooseNum = 0;
                btnSure.setEnabled(false);
                adapter.setShowCollection(isChecked);
                // 去掉之前全选老的数据
                if (isChecked) {
                    // Entering batch mode shows the bottom bar with a count of zero.
                    llBottom.setVisibility(View.VISIBLE);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    llWarn.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.GONE);
                    llWarn.setVisibility(View.GONE);
                    // Leaving batch mode unflags every record and then unticks select-all. If the
                    // box was ticked, its handler runs again and resets the count and the button.
                    if (list != null && list.size() > 0) {
                        for (AssetList.RecordsBean assetListBean : list) {
                            assetListBean.setCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setChecked(false);
                }
                break;
        }
    }


    @OnClick({R.id.ll_bottom, R.id.btn_sure, R.id.iv_delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // The text and keyword are cleared only when something was typed, but the list is
                // refreshed either way. This reloads without a keyword once the box is empty.
                if (etSearch.getText().length()!=0) {
                    etSearch.setText("");
                    keyWord = null;
                }
                rl.autoRefresh();
                break;
            case R.id.ll_bottom:
                break;
            // Confirm always goes down the batch path, which sends every checked record.
            case R.id.btn_sure:
                goToMap(true, 0);
                break;
        }
    }


    /**
     * batch开启全选记性状态
     * false未开启全选单条进入
     *
     * @param batch
     */
    public void goToMap(boolean batch, int position) {
        // Both paths send the asset type and whether it equals 1 to the map screen, plus the
        // chosen records under assetListData.
        Intent intent = new Intent(getActivity(), AssetLocationMapActivity.class);
        intent.putExtra("typeAsset", typeAsset);
        intent.putExtra("isUnit", typeAsset == 1);
        ArrayList<AssetList.RecordsBean> assetListBean = new ArrayList<>();
        // Batch mode collects every record whose check flag is set. With none it shows a toast and
        // opens nothing.
        if (batch) {
            for (AssetList.RecordsBean record : list) {
                if (record.isCheck()) {
                    assetListBean.add(record);
                }
            }
            if (assetListBean.size() == 0) {
                ToastUtil.getInstance(getContext()).showShortToast(getResources().getString(R.string.tip_choose_asset));
                return;
            }
        } else {
            // 放数据
            if (list.get(position).getLongitude() == 0 || list.get(position).getLongitude() == 0) {
            } else {
                intent.putExtra("location", list.get(position));
            }
            // The tapped record is always sent in the list, whether or not it was also attached as
            // location.
            assetListBean.add(list.get(position));
        }
        intent.putParcelableArrayListExtra("assetListData", assetListBean);
        // 地图定位需要开启权限
        PermissionManage.grantLocation(getActivity(), new BasePermissionObserver(getActivity(), R.string.can_not_get_gps) {
            @Override
            public void onNext() {
                super.onNext();
                // The map screen starts only after the permission observer reports success, with
                // request code 5 from this fragment, so its result returns here with that code.
                startActivityForResult(intent, 5);
            }
        });
    }


    /**
     * Public reload: switching batch mode off fires the switch handler, which clears the
     * selection. The no-more-data state is then reset before the refresh starts.
     */
    public void refresh() {
        if (sw.isChecked()) {
            sw.setChecked(false);
        }
        rl.resetNoMoreData();
        rl.autoRefresh();
    }


}
