/*
 * Lists assets page by page and lets the user tick several of them and add them to collections
 * chosen in a dialog. AssetSearchPresentImpl supplies pages of 10 using the counter current, and
 * refreshData appends each page and uses the page count to decide whether more can load. The
 * collection icon turns on the adapter's selection mode. tv_sure loads the collection list,
 * showCollection opens or updates CollectionDialog, and the dialog's confirm callback sends the
 * chosen collection ids together with the ticked asset ids.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.CollectionDialog;
import com.elnofen.asset.dialog.TipDialog;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.present.impl.AssetSearchPresentImpl;
import com.elnofen.asset.ui.acitivity.SearchAssetActivity;
import com.elnofen.asset.view.AssetSearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetSearchActivity extends BaseActivity implements AssetSearchView {
  @BindView(R.id.rv) RecyclerView rv;

  @BindView(R.id.rl_check) RelativeLayout rlCheck;
  @BindView(R.id.rl_uncheck) RelativeLayout rlUncheck;
  @BindView(R.id.iv_close) ImageView ivClose;
  @BindView(R.id.tv_sure) TextView tvSure;
  @BindView(R.id.tv_num) TextView tvNum;
  @BindView(R.id.rv_statu_bar) RelativeLayout rlStatuBar;
  AssetSearchPresentImpl present;
  List<AssetList.RecordsBean> assetLists;
  int current = 1;
  /**
   * Page count from the last response, compared with current to stop load-more.
   */
  int total;
  AssestSearchAdapter adapter;
  /**
   * Kept so that a second collection response updates the open dialog instead of opening another
   * one, and so that a success can close it.
   */
  CollectionDialog dialogClooection;
  @BindView(R.id.refresh) SmartRefreshLayout refreshLayout;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_asset_search;
  }

  @OnClick({ R.id.iv_back, R.id.iv_search, R.id.iv_close, R.id.iv_collection, R.id.tv_sure })
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_search:
        startActivity(new Intent(AssetSearchActivity.this, SearchAssetActivity.class));
        break;
      case R.id.iv_collection:
        adapter.setShowCollection(true);
        rlCheck.setVisibility(View.VISIBLE);
        rlUncheck.setVisibility(View.GONE);
        // Selection mode starts with nothing ticked, so the confirm button stays disabled until
        // setNum reports a count above 0.
        tvNum.setText("已选0个");
        tvSure.setClickable(false);
        tvSure.setBackgroundResource(R.drawable.gray_c5);
        break;
      case R.id.iv_close:
        adapter.setShowCollection(false);
        rlCheck.setVisibility(View.GONE);
        rlUncheck.setVisibility(View.VISIBLE);
        // Leaving selection mode unticks the chosen rows.
        for (AssetList.RecordsBean b : assetLists) b.setCheck(false);
        break;
      case R.id.tv_sure:
        // Confirming sends nothing yet. It fetches the collection list, which arrives in
        // showCollection.
        present.getColletionData();
        break;
    }
  }

  private void setListener() {
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        //调用加载数据方法
        present.getAssetData(null, null, current, 10);
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        //请求网络，刷新数据
        current = 1;
        // Rows are dropped and the adapter is notified before the request, so stale rows are not
        // shown while page 1 loads.
        assetLists.clear();
        adapter.notifyDataSetChanged();
        present.getAssetData(null, null, current, 10);
      }
    });
  }

  @Override
  protected void init() {
    assetLists = new ArrayList<>();
    adapter = new AssestSearchAdapter(this, assetLists, rv);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);
    present = new AssetSearchPresentImpl(this);
    refreshLayout.autoRefresh();
    setListener();
    closeDefaultAnimator(rv);
  }

  @Override
  public void refreshData(AssetList list) {
    // More pages remain while current is below the page count, checked before current advances.
    // With 3 pages, the responses for pages 1 and 2 keep load-more open and page 3 ends it.
    total = list.getPages();
    assetLists.addAll(list.getRecords());
    adapter.notifyDataSetChanged();
    if (current < total) {
      refreshLayout.finishLoadMore();
    } else {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
    refreshLayout.finishRefresh();
    current++;
  }

  @Override
  public void showCollection(List<CollectionBean> data) {
    // A dialog that is already showing just receives the new list, as happens after its Refresh
    // callback. Otherwise a new dialog is built, replacing any earlier one.
    if (dialogClooection != null && dialogClooection.isShowing()) {
      dialogClooection.changeData(data);
    } else {
      dialogClooection = new CollectionDialog(this, data);
      dialogClooection.setOnClick(new CollectionDialog.onClick() {
        @Override
        public void Sure(List<Long> ids) {
          List<Long> ts = new ArrayList<>();
          // Ticked rows become asset ids. `ids` holds the collections picked in the
          // dialog.
          for (AssetList.RecordsBean b : assetLists) {
            if (b.isCheck()) ts.add(b.getId());
          }
          present.collectAsset(ids, ts);
        }

        @Override
        public void Refresh() {
          // Reloading goes back through showCollection, which finds the dialog showing and swaps
          // in the new data.
          present.getColletionData();
        }
      });
      dialogClooection.show();
    }
  }

  @Override
  public void showError(String msg) {
    Toast.makeText(AssetSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
    // Both indicators are finished because the error may be the reply to either a refresh or a
    // load-more request.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void showAddSuccess() {
    // Selection mode ends only when this tip closes, but the collection dialog is cancelled right
    // away.
    TipDialog dialog = new TipDialog(this, "收藏成功", R.mipmap.icon_finish, new TipDialog.onClose() {
      @Override
      public void close() {
        adapter.setShowCollection(false);
        rlCheck.setVisibility(View.GONE);
        rlUncheck.setVisibility(View.VISIBLE);
        for (AssetList.RecordsBean b : assetLists) b.setCheck(false);
      }
    });
    dialog.show();
    if (dialogClooection != null && dialogClooection.isShowing()) {
      dialogClooection.cancel();
    }
  }

  /**
   * Takes the ticked count. Only a count above zero makes the confirm button clickable and green.
   */
  public void setNum(int num) {
    tvNum.setText("已选" + num + "个");
    if (num == 0) {
      tvSure.setClickable(false);
      tvSure.setBackgroundResource(R.drawable.gray_c5);
    } else {
      tvSure.setClickable(true);
      tvSure.setBackgroundResource(R.drawable.green_c5);
    }
  }

  /**
   * Sets every item animation duration to zero and turns off change animations, relying on the
   * default animator being a SimpleItemAnimator.
   */
  public void closeDefaultAnimator(RecyclerView recyclerView) {
    recyclerView.getItemAnimator().setAddDuration(0);
    recyclerView.getItemAnimator().setChangeDuration(0);
    recyclerView.getItemAnimator().setMoveDuration(0);
    recyclerView.getItemAnimator().setRemoveDuration(0);
    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  /**
   * Any returning screen that sets refresh to "refresh" triggers a reload from page 1, whatever
   * the request and result codes. The cleared list reaches the adapter when refreshData notifies
   * it with the new page.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      if ("refresh".equals(data.getStringExtra("refresh"))) {
        assetLists.clear();
        current = 1;
        present.getAssetData(null, null, current, 10);
      }
    }
  }
}
