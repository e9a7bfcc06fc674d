/*
 * Runs the inspection screen for the record passed in the "data" extra: init wires list-backed
 * adapters, then asks InspectPresentImpl for detail items, error types and hazard ("bud") types,
 * which come back through the InspectView callbacks below. Two switches reveal the error and
 * hazard sections, and turning one off wipes that section's input. Photos, videos and helper
 * people are gathered through startActivityForResult and merged into the shared lists in
 * onActivityResult. tv_finish checks the hazard input and hands every list to addInspect. On
 * success finishInspect returns result code 5 with a "refresh" extra.
 */
package com.elnofen.asset.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.ErrorTypeAdapter;
import com.elnofen.asset.adapter.InspectDetailAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.BudChooseDialog;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.impl.InspectPresentImpl;
import com.elnofen.asset.view.InspectView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

public class InspectActivity extends BaseActivity implements InspectView {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rv_error_type)
    RecyclerView rvErrorType;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rv_error_photo)
    RecyclerView rvError;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.sw_bud)
    Switch swBud;
    @BindView(R.id.sw_error)
    Switch swError;
    @BindView(R.id.tv_choose)
    TextView tvBudChoose;
    @BindView(R.id.cb_is_send)
    CheckBox cbIsSend;
    @BindView(R.id.et_error)
    EditText etError;
    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.ll_bud)
    LinearLayout llBud;
    @BindView(R.id.et_bud)
    EditText etBud;
    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;
    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;
    /**
     * Each adapter below is built over one of the list fields, so the lists must be mutated in
     * place and followed by a notify call, never reassigned.
     */
    InspectDetailAdapter adapter;
    AddPhotoShadowAdapter adapterError, adapterBudPhoto, adapterBudVideo;
    InspectItemAdapter adapterBud;
    //已选择的巡检人员
    ArrayList<Person.RecordsBean> listChoosePerson;
    //上传的隐患照片
    ArrayList<images> listBudPhoto;
    //上传的隐患视频
    ArrayList<images> listBudVideo;
    //上传的异常照片
    ArrayList<images> listErrorPhoto;
    //协助人员适配器
    InspectItemAdapter personAdapter;
    List<InspectDetail> listDetail;
    List<ErrorType> listErrorType;
    //异常类型适配器
    ErrorTypeAdapter errorTypeAdapter;
    /**
     * Display names for rvPerson. Index 0 is always the current user's nickname, and the helpers
     * from listChoosePerson follow in the same order.
     */
    List<String> listPerson;
    //隐患类型名字列表
    List<String> listBud;
    //传过来的数据
    InspectList.RecordsBean bean;
    InspectPresentImpl present;
    /**
     * Stays null until the presenter calls BudType; the hazard picker refuses to open while it is
     * null.
     */
    ErrorCode errorCode;//隐患类型
    ArrayList<ErrorType> listBudChoose;//选中隐患

    @Override
    protected void init() {
        // The Parcelable record whose getDealId is sent with the inspection and to the history
        // screen.
        bean = getIntent().getParcelableExtra("data");
        listChoosePerson = new ArrayList<>();
        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listErrorPhoto = new ArrayList<>();
        listDetail = new ArrayList<>();
        listErrorType = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();
        // Adapters are created only after their backing lists exist, because each keeps the list
        // it is given.
        adapterError = new AddPhotoShadowAdapter(this, listErrorPhoto);
        adapterBudPhoto = new AddPhotoShadowAdapter(this, listBudPhoto);
        adapterBudVideo = new AddPhotoShadowAdapter(this, listBudVideo);
        adapter = new InspectDetailAdapter(this, listDetail);
        errorTypeAdapter = new ErrorTypeAdapter(this, listErrorType);
        personAdapter = new InspectItemAdapter(this, listPerson, false);
        adapterBud = new InspectItemAdapter(this, listBud, true);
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
        // The four list views below turn off their own vertical scrolling.
        rvBud.setLayoutManager(new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPerson.setLayoutManager(new FlexboxLayoutManager(this) {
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
        llError.setVisibility(View.GONE);
        llBud.setVisibility(View.GONE);
        // The three presenter requests are independent, and their results arrive through
        // showDetail, showErrorType, showTitle, showImageNum and BudType.
        present = new InspectPresentImpl(this);
        present.getData();
        present.getErrorType();
        //添加自己为协助人员
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        personAdapter.notifyDataSetChanged();
        getPhotoError();
        getPhotoBUD();
        getVideoBud();
        // Attaches the delete handlers for the helper and hazard chips; the three get* calls above
        // attach the add, delete and open handlers for the media grids.
        setAdapterListener();
        present.getBudType();
    }

    @OnClick({R.id.tv_choose, R.id.iv_choose, R.id.rv_bud, R.id.iv_check, R.id.tv_finish, R.id.iv_back, R.id.tv_history})
    void onClick(View view) {
        switch (view.getId()) {
            // Submission goes ahead unless the hazard switch is on and either no hazard type is
            // chosen or the description is empty. The break and the return both leave without
            // submitting.
            case R.id.tv_finish://完成巡检
                if (swBud.isChecked()) {
                    if (listBudChoose.size() == 0) {
                        Toast.makeText(this, "请选择隐患类型", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (etBud.getText().length() == 0) {
                        Toast.makeText(this, "请输入隐患描述", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The big and small lists are read from the hazard dialog, so they are null until
                // the dialog has been opened at least once.
                present.addInspect(new long[]{bean.getDealId()}, listChoosePerson, listErrorType, etError.getText().toString(), cbIsSend.isChecked(), listErrorPhoto, swBud.isChecked(), listBudChoose, dialog != null ? dialog.listBig : null, dialog != null ? dialog.listSmall : null, etBud.getText().toString(),
                        listBudPhoto, listBudVideo);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check://添加协助巡检人员
                // Sends the current helper list so the picker can start from it. The reply is
                // matched in onActivityResult by result code 9, not by this request code 0.
                Intent intent = new Intent(this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("data", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_choose:
            case R.id.iv_choose:
            // The chip list, its label and its icon all open the same dialog.
            case R.id.rv_bud://选择隐患
                if (errorCode != null) {
                    // The dialog is built once and reused. Its confirm callback rewrites
                    // listBudChoose and listBud together and shows either the chips or the
                    // "choose" label, depending on whether anything was picked.
                    if (dialog == null) {
                        dialog = new BudChooseDialog(this, errorCode);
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
                    // Pushes the current selection into the dialog before each show, so chips
                    // removed since the last show are reflected there.
                    dialog.setListChoose(listBudChoose);
                    dialog.show();
                } else {
                    Toast.makeText(this, "未获取到隐患类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_history:
                Intent i = new Intent(this, BudHistoryActivity.class);
                // The deal id goes under the key "id", not "data".
                i.putExtra("id", bean.getDealId());
                startActivity(i);
                break;
        }
    }

    @OnCheckedChanged({R.id.sw_bud, R.id.sw_error})
    void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_bud:
                // Switching hazards off clears the description, photos and videos but leaves the
                // chosen hazard types and their chips as they are.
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
                // Switching errors off unticks every error type, since listErrorType is still
                // passed to addInspect; it also clears the text and photos and unchecks the send
                // box.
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
    protected int setLayoutId() {
        return R.layout.activity_in_spect;
    }

    @Override
    public void showDetail(List<InspectDetail> list) {
        // Appends without clearing, so a second delivery would add its items after the first.
        listDetail.addAll(list);
        adapter.notifyDataSetChanged();
    }

    //异常类型列表
    @Override
    public void showErrorType(List<ErrorType> list) {
        // An empty result leaves the existing error types untouched.
        if (list.size() > 0) {
            listErrorType.addAll(list);
        }
        errorTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTitle(InspectList.RecordsBean bean) {
        // When a code is present, the asset_no label and the code are joined into one string.
        // Characters 0–3 get the darker grey, and characters from index 5 to the end get the
        // lighter grey. Character 4 carries no span, so both offsets depend on the label's length.
        if (bean.getCode() != null) {
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.asset_no) + bean.getCode());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNo.setText(spannableString);
        } else {
            tvNo.setText(getResources().getString(R.string.asset_no));
        }
        if (bean.getAddress() != null) {
            tvTitle.setText(bean.getAddress());
        }
        // The cover image loads only for a non-null, non-empty address and otherwise keeps the
        // layout's default.
        if (bean.getImage() != null && !bean.getImage().isEmpty()) {
            Glide.with(this).load(bean.getImage()).into(ivCover);
        }
    }

    @Override
    public void showImageNum(int count) {
        tvImgNum.setText(count + "");
    }

    @Override
    public void finishInspect() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // The caller sees result code 5 plus the "refresh" extra as the signal to reload.
        setResult(5, intent);
        finish();
    }

    @Override
    public void BudType(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Error photo grid: add opens the gallery picker without the camera (request 6), delete drops
     * the tapped item, and tapping opens the editable viewer (request 12).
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
                Intent intent = new Intent(InspectActivity.this, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 6);
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(InspectActivity.this, ShowImageActivity.class);
                // The whole list is handed over with the tapped index, and the viewer's returned
                // list replaces it in the request 12 branch.
                intent.putParcelableArrayListExtra("images", listErrorPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 12);
            }
        });
    }

    /**
     * Same wiring as the error grid, but for hazard photos, using request 7 for picking and 10 for
     * viewing.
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
                Intent intent = new Intent(InspectActivity.this, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 7);
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(InspectActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * Hazard video grid: picking uses request 7's pattern with code 8, while tapping only plays
     * the file's path and expects no result.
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
                Intent intent = new Intent(InspectActivity.this, VideoPickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(InspectActivity.this, VideoActivity.class);
                intent.putExtra("path", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    /**
     * Created lazily on the first hazard pick; onClick also reads its listBig and listSmall on
     * submit.
     */
    BudChooseDialog dialog;

    /**
     * The helper chips and the hazard chips both report deletes by the row position in their
     * display list.
     */
    public void setAdapterListener() {
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // listPerson has the current user at index 0, so row n maps to helper n-1. For
                // example, deleting row 2 removes listChoosePerson[1] and listPerson[2].
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });
        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Removing the same index from both lists keeps names and ErrorType objects
                // paired, and the label reappears once the last chip is gone.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 6, 7 and 8 append picked media, but only on RESULT_OK. The picker's name gets an
        // extension added, so "IMG_01" from the image picker becomes "IMG_01.jpg", and a video
        // becomes "name.mp4".
        if (requestCode == 6 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < list.size(); i++) {
                    listErrorPhoto.add(new images(list.get(i).getPath(), list.get(i).getName() + ".jpg"));
                }
                adapterError.notifyDataSetChanged();
            }
        } else if (requestCode == 7 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < list.size(); i++) {
                    listBudPhoto.add(new images(list.get(i).getPath(), list.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
        } else if (requestCode == 8 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<VideoFile> list = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < list.size(); i++) {
                    listBudVideo.add(new images(list.get(i).getPath(), list.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
        } else if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            listChoosePerson.addAll(data.getParcelableArrayListExtra("data"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean bean : listChoosePerson) {
                listPerson.add(bean.getNickname());
            }
            personAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && data != null) {
            listBudVideo.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listBudVideo.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudVideo.notifyDataSetChanged();
        } else if (requestCode == 10 && data != null) {
            listBudPhoto.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listBudPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        } else if (requestCode == 12 && data != null) {
            listErrorPhoto.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listErrorPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterError.notifyDataSetChanged();
        }
    }
}
