/*
 * Shows a grid of photos for one or more asset records, lets the user add, view and delete them,
 * and submits them through ChoosePhotoPresent. With an "id" extra it loads that asset's existing
 * photos from the presenter. Without one, it keeps the "ids" list so the submitted photos can be
 * applied to every record in it. The list field backs the adapter: onActivityResult adds to it
 * from the camera and the image picker or replaces it from the viewer, and delete removes from it.
 * After a successful upload, closing the tip dialog sets result code 5 with the first photo's
 * path.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.dialog.TipDialog;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.ChoosePhotoPresent;
import com.elnofen.asset.present.impl.ChoosePhotoPresentImpl;
import com.elnofen.asset.view.ChoosePhotoView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view, through showPhoto, onError and uploadSuccess, and as the
 * adapter's listener, through delete, add and onClick(int).
 */
public class ChoosePhotoActivity extends BaseActivity implements ChoosePhotoView, AddPhotoAdapter.onClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter holds this same instance, so every change is made in place and followed by
     * notifyDataSetChanged instead of assigning a new list.
     */
    ArrayList<images> list;


    AddPhotoAdapter adapter;
    ChoosePhotoPresent present;

    /**
     * Set only when an "id" extra is present; otherwise it stays 0 and the "ids" list is used
     * instead.
     */
    private long id;


    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;


    /**
     * Null when the activity was started with an "id" extra; tv_sure and uploadSuccess both test
     * for null to choose between single and batch mode.
     */
    ArrayList<AssetList.RecordsBean> listChoose;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_photo;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        adapter = new AddPhotoAdapter(this, list);
        adapter.setOnClickListener(this);
        rv.setAdapter(adapter);
        // Three columns; the span lookup below gives items of view type 2 the full width of 3
        // cells, and every other item one cell.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rv.getAdapter().getItemViewType(position) == 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        present = new ChoosePhotoPresentImpl(this);
        // -1 is the default for a missing extra, so only the missing-id case reads the parcelable
        // "ids" list; a real id of -1 would take this branch too.
        if (getIntent().getLongExtra("id", -1) == -1){
            listChoose = getIntent().getParcelableArrayListExtra("ids");
        }else {
            id = getIntent().getLongExtra("id",-1);
            present.getAssetImage(id + "");
        }
        // "edit" equal to 1 hides the edit button, so the user cannot switch the grid into edit
        // mode.
        if (getIntent().getIntExtra("edit",0) == 1){
            ivEdit.setVisibility(View.GONE);
        }
        }

    @OnClick({R.id.iv_back, R.id.iv_edit,R.id.iv_close,R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Edit mode swaps the rl_show bar for the rl_commit bar and sets the adapter flag that
            // changes how items are drawn; iv_close undoes both steps.
            case R.id.iv_edit:
                rlShow.setVisibility(View.GONE);
                rlCommit.setVisibility(View.VISIBLE);
                adapter.isEdit = true;
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_close:
                rlShow.setVisibility(View.VISIBLE);
                rlCommit.setVisibility(View.GONE);
                adapter.isEdit = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                // Collects every record id in batch mode, or falls back to the single "id" extra
                // (-1 if absent), so the upload always targets at least one id.
                List<Long> listId = new ArrayList<>();
                if (listChoose != null){
                    for (AssetList.RecordsBean bean : listChoose) {
                        listId.add(bean.getId());
                    }
                }else {
                    listId.add(getIntent().getLongExtra("id",-1));
                }
                WarnDialog warnDialog = new WarnDialog(this,"确认提交照片？","取消","确认",Color.parseColor("#22B586"));
                warnDialog.setOnClick(new WarnDialog.onClick() {
                    @Override
                    public void leftClick() {
                        warnDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Sends the ids together with the current photo list, including any photos
                        // added or deleted during this session.
                        present.loadImage(listId,list);
                        warnDialog.dismiss();
                    }
                });
                warnDialog.show();
                break;
        }
    }


    @Override
    public void showPhoto(List<images> list) {
        // Appends to the current list; notifyDataSetChanged runs even when nothing was added, so
        // the adapter can still draw its non-photo items.
        if (list.size() > 0) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadSuccess() {
        // The result is set only when the tip dialog is closed, so leaving before that returns no
        // result to the caller.
        TipDialog tipDialog = new TipDialog(ChoosePhotoActivity.this, "提交成功", R.mipmap.icon_finish, new TipDialog.onClose() {
            @Override
            public void close() {
                Intent intent = new Intent();
                intent.putExtra("refresh","refresh");
                // Batch mode gives every record the first photo's path as its image, or null when
                // all photos were removed, and returns the updated records as "data".
                if (listChoose != null && listChoose.size() != 0) {
                    for (AssetList.RecordsBean bean : listChoose) {
                        if (list.size() > 0){
                            bean.setImage(list.get(0).getFilePath());
                        }else {
                            bean.setImage(null);
                        }
                    }
                    intent.putExtra("data", listChoose);
                }else{
                    intent.putExtra("id",id);
                    if (list.size() > 0){
                        intent.putExtra("img",list.get(0).getFilePath());
                    }
                }
                // Result code 5 together with the "refresh" extra tells the caller to update its
                // display.
                setResult(5, intent);
            }
        });
        tipDialog.show();
        // Returns the screen to view mode as soon as the upload succeeds, the same steps as
        // iv_close.
        rlShow.setVisibility(View.VISIBLE);
        rlCommit.setVisibility(View.GONE);
        adapter.isEdit = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int position) {
        WarnDialog warnDialog = new WarnDialog(this,"确认删除此照片？","取消","删除", Color.parseColor("#FF604A"));
        warnDialog.setOnClick(new WarnDialog.onClick() {
            @Override
            public void leftClick() {
                warnDialog.dismiss();
            }

            @Override
            public void rightClick() {
                // position comes from the adapter's callback and is removed only after the user
                // confirms in the dialog.
                list.remove(position);
                adapter.notifyDataSetChanged();
                warnDialog.dismiss();
            }
        });
        warnDialog.show();
    }

    @Override
    public void add() {
        // This local list holds the two dialog options and hides the photo list field inside this
        // method; position 0 is the camera and position 1 is the album.
        List<BottomDialogItem> list = new ArrayList<>();
        list.add(new BottomDialogItem(R.mipmap.icon_camera, "拍照"));
        list.add(new BottomDialogItem(R.mipmap.icon_album, "从相册选取"));
        BottomChooseDialog dialog = new BottomChooseDialog(this, "请选择", "取消", list);
        dialog.setOnClick(new BottomChooseDialog.onClick() {
            @Override
            public void itemClick(int position) {
                switch (position) {
                    case 0:
                        // The path is kept in the spath field because the camera returns no path;
                        // onActivityResult for request 2 reads it back. The file is named from the
                        // current time in milliseconds, for example "<millis>.jpg" under external
                        // storage.
                        spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //将刚刚拍摄的图片写入创建的储存中
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ChoosePhotoActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                        // Request code 2 is the camera; 3 is the image picker and 5 is the photo
                        // viewer.
                        startActivityForResult(intent, 2);
                        break;
                    case 1:
                        Intent back = new Intent(ChoosePhotoActivity.this, ImagePickActivity.class);
                        // The picker's own camera entry is turned off, since the dialog already
                        // offers the camera.
                        back.putExtra("IsNeedCamera", false);
                        startActivityForResult(back, 3);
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

    /**
     * Path of the pending camera capture; written by add() and read when request 2 returns.
     */
    String spath;

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putParcelableArrayListExtra("images",this.list);
        intent.putExtra("position",position);
        intent.putExtra("isEdit",adapter.isEdit);
        startActivityForResult(intent,5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is stored with its full path and its last path segment as the name;
        // for example "/sdcard/DCIM/a.jpg" gives the name "a.jpg".
        if (requestCode == 3 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < list.size(); i++) {
                    this.list.add(new images(list.get(i).getPath(), list.get(i).getPath().split("/")[list.get(i).getPath().split("/").length - 1]));
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            list.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
            adapter.notifyDataSetChanged();
        }else if (requestCode == 4 && data != null){
            list.clear();
            list.addAll(data.getParcelableArrayListExtra("data"));
            adapter.notifyDataSetChanged();
        } else if (requestCode == 5 && data != null){
            list.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0){
                list.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapter.notifyDataSetChanged();
        }
    }

    List<images> photoUrlTemp = new ArrayList<>();
}
