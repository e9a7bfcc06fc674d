/*
 * Screen that files one "bud" report covering several inspection records at once, which arrive as
 * the "inspectListData" extra. init builds the lists and adapters and asks the presenter for bud
 * types, which come back through showBudType; the choose dialog cannot open until that has
 * happened. Photos, videos and extra persons are collected by launching other activities for a
 * result and merging what comes back in onActivityResult. Finish checks the input and hands deal
 * ids, chosen types, description, media and persons to the presenter, whose onSuccsee callback
 * returns result code 5 and closes the screen.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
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
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.dialog.BudChooseDialog;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.AddBudPresent;
import com.elnofen.asset.present.impl.AddBudPresentImpl;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectAssetListActivity;
import com.elnofen.asset.ui.acitivity.publicpage.AddCheckPersonActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.AddbudView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddBudPlentyActivity extends DefaultTitleAndBackActivity implements AddbudView {

    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;
    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.tv_choose)
    TextView tvBudChoose;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_bud)
    EditText etBud;
    AddPhotoShadowAdapter adapterBudPhoto, adapterBudVideo;
    InspectItemAdapter personAdapter, adapterBud;
    /**
     * Display names for rvPerson: index 0 is always the logged-in user, then one nickname per
     * entry of listChoosePerson, so listPerson index i matches listChoosePerson index i - 1.
     */
    List<String> listPerson;
    ArrayList<Person.RecordsBean> listChoosePerson;
    /**
     * Names shown in rvBud, kept in the same order as listBudChoose so one index removes the
     * matching entry from both.
     */
    ArrayList<String> listBud;
    ArrayList<ErrorType> listBudChoose;
    ArrayList<images> listBudPhoto;
    ArrayList<images> listBudVideo;
    ArrayList<InspectList.RecordsBean> listRecordsBean;
    /**
     * Target path of the camera capture in progress, shared by photo and video; each new capture
     * overwrites it and onActivityResult reads it back for request codes 2 and 19.
     */
    String spath;
    AddBudPresent present;
    /**
     * Null until the presenter calls showBudType; while null, the choose buttons only show a
     * toast.
     */
    ErrorCode errorCode;
    /**
     * Created on first open and reused, so the dialog keeps its own selection state between
     * openings.
     */
    BudChooseDialog dialog;

    @Override
    protected void init() {
        // The extra must be present, because its size is written into tvNum at the end of init and
        // its deal ids are sent on finish.
        listRecordsBean = getIntent().getParcelableArrayListExtra("inspectListData");

        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        // The current user is always the first row of the person list and is not part of
        // listChoosePerson.
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        listChoosePerson = new ArrayList<>();
        adapterBudPhoto = new AddPhotoShadowAdapter(this, listBudPhoto);
        adapterBudVideo = new AddPhotoShadowAdapter(this, listBudVideo);
        personAdapter = new InspectItemAdapter(this, listPerson, false);
        adapterBud = new InspectItemAdapter(this, listBud, true);
        rvBud.setAdapter(adapterBud);
        rvBudPhoto.setAdapter(adapterBudPhoto);
        rvBudVideo.setAdapter(adapterBudVideo);
        rvPerson.setAdapter(personAdapter);
        rvBud.setLayoutManager(new FlexboxLayoutManager(this));
        rvBudPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvPerson.setLayoutManager(new FlexboxLayoutManager(this));
        present = new AddBudPresentImpl(this);
        // The bud types arrive later through showBudType and are stored in errorCode.
        present.getBud();
        getPhotoBUD();
        getVideoBud();
        setAdapterListener();
        tvNum.setText(listRecordsBean.size() + "");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bud_plenty;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.add_bud_plenty));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.add_bud_plenty));
    }

    /**
     * Six views share this handler; rv_bud, tv_choose and iv_choose all open the same bud type
     * dialog.
     */
    @OnClick({R.id.iv_check, R.id.iv_choose, R.id.tv_finish, R.id.rv_bud, R.id.tv_choose, R.id.tv_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
            case R.id.rv_bud:
            case R.id.tv_choose:
                if (errorCode != null) {
                    if (dialog == null) {
                        dialog = new BudChooseDialog(AddBudPlentyActivity.this, errorCode);
                        dialog.setOnClick(new BudChooseDialog.onClick() {
                            @Override
                            public void sure(List<ErrorType> list) {
                                listBudChoose.clear();
                                listBudChoose.addAll(list);
                                listBud.clear();
                                for (ErrorType bean : list) {
                                    listBud.add(bean.getName());
                                }
                                adapterBud.notifyDataSetChanged();
                                if (listBudChoose.size() == 0) {
                                    rvBud.setVisibility(View.GONE);
                                    tvBudChoose.setVisibility(View.VISIBLE);
                                } else {
                                    rvBud.setVisibility(View.VISIBLE);
                                    tvBudChoose.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    // Pushed on every open so that types removed through the chip delete buttons
                    // are no longer marked in the dialog.
                    dialog.setListChoose(listBudChoose);

                    dialog.show();
                } else {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.get_bud_type_fail));
                }
                break;
            case R.id.iv_check:
                // The picker gets the current selection and answers with result code 9, which
                // onActivityResult handles.
                Intent intent = new Intent(AddBudPlentyActivity.this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("personData", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_detail:
                Intent intent2 = new Intent(AddBudPlentyActivity.this, InspectAssetListActivity.class);
                intent2.putParcelableArrayListExtra("inspectListData", listRecordsBean);
                startActivity(intent2);
                break;
            case R.id.tv_finish:
                // Checks run in order: a missing type is reported before a missing description,
                // and either one stops submission.
                if (listBudChoose.size() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_bud_type));
                    return;
                }
                if (etBud.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.input_bud_des));
                    return;
                }
                // One deal id per passed-in record, in the same order as listRecordsBean.
                ArrayList<Long> list = new ArrayList<>();
                for (InspectList.RecordsBean bean : listRecordsBean) {
                    list.add(bean.getDealId());
                }

                // The dialog is never null here in practice, since listBudChoose is filled only by
                // the dialog callback and the check above requires it to be non-empty.
                present.addData(list, dialog == null ? null : dialog.listSmall, etBud.getText().toString(), listBudPhoto, listBudVideo, listChoosePerson);
                break;
        }
    }

    public void setAdapterListener() {
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Offset by one because adapter row 0 is the current user; for example, deleting
                // row 2 removes listChoosePerson[1] and listPerson[2].
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });

        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Both lists are removed at the same index to keep names and types aligned, then
                // the placeholder is shown again if nothing is left.
                listBud.remove(position);
                listBudChoose.remove(position);
                adapterBud.notifyDataSetChanged();
                if (listBud.size() == 0) {
                    tvBudChoose.setVisibility(View.VISIBLE);
                    rvBud.setVisibility(View.GONE);
                } else {
                    tvBudChoose.setVisibility(View.GONE);
                    rvBud.setVisibility(View.VISIBLE);

                }
            }
        });
        rvPerson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch-down on the person list opens the picker; returning false leaves the
                // event unconsumed, so the list and its rows still handle it.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(AddBudPlentyActivity.this, AddCheckPersonActivity.class);
                    intent.putParcelableArrayListExtra("personData", listChoosePerson);
                    startActivityForResult(intent, 0);
                }
                return false;
            }
        });
    }

    /**
     * 点击照片事件处理
     */
    public void getPhotoBUD() {
        // add offers camera (item 0) or album (item 1); onClick opens the viewer in edit mode with
        // request 10, whose result replaces the photo list.
        adapterBudPhoto.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listBudPhoto.remove(position);
                adapterBudPhoto.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddBudPlentyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        if (position == 0) {
                            // File named by the current time in milliseconds, e.g. a time of 12345
                            // gives "<external storage>/12345.jpg"; the camera writes there
                            // through the FileProvider URI rather than returning the image in
                            // data.
                            spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri = FileProvider.getUriForFile(AddBudPlentyActivity.this, getPackageName() + ".fileprovider", new File(spath));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 2);
                        } else if (position == 1) {
                            Intent intentforLocat = new Intent(AddBudPlentyActivity.this, ImagePickActivity.class);
                            // The picker's own camera button is turned off, since the camera is
                            // already offered as item 0.
                            intentforLocat.putExtra("IsNeedCamera", false);
                            startActivityForResult(intentforLocat, 7);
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
                Intent intent = new Intent(AddBudPlentyActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 10);

            }
        });
    }

    /**
     * 点击视频事件处理
     */
    public void getVideoBud() {
        // Same flow as the photo list, but camera capture uses request 19 with an ".mp4" path, the
        // picker uses request 8, and tapping a video only plays it with no result expected.
        adapterBudVideo.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listBudVideo.remove(position);
                adapterBudVideo.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddBudPlentyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        if (position == 0) {
                            spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            Uri uri = FileProvider.getUriForFile(AddBudPlentyActivity.this, getPackageName() + ".fileprovider", new File(spath));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 19);
                        } else if (position == 1) {
                            Intent intentforLocat = new Intent(AddBudPlentyActivity.this, VideoPickActivity.class);
                            intentforLocat.putExtra("IsNeedCamera", false);
                            startActivityForResult(intentforLocat, 8);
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
                Intent intent = new Intent(AddBudPlentyActivity.this, VideoActivity.class);
                intent.putExtra("videoPath", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The person picker's result is recognised by result code 9 alone, and this is tested
        // before any request code, so any result carrying code 9 with data lands here.
        if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            // The list is cleared and rebuilt from the returned selection, with the current user
            // put back first so the row offset still holds.
            listChoosePerson.addAll(data.getParcelableArrayListExtra("inspectListData"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean bean : listChoosePerson) {
                listPerson.add(bean.getNickname());
            }
            personAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && data != null) {
            // Requests 10 and 11 return a full replacement list: clearing first means an empty
            // result empties the grid.
            listBudVideo.clear();
            if (data.getParcelableArrayListExtra("inspectListData").size() > 0) {
                listBudVideo.addAll(data.getParcelableArrayListExtra("inspectListData"));
            }
            adapterBudVideo.notifyDataSetChanged();
        } else if (requestCode == 10 && data != null) {
            listBudPhoto.clear();
            if (data.getParcelableArrayListExtra("inspectListData").size() > 0) {
                listBudPhoto.addAll(data.getParcelableArrayListExtra("inspectListData"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        } else if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) {
                // Picker results are appended, not replaced; the display name is the picked file's
                // name plus ".jpg".
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < list.size(); i++) {
                    listBudPhoto.add(new images(list.get(i).getPath(), list.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK) {

                ArrayList<VideoFile> list = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < list.size(); i++) {
                    listBudVideo.add(new images(list.get(i).getPath(), list.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && spath != null) {
            // The name is the last path segment, e.g. "/storage/x/12345.jpg" splits into ["",
            // "storage", "x", "12345.jpg"] and gives "12345.jpg"; data is not checked because the
            // capture was written straight to spath.
            listBudPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
            adapterBudPhoto.notifyDataSetChanged();

        } else if (requestCode == 19 && resultCode == RESULT_OK && spath != null) {
            listBudVideo.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
            adapterBudVideo.notifyDataSetChanged();
        }
    }

    @Override
    public void showBudType(ErrorCode errorCode) {
        // Only stores the types; the dialog reads them when it is first created on the next tap.
        this.errorCode = errorCode;
    }

    @Override
    public void showDetail(List<InspectDetail> list) {

    }

    @Override
    public void onSuccsee() {
        // The caller receives result code 5 and a "refresh" extra, then this screen closes.
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }
}
