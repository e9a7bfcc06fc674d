/*
 * Runs one asset inspection: shows the asset header and detail grid, lets the user add inspectors,
 * optionally report a fault and optionally report a bud with types, text, photos and videos, then
 * submits everything through the presenter. init builds the lists and adapters, wires the item
 * listeners and asks the presenter for details, fault types and bud types; the presenter answers
 * through the InspectView callbacks (showTitle, showDetail, showErrorType, BudType). Photo and
 * video capture or picking, image editing and inspector choice each start another activity, and
 * onActivityResult routes the returned data by request code into the matching list before its
 * adapter is refreshed. A successful submit ends in finishInspect, which returns a refresh result
 * to the caller.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.ErrorTypeAdapter;
import com.elnofen.asset.adapter.InspectDetailAdapter;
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
import com.elnofen.asset.present.impl.InspectPresentImpl;
import com.elnofen.asset.ui.acitivity.home.bud.BudHistoryActivity;
import com.elnofen.asset.ui.acitivity.publicpage.AddCheckPersonActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.InspectView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InspectActivity extends DefaultTitleAndBackActivity implements InspectView {

    /**
     * View fields below are injected by ButterKnife from activity_in_spect, so they are only
     * usable after the base class binds the layout, which is before init runs.
     */
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rv_error_type)
    RecyclerView rvErrorType;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.sw_bud)
    Switch swBud;
    @BindView(R.id.sw_error)
    Switch swError;
    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;
    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;
    @BindView(R.id.rv_error_photo)
    RecyclerView rvError;
    @BindView(R.id.tv_choose)
    TextView tvBudChoose;
    @BindView(R.id.ll_bud)
    LinearLayout llBud;
    @BindView(R.id.et_bud)
    EditText etBud;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.et_error)
    EditText etError;
    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.cb_is_send)
    CheckBox cbIsSend;

    /**
     * Presenter that loads data and submits the inspection; created in init and answers through
     * the InspectView methods of this activity.
     */
    InspectPresentImpl present;
    /**
     * Inspection record passed in under "inspectData"; its deal id is sent on submit and used for
     * the bud history screen, and its flag decides whether the history link is shown.
     */
    InspectList.RecordsBean bean;
    List<InspectDetail> listDetail;
    InspectDetailAdapter adapter;
    /**
     * Three adapters over the three media lists: fault photos, bud photos and bud videos; each is
     * given its click, add and delete behaviour in getPhotoError, getPhotoBUD and getVideoBud.
     */
    AddPhotoShadowAdapter adapterError, adapterBudPhoto, adapterBudVideo;
    ArrayList<images> listErrorPhoto, listBudVideo, listBudPhoto;
    /**
     * Inspectors picked on AddCheckPersonActivity, excluding the current user; this is the list
     * sent on submit.
     */
    ArrayList<Person.RecordsBean> listChoosePerson;
    List<ErrorType> listErrorType;
    ErrorTypeAdapter errorTypeAdapter;
    /**
     * Display names for the inspector chips: index 0 is always the current user's nickname,
     * followed by the nicknames of listChoosePerson in order, so chip i matches listChoosePerson
     * entry i - 1.
     */
    List<String> listPerson;
    InspectItemAdapter personAdapter,adapterBud;
    /**
     * Bud type dialog, created lazily on the first open and reused afterwards; while it is null
     * the submit sends null for its big and small lists.
     */
    BudChooseDialog dialog;
    /**
     * Bud type tree from the presenter; stays null until BudType is called, and until then the bud
     * chooser refuses to open.
     */
    ErrorCode errorCode;
    /**
     * Chosen bud types sent on submit; kept index-aligned with listBud, which holds their names
     * for the chip list.
     */
    ArrayList<ErrorType> listBudChoose;
    ArrayList<String> listBud;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_in_spect;
    }

    @Override
    protected void init() {
        bean = getIntent().getParcelableExtra("inspectData");
        listChoosePerson = new ArrayList<>();
        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listErrorPhoto = new ArrayList<>();
        listDetail = new ArrayList<>();
        listErrorType = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();

        adapterError = new AddPhotoShadowAdapter(this, listErrorPhoto);
        adapterBudPhoto = new AddPhotoShadowAdapter(this, listBudPhoto);
        adapterBudVideo = new AddPhotoShadowAdapter(this, listBudVideo);
        adapter = new InspectDetailAdapter(this, listDetail);
        errorTypeAdapter = new ErrorTypeAdapter(this, listErrorType);
        personAdapter = new InspectItemAdapter(this, listPerson, false);
        adapterBud = new InspectItemAdapter(this,listBud,true);
        rvError.setAdapter(adapterError);
        rvBudVideo.setAdapter(adapterBudVideo);
        rvBudPhoto.setAdapter(adapterBudPhoto);
        rvDetail.setAdapter(adapter);
        rvErrorType.setAdapter(errorTypeAdapter);
        rvPerson.setAdapter(personAdapter);
        rvBud.setAdapter(adapterBud);

        rvError.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        // Flexbox chips and the detail grid report that they cannot scroll vertically, so each
        // list lays out all its rows at full height and vertical drags are not taken by the list.
        rvBud.setLayoutManager(new FlexboxLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPerson.setLayoutManager(new FlexboxLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvErrorType.setLayoutManager(new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvDetail.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both optional sections start hidden; onCheckChange shows them when their switch is
        // turned on.
        llError.setVisibility(View.GONE);
        llBud.setVisibility(View.GONE);
        present = new InspectPresentImpl(this);
        present.getData();//获取资产详情信息
        present.getErrorType();//获取故障类型
        // Seed the inspector chips with the current user at index 0, the slot the delete handler
        // and the person result handler both rely on.
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        personAdapter.notifyDataSetChanged();
        // Attach the media and chip listeners before the user can tap anything; the bud type
        // request follows so errorCode can be filled in the background.
        getPhotoError();
        getPhotoBUD();
        getVideoBud();
        setAdapterListener();
        present.getBudType();
        if (bean.isHistoryDanger()) {
            tvHistory.setVisibility(View.VISIBLE);
        } else {
            tvHistory.setVisibility(View.GONE);
        }

        // Any press on the inspector list opens the picker with the current choice. Returning
        // false leaves the event unconsumed, so the list's own touch handling, such as a chip's
        // delete tap, still runs.
        rvPerson.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent intent = new Intent(InspectActivity.this, AddCheckPersonActivity.class);
                    intent.putParcelableArrayListExtra("personData", listChoosePerson);
                    startActivityForResult(intent, 0);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are started here and ended in onPause under the same string, so every
        // visit is counted as one start and end pair.
        StatService.onPageStart(this,getString(R.string.asset_inspect_single));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.asset_inspect_single));
    }

    /**
     * One handler for the bud chooser entries, the inspector picker icon, the history link and the
     * submit button; the three bud chooser views share one branch.
     */
    @OnClick({R.id.tv_choose, R.id.iv_check, R.id.iv_choose, R.id.tv_history, R.id.rv_bud, R.id.tv_finish})
    void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            // Submit only after the enabled sections are complete: with the bud switch on, at
            // least one bud type and a description; with the fault switch on, at least one checked
            // fault type and a description. The first missing item shows a toast and stops.
            case R.id.tv_finish://完成
                if (swBud.isChecked()) {
                    if (listBudChoose.size() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_bud_type));
                        return;
                    }
                    if (etBud.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.input_bud_des));
                        return;
                    }
                }
                if (swError.isChecked()) {
                    boolean isCheck = false;
                    // Fault type choice lives in each ErrorType's check flag rather than a
                    // separate list, so the whole list is scanned for any checked entry.
                    for (ErrorType errorType : listErrorType) {
                        if (errorType.isCheck()) {
                            isCheck = true;
                            break;
                        }
                    }
                    if (!isCheck) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_error_type));
                        return;
                    }
                    if (etError.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.input_error_des));
                        return;
                    }
                }
                // The deal id is wrapped in a one-item array. Lists are passed as they stand,
                // including the full fault type list with its check flags; when the bud dialog was
                // never opened, its big and small lists are sent as null.
                present.addInspect(new long[]{bean.getDealId()}, listChoosePerson, listErrorType, etError.getText().toString(),
                        cbIsSend.isChecked(), listErrorPhoto,
                        swBud.isChecked(), listBudChoose,
                        dialog!=null?dialog.listBig:null, dialog!=null?dialog.listSmall:null, etBud.getText().toString(),
                        listBudPhoto, listBudVideo);
                break;
            case R.id.tv_choose:
            case R.id.rv_bud:
            case R.id.iv_choose:
                // Bud types need the tree from BudType; before that arrives the user only sees a
                // toast.
                if (errorCode != null) {
                    if (dialog == null) {
                        dialog = new BudChooseDialog(InspectActivity.this, errorCode);
                        // The listener is registered once with the dialog. Confirming replaces
                        // listBudChoose and rebuilds listBud from the same list in the same order,
                        // which keeps both lists aligned by index; an empty choice shows the
                        // placeholder text instead of the chips.
                        dialog.setOnClick(new BudChooseDialog.onClick() {
                            @Override
                            public void sure(List<ErrorType> list) {
                                listBudChoose.clear();
                                listBudChoose.addAll(list);
                                listBud.clear();
                                for (ErrorType errorType : list) {
                                    listBud.add(errorType.getName());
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
                    // Push the current choice into the dialog on every open, because chip
                    // deletions change listBudChoose while the dialog is closed.
                    dialog.setListChoose(listBudChoose);
                    dialog.show();
                } else {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.can_not_get_bud_type));
                }
                break;
            // Same picker as the inspector list touch; request code 0 is ignored by
            // onActivityResult, which instead detects the answer by result code 9.
            case R.id.iv_check:
                Intent intent = new Intent(InspectActivity.this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("personData", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            // Bud history is keyed by the record's deal id under "DealId".
            case R.id.tv_history:
                Intent intent1 = new Intent(InspectActivity.this, BudHistoryActivity.class);
                intent1.putExtra("DealId", bean.getDealId());
                startActivity(intent1);
                break;
        }
    }

    @OnCheckedChanged({R.id.sw_bud, R.id.sw_error})
    void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            default:
                break;
            case R.id.sw_bud:
                if (isChecked) {
                    llBud.setVisibility(View.VISIBLE);
                } else {
                    llBud.setVisibility(View.GONE);
                    etBud.setText("");
                    listBudVideo.clear();
                    listBudPhoto.clear();
                    adapterBudVideo.notifyDataSetChanged();
                    adapterBudPhoto.notifyDataSetChanged();
                }
                break;
            case R.id.sw_error:
                if (isChecked) {
                    llError.setVisibility(View.VISIBLE);
                } else {
                    llError.setVisibility(View.GONE);
                    for (ErrorType errorType : listErrorType) {
                        errorType.setCheck(false);
                    }
                    errorTypeAdapter.notifyDataSetChanged();
                    etError.setText("");
                    listErrorPhoto.clear();
                    adapterError.notifyDataSetChanged();
                    cbIsSend.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void showImageNum(int num) {
    }

    @Override
    public void showDetail(List<InspectDetail> detailList) {
        listDetail.addAll(detailList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorType(List<ErrorType> data) {
        if (data.size() > 0) {
            listErrorType.addAll(data);
        }
        errorTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(InspectList.RecordsBean data) {
        // With a code, the label and code share one string: characters 0 to 3 get the gray span
        // and index 5 to the end the light gray span, while index 4 has no span. Without a code
        // only the label is shown.
        if (data.getCode() != null) {
            SpannableString spannableString =
                    new SpannableString(getResources().getString(R.string.asset_no) + data.getCode());
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray)),
                    0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light_gray)),
                    5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNo.setText(spannableString);
        } else {
            tvNo.setText(getResources().getString(R.string.asset_no));
        }
        if (data.getAddress() != null) {
            // tvTitle is a title view from the base activity; it keeps its text when the record
            // has no address.
            tvTitle.setText(data.getAddress());
        }
        // The cover loads only for a non-empty image string, using a placeholder both while
        // loading and on failure.
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            Glide.with(this).load(data.getImage()).apply(new RequestOptions().
                    centerCrop()
                    .placeholder(R.mipmap.icon_no_load)
                    .error(R.mipmap.icon_no_load)).into(ivCover);
        }
    }

    @Override
    public void finishInspect() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(0x05, intent);
        InspectActivity.this.finish();
    }

    @Override
    public void BudType(ErrorCode data) {
        this.errorCode = data;
    }

    /**
     * Path of the file the camera will write, shared by all three capture flows; each capture
     * start overwrites it, and onActivityResult reads the latest value when the capture returns.
     */
    String spath;

    /**
     * Fault photos: delete removes the tapped item, add offers camera or album, and tapping an
     * item opens the editable viewer whose answer replaces the list.
     */
    public void getPhotoError() {
        adapterError.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listErrorPhoto.remove(position);
                adapterError.notifyDataSetChanged();
            }

            @Override
            public void add() {
                List<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(InspectActivity.this,
                        getString(R.string.please_choose), getString(R.string.cancle), list);

                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            default:
                                break;
                            case 0:
                                // Camera output goes to external storage under a millisecond
                                // timestamp name with a .jpg suffix, passed to the camera as a
                                // content uri built by FileProvider with the package name plus
                                // ".fileprovider" authority. Request 16 arrives in
                                // onActivityResult as 0x10.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 16);
                                break;
                            case 1:
                                // Album picking without the picker's own camera button; request 6
                                // is matched as 0X06.
                                Intent intent2 = new Intent(InspectActivity.this, ImagePickActivity.class);
                                intent2.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent2, 6);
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
                Intent intent = new Intent(InspectActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listErrorPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                // Request 0x0C: the viewer's returned "data" list replaces listErrorPhoto, so
                // deletions made in the viewer are kept.
                startActivityForResult(intent, 0x0C);
            }
        });
    }

    /**
     * Same flow as getPhotoBUD's fault counterpart, but writing to the bud photo list with
     * requests 14 (0X0E) for camera, 7 for album and 0x0A for the viewer.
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
                List<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(InspectActivity.this,
                        getString(R.string.please_choose), getString(R.string.cancle), list);

                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            default:
                                break;
                            case 0:
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 14);
                                break;
                            case 1:
                                Intent intent2 = new Intent(InspectActivity.this, ImagePickActivity.class);
                                intent2.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent2, 7);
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
                Intent intent = new Intent(InspectActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 0x0A);
            }
        });
    }

    /**
     * Bud videos follow the photo flow, but capture uses the video intent with an .mp4 file
     * (request 19, matched as 0X13), picking uses VideoPickActivity (request 8), and tapping an
     * item only plays it.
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
                List<BottomDialogItem> list = new ArrayList<>();
                list.add(new BottomDialogItem(R.mipmap.icon_camera, getString(R.string.take_photo)));
                list.add(new BottomDialogItem(R.mipmap.icon_album, getString(R.string.choose_from_album)));
                BottomChooseDialog dialog = new BottomChooseDialog(InspectActivity.this,
                        getString(R.string.please_choose), getString(R.string.cancle), list);

                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            default:
                                break;
                            case 0:
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                Intent intent3 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                intent3.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent3, 19);
                                break;
                            case 1:
                                Intent intent2 = new Intent(InspectActivity.this, VideoPickActivity.class);
                                intent2.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent2, 8);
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
                Intent intent = new Intent(InspectActivity.this, VideoActivity.class);
                // The player receives the file path of the tapped video, not the list.
                intent.putExtra("videoPath", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    /**
     * Both chip adapters report deletions by position, and each handler removes from the backing
     * lists at the matching index.
     */
    public void setAdapterListener(){
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Chip position 0 is the current user, so chip n maps to listChoosePerson index n
                // - 1; for example deleting chip 2 removes listChoosePerson[1] and listPerson[2].
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });
        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // listBud and listBudChoose are index-aligned, so the same position is removed
                // from both; the placeholder comes back once the last chip is gone.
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
    }

    /**
     * Results are matched in order, and each handled case returns, so at most one branch runs per
     * call. Picker branches check that data is present; camera branches check only RESULT_OK
     * because the camera writes to spath and returns no list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0X06 && data != null) {
            if (resultCode == RESULT_OK) {
                // Picked images are stored with their path and name plus ".jpg"; a cancelled pick
                // still returns, leaving the list untouched.
                ArrayList<ImageFile> items = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < items.size(); i++) {
                    listErrorPhoto.add(new images(items.get(i).getPath(), items.get(i).getName() + ".jpg"));
                }
                adapterError.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == 0x10 && resultCode == RESULT_OK) {
            if (spath != null) {
                // The display name is the last path segment of spath; for example
                // "/sdcard/123.jpg" splits on "/" into ["", "sdcard", "123.jpg"], giving
                // "123.jpg".
                listErrorPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterError.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == 0X13 && resultCode == RESULT_OK) {
            if (spath != null) {
                listBudVideo.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterBudVideo.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == 0X07 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageFile> items = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < items.size(); i++) {
                    listBudPhoto.add(new images(items.get(i).getPath(), items.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == 0X0E && resultCode == RESULT_OK) {
            if (spath != null) {
                listBudPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterBudPhoto.notifyDataSetChanged();
            }
            return;
        }
        if (requestCode == 0X08 && data != null) {
            if (resultCode == RESULT_OK) {
                // Picked videos use the "ResultPickVideo" extra and get ".mp4" added to their
                // names.
                ArrayList<VideoFile> items = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < items.size(); i++) {
                    listBudVideo.add(new images(items.get(i).getPath(), items.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
            return;
        }
        // The inspector picker is recognised by result code 9 whatever the request code. The chip
        // names are rebuilt with the current user first, then each chosen person's nickname,
        // restoring the offset-by-one layout the chip delete handler expects.
        if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            listChoosePerson.addAll(data.getParcelableArrayListExtra("personData"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean item : listChoosePerson) {
                listPerson.add(item.getNickname());
            }
            personAdapter.notifyDataSetChanged();
            return;
        }
        if(requestCode == 0x0B && data!=null){
            listBudVideo.clear();
            if(data.getParcelableArrayListExtra("data").size()>0){
                listBudVideo.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudVideo.notifyDataSetChanged();
            return;
        }
        // Viewer answers replace the whole list with the returned "data" list, so edits made
        // there, such as removals, take effect here; an empty answer leaves the list empty.
        if(requestCode == 0x0A && data!=null){
            listBudPhoto.clear();
            if(data.getParcelableArrayListExtra("data").size()>0){
                listBudPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudPhoto.notifyDataSetChanged();
            return;
        }
        if(requestCode == 0x0C && data!=null){
            listErrorPhoto.clear();
            if(data.getParcelableArrayListExtra("data").size()>0){
                listErrorPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterError.notifyDataSetChanged();
            return;
        }
    }
}
