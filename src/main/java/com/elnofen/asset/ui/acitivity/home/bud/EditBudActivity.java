/*
 * Loads one existing record by the id from the launching intent, shows its number, remark,
 * comma-separated type values, photos and videos, and lets the user change them before submitting
 * through the presenter. init creates empty lists and adapters, then asks the presenter for data;
 * the presenter calls back showData, which fills those lists and requests the error types that
 * showErrorType marks as checked against the current type values. New media arrive through the
 * camera, a picker or an editing screen via onActivityResult, while removed items go into separate
 * delete lists so submit can send their file ids. On success onCommit hands a refresh extra back
 * to the caller and finishes.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.dialog.SingleBudChooseDialog;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.EditBudPresent;
import com.elnofen.asset.present.impl.EditBudPresentImpl;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.EditBudView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditBudActivity extends DefaultTitleAndBackActivity implements EditBudView{

    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Falls back to 0 when the intent has no "dangerId" extra; it is used only for the initial
     * load, while submit takes the id from the loaded bean.
     */
    long dangerId;
    InspectItemAdapter adapterBud;
    /**
     * The media lists are passed to the adapters by reference, so every change here must be
     * followed by notifyDataSetChanged on the matching adapter to be shown.
     */
    ArrayList<images> listPhoto;
    ArrayList<images> listVideo;
    /**
     * Removed items are kept here until submit, which sends the nonzero file ids they carry.
     */
    ArrayList<images> listPhotoDetele;
    ArrayList<images> listVideoDetele;
    AddPhotoShadowAdapter adapterBudPhoto;
    AddPhotoShadowAdapter adapterBudVideo;
    /**
     * Path the camera app is told to write to; set just before each capture and read back in
     * onActivityResult for request codes 2 and 19, so only the latest capture path is held.
     */
    String spath;
    EditBudPresent present;
    /**
     * Selected type values as plain strings, shared with the type adapter and the choose dialog.
     */
    ArrayList<String> listBud;
    /**
     * Stays null until showData runs; submit does nothing while it is null.
     */
    BudList.RecordsBean bean;
    List<ErrorType> listErrorType;
    /**
     * Created on first use and then reused, so its check state survives between openings.
     */
    SingleBudChooseDialog dialogChoose;

    @Override
    protected void init() {
        dangerId=getIntent().getLongExtra("dangerId",0);
        present=new EditBudPresentImpl(this);
        listBud=new ArrayList<>();
        listPhoto=new ArrayList<>();
        listVideo=new ArrayList<>();
        listPhotoDetele=new ArrayList<>();
        listVideoDetele=new ArrayList<>();
        listErrorType=new ArrayList<>();

        // Lists and adapters must exist before setAdapterListener and the data request below,
        // because the callbacks and showData write into them.
        adapterBud=new InspectItemAdapter(this,listBud,true);
        rvBud.setAdapter(adapterBud);
        rvBud.setLayoutManager(new FlexboxLayoutManager(this));

        adapterBudVideo = new AddPhotoShadowAdapter(this, listVideo );
        rvVideo.setAdapter(adapterBudVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(this,4));

        adapterBudPhoto = new AddPhotoShadowAdapter(this,listPhoto);
        rvPhoto.setAdapter(adapterBudPhoto);
        rvPhoto.setLayoutManager(new GridLayoutManager(this,4));
        setAdapterListener();
        // Issued last so that showData finds the lists and adapters ready.
        present.getData(dangerId);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_bud;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing starts here and is closed by the matching onPageEnd in onPause with the same
        // page name.
        StatService.onPageStart(this, getString(R.string.edit_bud));
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.edit_bud));
    }
    @Override
    public void onCommit() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.commit_success));
        Intent intent=new Intent();
        intent.putExtra("refresh","refresh");
        // The caller receives result code 5 and the "refresh" extra when this screen closes after
        // a successful submit.
        setResult(5,intent);
        finish();
    }

    @Override
    public void showErrorType(List<ErrorType> list) {
        // A null or empty list leaves the types untouched; each non-empty call appends to
        // listErrorType.
        if (list!=null&&list.size()>0){
            listErrorType.addAll(list);
            for (ErrorType errorType : listErrorType) {
                for (String s : listBud) {
                    // For example, with listBud ["A","C"] and types A, B, C, only A and C are
                    // marked checked; B keeps its flag as received.
                    if (s.equals(errorType.getValue())){
                        errorType.setCheck(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showData(BudList.RecordsBean bean) {
        this.bean=bean;
        tvNum.setText(bean.getNo());
        // The remark is only written when it has text, so an empty remark leaves the field as the
        // layout defines it.
        if (bean.getRemark()!=null&&!bean.getRemark().isEmpty()){
            etRemark.setText(bean.getRemark());
        }
        // The error types are requested with the record's code; their check flags are later
        // compared against listBud.
        present.getErrorType(bean.getCode());
        // Splitting "A,B" gives ["A","B"]; an empty child type gives one empty string, which is
        // still added to listBud.
        String[] split = bean.getChildType().split(",");
        for (String s:split
             ) {
            listBud.add(s);
        }
        if (bean.getVideos()!=null&&bean.getVideos().size()>0){
            listVideo.addAll(bean.getVideos());
        }
        if (bean.getImages()!=null&&bean.getImages().size()>0){
            listPhoto.addAll(bean.getImages());
        }
        adapterBud.notifyDataSetChanged();
        adapterBudPhoto.notifyDataSetChanged();
        adapterBudVideo.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sure,R.id.iv_check})
    void onClick(View view){
        // iv_check opens the type chooser and tv_sure validates and submits.
        switch (view.getId()){
            case R.id.iv_check:
                if (dialogChoose==null){
                    dialogChoose=new SingleBudChooseDialog(this,listErrorType);
                    dialogChoose.setListChoose(listBud);
                    dialogChoose.setOnClick(new SingleBudChooseDialog.onClick() {
                        @Override
                        public void sure(List<ErrorType> list) {
                            // Confirming replaces the whole selection with the chosen values, in
                            // the order the dialog returns them.
                            EditBudActivity.this.listBud.clear();
                            for (ErrorType errorType : list) {
                                EditBudActivity.this.listBud.add(errorType.getValue());
                            }
                            adapterBud.notifyDataSetChanged();
                            dialogChoose.dismiss();
                        }
                    });
                }
                dialogChoose.show();
                break;
            case R.id.tv_sure:
                // A null bean means the record has not loaded yet, so the tap is ignored.
                if (bean==null){
                    return;
                }
                // Checks run in order: at least one type, then a non-empty remark; the first
                // failure shows its message and stops.
                if (listBud.size()==0){
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.please_choose_bud_msg));
                    return;
                }
                if (etRemark.getText().length()==0){
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.please_input_bud_des));
                    return;
                }
                // Joins the types with commas, e.g. ["A","B"] becomes "A,B" with no trailing
                // comma.
                StringBuffer buffer=new StringBuffer();
                for (String s:listBud
                     ) {
                    if (buffer.length()>0){
                        buffer.append(",");
                    }
                    buffer.append(s);
                }
                // ids of already uploaded files the user removed
                List<Long> fileIdList=new ArrayList<>();
                // Entries whose file id is 0 are skipped, so only items carrying a nonzero id are
                // reported as deleted.
                if (listPhotoDetele.size()>0){
                    for (images i:listPhotoDetele
                         ) {
                        if (i.getFileId()!=0){
                            fileIdList.add(i.getFileId());
                        }
                    }
                }
                List<Long> videoIdList=new ArrayList<>();
                if (listVideoDetele.size()>0){
                    for (images i:listVideoDetele
                         ) {
                        if (i.getFileId()!=0){
                            videoIdList.add(i.getFileId());
                        }
                    }
                }
                // The current lists carry kept and newly added items; the presenter calls onCommit
                // on success.
                present.EditCommit(listPhoto,listVideo,fileIdList,videoIdList,buffer.toString(),bean.getDangerId(),etRemark.getText().toString());
                break;
        }
    }

    private void setAdapterListener() {
        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Unchecks the matching error type before removing, so the chooser shows it
                // unselected next time; the value must be read before remove shifts the positions.
                for (ErrorType errorType : listErrorType) {
                    if (errorType.getValue().equals(listBud.get(position))){
                        errorType.setCheck(false);
                        break;
                    }
                }
                listBud.remove(position);
                adapterBud.notifyDataSetChanged();
            }
        });
        adapterBudPhoto.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                // The item is recorded in the delete list before it leaves listPhoto, since the
                // same position is used for both.
                listPhotoDetele.add(listPhoto.get(position));
                listPhoto.remove(position);
                adapterBudPhoto.notifyDataSetChanged();
            }

            @Override
            public void add() {
               List<BottomDialogItem> list=new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera,getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album,getString(R.string.choose_from_album)));
                BottomChooseDialog dialog=  new BottomChooseDialog(EditBudActivity.this,
                        getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position){
                            case 0:
                                // The file is named after the current time in milliseconds, e.g.
                                // "<storage root>/<millis>.jpg"; request code 2 is handled in
                                // onActivityResult.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The authority is the package name plus ".fileprovider" and has
                                // to match a FileProvider the app declares, or getUriForFile
                                // throws.
                                Uri uriPhoto = FileProvider.getUriForFile(EditBudActivity.this, getPackageName() + ".fileprovider", new File(spath));
                                intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
                                startActivityForResult(intentPhoto, 2);
                                break;
                            case 1:
                                // Album picker without its own camera option; its result comes
                                // back under request code 7 in "ResultPickImage".
                                Intent intent = new Intent(EditBudActivity.this, ImagePickActivity.class);
                                intent.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent, 7);
                                break;
                        }
                        // The dialog closes after either choice, including positions that match no
                        // case.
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
                // Opens the viewer in edit mode with the full photo list and tapped index; request
                // code 10 brings back the remaining items as "data" and the removed ones as
                // "delete".
                Intent intent=new Intent(EditBudActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images",listPhoto);
                intent.putExtra("position",position);
                intent.putExtra("isEdit",true);
                startActivityForResult(intent,10);
            }
        });
        adapterBudVideo.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                // Same bookkeeping as for photos: record the removed video before dropping it from
                // the list.
                listVideoDetele.add(listVideo.get(position));
                listVideo.remove(position);
                adapterBudVideo.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> list=new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera,getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album,getString(R.string.choose_from_album)));
                BottomChooseDialog dialog=  new BottomChooseDialog(EditBudActivity.this,
                        getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position){
                            case 0:
                                // Same scheme as photos but with an ".mp4" name and request code
                                // 19.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                Intent intentPhoto = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                Uri uriPhoto = FileProvider.getUriForFile(EditBudActivity.this, getPackageName() + ".fileprovider", new File(spath));
                                intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, uriPhoto);
                                startActivityForResult(intentPhoto, 19);
                                break;
                            case 1:
                                // Video picker result arrives under request code 8 in
                                // "ResultPickVideo".
                                Intent intent = new Intent(EditBudActivity.this, VideoPickActivity.class);
                                intent.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent, 8);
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
                Intent intent=new Intent(EditBudActivity.this, VideoActivity.class);
                // Playback only needs the file path; no result is expected.
                intent.putExtra("videoPath",listVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker branches (7, 8) require RESULT_OK and data; editing branches (10, 11) act
        // whenever data is present; camera branches (2, 19) need only RESULT_OK, since the file is
        // written to spath.
        if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageFile> list =  data.getParcelableArrayListExtra("ResultPickImage");
                for (int i=0;i<list.size();i++){
                    // Each picked image is added with its picker name plus ".jpg" as the display
                    // name.
                    listPhoto.add(new images(list.get(i).getPath(),list.get(i).getName()+".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK){
               ArrayList<VideoFile> list =  data.getParcelableArrayListExtra("ResultPickVideo");
               for (int i=0;i<list.size();i++){
                   // Each picked video is added with its picker name plus ".mp4".
                   listVideo.add(new images(list.get(i).getPath(),list.get(i).getName()+".mp4"));
               }
               adapterBudVideo.notifyDataSetChanged();
            }
        }else if (requestCode==11&&data!=null){
            // The returned "data" list is the full remaining set, so the current list is cleared
            // and refilled rather than merged.
            listVideo.clear();
            if (data.getParcelableArrayListExtra("data").size()>0){
                listVideo.addAll(data.getParcelableArrayListExtra("data"));
            }
            if (data.getParcelableArrayListExtra("delete").size()>0){
                listVideoDetele.addAll(data.getParcelableArrayListExtra("delete"));
            }
            adapterBudVideo.notifyDataSetChanged();
        }else if (requestCode==10&&data!=null){
            // Same replace-and-append pattern for photos: remaining items replace listPhoto,
            // removed ones join the delete list.
            listPhoto.clear();
            if (data.getParcelableArrayListExtra("data").size()>0){
                listPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            if (data.getParcelableArrayListExtra("delete").size()>0){
                listPhotoDetele.addAll(data.getParcelableArrayListExtra("delete"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        }else if (requestCode==19&&resultCode==RESULT_OK){
            if (spath!=null){
                // The display name is the last path segment, e.g. "/storage/x/123.mp4" gives
                // "123.mp4".
                listVideo.add(new images(spath,spath.split("/")[spath.split("/").length-1]));
                adapterBudVideo.notifyDataSetChanged();
            }
        }else if (requestCode==2&&resultCode==RESULT_OK){
            if (spath!=null){
                // Same naming as for video: the photo is listed under the last segment of spath.
                listPhoto.add(new images(spath,spath.split("/")[spath.split("/").length-1]));
                adapterBudPhoto.notifyDataSetChanged();
            }
        }
    }
}
