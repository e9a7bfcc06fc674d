/*
 * Manages the user's collection folders. init installs a swipe menu, an adapter over a shared list
 * and a row-click handler, then asks MyCollectionPresentImpl for the folders, which come back in
 * showCollection. Adding goes through the iv_add button and an EditDialog; renaming and deleting
 * go through the two swipe-menu items and their dialogs. On each successful change the matching
 * dialog is closed, the adapter is cleared, the folders are reloaded and result code 5 is set.
 * Tapping a row checks location permission and GPS, then opens CollectionListActivity, whose
 * "refresh" reply triggers the same reload.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.MyCollectionAdapter;
import com.elnofen.asset.base.BasePermissionObserver;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.EditDialog;
import com.elnofen.asset.dialog.LocationTipsDialog;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.present.impl.MyCollectionPresentImpl;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.MyCollectionView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends DefaultTitleAndBackActivity implements MyCollectionView {

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    MyCollectionAdapter adapter;
    MyCollectionPresentImpl present;
    /**
     * Shared with MyCollectionAdapter; the row-click and swipe-menu handlers index into it with
     * adapter positions.
     */
    List<CollectionBean> list;

    /**
     * The dialogs are kept in fields so the success callbacks can dismiss whichever one started
     * the request.
     */
    WarnDialog deletedialog;
    EditDialog addDialog;
    EditDialog editDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void init() {
        present = new MyCollectionPresentImpl(this);
        list = new ArrayList<>();
        // The swipe-menu creator and menu-click listener go in before rv.setAdapter below, because
        // SwipeRecyclerView refuses them once an adapter is set.
        setMenu();
        adapter = new MyCollectionAdapter(this, list);
        adapter.setOnClick(new MyCollectionAdapter.onClick() {
            @Override
            public void onItemClick(int position) {
                // The row opens only after location permission is granted. BasePermissionObserver
                // is given the can_not_get_gps string for the refused case.
                PermissionManage.grantLocation(MyCollectionActivity.this, new BasePermissionObserver(MyCollectionActivity.this, R.string.can_not_get_gps) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        // If permission is granted but GPS is off, a LocationTipsDialog appears
                        // instead of the folder contents.
                        if (GpsUtil.isOPen(MyCollectionActivity.this)) {
                            CollectionBean collectionBean = list.get(position);
                            Intent i_collection = new Intent(MyCollectionActivity.this, CollectionListActivity.class);
                            i_collection.putExtra("collectionBean", collectionBean);
                            // Request code 5 is checked again in onActivityResult to reload the
                            // folders when this screen replies with a "refresh" extra.
                            startActivityForResult(i_collection, 5);
                        } else {
                            new LocationTipsDialog(MyCollectionActivity.this).show();
                        }
                    }
                });
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The presenter answers through showCollection on success and onError with a message
        // otherwise.
        present.getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.my_colletion));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.my_colletion));

    }

    @Override
    public void showCollection(List<CollectionBean> beans) {
        // An empty reply adds nothing and shows the iv and tv empty-state views in place of the
        // list. A non-empty reply is added and shows the list again.
        if (beans.size() > 0) {
            adapter.add(1, beans);
        }
        if (beans.size() == 0) {
            rv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onError(String msg) {
        ToastUtil.getInstance(this).showShortToast(msg);
    }

    @Override
    public void deleteSuccess() {
        // The null and isShowing checks keep this step from failing when no delete dialog was
        // opened or it is already closed.
        if (deletedialog != null && deletedialog.isShowing()) {
            deletedialog.dismiss();
        }
        // The adapter is cleared before the reload, so showCollection adds the fresh rows to an
        // emptied adapter.
        adapter.clear();
        present.getList();
        ToastUtil.getInstance(this).showShortToast(getString(R.string.delete_success));
        // Result code 5 is set after every successful add, rename and delete, so the screen that
        // opened this one can see that folders changed.
        setResult(5);
    }

    @Override
    public void editSuccess() {
        if (editDialog != null && editDialog.isShowing()) {
            editDialog.dismiss();
        }
        adapter.clear();
        present.getList();
        // Unlike add and delete, a rename shows no toast.
        setResult(5);
    }

    @Override
    public void addSuccess() {
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.dismiss();
        }
        adapter.clear();
        present.getList();
        ToastUtil.getInstance(this).showShortToast(getString(R.string.create_success));
        setResult(5);
    }

    @OnClick(R.id.iv_add)
    void onClick(View v) {
        if (v.getId() == R.id.iv_add) {
            // The dialog opens with empty text. Its right button sends the typed name to
            // addCollcetion and stays open until addSuccess dismisses it; the left button only
            // closes it.
            addDialog = new EditDialog(MyCollectionActivity.this, getString(R.string.create_file), getString(R.string.cancle), getString(R.string.save), getString(R.string.input_file_name), "", 10);
            addDialog.setListener(new EditDialog.OnClick() {
                @Override
                public void onRightClick(String string) {
                    present.addCollcetion(string);
                }

                @Override
                public void onLeftClick(String string) {
                    addDialog.dismiss();
                }
            });
            addDialog.setSingle();
            addDialog.show();
        }
    }

    public void setMenu() {
        // Every row gets the same two right-side items, edit first and delete second. The
        // menu-click switch below depends on that order, so swapping the addMenuItem calls swaps
        // the actions.
        rv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem editItem = new SwipeMenuItem(MyCollectionActivity.this);
                editItem.setImage(R.mipmap.icon_edit);
                editItem.setText(getString(R.string.edit));
                editItem.setTextColor(getResources().getColor(R.color.white));
                editItem.setTextSize(12);
                editItem.setBackgroundColor(getResources().getColor(R.color.yellowTheme));
                editItem.setHeight(-1); // 高度，match_parent。

                editItem.setWidth(200);
                rightMenu.addMenuItem(editItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(MyCollectionActivity.this);
                deleteItem.setImage(R.mipmap.icon_delete_white);
                deleteItem.setText(getString(R.string.delete));
                deleteItem.setTextColor(getResources().getColor(R.color.white));
                deleteItem.setTextSize(12);
                deleteItem.setWidth(200);
                deleteItem.setBackgroundColor(Color.parseColor("#FF604A"));
                deleteItem.setHeight(-1); // 高度，match_parent。
                rightMenu.addMenuItem(deleteItem);
            }
        });
        rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
                // The menu is closed before any dialog opens, whichever item was tapped.
                menuBridge.closeMenu();
                // Despite the variable name, this is the tapped item's index in the menu, 0 for
                // edit and 1 for delete; the row comes from adapterPosition.
                int direction = menuBridge.getPosition();
                switch (direction) {
                    // 选择了编辑
                    case 0: {
                        // The rename dialog opens prefilled with the row's current label.
                        editDialog = new EditDialog(
                                MyCollectionActivity.this,
                                getString(R.string.rename),
                                getString(R.string.cancle),
                                getString(R.string.save),
                                getString(R.string.input_name),
                                list.get(adapterPosition).getLabel(), 10);
                        editDialog.setListener(new EditDialog.OnClick() {
                            @Override
                            public void onRightClick(String string) {
                                // The folder id is looked up when save is pressed, using the row
                                // position captured when the menu was tapped; editSuccess later
                                // closes the dialog.
                                present.editDir(list.get(adapterPosition).getId(), string);
                            }

                            @Override
                            public void onLeftClick(String string) {
                                editDialog.dismiss();
                            }
                        });
                        editDialog.show();

                    }
                    break;
                    case 1: {
                        deletedialog = new WarnDialog(MyCollectionActivity.this, getString(R.string.are_you_sure_delete_file), getString(R.string.abandon), getString(R.string.delete), Color.parseColor("#FF604A"));
                        deletedialog.setOnClick(new WarnDialog.onClick() {
                            @Override
                            public void leftClick() {
                                deletedialog.dismiss();
                            }

                            @Override
                            public void rightClick() {
                                // The delete request goes to the presenter only from the right
                                // button; deleteSuccess then closes this dialog and reloads.
                                present.delete(list.get(adapterPosition).getId());
                            }

                        });
                        deletedialog.show();
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to request 5 are handled, and a reply without data is ignored. The reload
        // runs only when the "refresh" extra equals "refresh".
        if (requestCode == 5) {
            if (data != null) {
                String str = data.getStringExtra("refresh");
                if (str.equals("refresh")) {
                    adapter.clear();
                    present.getList();
                }
            }
        }
    }
}
