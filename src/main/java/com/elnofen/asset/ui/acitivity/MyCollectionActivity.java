/*
 * Shows the user's collection folders in a swipeable list and lets them create, rename, delete and
 * open folders. init builds the presenter and the adapter over one shared list, installs the swipe
 * menu and then asks the presenter for the folders. The presenter answers through the
 * MyCollectionView callbacks, which fill the list and switch between the list and an empty-state
 * image and text. Every successful add, rename or delete, and a refresh result from the opened
 * folder screen, clears the list and fetches it again, so the list is rebuilt rather than patched
 * in place. Opening a folder first needs location permission and GPS to be on.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.MyCollectionAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.EditDialog;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.present.impl.MyCollectionPresentImpl;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.view.MyCollectionView;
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

public class MyCollectionActivity extends BaseActivity implements MyCollectionView {
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Presenter that takes this activity as its view; its getList, addCollcetion, editDir and
     * delete calls report back through showCollection, onError and the three success methods.
     */
    MyCollectionPresentImpl present;

    /**
     * The one list behind the adapter. It is created once in init and only changed in place with
     * addAll and clear, so the adapter keeps the same instance, and the click and swipe-menu
     * handlers index into it by adapter position.
     */
    List<CollectionBean> list;

    MyCollectionAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {

        present = new MyCollectionPresentImpl(this);
        list = new ArrayList<>();

        setMenu();
        adapter = new MyCollectionAdapter(this, list);
        // Tapping a folder opens CollectionListActivity for it, but only after location permission
        // is granted and GPS is on. Any denial or GPS-off case shows a toast and opens nothing.
        adapter.setOnClick(new MyCollectionAdapter.onClick() {
            @Override
            public void onItemClick(int position) {

                RxPermissions rxPermissions = new RxPermissions(MyCollectionActivity.this);

                // API 29 (Android 10) makes background location a separate permission, so on those
                // versions it is requested as a second step, only after the foreground request
                // succeeds.
                if(Build.VERSION.SDK_INT >= 29) {
                    // RxPermissions.request with several permissions emits a single Boolean, true
                    // only when all of them are granted.
                    rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    //如果申请到了权限就执行如下
                                    if (aBoolean) {

                                        // Reached only when both foreground permissions were
                                        // granted; a false result here shows the same "location
                                        // not obtained" toast as a foreground denial.
                                        rxPermissions
                                                .request("android.permission.ACCESS_BACKGROUND_LOCATION")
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

                                                            //判断GPS是否开启
                                                            if (GpsUtil.isOPen(MyCollectionActivity.this)) {
                                                                // The folder is read by the clicked position at the
                                                                // moment the permission and GPS checks pass, not at
                                                                // tap time.
                                                                CollectionBean bean = list.get(position);
                                                                Intent intent = new Intent(MyCollectionActivity.this, CollectionListActivity.class);
                                                                intent.putExtra("bean", bean);
                                                                // Request code 5 is the one onActivityResult checks
                                                                // before it reloads the folders.
                                                                startActivityForResult(intent, 5);
                                                            } else {
                                                                Toast.makeText(MyCollectionActivity.this, "请开启gps定位", Toast.LENGTH_SHORT).show();
                                                            }

                                                        } else {
                                                            Toast.makeText(MyCollectionActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                                                        }

                                                    }
                                                });


                                    } else {
                                        Toast.makeText(MyCollectionActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }else{

                    // Below API 29 only the two foreground permissions are asked for, and the
                    // folder opens as soon as they are granted and GPS is on.
                    rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    //如果申请到了权限就执行如下
                                    if (aBoolean) {

                                        //判断GPS是否开启
                                        if (GpsUtil.isOPen(MyCollectionActivity.this)) {
                                            CollectionBean bean = list.get(position);
                                            Intent intent = new Intent(MyCollectionActivity.this, CollectionListActivity.class);
                                            intent.putExtra("bean", bean);
                                            startActivityForResult(intent, 5);
                                        } else {
                                            Toast.makeText(MyCollectionActivity.this, "请开启gps定位", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MyCollectionActivity.this, "未获取定位信息", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // First load; the folders reach the screen through showCollection.
        present.getList();
    }

    @Override
    public void showCollection(List<CollectionBean> list1) {
        if (list1.size() > 0)
            list.addAll(list1);

        if (list1.size() == 0) {
            rv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
        // Runs on both branches, so a list cleared before an empty reload is also redrawn as
        // empty.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialogs are fields so that the success callbacks can dismiss the one that started the
     * request; each stays null until it is first shown.
     */
    WarnDialog deletedialog;

    EditDialog editDialog;
    EditDialog addDialog;

    @Override
    public void deleteSuccess() {

        // The null and isShowing checks let the success callback run even if the dialog was never
        // created or was already closed.
        if (deletedialog != null && deletedialog.isShowing())
            deletedialog.dismiss();

        // Clear first, because showCollection appends.
        list.clear();
        present.getList();
        Toast.makeText(this, "删除成功！", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void editSuccess() {

        if (editDialog != null && editDialog.isShowing())
            editDialog.dismiss();

        list.clear();
        present.getList();

    }

    @Override
    public void addSuccess() {

        if (addDialog != null && addDialog.isShowing())
            addDialog.dismiss();

        list.clear();
        present.getList();
        Toast.makeText(this, "创建成功！", Toast.LENGTH_SHORT).show();

    }

    /**
     * Back closes the screen; add opens a dialog for a new folder name.
     */
    @OnClick({R.id.iv_back, R.id.iv_add})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                addDialog = new EditDialog(this, "新建收藏夹", "取消", "保存", "请输入收藏夹名称", "", 10);
                addDialog.setListener(new EditDialog.OnClick() {

                    @Override
                    public void onRightClick(String data) {
                        // The dialog stays open here; only addSuccess dismisses it, so a failed
                        // add leaves it showing next to the onError toast and the user can try
                        // again.
                        present.addCollcetion(data);
                    }

                    @Override
                    public void onLeftClick(String data) {

                        addDialog.dismiss();

                    }
                });
                addDialog.setSingle();
                addDialog.show();
                break;
        }
    }

    /**
     * Gives every row the same two right-side swipe items, rename and then delete. The click
     * listener tells them apart by menu position, 0 for rename and 1 for delete, so changing the
     * order of the addMenuItem calls changes which action runs.
     */
    public void setMenu() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem editItem = new SwipeMenuItem(MyCollectionActivity.this)
                        .setImage(R.mipmap.icon_edit)// 图标。
                        .setText("编辑")
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setTextSize(12)
                        .setBackgroundColor(Color.parseColor("#FFB950"))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(200);
                rightMenu.addMenuItem(editItem); // 添加一个按钮到右侧。


                SwipeMenuItem deleteItem = new SwipeMenuItem(MyCollectionActivity.this)
                        .setImage(R.mipmap.icon_delete_white)// 图标。
                        .setText("删除")
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setTextSize(12)
                        .setWidth(200)
                        .setBackgroundColor(Color.parseColor("#FF604A"))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。


            }
        };

        rv.setSwipeMenuCreator(mSwipeMenuCreator);

        // 菜单点击监听。
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                // 菜单项位置。
                int position = menuBridge.getPosition();

                // Rename: the dialog is prefilled with the folder's current label, and saving
                // sends that folder's id with the new name.
                if (position == 0) {
                    // 菜单点击。 编辑
                    editDialog = new EditDialog(MyCollectionActivity.this, "重命名", "取消", "保存", "请输入名称", list.get(adapterPosition).getLabel(), 10);
                    editDialog.setListener(new EditDialog.OnClick() {
                        @Override
                        public void onRightClick(String data) {
                            // adapterPosition is looked up again in the list when Save is pressed,
                            // not when the menu item was tapped.
                            present.editDir(list.get(adapterPosition).getId(), data);
                        }

                        @Override
                        public void onLeftClick(String data) {
                            // Cancel only closes the dialog; the list is reloaded only from
                            // editSuccess.
                            editDialog.dismiss();
                        }
                    });
                    editDialog.show();

                } else if (position == 1) {
                    //删除
                    deletedialog = new WarnDialog(MyCollectionActivity.this, "确认删除此文件夹？", "放弃", "删除", Color.parseColor("#FF604A"));
                    deletedialog.setOnClick(new WarnDialog.onClick() {
                        @Override
                        public void leftClick() {
                            deletedialog.dismiss();
                        }

                        @Override
                        public void rightClick() {

                            // The warning dialog stays open until deleteSuccess dismisses it; Give
                            // up closes it without a request.
                            present.delete(list.get(adapterPosition).getId());

                        }
                    });
                    deletedialog.show();
                }

            }
        };

        // 监听。
        rv.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 5, from the folder screen opened on tap, are handled here;
        // the result code is not checked.
        if (requestCode == 5) {
            // The list reloads only when the returned Intent carries a "REFRESH" extra equal to
            // "REFRESH".
            if (data != null && data.getStringExtra("REFRESH").equals("REFRESH")) {
                list.clear();
                present.getList();
            }
        }
    }

}
