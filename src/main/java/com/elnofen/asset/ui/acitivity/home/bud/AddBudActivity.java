/*
 * Builds the screen for filing a defect report against one inspection record passed in the
 * "inspectData" extra. init wires parallel lists to their adapters, asks the presenter for the
 * inspection details and defect types, and loads the asset's cover, image count, title and number.
 * The user picks defect types, writes a description, adds photos, videos and extra inspectors.
 * Each picker returns through onActivityResult, which appends to or replaces the shared lists.
 * tv_finish checks the input and hands everything to the presenter, whose success callback closes
 * the screen with a refresh result.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectDetailAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.BaseListModel;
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
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AddBudPresent;
import com.elnofen.asset.present.impl.AddBudPresentImpl;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBudActivity extends DefaultTitleAndBackActivity implements AddbudView {
    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;  //巡检项图片
    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;  //巡检项视频
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;    //巡检项明细
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;   //选中的检查人
    @BindView(R.id.tv_choose)
    TextView tvBudChoose;   //未选报缺项时显示的选择提示
    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.tv_no)
    TextView tvNo;  //资产编号
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;  //图片的数量
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.et_bud)
    EditText etBud; //所填的报缺描述

    /**
     * Inspection record from the launching intent; init dereferences it without a null check, so
     * the extra must be present.
     */
    InspectList.RecordsBean bean;

    List<InspectDetail> listDetail;   //巡检项详情
    /**
     * Display names for rvPerson; index 0 is always the current user, and later entries line up
     * with listChoosePerson shifted by one.
     */
    List<String> listPerson;   //巡检人
    ArrayList<images> listBudVideo;   //巡检视频
    ArrayList<images> listBudPhoto;  //巡检图片
    /**
     * Names of the chosen defect types, kept index-aligned with listBudChoose so one position
     * removes the same entry from both.
     */
    ArrayList<String> listBud;
    ArrayList<ErrorType> listBudChoose;
    ArrayList<Person.RecordsBean> listChoosePerson;   //要选则的巡检人
    AddPhotoShadowAdapter adapterBudPhoto;   //明细下的选择图片adapter
    AddPhotoShadowAdapter adapterBudVideo;  //明细下面视频adapter
    InspectItemAdapter personAdapter;  //巡检人adapter
    InspectItemAdapter adapterBud;
    InspectDetailAdapter adapter;
    /**
     * Path of the file the camera app is told to write; set just before launching capture and read
     * back in onActivityResult for request codes 2 and 19.
     */
    String spath;

     /**
      * Created lazily on the first type-choice click and then reused; its listSmall is read at
      * submit time.
      */
     BudChooseDialog dialog;

    /**
     * Stays null until showBudType delivers the defect types, and the type dialog refuses to open
     * until then.
     */
    ErrorCode errorCode;

    AddBudPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bud;
    }

    @Override
    protected void init() {
        // The lists are created before the adapters because each adapter is built on a list
        // reference and later sees changes only through notifyDataSetChanged.
        bean = getIntent().getParcelableExtra("inspectData");
        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listDetail = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        // Seeds the inspector list with the signed-in user so that user is always shown first and
        // cannot be matched to listChoosePerson.
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        listChoosePerson = new ArrayList<>();
        adapterBudPhoto = new AddPhotoShadowAdapter(this, listBudPhoto);
        adapterBudVideo = new AddPhotoShadowAdapter(this, listBudVideo);
        personAdapter = new InspectItemAdapter(this, listPerson, false);
        adapterBud = new InspectItemAdapter(this, listBud, true);
        adapter = new InspectDetailAdapter(this, listDetail);
        rvBud.setAdapter(adapterBud);
        rvBudPhoto.setAdapter(adapterBudPhoto);
        rvBudVideo.setAdapter(adapterBudVideo);
        rvDetail.setAdapter(adapter);
        rvPerson.setAdapter(personAdapter);

        rvBud.setLayoutManager(new FlexboxLayoutManager(this));
        rvBudPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvDetail.setLayoutManager(new GridLayoutManager(this, 2));
        rvPerson.setLayoutManager(new FlexboxLayoutManager(this));

        // The presenter gets this view, so getData and getBud report back through showDetail and
        // showBudType.
        present = new AddBudPresentImpl(this);
        present.getData(bean.getDealId());
        present.getBud();
        if (bean.getImage() != null) {
            Glide.with(this).load(bean.getImage())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_no_load)
                            .error(R.mipmap.icon_no_load)).into(ivCover);
        }
        NetworkManager.getInstance().getAssetImage("0001_02_01",bean.getAssetId() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<images>>(this) {
                    @Override
                    public void onNext(BaseListModel<images> imagesBaseListModel) {
                        super.onNext(imagesBaseListModel);
                        // The count is shown only when the response code is "0"; otherwise
                        // tvImgNum keeps its layout text.
                        if (imagesBaseListModel.code.equals("0")) {
                            tvImgNum.setText(imagesBaseListModel.getSize() + "");
                        }
                    }
                });
        if (bean.getAddress() != null) {
            tvTitle.setText(bean.getAddress());
        }
        if (bean.getCode() != null) {
            // The prefix string and the code are joined, then colored by fixed offsets: characters
            // 0 to 3 get text_gray and index 5 to the end get text_light_gray, leaving index 4
            // uncolored; these offsets assume the asset_no prefix length.
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.asset_no) + bean.getCode());
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light_gray)), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNo.setText(spannableString);
        } else {
            tvNo.setText(getResources().getString(R.string.asset_no));
        }
        // Listeners go on only after the adapters exist, since each method calls a setter on an
        // adapter created above.
        getPhotoBUD();
        getVideoBud();
        setAdapterListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.add_bud));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.add_bud));
    }

    @Override
    public void showDetail(List<InspectDetail> detailList) {
        listDetail.addAll(detailList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBudType(ErrorCode list) {
        errorCode = list;
    }

    @Override
    public void onSuccsee() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }
    //设置adapter点击事件
    public void setAdapterListener() {
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Position 0 is the current user, so the chosen person for row n sits at n - 1;
                // for example deleting row 2 removes listChoosePerson[1] and listPerson[2].
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });
        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                listBud.remove(position);
                listBudChoose.remove(position);
                adapterBud.notifyDataSetChanged();
                // When the last type is removed, the hint text replaces the empty chip list so the
                // user can tap it to choose again.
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
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the chooser on the first touch of a gesture, passing the current picks;
                // returning false leaves the event to the RecyclerView's normal handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(AddBudActivity.this, AddCheckPersonActivity.class);
                    intent.putParcelableArrayListExtra("personData", listChoosePerson);
                    startActivityForResult(intent, 0);
                }
                return false;
            }
        });
    }

    /**
     * rv_bud, iv_choose and tv_choose share one branch, so tapping the chips, the icon or the hint
     * all open the same type dialog.
     */
    @OnClick({R.id.iv_check, R.id.tv_choose, R.id.tv_finish,R.id.iv_choose,R.id.rv_bud})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check: {
                Intent intent = new Intent(this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("personData", listChoosePerson);
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.iv_choose:
            case R.id.rv_bud:
            case R.id.tv_choose:{
                if (errorCode != null) {
                    // The dialog and its sure callback are built once; later opens only reset its
                    // selection to listBudChoose.
                    if (dialog==null){
                        dialog=new BudChooseDialog(this,errorCode);
                        dialog.setOnClick(new BudChooseDialog.onClick() {
                            @Override
                            public void sure(List<ErrorType> list) {
                                // sure replaces both lists from the dialog's result, e.g. choosing
                                // two types leaves listBudChoose with 2 entries and listBud with
                                // their 2 names in the same order.
                                listBudChoose.clear();
                                listBudChoose.addAll(list);
                                listBud.clear();
                                for (ErrorType type:list){
                                    listBud.add(type.getName());
                                }
                                adapterBud.notifyDataSetChanged();
                                if (listBudChoose.size()==0){
                                    rvBud.setVisibility(View.GONE);
                                    tvBudChoose.setVisibility(View.VISIBLE);
                                }else {
                                    rvBud.setVisibility(View.VISIBLE);
                                    tvBudChoose.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                  dialog.setListChoose(listBudChoose);
                    dialog.show();
                } else {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.get_bud_type_fail));
                }
            }
            break;
            case R.id.tv_finish: {
                // Checks run in order: at least one defect type, then a non-empty description;
                // only when both pass is a request sent.
                if (listBudChoose.size() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_bud_type));
                } else if (etBud.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.input_bud_des));
                } else {
                    // The presenter takes a list of ids, but this screen always sends one element:
                    // the record's deal id.
                    ArrayList<Long> id = new ArrayList<>();
                    id.add(bean.getDealId());
                    // If the dialog was never created, null is passed for its listSmall field.
                    present.addData(id, dialog==null?null:dialog.listSmall, etBud.getText().toString(), listBudPhoto, listBudVideo, listChoosePerson);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Despite its name, this only installs the photo adapter's callbacks; nothing is fetched.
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
                List<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                bottomDialogItems.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                bottomDialogItems.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddBudActivity.this, getString(R.string.please_choose), getString(R.string.cancle), bottomDialogItems);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        //拍照
                        switch (position) {
                            case 0: {
                                // The file name is the current time in milliseconds plus ".jpg" in
                                // the external storage root, and it is exposed to the camera app
                                // through the package's ".fileprovider" authority.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddBudActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 2);
                            }
                            break;
                            case 1: {
                                Intent intent1 = new Intent(AddBudActivity.this,
                                        ImagePickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                // The picker is told not to offer its own camera, since the first
                                // menu item already covers that.
                                startActivityForResult(intent1, 7);
                            }
                            break;
                            default:
                                break;
                        }
                        // The menu closes after any item, including positions other than 0 or 1,
                        // which do nothing.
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
                Intent intent = new Intent(AddBudActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                // The viewer is opened with isEdit set and request code 10, and its returned list
                // replaces listBudPhoto in onActivityResult.
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Mirrors getPhotoBUD for videos, with request codes 19 for capture and 8 for picking; tapping
     * a video only plays it and returns nothing.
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
                List<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                bottomDialogItems.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                bottomDialogItems.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(AddBudActivity.this, getString(R.string.please_choose), getString(R.string.cancle), bottomDialogItems);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        //拍照
                        switch (position) {
                            case 0: {
                                // Same scheme as the photo capture but with an ".mp4" name,
                                // sharing spath with it.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddBudActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 19);
                            }
                            break;
                            case 1: {
                                Intent intent1 = new Intent(AddBudActivity.this,
                                        VideoPickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent1, 8);
                            }
                            break;
                            default:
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
                Intent intent = new Intent(AddBudActivity.this, VideoActivity.class);
                intent.putExtra("videoPath", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 is tested before any request code, so any screen returning 9 with data is
        // treated as the inspector chooser; the list is rebuilt with the current user first, then
        // each chosen nickname.
        if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            listChoosePerson.addAll(data.getParcelableArrayListExtra("inspectData"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean bean : listChoosePerson) {
                listPerson.add(bean.getNickname());
            }
            personAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && data != null) {        //其他视频界面
            listBudVideo.clear();
            if (data.getParcelableArrayListExtra("inspectData").size() > 0) {
                listBudVideo.addAll(data.getParcelableArrayListExtra("inspectData"));
            }
            adapterBudVideo.notifyDataSetChanged();
        } else if (requestCode == 10 && data != null) {          //其他图片
            listBudPhoto.clear();
            if (data.getParcelableArrayListExtra("inspectData").size() > 0) {
                listBudPhoto.addAll(data.getParcelableArrayListExtra("inspectData"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        } else {
            // Album picks append each file with its name plus ".jpg"; a cancelled pick with data
            // leaves the list unchanged.
            if (requestCode == 7 && data != null) {          //其他相册图片
                if (resultCode == RESULT_OK) {
                    ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                    for (int i = 0; i < list.size(); i++) {
                        listBudPhoto.add(new images(list.get(i).getPath(), list.get(i).getName() + ".jpg"));
                    }
                    adapterBudPhoto.notifyDataSetChanged();
                }
            } else {
                if (requestCode == 2 && resultCode == RESULT_OK) {        //其他相机拍照图片
                    if (spath != null) {
                        // The display name is the last path segment, e.g. ".../123.jpg" gives
                        // "123.jpg"; nothing is appended if spath was never set.
                        listBudPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                        adapterBudPhoto.notifyDataSetChanged();
                    }
                } else {
                    if (requestCode == 19 && resultCode == RESULT_OK) {
                        if (spath != null) {
                            listBudVideo.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                            adapterBudVideo.notifyDataSetChanged();
                        }
                    } else if (requestCode == 8 && data != null) {        //其他视频
                        if (resultCode == RESULT_OK) {
                            ArrayList<VideoFile> listVideo = data.getParcelableArrayListExtra("ResultPickVideo");
                            for (int i = 0; i < listVideo.size(); i++) {
                                listBudVideo.add(new images(listVideo.get(i).getPath(), listVideo.get(i).getName() + ".mp4"));
                            }
                            adapterBudVideo.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
