/*
 * Collects one inspection result for a batch of records passed in by the caller and submits it
 * through InspectPresentImpl. init reads the records, binds every list to its adapter, installs
 * the media and delete callbacks, and asks the presenter for error types and bud types, which come
 * back through showErrorType and BudType. The user fills an error section and a bud section, each
 * shown only while its switch is on, picks extra checkers, and attaches photos or videos from the
 * camera or a picker. onActivityResult routes each returned result by request code into the
 * matching list, and tv_finish validates the open sections before calling addInspect.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

public class InspectPlentyActivity extends DefaultTitleAndBackActivity implements InspectView {

    /**
     * Target path of the most recent camera capture. The error-photo, bud-photo and bud-video
     * camera flows all share it, so onActivityResult reads whichever path was written last before
     * the camera returned.
     */
    String spath;
    InspectPresentImpl present;
    /**
     * Records inspected together, taken from the launching intent. Its size is shown in tvNum, and
     * each record's deal id is sent on finish.
     */
    ArrayList<InspectList.RecordsBean> listRecordsBean;
    ArrayList<images> listErrorPhoto;
    ArrayList<images> listBudPhoto;
    ArrayList<images> listBudVideo;
    List<InspectDetail> listDetail;
    /**
     * Error types from the presenter. Each item's check flag is the user's selection; it is read
     * on finish and cleared when the error switch turns off.
     */
    List<ErrorType> listErrorType;
    /**
     * Chosen bud types, kept index-aligned with listBud, which holds only their names for display.
     * Both the chooser and the chip delete handler update the two lists together.
     */
    ArrayList<ErrorType> listBudChoose;
    /**
     * Extra checkers returned by AddCheckPersonActivity. listPerson shows the logged-in user's
     * nickname at index 0 followed by these, so index i here is index i + 1 there.
     */
    ArrayList<Person.RecordsBean> listChoosePerson;
    List<String> listPerson;
    ArrayList<String> listBud;
    /**
     * Bud type data from the presenter. It is null until BudType arrives, and the bud chooser
     * refuses to open until then.
     */
    ErrorCode errorCode;

    AddPhotoShadowAdapter adapterError;
    AddPhotoShadowAdapter adapterBudPhoto;
    AddPhotoShadowAdapter adapterBudVideo;
    InspectDetailAdapter adapter;
    ErrorTypeAdapter errorTypeAdapter;
    InspectItemAdapter personAdapter;
    /**
     * Bud chooser, built on first use from errorCode and then reused, so its listBig and listSmall
     * can be sent on finish.
     */
    BudChooseDialog dialog;

    @BindView(R.id.sw_error)
    Switch swError;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.sw_bud)
    Switch swBud;
    @BindView(R.id.ll_bud)
    LinearLayout llBud;
    @BindView(R.id.rv_error_type)
    RecyclerView rvErrorType;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rv_error_photo)
    RecyclerView rvError;
    @BindView(R.id.rv_bud_video)
    RecyclerView rvBudVideo;
    @BindView(R.id.rv_bud_photo)
    RecyclerView rvBudPhoto;
    @BindView(R.id.et_error)
    EditText etError;
    @BindView(R.id.et_bud)
    EditText etBud;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_choose)
    TextView tvBudChoose;
    @BindView(R.id.rv_bud)
    RecyclerView rvBud;
    @BindView(R.id.cb_is_send)
    CheckBox cbIsSend;

    InspectItemAdapter adapterBud;

    @Override
    protected void init() {
        // getParcelableArrayListExtra returns null when the extra is absent, so the launching
        // intent must carry this list for the size call below to work.
        listRecordsBean = getIntent().getParcelableArrayListExtra("inspectListData");
        tvNum.setText(listRecordsBean.size() + "");
        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listErrorPhoto = new ArrayList<>();
        listDetail = new ArrayList<>();
        listErrorType = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();
        // Each adapter wraps the live list object. Later edits to these lists therefore appear
        // after a notify call, without rebuilding the adapters.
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
        rvErrorType.setAdapter(errorTypeAdapter);

        rvPerson.setAdapter(personAdapter);
        rvBud.setAdapter(adapterBud);

        // The wrapping chip lists report that they cannot scroll vertically, so they never take
        // vertical scroll gestures themselves.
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
        // The media grids show four tiles per row.
        rvError.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudVideo.setLayoutManager(new GridLayoutManager(this, 4));
        rvBudPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvErrorType.setLayoutManager(new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Both sections start hidden; onCheckChange shows a section when its switch is turned on.
        llError.setVisibility(View.GONE);
        llBud.setVisibility(View.GONE);
        // These calls attach listeners to the adapter fields, so they must run after the adapters
        // above are created.
        getPhotoError();
        getPhotoBUD();
        getVideoBud();
        present = new InspectPresentImpl(this);
        // The presenter answers this request through showErrorType, and the getBudType request
        // below through BudType.
        present.getErrorType();

        // Seeds the chip list with the logged-in user. The user stays first and is re-added
        // whenever the checker list is replaced in onActivityResult.
        listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
        listChoosePerson = new ArrayList<>();
        setAdapterListener();
        present.getBudType();

        // Any touch-down on the checker chips opens the picker with the current selection under
        // request code 0. Returning false leaves the event unconsumed.
        rvPerson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        Intent intent = new Intent(InspectPlentyActivity.this, AddCheckPersonActivity.class);
                        intent.putParcelableArrayListExtra("personData", listChoosePerson);
                        startActivityForResult(intent, 0);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * rv_bud and tv_choose share the chooser branch with iv_choose, so tapping the bud chips or
     * the prompt also reopens the chooser.
     */
    @OnClick({R.id.iv_check, R.id.iv_choose, R.id.tv_detail, R.id.tv_finish, R.id.rv_bud, R.id.tv_choose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                Intent intent = new Intent(this, AddCheckPersonActivity.class);
                intent.putParcelableArrayListExtra("personData", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_choose:
            case R.id.rv_bud:
            case R.id.tv_choose:
                // errorCode comes from BudType. Without it the chooser has nothing to build from,
                // so only a toast appears.
                if (errorCode != null) {
                    if (dialog == null) {
                        dialog = new BudChooseDialog(this, errorCode);
                        // On confirm, the dialog's selection replaces listBudChoose and listBud is
                        // rebuilt from it in the same order, keeping the two aligned. An empty
                        // pick swaps the chips back to the tv_choose prompt.
                        dialog.setOnClick(new BudChooseDialog.onClick() {
                            @Override
                            public void sure(List<ErrorType> l) {
                                listBudChoose.clear();
                                listBudChoose.addAll(l);
                                listBud.clear();
                                for (ErrorType errorType : l) {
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
                    // Hands over the current selection on every open, so chips deleted since the
                    // last confirm are no longer selected when the reused dialog reopens.
                    dialog.setListChoose(listBudChoose);
                    dialog.show();
                } else
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_bud_type));
                break;
            case R.id.tv_detail:
                Intent intent1 = new Intent(this, InspectAssetListActivity.class);
                intent1.putParcelableArrayListExtra("inspectListData", listRecordsBean);
                startActivity(intent1);
                break;
            case R.id.tv_finish:
                // One deal id per record, in list order; three records yield an array of three
                // ids.
                long[] dealId = new long[listRecordsBean.size()];
                for (int i = 0; i < listRecordsBean.size(); i++) {
                    dealId[i] = listRecordsBean.get(i).getDealId();
                }
                // Each section is checked only while its switch is on. The first missing item
                // shows a toast, and break leaves the switch without submitting.
                if (swBud.isChecked()) {
                    if (listBudChoose.size() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_bud_type));
                        break;
                    }
                    if (etBud.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.input_bud_des));
                        break;
                    }
                }

                if (swError.isChecked()) {
                    boolean isHaveError = false;
                    // At least one error type must be checked; the loop stops at the first checked
                    // one.
                    for (ErrorType type : listErrorType) {
                        if (type.isCheck()) {
                            isHaveError = true;
                            break;
                        }
                    }
                    if (!isHaveError) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_error_type));
                        break;
                    }
                    if (etError.getText().length() == 0) {
                        ToastUtil.getInstance(this).showShortToast(getString(R.string.input_error_des));
                        break;
                    }
                }
                // listErrorType is sent whole, and its check flags mark the selection. The
                // dialog's listBig and listSmall are sent only if the chooser was ever opened;
                // otherwise both are null. Success comes back through finishInspect.
                present.addInspect(dealId, listChoosePerson, listErrorType, etError.getText().toString(), cbIsSend.isChecked(),
                        listErrorPhoto, swBud.isChecked(), listBudChoose, dialog != null ? dialog.listBig : null, dialog != null ? dialog.listSmall : null,
                        etBud.getText().toString(), listBudPhoto, listBudVideo);

                break;
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end are paired in onResume and onPause under the same title string.
        StatService.onPageStart(this, getString(R.string.inspect_plenty));

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.inspect_plenty));

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_plenty;
    }



    @OnCheckedChanged({R.id.sw_error, R.id.sw_bud})
    void onCheckChange(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.sw_error:
                if (b) {
                    llError.setVisibility(View.VISIBLE);
                } else {
                    // Turning the error switch off unchecks every error type, empties the text and
                    // the photo list, and clears the send box, so nothing entered there is sent
                    // later.
                    llError.setVisibility(View.GONE);
                    for (ErrorType type : listErrorType) {
                        type.setCheck(false);
                    }
                    errorTypeAdapter.notifyDataSetChanged();
                    etError.setText("");
                    listErrorPhoto.clear();
                    adapterError.notifyDataSetChanged();
                    cbIsSend.setChecked(false);
                }
                break;
            case R.id.sw_bud:
                if (b) {
                    llBud.setVisibility(View.VISIBLE);
                } else {
                    // Turning the bud switch off clears the bud text and media. The chosen bud
                    // types in listBudChoose and their chips are left as they are.
                    llBud.setVisibility(View.GONE);
                    etBud.setText("");
                    listBudVideo.clear();
                    listBudPhoto.clear();
                    adapterBudVideo.notifyDataSetChanged();
                    adapterBudPhoto.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Attaches the error-photo grid callbacks: delete by position, add through a camera-or-album
     * sheet, and tap to open the image viewer in edit mode.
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
                BottomChooseDialog dialog = new BottomChooseDialog(InspectPlentyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                // The camera writes to a timestamped file in external storage,
                                // passed through the app's FileProvider. The path is kept in spath
                                // for when request code 16 returns.
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectPlentyActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 16);
                                break;
                            case 1:
                                // Opens the album picker without its own camera button; its
                                // results return under request code 6.
                                Intent intent1 = new Intent(InspectPlentyActivity.this, ImagePickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent1, 6);
                                break;
                        }
                        // The sheet is dismissed after any item, including positions outside the
                        // two handled cases.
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
                Intent intent = new Intent(InspectPlentyActivity.this, ShowImageActivity.class);
                // The viewer receives the whole list plus the tapped index.
                intent.putParcelableArrayListExtra("images", listErrorPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as getPhotoError, but for the bud photo grid: the camera uses request code 14 and
     * the album uses code 7.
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
                BottomChooseDialog dialog = new BottomChooseDialog(InspectPlentyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectPlentyActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 14);
                                break;
                            case 1:
                                Intent intent1 = new Intent(InspectPlentyActivity.this, ImagePickActivity.class);
                                intent1.putExtra("IsNeedCamera", false);
                                startActivityForResult(intent1, 7);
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
                Intent intent = new Intent(InspectPlentyActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivity(intent);
            }
        });
    }


    /**
     * Video version of the bud media flow. The camera uses the video capture action and writes an
     * .mp4 under request code 19, the picker returns under code 8, and a tap plays the file in
     * VideoActivity.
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
                BottomChooseDialog dialog = new BottomChooseDialog(InspectPlentyActivity.this, getString(R.string.please_choose), getString(R.string.cancle), list);
                dialog.setOnClick(new BottomChooseDialog.onClick() {
                    @Override
                    public void itemClick(int position) {
                        switch (position) {
                            case 0:
                                spath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".mp4";
                                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(InspectPlentyActivity.this, getPackageName() + ".fileprovider", new File(spath)));
                                startActivityForResult(intent, 19);
                                break;
                            case 1:
                                Intent intent1 = new Intent(InspectPlentyActivity.this, VideoPickActivity.class);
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
                Intent intent = new Intent(InspectPlentyActivity.this, VideoActivity.class);
                // Only the tapped item's file path is passed, not the whole list.
                intent.putExtra("videoPath", listBudVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    /**
     * The batch screen implements these InspectView callbacks with empty bodies.
     */
    @Override
    public void showImageNum(int num) {

    }

    @Override
    public void showTitle(InspectList.RecordsBean recordsBean) {

    }

    @Override
    public void showDetail(List<InspectDetail> list) {

    }

    /**
     * Appends the delivered types to the existing list; an empty delivery leaves the list
     * unchanged.
     */
    @Override
    public void showErrorType(List<ErrorType> list) {
        if (list.size() > 0)
            listErrorType.addAll(list);
        errorTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishInspect() {
        // Returns result code 5 with a "refresh" extra, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }

    @Override
    public void BudType(ErrorCode errorCode) {
        // Stored for the bud chooser. A dialog that was already built keeps the errorCode it was
        // created with.
        this.errorCode = errorCode;
    }

    /**
     * Delete handlers for both chip lists keep each display list in step with its backing list.
     */
    public void setAdapterListener() {
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Display index i maps to listChoosePerson index i - 1 because index 0 is the
                // logged-in user. Deleting the third chip therefore removes the second chosen
                // person.
                listChoosePerson.remove(position - 1);
                listPerson.remove(position);
                personAdapter.notifyDataSetChanged();
            }
        });
        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // Uses the same index in both lists, since listBud was built from listBudChoose in
                // order. After removal, the prompt replaces the chips when none remain.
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
     * Media results are routed by request code. Each matching branch returns, so only unmatched
     * codes reach the checker handling at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && data != null) {//故障上报图片
            if (resultCode == RESULT_OK) {
                // Picked images are appended, with .jpg added to each picked name to form the
                // display name.
                ArrayList<ImageFile> receiveImages = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < receiveImages.size(); i++) {
                    listErrorPhoto.add(new images(receiveImages.get(i).getPath(), receiveImages.get(i).getName() + ".jpg"));
                }
                adapterError.notifyDataSetChanged();
            }
            return;
        } else if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) {//BUD图片
                ArrayList<ImageFile> receiveImages = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < receiveImages.size(); i++) {
                    listBudPhoto.add(new images(receiveImages.get(i).getPath(), receiveImages.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
            return;
        } else if (requestCode == 16 && resultCode == RESULT_OK) {//故障上报拍照
            if (spath != null) {
                // The display name is the last path segment. For /sdcard/123.jpg the split gives
                // "", "sdcard" and "123.jpg", and the last element is used.
                listErrorPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterError.notifyDataSetChanged();
            }
            return;
        } else if (requestCode == 14 && resultCode == RESULT_OK) {//BUD拍照
            if (spath != null) {
                listBudPhoto.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterBudPhoto.notifyDataSetChanged();
            }
            return;
        } else if (requestCode == 19 && resultCode == RESULT_OK) {
            if (spath != null) {
                listBudVideo.add(new images(spath, spath.split("/")[spath.split("/").length - 1]));
                adapterBudVideo.notifyDataSetChanged();
            }
            return;
        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<VideoFile> receiveImages = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < receiveImages.size(); i++) {
                    // .mp4 is appended to each picked video name.
                    listBudVideo.add(new images(receiveImages.get(i).getPath(), receiveImages.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
            return;
        }
        // Checker results are recognised by result code 9, not by request code. The returned list
        // replaces the old one, and listPerson is rebuilt with the user first, so the i - 1
        // mapping in the delete handler still holds.
        if (resultCode == 9 && data != null) {
            listChoosePerson.clear();
            listChoosePerson.addAll(data.getParcelableArrayListExtra("personData"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean recordsBean : listChoosePerson)
                listPerson.add(recordsBean.getNickname());
            personAdapter.notifyDataSetChanged();
        }
    }
}
