/*
 * Shows a searchable, paged list of assets for photo upload, and opens the photo picker either for
 * one tapped asset or, in batch mode, for a set of checked assets. The pull-to-refresh layout
 * drives loading. Its refresh and load-more handlers call the presenter with the keyword, the
 * adapter's current counter, a page size of 10, and the location and type values. The presenter
 * answers through showList, which appends the rows and settles the layout. The batch switch, the
 * select-all box and row clicks share isUserCheck and chooseNum, which decide the select-all state
 * and whether upload is enabled. The host activity must be AssetPhotoNewActivity, because showList
 * casts to it.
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
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ChoosePhotoActivity;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.AssetLocationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetPhotoFragment extends BaseFragment implements AssetLocationView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sw_plenty)
    Switch sw;
    @BindView(R.id.tv_sw)
    TextView tvSw;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Set to 4 or 2 by the four-argument constructor and sent with every load. showList passes 0
     * to the host's setNum when it is 2, and 1 otherwise.
     */
    int hasPhoto;
    String longtitude;
    String latitude;
    /**
     * The last submitted search text. It is null until a search runs or after the clear icon
     * empties the box, and every later refresh and load-more reuses it.
     */
    String keyWord;
    /**
     * Code sets this false just before it unchecks select-all itself, so the next cb_num change is
     * swallowed once and the flag returns to true. Left true, the listener treats the change as a
     * user action and resets every row's check.
     */
    boolean isUserCheck = true;
    /**
     * Number of rows checked in batch mode. With a non-empty list, showList uses it to enable or
     * disable upload.
     */
    int chooseNum = 0;
    Integer typeAsset;
    AssestSearchAdapter adapter;
    /**
     * The rows given to the adapter in init. Row clicks, select-all and upload all index into or
     * scan this list.
     */
    List<AssetList.RecordsBean> list;
    private AssetLocationPresent present;

    /**
     * Used when the system recreates the fragment. The fields stay empty until init reads them
     * back from the arguments.
     */
    public AssetPhotoFragment() {
    }

    /**
     * Puts the values in the arguments as well as the fields, because only the arguments survive a
     * rebuild through the empty constructor. For example, has true stores hasPhoto 4 and has false
     * stores 2.
     */
    public AssetPhotoFragment(boolean has, String longtitude, String latitude, Integer typeAsset) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.typeAsset = typeAsset;
        if (has) {
            this.hasPhoto = 4;
        } else {
            this.hasPhoto = 2;
        }
        Bundle args = new Bundle();
        args.putInt("hasPhoto", hasPhoto);
        args.putString("longtitude", longtitude);
        args.putString("latitude", latitude);
        args.putSerializable("typeAsset", typeAsset);
        setArguments(args);
    }

    @Override
    protected void init() {
        // Reads every value back from the arguments, so both constructors reach the same state.
        // This needs arguments set by the four-argument constructor, because getArguments returns
        // null when none were set.
        hasPhoto = getArguments().getInt("hasPhoto");
        longtitude = getArguments().getString("longtitude");
        latitude = getArguments().getString("latitude");
        typeAsset = (Integer) getArguments().getSerializable("typeAsset");
        // Keeps the soft keyboard hidden when the screen first gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvSw.setText(getString(R.string.asset_take_photo_plenty));
        tvWarn.setText(getString(R.string.photo_warn));
        btnSure.setText(getString(R.string.upload));
        present = new AssetLocationPresentImpl(getContext(), this);
        list = new ArrayList<>();
        adapter = new AssestSearchAdapter(getContext(), list, rv);
        // Unboxes typeAsset, so it must be non-null. It comes from the four-argument constructor,
        // through the arguments.
        adapter.setUnit(typeAsset == 1);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page with the adapter's counter. showList moves that counter
                // on by handing getCurrent() + 1 to adapter.add.
                present.getAssetData(keyWord, adapter.getCurrent(), 10, hasPhoto, longtitude, latitude, typeAsset);

            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // adapter.clear runs before getCurrent is read, so the request uses whatever
                // counter clear leaves.
                adapter.clear();
                present.getAssetData(keyWord, adapter.getCurrent(), 10, hasPhoto, longtitude, latitude, typeAsset);
            }
        });
        adapter.setOnClick(new AssestSearchAdapter.onClick() {
            @Override
            public void onClick(int isCheck, int position) {
                // In batch mode isCheck is the number of rows now checked. When it drops to 0,
                // select-all is unchecked quietly so its listener does not run a bulk clear; an
                // unchecked box fires no change, so the flag is only set when it is checked.
                if (sw.isChecked()) {
                    setNum(isCheck);
                    if (isCheck == 0) {
                        isUserCheck = !cbNum.isChecked();
                        cbNum.setChecked(false);
                        btnSure.setEnabled(false);
                    } else {
                        btnSure.setEnabled(true);
                    }
                } else {
                    // Outside batch mode, a row click opens the picker for that one row, but only
                    // once PermissionManage.grantRWCamera reports success through onNext. position
                    // indexes list at that moment.
                    PermissionManage.grantRWCamera(getActivity(), new BasePermissionObserver(getActivity(), R.string.can_not_take_photo) {
                        @Override
                        public void onNext() {
                            super.onNext();
                            Intent intent = new Intent(getActivity(), ChoosePhotoActivity.class);
                            intent.putExtra("assetId", list.get(position).getId());
                            intent.putExtra("menuCode", list.get(position).getFlieMenuCode());
                            intent.putExtra("dataType", typeAsset);
                            // Uses request code 5, the same code as the batch upload in onClick.
                            startActivityForResult(intent, 5);
                        }
                    });
                }
            }
        });
        // Starts a refresh that runs the onRefresh listener set above, which loads the first page.
        // The listener must therefore already be registered here.
        rl.autoRefresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    // Resets everything tied to the old results: rows, select-all, adapter and the
                    // no-more-data state. Without the last reset, load-more would stay stopped
                    // after an earlier search reached its end.
                    list.clear();
                    cbNum.setChecked(false);
                    adapter.clear();
                    rl.resetNoMoreData();
                    present.getAssetData(keyWord, adapter.getCurrent(), 10, hasPhoto, longtitude, latitude, typeAsset);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // peekDecorView can return null before the window has a decor, so the keyboard
                    // is hidden only when a window token exists.
                    View v11 = getActivity().getWindow().peekDecorView();
                    if (null != v11) {
                        inputManager.hideSoftInputFromWindow(v11.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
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
                // The clear icon shows only while the box holds text.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showList(AssetList list) {
        // Reports the server total to the host first, then appends the page and finishes both the
        // refresh and load-more states.
        if (hasPhoto == 2) {
            ((AssetPhotoNewActivity) getActivity()).setNum(0,list.getTotal());
        }else {
            ((AssetPhotoNewActivity) getActivity()).setNum(1,list.getTotal());
        }
        // When new rows arrive, select-all is unchecked quietly. With isUserCheck false, its
        // listener returns without touching existing row checks or chooseSize.
        if (list.getSize() > 0) {
            adapter.add(adapter.getCurrent() + 1, list.getRecords());
            if (cbNum.isChecked()) {
                isUserCheck = false;
                cbNum.setChecked(false);
            }
        }
        rl.finishRefresh();
        // Compares the fragment's own list, not the page just received, with the server total. For
        // example, with a total of 23, load-more stops once this.list holds 23 rows. At 20 rows it
        // only finishes the current load.
        if (this.list.size() == list.getTotal()) {
            rl.finishLoadMoreWithNoMoreData();
        } else {
            rl.finishLoadMore();
        }
        // Upload stays disabled for an empty list and otherwise follows chooseNum.
        if (this.list.size() > 0) {
            if (chooseNum > 0) {
                btnSure.setEnabled(true);
            } else {
                btnSure.setEnabled(false);
            }
        } else {
            btnSure.setEnabled(false);
        }

    }

    /**
     * Called by the batch-mode row click with the new checked count. Reaching list.size() checks
     * select-all, and if it was unchecked, its listener re-checks every row, giving the same
     * state. For example, with 5 rows, checking the fifth gives num 5 and checks the box.
     */
    public void setNum(int num) {
        chooseNum = num;
        cbNum.setText(getString(R.string.choose_asset_num, num));
        if (num == list.size()) {
            cbNum.setChecked(true);
        }
    }

    @OnCheckedChanged({R.id.sw_plenty, R.id.cb_num})
    void onCheckedChanged(CompoundButton button, boolean b) {
        switch (button.getId()) {
            case R.id.cb_num:
                // A change made by code after isUserCheck was cleared is consumed here exactly
                // once.
                if (!isUserCheck) {
                    isUserCheck = true;
                    return;
                }
                // Every row is unchecked first, whichever way the box moved, and all are checked
                // again when b is true. For example, with 8 rows, checking the box gives
                // chooseSize 8, label 8 and upload enabled; unchecking gives 0 and upload
                // disabled.
                if (list != null && list.size() > 0) {
                    for (AssetList.RecordsBean s : list
                    ) {
                        s.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (b) {
                    if (list != null && list.size() > 0) {
                        for (AssetList.RecordsBean s : list
                        ) {
                            s.setCheck(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    adapter.chooseSize = list.size();
                } else {
                    adapter.chooseSize = 0;
                }
                cbNum.setText(getString(R.string.choose_asset_num, adapter.chooseSize));
                // Copying the adapter's count keeps showList's button logic in step with
                // select-all.
                chooseNum = adapter.chooseSize;
                adapter.notifyDataSetChanged();
                if (adapter.chooseSize != 0) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
                break;
            case R.id.sw_plenty:
                // Any toggle of the switch drops the selection count and disables upload until
                // rows are checked again.
                chooseNum = 0;
                btnSure.setEnabled(false);
                adapter.setShowCollection(b);
                if (b) {
                    llBottom.setVisibility(View.VISIBLE);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                } else {
                    // Leaving batch mode hides the bottom bar and clears every row's check. If
                    // select-all was checked, unchecking it also runs the bulk clear through the
                    // listener.
                    llBottom.setVisibility(View.GONE);
                    if (list != null && list.size() > 0) {
                        for (AssetList.RecordsBean s : list
                        ) {
                            s.setCheck(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_asset_location;
    }


    @OnClick({R.id.btn_sure, R.id.iv_delete, R.id.ll_bottom})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Permission is requested before the checked rows are collected. With none
                // checked, a toast shows and no activity starts.
                PermissionManage.grantRWCamera(getActivity(), new BasePermissionObserver(getActivity(), R.string.can_not_take_photo) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        Intent intent = new Intent(getActivity(), ChoosePhotoActivity.class);
                        intent.putExtra("typeAsset", typeAsset);
                        ArrayList<AssetList.RecordsBean> listData = new ArrayList<>();
                        for (AssetList.RecordsBean l : list) {
                            if (l.isCheck()) {
                                listData.add(l);
                            }
                        }
                        if (listData.size() == 0) {
                            ToastUtil.getInstance(getActivity()).showShortToast(getString(R.string.tip_choose_asset));
                            return;
                        }

                        // The checked rows travel as one list extra. Here typeAsset uses the key
                        // typeAsset, while the single-row path sends it as dataType.
                        intent.putExtra("assetListData", listData);
                        startActivityForResult(intent, 5);
                    }
                });
                break;
            case R.id.iv_delete:
                // Text and keyword are cleared only when text exists, but the refresh runs in
                // every case and reloads with whatever keyWord remains.
                if(etSearch.getText().length()!=0){
                    etSearch.setText("");
                    keyWord=null;
                }
                rl.autoRefresh();
                break;
        }
    }

    /**
     * 刷新界面列表
     */
    public void refresh() {
        // Unchecking the switch runs its listener first, which hides the bottom bar and clears all
        // checks before the reload.
        if(sw.isChecked()){
            sw.setChecked(false);
        }
        // Resetting the no-more-data state lets load-more work on the reloaded list.
        rl.resetNoMoreData();
        rl.autoRefresh();
    }
}
