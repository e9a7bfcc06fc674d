/*
 * Builds and submits a daily record form with four parts: a list of inspecting people headed by
 * the current user, photo and video attachments, a required remark, and unit, date and money
 * fields that the switch shows or hides. init wires the adapters and listeners. The callbacks set
 * in getPhotoBUD and getVideoBud launch the camera, pickers or viewers with distinct request
 * codes. onActivityResult writes what they return into listPerson, listChoosePerson, listBudPhoto
 * and listBudVideo. The commit click validates the form, packs these lists and fields into a
 * BudDaily for the presenter, and the onSuccess view callback closes the screen with a refresh
 * result.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.BottomChooseDialog;
import com.elnofen.asset.entity.BottomDialogItem;
import com.elnofen.asset.entity.BudDaily;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.AddDaliyPresent;
import com.elnofen.asset.present.impl.AddDaliyPresentImpl;
import com.elnofen.asset.ui.acitivity.publicpage.AddCheckPersonActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.util.EditUtil;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.AddDaliyView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddDaliyActivity extends DefaultTitleAndBackActivity implements AddDaliyView {

    @BindView(R.id.rv_person)
    RecyclerView rvCheck;
    /**
     * Names shown in the person chips. Index 0 is always the current user's nickname, and the
     * chosen people follow in the same order as listChoosePerson, so chosen person i sits at chip
     * position i + 1.
     */
    List<String> listPerson;
    ArrayList<Person.RecordsBean> listChoosePerson;
    InspectItemAdapter personAdapter;
    AddDaliyPresent present;

    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;

    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;

    /**
     * Each adapter shows its own list and reads it in place, so every change to listBudPhoto or
     * listBudVideo below is followed by notifyDataSetChanged to redraw.
     */
    AddPhotoShadowAdapter adapterBudPhoto, adapterBudVideo;
    ArrayList<images> listBudPhoto;
    ArrayList<images> listBudVideo;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.sw_soul)
    Switch sw;
    @BindView(R.id.ll_money)
    LinearLayout llmoney;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_daliy;
    }

    @Override
    protected void init() {
        // The presenter receives this activity as its view, which is how onSuccess gets called
        // after a commit.
        present = new AddDaliyPresentImpl(this);
        listPerson = new ArrayList<>();
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        listChoosePerson = new ArrayList<>();
        personAdapter = new InspectItemAdapter(this, listPerson, false);
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Chip positions are one ahead of listChoosePerson because chip 0 is the current
                // user, so deleting chip 3 removes chosen person 2. Both lists must shrink
                // together to stay aligned.
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });
        rvCheck.setAdapter(personAdapter);
        rvCheck.setLayoutManager(new FlexboxLayoutManager(this));

        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();

        adapterBudPhoto = new AddPhotoShadowAdapter(this, listBudPhoto);
        adapterBudVideo = new AddPhotoShadowAdapter(this, listBudVideo);
        rvBudVideo.setAdapter(adapterBudVideo);
        rvBudPhoto.setAdapter(adapterBudPhoto);
        rvBudPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudVideo.setLayoutManager(new GridLayoutManager(this, 4));
        // The click callbacks can be attached only here, after both adapters have been created
        // above.
        getPhotoBUD();
        getVideoBud();
        // The extra fields start hidden to match the switch's off state, which onCheckChange
        // toggles afterwards.
        llDate.setVisibility(View.GONE);
        llmoney.setVisibility(View.GONE);
        llUnit.setVisibility(View.GONE);
        etDate.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etMoney.setFilters(new InputFilter[]{EditUtil.getFilter()});
        rvCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press opens the person picker, so one tap starts one picker
                // rather than one per move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(AddDaliyActivity.this, AddCheckPersonActivity.class);
                    intent.putParcelableArrayListExtra("personData", listChoosePerson);
                    startActivityForResult(intent, 0);
                }
                // Returning false leaves the touch unconsumed, so the RecyclerView and its chips
                // still receive the event.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and onPageEnd in onPause, so the
        // statistics service can pair them into a visible-time span.
        StatService.onPageStart(this, getString(R.string.add_bud_daliy));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.add_bud_daliy));
    }

    /**
     * The three extra rows are shown together when the switch is on and hidden together when it is
     * off.
     */
    @OnCheckedChanged(R.id.sw_soul)
    void onCheckChange(CompoundButton button, boolean checked) {
        if (checked) {
            llDate.setVisibility(View.VISIBLE);
            llmoney.setVisibility(View.VISIBLE);
            llUnit.setVisibility(View.VISIBLE);
        } else {
            llDate.setVisibility(View.GONE);
            llmoney.setVisibility(View.GONE);
            llUnit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_check, R.id.tv_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
                // The current choices are passed in, so the picker can start from them. The
                // picker's reply is handled in onActivityResult under result code 9.
                Intent intent = new Intent(this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("personData", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_commit:
                // A remark is always required. Unit, date and money are checked only when the
                // switch is on, and the first empty field stops the commit with its own toast.
                if (etRemark.getText().toString().isEmpty()) {
                    ToastUtil.getInstance(this).showShortToast(getResources().getString(R.string.input_daliy));
                    return;
                }
                if (sw.isChecked()) {
                    if (etUnit.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getResources().getString(R.string.input_unit));
                        return;
                    }
                    if (etDate.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getResources().getString(R.string.input_date));
                        return;
                    }

                    if (etMoney.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getResources().getString(R.string.input_money));
                        return;
                    }
                }
                BudDaily budDaily = new BudDaily();
                budDaily.setImages(listBudPhoto);
                budDaily.setVideos(listBudVideo);
                // The id comes from the intent that opened this screen, and falls back to -1 if
                // none was passed.
                budDaily.setDangerId(getIntent().getLongExtra("dangerId", -1));
                // The current user's id always comes first, so every chosen id gets a leading
                // comma. Entries whose check flag is off are skipped. For example, user id 5 with
                // checked people 8 and 12 yields "5,8,12".
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(GFGJApplication.INSTANCE.getUser_2().getUserId());
                for (Person.RecordsBean recordsBean : listChoosePerson) {
                    if (recordsBean.isCheck()) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(recordsBean.getId());
                    }
                }
                budDaily.setInspectUser(stringBuffer.toString());
                // These fields are copied whenever they contain text, even if the switch is now
                // off and their rows are hidden.
                if (etUnit.getText().length() > 0) {
                    budDaily.setBuildCompany(etUnit.getText().toString());
                }
                if (etMoney.getText().length() > 0) {
                    budDaily.setConfirmMoney(etMoney.getText().toString());
                }
                if (etDate.getText().length() > 0) {
                    budDaily.setPeriod(etDate.getText().toString());
                }
                if (etRemark.getText().length() > 0) {
                    budDaily.setRemark(etRemark.getText().toString());
                }
                // Status records the switch: 1 when the extra fields were required and filled, 0
                // otherwise.
                if (sw.isChecked()) {
                    budDaily.setStatus(1);
                } else {
                    budDaily.setStatus(0);
                }
                present.commit(budDaily);
                break;
        }
    }

    /**
     * The photo list's callbacks work as follows. Delete removes the photo in place. Add offers
     * the camera (request 14) or the album picker (request 7). Tapping a photo opens the image
     * viewer (request 10), whose returned list replaces listBudPhoto.
     */
    public void getPhotoBUD() {
        adapterBudPhoto.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listBudPhoto.remove(position);
                adapterBudPhoto.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> item = new ArrayList<>();
                item.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                item.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddDaliyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), item);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                // The target path is stored in the spath field because the camera
                                // returns no data. onActivityResult rebuilds the entry from this
                                // path under request 14.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The content URI is built with the package name plus
                                // ".fileprovider" as the FileProvider authority, and it is what
                                // the camera app writes the image to.
                                Uri imageUri = FileProvider.getUriForFile(AddDaliyActivity.this, getPackageName() + ".fileprovider", new File(spath));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, 14);
                                break;
                            case 1:
                                Intent intent1 = new Intent(AddDaliyActivity.this, ImagePickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent1, 7);
                                break;
                        }
                        // The dialog is closed after either choice, including positions that match
                        // no case.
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
                // The viewer receives the whole list and the tapped index, and is opened in edit
                // mode, so it can send back a changed list.
                Intent intent = new Intent(AddDaliyActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * These callbacks mirror getPhotoBUD for videos, using request 19 for the camera and 8 for the
     * picker. Tapping a video plays it from its file path instead of opening an editor, so nothing
     * is returned.
     */
    public void getVideoBud() {
        adapterBudVideo.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listBudVideo.remove(position);
                adapterBudVideo.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> item = new ArrayList<>();
                item.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                item.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddDaliyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), item);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                Uri videoUri = FileProvider.getUriForFile(AddDaliyActivity.this, getPackageName() + ".fileprovider", new File(spath));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                                startActivityForResult(intent, 19);
                                break;
                            case 1:
                                Intent intent1 = new Intent(AddDaliyActivity.this, VideoPickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent1, 8);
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
                Intent intent = new Intent(AddDaliyActivity.this, VideoActivity.class);
                intent.putExtra("videoPath", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    /**
     * The file path of the most recent camera launch. Photo and video captures share this field,
     * so the path set by the last launch is the one read back under request 14 or 19.
     */
    String spath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 is tested before any request code, so any returning result with code 9 and
        // data is treated as the person picker's list.
        if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            // The chosen people are replaced wholesale. listPerson is then rebuilt with the
            // current user at index 0, which keeps the one-position shift that onDelete relies on.
            listChoosePerson.addAll(data.getParcelableArrayListExtra("personData"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean recordsBean : listChoosePerson) {
                listPerson.add(recordsBean.getNickname());
            }
            personAdapter.notifyDataSetChanged();
        } else if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageFile> dataList = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < dataList.size(); i++) {
                    // The picker's name is stored with ".jpg" appended. The path itself is passed
                    // through unchanged.
                    listBudPhoto.add(new images(dataList.get(i).getPath(), dataList.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
        } else if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                if (spath != null) {
                    // The display name is the last path segment. For example, ".../123.jpg"
                    // becomes "123.jpg".
                    listBudPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                    adapterBudPhoto.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<VideoFile> dataList = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < dataList.size(); i++) {
                    // The same as the image picker branch, but with ".mp4" appended to each picked
                    // video's name.
                    listBudVideo.add(new images(dataList.get(i).getPath(), dataList.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
        } else if (requestCode == 11 && data != null) {
            // The returned "data" list replaces the current video list, so an empty reply leaves
            // no videos.
            listBudVideo.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listBudVideo.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudVideo.notifyDataSetChanged();
        } else if (requestCode == 10 && data != null) {
            // The viewer's edited list replaces the photos, so any photos removed in the viewer
            // disappear here.
            listBudPhoto.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listBudPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        } else if (requestCode == 19) {
            if (resultCode == RESULT_OK) {
                if (spath != null) {
                    listBudVideo.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                    adapterBudVideo.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Result code 5 with a "refresh" extra tells the opening screen that a record was added before
     * this one closes.
     */
    @Override
    public void onSuccess() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.commit_success));
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }
}
