/*
 * Shows, adds and removes photos for one or more assets and uploads the result through the
 * presenter. init fills the grid in one of three ways: from a "photos" extra, from the server for
 * a single "assetId", or left empty while it remembers a batch of assets from "assetListData".
 * Photos come in through onActivityResult from the camera (request 2), the album picker (request
 * 3) or the full-screen viewer (request 5), and removed photos move into listDelete. After the
 * user confirms, the upload sends the asset ids, the current list and the nonzero file ids of
 * deleted photos. uploadSuccess returns result 5 and closes the screen.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.ChoosePhotoPresent;
import com.elnofen.asset.present.impl.ChoosePhotoPresentImpl;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.ChoosePhotoView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoActivity extends DefaultTitleAndBackActivity implements ChoosePhotoView, AddPhotoAdapter.onClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    //用于显示的数据
    ArrayList<images> list;
    //删除的数据
    ArrayList<images> listDelete;
    AddPhotoAdapter adapter;
    /**
     * Assets the upload applies to when no single "assetId" was passed.
     */
    ArrayList<AssetList.RecordsBean> listChoose;
    //拍照后保存图片的路径
    String spath;
    ChoosePhotoPresent present;
    /**
     * Set only when an "assetId" extra is present, and used to request that asset's images.
     */
    private long id;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    List<images> photoUrlTemp = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_photo;
    }

    @Override
    protected void init() {
        listDelete = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new AddPhotoAdapter(this, list);
        adapter.setOnClickListener(this);
        rv.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        // Items whose view type is 2 fill a whole row of three columns, and every other item takes
        // one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rv.getAdapter().getItemViewType(position) == 2) {
                    return 3;
                }
                return 1;
            }
        });
        present = new ChoosePhotoPresentImpl(this);
        ArrayList<images> imagesData = getIntent().getParcelableArrayListExtra("photos");
        // Photos passed in directly take priority over any asset source. Without them, an
        // "assetId" of -1 (the default when the extra is absent) means a batch of assets was
        // passed instead.
        if (imagesData == null) {
            if (getIntent().getLongExtra("assetId", -1) == -1) {
                listChoose = getIntent().getParcelableArrayListExtra("assetListData");
            } else {
                id = getIntent().getLongExtra("assetId", -1);
                present.getAssetImage(getIntent().getStringExtra("menuCode"), id + "");
            }
        } else {
            List<images> imagesList = getIntent().getParcelableArrayListExtra("photos");
            if (imagesList.size() > 0) {
                for (images i : imagesList) {
                    list.add(i);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Any "edit" value except 1, including an absent extra read as 0, opens the screen in edit
        // mode with the commit bar shown instead of the display bar.
        if (getIntent().getIntExtra("edit", 0) != 1) {
            rlShow.setVisibility(View.GONE);
            rlCommit.setVisibility(View.VISIBLE);
            adapter.isEdit = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.choose_photo));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.choose_photo));
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_sure:
                List<Long> listId = new ArrayList<>();
                // Batch ids take precedence. Otherwise the single "assetId" extra is sent, which
                // is -1 if it was never passed.
                if (listChoose != null && listChoose.size() > 0) {
                    for (AssetList.RecordsBean bean : listChoose) {
                        listId.add(bean.getId());
                    }
                } else {
                    listId.add(getIntent().getLongExtra("assetId", -1));
                }
                WarnDialog warnDialog = new WarnDialog(this, getString(R.string.are_you_sure_upload_pic),
                        getString(R.string.cancle), getString(R.string.sure), getResources().getColor(R.color.greenTheme));
                warnDialog.setOnClick(new WarnDialog.onClick() {
                    @Override
                    public void leftClick() {
                        warnDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        ArrayList<Long> deleteId = new ArrayList<>();
                        if (listDelete.size() > 0) {
                            for (images data : listDelete) {
                                // A zero file id is skipped, so only deleted photos that carry an
                                // id are reported for deletion.
                                if (data.getFileId() != 0) {
                                    deleteId.add(data.getFileId());
                                }
                            }
                        }
                        // The asset type comes from "typeAsset", falling back to "dataType" and
                        // then to 0.
                        present.loadImage(listId, list, deleteId, getIntent().getIntExtra("typeAsset", getIntent().getIntExtra("dataType", 0)));
                        warnDialog.dismiss();
                    }
                });
                warnDialog.show();
                break;
        }
    }

    @Override
    public void showPhoto(List<images> photoList) {
        // Appends the server's photos. The confirm button turns green and clickable only when this
        // response has photos; otherwise it turns gray and ignores taps.
        if (photoList != null && photoList.size() > 0) {
            list.addAll(photoList);
            tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
            tvSure.setClickable(true);
        } else {
            tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
            tvSure.setClickable(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String reason) {
        ToastUtil.getInstance(this).showShortToast(reason);
    }

    @Override
    public void uploadSuccess() {
        rlShow.setVisibility(View.VISIBLE);
        rlCommit.setVisibility(View.GONE);
        adapter.isEdit = false;
        adapter.notifyDataSetChanged();
        ToastUtil.showTips(this, getString(R.string.commit_success), R.mipmap.icon_finish);
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }

    @Override
    public void delete(int position) {
        WarnDialog warnDialog = new WarnDialog(this, getString(R.string.are_you_sure_delete_pic),
                getString(R.string.cancle), getString(R.string.delete), Color.parseColor("#FF604A"));
        warnDialog.setOnClick(new WarnDialog.onClick() {
            @Override
            public void leftClick() {
                warnDialog.dismiss();
            }

            @Override
            public void rightClick() {
                listDelete.add(list.get(position));
                list.remove(position);
                adapter.notifyDataSetChanged();
                warnDialog.dismiss();
                if (list.size() > 0) {
                    tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
                    tvSure.setClickable(true);
                } else {
                    tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
                    tvSure.setClickable(false);
                }
            }
        });
        warnDialog.show();
    }

    @Override
    public void add() {
        List<BottomDialogItem> dialogItemList = new ArrayList<>();
        dialogItemList.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
        dialogItemList.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
        BottomChooseDialog dialog = new BottomChooseDialog(this, getString(R.string.please_choose), getString(R.string.cancle), dialogItemList);
        dialog.setOnClick(new BottomChooseDialog.onClick() {
            @Override
            public void itemClick(int position) {
                switch (position) {
                    case 0:
                        // The capture target is a .jpg named after the current time at the
                        // external storage root. It is shared with the camera app through the
                        // FileProvider authority built from the package name.
                        spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ChoosePhotoActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                        startActivityForResult(intent, 2);
                        break;
                    case 1:
                        Intent intent1 = new Intent(ChoosePhotoActivity.this, ImagePickActivity.class);
                        // Turns off the picker's own camera entry, since the dialog already offers
                        // the camera as a separate item.
                        intent1.putExtra("IsNeedCamera", false);
                        startActivityForResult(intent1, 3);
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void bottomClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(ChoosePhotoActivity.this, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("images", list);
        intent.putExtra("position", position);
        intent.putExtra("isEdit", adapter.isEdit);
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && data != null) {

            if (resultCode == RESULT_OK) {

                ArrayList<ImageFile> listImages = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < listImages.size(); i++) {
                    // Each picked path becomes an image named after its last path segment, so
                    // "/storage/DCIM/a.jpg" gives "a.jpg".
                    list.add(new images(listImages.get(i).getPath(), listImages.get(i).getPath().split("/")[listImages.get(i).getPath().split("/").length - 1]));
                }
                if (list.size() > 0) {
                    tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
                    tvSure.setClickable(true);
                } else {

                    tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
                    tvSure.setClickable(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // The camera result is matched on the code alone, and the path saved before launch is
            // used rather than anything in data.
            if (spath != null) {
                list.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                if (list.size() > 0) {
                    tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
                    tvSure.setClickable(true);
                } else {
                    tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
                    tvSure.setClickable(false);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4 && data != null) {
            // Replaces the list with the "data" extra as a whole.
            list.clear();
            list.addAll(data.getParcelableArrayListExtra("data"));
            if (list.size() > 0) {
                tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
                tvSure.setClickable(true);
            } else {
                tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
                tvSure.setClickable(false);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == 5 && data != null) {
            // The viewer's "data" replaces the list, and its "delete" entries join listDelete, so
            // photos removed in the viewer are also sent for deletion on upload.
            list.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                list.addAll(data.getParcelableArrayListExtra("data"));
            }
            if (data.getParcelableArrayListExtra("delete").size() > 0) {
                listDelete.addAll(data.getParcelableArrayListExtra("delete"));
            }
            if (list.size() > 0) {
                tvSure.setTextColor(getResources().getColor(R.color.greenTheme));
                tvSure.setClickable(true);
            } else {
                tvSure.setTextColor(getResources().getColor(R.color.text_light_gray));
                tvSure.setClickable(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
