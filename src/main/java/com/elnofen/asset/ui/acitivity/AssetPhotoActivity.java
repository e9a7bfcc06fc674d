/*
 * Shows a paged list of asset records so the user can pick the ones to photograph, then sends the
 * picked records to ChoosePhotoActivity. Pages of 10 are requested from AssetLocationPresentImpl
 * using the counter current. showList appends each result and advances current, and
 * pull-to-refresh clears everything and starts again at page 1. The switch turns multi-select on;
 * while it is on, the adapter's listChoose holds positions in list, and cbNum selects all of them.
 * When the photo screen returns, images in list are updated by record id without a reload.
 */
package com.elnofen.asset.ui.acitivity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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

import rx.Observer;

public class AssetPhotoActivity extends BaseActivity implements AssetLocationView {
  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.sw_plenty) Switch sw;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.ll_warn) LinearLayout llWarn;
  @BindView(R.id.cb_num) CheckBox cbNum;
  @BindView(R.id.rl) SmartRefreshLayout rl;
  @BindView(R.id.tv_warn) TextView tvWarn;
  @BindView(R.id.tv_sure) TextView tvSure;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_sw) TextView tvSw;
  @BindView(R.id.iv_search) ImageView ivSearch;
  AssetLocationPresentImpl present;
  AssestSearchAdapter adapter;
  /**
   * Rows shown by the adapter. The entries in adapter.listChoose are positions in this list, so
   * refresh clears both lists together.
   */
  List<AssetList.RecordsBean> list;
  /**
   * Page to request next. It starts at 1 and showList increments it after every response, so
   * load-more asks for the page after the last one received.
   */
  int current = 1;
  /**
   * showList sets this to false just before it unticks cbNum itself. The onCheckedChanged call
   * that follows then skips the select-all logic and only resets the flag.
   */
  boolean isUserCheck = true;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_asset_location;
  }

  @Override
  protected void init() {
    tvWarn.setText(getString(R.string.photo_warn));
    tvSure.setText(getString(R.string.upload));
    tvTitle.setText(getString(R.string.asset_take_photo));
    tvSw.setText(getString(R.string.asset_take_photo_plenty));
    list = new ArrayList<>();
    adapter = new AssestSearchAdapter(this, list, rv);
    rv.setAdapter(adapter);
    rv.setLayoutManager(new LinearLayoutManager(this));
    present = new AssetLocationPresentImpl(this);
    rl.autoRefresh();
    closeDefaultAnimator(rv);
    rl.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        //调用加载数据方法
        present.getAssetData(current, 10, 2);
      }
    });
    rl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        //请求网络，刷新数据
        list.clear();
        adapter.listChoose.clear();
        cbNum.setText(getString(R.string.choose_asset_num, 0));
        current = 1;
        present.getAssetData(current, 10, 2);
      }
    });
  }

  @OnCheckedChanged({R.id.sw_plenty, R.id.cb_num})
  void onCheckedChanged(CompoundButton btn, boolean isChecked) {
    switch (btn.getId()) {
      case R.id.sw_plenty:
        // Turning multi-select on hides search and shows the bottom bar with a count of 0. Turning
        // it off empties the selection and unticks cbNum; if cbNum was ticked, this runs the
        // cb_num branch below, which redraws the rows with nothing chosen.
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
          adapter.listChoose.clear();
          cbNum.setChecked(false);
        }
        break;
      case R.id.cb_num:
        // A tap ticks every loaded position from 0 to list.size()-1, and an untap leaves the
        // selection empty. When the untick comes from showList, the existing selection is kept.
        if (isUserCheck) {
          adapter.listChoose.clear();
          if (isChecked) {
            for (int i = 0; i < list.size(); i++) {
              adapter.listChoose.add(i);
            }
          }
          cbNum.setText(getString(R.string.choose_asset_num, adapter.listChoose.size()));
          // The warning appears as soon as one chosen record has a non-null but empty image
          // string. It is hidden only when the last chosen index is reached without such a record:
          // with 3 chosen and none empty, index reaches 3 and the warning goes away. An empty
          // selection leaves the warning unchanged.
          int index = 0;
          for (int i : adapter.listChoose) {
            index++;
            if (list.get(i).getImage() != null && list.get(i).getImage().isEmpty()) {
              llWarn.setVisibility(View.VISIBLE);
              break;
            } else if (index == adapter.listChoose.size()) {
              llWarn.setVisibility(View.GONE);
            }
          }
          adapter.notifyDataSetChanged();
        } else {
          isUserCheck = true;
        }
        break;
    }
  }

  /**
   * Sets every item animation duration to zero and turns off change animations, so the frequent
   * notifyDataSetChanged calls redraw rows without animation. The cast relies on RecyclerView's
   * default animator, which is a SimpleItemAnimator.
   */
  public void closeDefaultAnimator(RecyclerView recyclerView) {
    recyclerView.getItemAnimator().setAddDuration(0);
    recyclerView.getItemAnimator().setChangeDuration(0);
    recyclerView.getItemAnimator().setMoveDuration(0);
    recyclerView.getItemAnimator().setRemoveDuration(0);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  @OnClick({ R.id.iv_back, R.id.iv_search, R.id.ll_bottom, R.id.tv_sure })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_search:
        startActivity(new Intent(this, SearchAssetActivity.class));
        break;
      case R.id.tv_sure:
        // Camera and storage permissions are requested together. onNext receives one combined
        // result, which is true only when every permission is granted.
        new RxPermissions(this)
            .request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(new Observer<Boolean>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                  Intent in = new Intent(AssetPhotoActivity.this, ChoosePhotoActivity.class);
                  // Copies the chosen records, in listChoose order, into the ids extra. If nothing
                  // is chosen, a tip is shown instead. On return, onActivityResult tests the
                  // result code, not the request code 5.
                  ArrayList<AssetList.RecordsBean> listT = new ArrayList<>();
                  for (int i : adapter.listChoose) {
                    listT.add(list.get(i));
                  }
                  if (listT.size() == 0) {
                    Toast.makeText(AssetPhotoActivity.this, getString(R.string.tip_choose_asset), Toast.LENGTH_SHORT).show();
                  } else {
                    in.putExtra("ids", listT);
                    startActivityForResult(in, 5);
                  }
                } else {
                  Toast.makeText(AssetPhotoActivity.this, getString(R.string.can_not_take_photo), Toast.LENGTH_SHORT).show();
                }
              }
            });
        break;
    }
  }

  @Override
  public void onError(String message) {
    Toast.makeText(AssetPhotoActivity.this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Updates the chosen count. When the count equals the number of loaded rows, cbNum is ticked;
   * this runs the select-all branch, which rebuilds listChoose as every position, the same set in
   * that case.
   */
  public void setNum(int num) {
    cbNum.setText(getString(R.string.choose_asset_num, num));
    if (num == list.size()) {
      cbNum.setChecked(true);
    }
    int index = 0;
    for (int i : adapter.listChoose) {
      index++;
      if (list.get(i).getImage() != null && list.get(i).getImage().isEmpty()) {
        llWarn.setVisibility(View.VISIBLE);
        break;
      } else if (index == adapter.listChoose.size()) {
        llWarn.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showList(AssetList assetList) {
    // Records are appended only for a non-empty page. If select-all was ticked, it is unticked
    // through isUserCheck, so the positions already chosen stay chosen while the new rows start
    // unchosen.
    if (assetList.getSize() > 0) {
      list.addAll(assetList.getRecords());
      if (cbNum.isChecked()) {
        isUserCheck = false;
        cbNum.setChecked(false);
      }
    }
    adapter.notifyDataSetChanged();
    current++;
    // Loading stops once the loaded count equals the server total; for example, a total of 25
    // stops after pages of 10, 10 and 5. current advances even when a page is empty.
    if (list.size() == assetList.getTotal()) {
      rl.finishLoadMoreWithNoMoreData();
    } else {
      rl.finishLoadMore();
    }
    rl.finishRefresh();
  }
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Acts only on result code 5 with a refresh extra of "refresh". Multi-select is switched off,
    // then images are copied into rows with a matching id. The images come from the record list in
    // the data extra, or from a single id and img pair, where -1 means there is no single id.
    if (resultCode == 5) {
      if (data != null) {
        if (data.getStringExtra("refresh") != null && data.getStringExtra("refresh").equals("refresh")) {
          if (sw.isChecked()) {
            sw.setChecked(false);
          }
          if ((ArrayList<AssetList.RecordsBean>) data.getParcelableArrayListExtra("data") != null) {
            for (AssetList.RecordsBean tt : (ArrayList<AssetList.RecordsBean>) data.getParcelableArrayListExtra("data")) {
              for (AssetList.RecordsBean b : list) {
                if (b.getId() == tt.getId()) {
                  b.setImage(tt.getImage());
                  break;
                }
              }
            }
          }
          if (data.getLongExtra("id", -1) != -1) {
            for (AssetList.RecordsBean b : list) {
              if (b.getId() == data.getLongExtra("id", -1)) {
                b.setImage(data.getStringExtra("img"));
                break;
              }
            }
          }
        }
        // Rows are redrawn whenever data is present, even when the refresh extra is absent.
        adapter.notifyDataSetChanged();
      }
    }
  }
}
