/*
 * Loads one collection's assets from CollectionPresentImpl ten at a time, and gets the results
 * back through the CollectionAssetView callbacks showList, onError and delete. The field current
 * holds the next page to request: it starts at 1, advances after each showList, and goes back to 1
 * on pull-to-refresh, which also clears the list. Tapping an item requests location permissions,
 * and on Android 10 and later background location as well, before opening AssetDetailActivity. A
 * removal confirmed from the swipe menu stores the row in deleteId and drops it only when the
 * presenter calls delete.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.CollectionAssetAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.present.impl.CollectionPresentImpl;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.view.CollectionAssetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Paged list of the assets in one collection, taken from the "collectionBean" extra. Opening an
 * item needs location permission and GPS. Swiping an item offers removal from the collection.
 */
public class CollectionListActivity extends DefaultTitleAndBackActivity implements CollectionAssetView {


    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    @BindView(R.id.rv)
    SwipeRecyclerView rv;

    CollectionAssetAdapter adapter;

    CollectionPresentImpl present;

    List<AssetList.RecordsBean> lists;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv)
    TextView tv;
    /**
     * 1-based number of the next page to request; it is shared by the first load, load-more and
     * refresh.
     */
    int current = 1;
    CollectionBean bean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void init() {
        // setMenu runs before the adapter is attached, so the swipe menu creator is in place when
        // the first rows are created.
        lists = new ArrayList<>();
        setMenu();
        adapter = new CollectionAssetAdapter(this,lists);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new CollectionPresentImpl(this);
        // The "collectionBean" extra must be present, since getLabel and getId are called on it.
        // A null label keeps the layout's default title.
        bean = (CollectionBean) getIntent().getSerializableExtra("collectionBean");
        if (bean.getLabel() != null){
            tvTitle.setText(bean.getLabel());
        }
        // The tapped position indexes lists directly, so it must still match the adapter's rows
        // when the permission result arrives.
        adapter.setonClick(new CollectionAssetAdapter.onClick() {
            @Override
            public void onClick(int position) {
                RxPermissions permissions = new RxPermissions(CollectionListActivity.this);
                // On Android 10 and later, background location is requested only after both coarse
                // and fine location are granted; the detail screen opens only if all three are
                // granted and GpsUtil.isOPen returns true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // RxPermissions emits true only when every permission in the request
                            // is granted, so one denial leads to the toast below.
                            if (aBoolean) {
                                permissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            if (GpsUtil.isOPen(CollectionListActivity.this)) {

                                                Intent intent = new Intent(CollectionListActivity.this, AssetDetailActivity.class);
                                                // Passes the tapped record itself as "assetData", so
                                                // the detail screen gets the record without
                                                // reloading it.
                                                intent.putExtra("assetData", lists.get(position));
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(CollectionListActivity.this, "请开启gps定位", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(CollectionListActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            } else {
                                Toast.makeText(CollectionListActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                // Before Android 10 only coarse and fine location are requested; the GPS check is
                // the same.
                permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (GpsUtil.isOPen(CollectionListActivity.this)) {
                                Intent intent = new Intent(CollectionListActivity.this, AssetDetailActivity.class);
                                intent.putExtra("assetData", lists.get(position));
                                startActivity(intent);
                            } else {
                                Toast.makeText(CollectionListActivity.this, "请开启gps定位", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CollectionListActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            }
        });

        // Requests page 1 with a page size of 10.
        present.getList(bean.getId(),current,10);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends the current value as it is, because showList has already moved
                // it to the next page.
                present.getList(bean.getId(),current,10);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging and empties the list before the request, so page 1 is not added to
                // rows that are already there.
                current = 1;
                lists.clear();
                adapter.notifyDataSetChanged();
                present.getList(bean.getId(),current,10);
            }
        });
        // Turns off item animations so that row changes and removals redraw straight away.
        closeDefaultAnimator(rv);
    }

    @Override
    public void showList(AssetList list) {
        rv.setVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        // Records are added only when getSize is positive, but the list is still checked against
        // the total and current still advances.
        if (list.getSize() > 0){
            lists.addAll(list.getRecords());

        }
        // The end is found by comparing counts; for example, with a total of 23, pages of 10, 10
        // and 3 give 23 rows, and load-more stops.
        if (lists.size() == list.getTotal()){
            rl.finishLoadMoreWithNoMoreData();
        }else {
            rl.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
        current++;
        // The empty state hides the whole refresh layout, not only the list, and shows the
        // placeholder image and text.
        if (lists.size() == 0){
            rl.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }
        // Called after every page, so a refresh-triggered load also ends the refresh spinner.
        rl.finishRefresh();
    }

    @Override
    public void onError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The confirm dialog stays open after its right button until delete() closes it, which is why
     * it is kept as a field.
     */
    WarnDialog deletedialog;
    /**
     * Adapter position of the row waiting for removal; it is set when the user confirms and read
     * in delete().
     */
    int deleteId;

    @Override
    public void delete() {
        // The dialog may already be closed, so it is dismissed only while it is still showing.
        if (deletedialog != null && deletedialog.isShowing()){
            deletedialog.dismiss();
        }
        // Removes by index, using the position saved when the user confirmed.
        lists.remove(deleteId);
        adapter.notifyDataSetChanged();
        // Server pages shift after a removal, so paging restarts from page 1.
        rl.autoRefresh();
        Intent intent = new Intent();
        intent.putExtra("refresh","refresh");
        // Result code 5 with "refresh" tells the caller the collection changed.
        setResult(5,intent);
        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        // If the last row was removed, shows the same empty state as showList.
        if (lists.size() == 0){
            rl.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the right-hand swipe menu for every row: a red delete item, then a transparent 15 dp
     * spacer that leaves a gap at the row's edge.
     */
    public void setMenu(){
        // 设置监听器。
        rv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A fixed width for the delete item; only the spacer's width is converted from dp
                // through DpUtil.
                int width = 200;

                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(CollectionListActivity.this)
                            .setImage(R.mipmap.icon_delete_white)
                            .setText("删除")
                            .setTextColor(Color.parseColor("#FFFFFF"))
                            .setTextSize(12)
                            .setWidth(width)
                            .setBackground(R.drawable.red_c10)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                    SwipeMenuItem deleteItem1 = new SwipeMenuItem(CollectionListActivity.this)
                            .setBackground(android.R.color.transparent)
                            .setWidth(DpUtil.dpToPx(CollectionListActivity.this,15));
                    rightMenu.addMenuItem(deleteItem1);
                }
            }
        });
        rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Closes the swiped menu before showing the dialog, so the row is back in place
                // whether the user confirms or cancels.
                menuBridge.closeMenu();
                 deletedialog = new WarnDialog(CollectionListActivity.this,"确认取消收藏？","放弃","取消收藏",Color.parseColor("#FF604A"));
                deletedialog.setOnClick(new WarnDialog.onClick() {
                    @Override
                    public void leftClick() {
                        deletedialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Sends the collection id and the asset id as text; the row is removed
                        // only when the presenter calls delete().
                        present.getDelete(bean.getId(),lists.get(adapterPosition).getId()+"");
                        deleteId = adapterPosition;
                    }
                });
                deletedialog.show();
            }
        });
    }

    /**
     * 关闭recyclerview过多动画
     * @param recyclerview
     */
    public  void closeDefaultAnimator(RecyclerView recyclerview) {
            // Sets the add, change, move and remove durations to 0 and turns off change
            // animations. The cast works only while the RecyclerView keeps its default animator,
            // which is a SimpleItemAnimator.
            recyclerview.getItemAnimator().setAddDuration(0);
            recyclerview.getItemAnimator().setChangeDuration(0);
            recyclerview.getItemAnimator().setMoveDuration(0);
            recyclerview.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

    }
}
