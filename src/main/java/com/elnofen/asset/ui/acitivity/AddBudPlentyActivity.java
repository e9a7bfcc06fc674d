/*
 * Collects one bud report that applies to every record passed in under "data". The user picks bud
 * types in a dialog, writes a description, attaches photos and videos and adds check persons;
 * tv_finish then hands all of it to AddBudPresent, whose onSuccsee closes the screen with result
 * code 5. Bud types arrive later through showBudType after init calls getBud, so the chooser can
 * only open once they are there. Selections live in lists that are cleared, refilled or appended
 * in place, each change followed by notifyDataSetChanged on the adapter built over that list, and
 * child screens report back through onActivityResult.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.BudChooseDialog;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.AddBudPresent;
import com.elnofen.asset.present.impl.AddBudPresentImpl;
import com.elnofen.asset.view.AddbudView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

public class AddBudPlentyActivity extends BaseActivity implements AddbudView {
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
    /**
     * Attachments as images items, each a path plus a display name with a .jpg or .mp4 suffix;
     * they are shown by AddPhotoShadowAdapter and passed unchanged to addData on submit.
     */
    ArrayList<images> listBudPhoto;
    ArrayList<images> listBudVideo;
    /**
     * Display names for rv_person: index 0 holds the current user's nickname, set in init and
     * re-added first after each person result, and index i + 1 holds the nickname of
     * listChoosePerson[i].
     */
    List<String> listPerson;
    AddPhotoShadowAdapter adapterBudPhoto;
    AddPhotoShadowAdapter adapterBudVideo;
    InspectItemAdapter personAdapter;
    /**
     * Names of the chosen bud types, index-aligned with listBudChoose; both lists must be changed
     * at the same positions or deletion removes the wrong type.
     */
    ArrayList<String> listBud;
    /**
     * Records this report applies to; their count is shown in tvNum and their deal ids are
     * submitted.
     */
    ArrayList<InspectList.RecordsBean> listRecordsBean;
    ArrayList<ErrorType> listBudChoose;
    InspectItemAdapter adapterBud;
    AddBudPresent present;
    /**
     * Created on the first open and reused afterwards, so its own state survives between openings.
     */
    BudChooseDialog dialog;
    /**
     * Null until showBudType delivers the types; the chooser refuses to open while it is null.
     */
    ErrorCode errorCode;
    /**
     * 选中人员
     */
    ArrayList<Person.RecordsBean> listChoosePerson;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bud_plenty;
    }

    @Override
    protected void init() {
        // Read first because tvNum at the end of init shows its size; the same list is later sent
        // to InspectAssetListActivity and turned into deal ids on submit.
        listRecordsBean = getIntent().getParcelableArrayListExtra("data");
        listBudPhoto = new ArrayList<>();
        listBudVideo = new ArrayList<>();
        listPerson = new ArrayList<>();
        listBud = new ArrayList<>();
        listBudChoose = new ArrayList<>();
        // The current user is listed first but is not part of listChoosePerson, which is why
        // person deletion shifts the index by one.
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
        // Starts loading the bud types; the answer arrives later through showBudType.
        present.getBud();
        getPhotoBUD();
        getVideoBud();
        setAdapterListener();
        tvNum.setText(listRecordsBean.size() + "");
    }


    /**
     * rv_bud is a click target too, so tapping the chip list reopens the chooser just like
     * tv_choose and iv_choose.
     */
    @OnClick({R.id.iv_back, R.id.iv_choose, R.id.tv_detail, R.id.iv_check, R.id.tv_choose, R.id.tv_finish, R.id.rv_bud})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
            case R.id.iv_choose:
            case R.id.rv_bud:
                //选择隐患类型
                if (errorCode != null) {
                    if (dialog == null) {
                        dialog = new BudChooseDialog(this, errorCode);
                        dialog.setOnClick(new BudChooseDialog.onClick() {
                            @Override
                            public void sure(List<ErrorType> list) {
                                // sure replaces the whole selection: both parallel lists are
                                // rebuilt from the dialog's list in the same order, e.g. choosing
                                // types A and B gives listBudChoose [A, B] and listBud [name of A,
                                // name of B].
                                listBudChoose.clear();
                                listBudChoose.addAll(list);
                                listBud.clear();
                                for (ErrorType errorType : list) {
                                    listBud.add(errorType.getName());
                                }
                                adapterBud.notifyDataSetChanged();
                                // Exactly one of the placeholder text and the chip list is
                                // visible: the text when nothing is chosen, the chips otherwise.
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
                    // The current selection is passed on every open, so types removed through chip
                    // deletion are no longer selected in the dialog.
                    dialog.setListChoose(listBudChoose);
                    dialog.show();
                } else {
                    Toast.makeText(this, getString(R.string.get_bud_type_fail), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_detail:
                Intent intent1 = new Intent(this, InspectAssetListActivity.class);
                intent1.putParcelableArrayListExtra("data", listRecordsBean);
                startActivity(intent1);
                break;
            case R.id.iv_check:
                //选择检查人员
                Intent intent = new Intent(this, AddCheckPersonActivity.class);
                // Sends the persons already chosen so the picker can precheck them; it answers
                // with result code 9, handled in onActivityResult.
                intent.putParcelableArrayListExtra("data", listChoosePerson);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_finish:
                // Validation stops at the first missing input, checking bud types before the
                // description.
                if (listBudChoose.size() == 0) {
                    Toast.makeText(this, getString(R.string.choose_bud_type), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (etBud.getText().length() == 0) {
                    Toast.makeText(this, getString(R.string.input_bud_des), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each record's deal id becomes a Long, e.g. three records give three ids in
                // record order. By this point listBudChoose is non-empty, which only sure can
                // cause, so the dialog exists and its listSmall is what gets submitted.
                ArrayList<Long> list = new ArrayList<>();
                for (InspectList.RecordsBean dealId : listRecordsBean) {
                    list.add(Long.valueOf(dealId.getDealId()));
                }
                //提交
                present.addData(list, dialog == null ? null : dialog.listSmall, etBud.getText().toString(),
                        listBudPhoto, listBudVideo, listChoosePerson);
                break;
        }
    }


    /**
     * For persons, chip position p maps to listChoosePerson index p - 1 because listPerson holds
     * the current user at index 0, e.g. deleting chip 2 removes listChoosePerson[1]. For bud
     * types, the same position is removed from both parallel lists and visibility is recomputed as
     * in the chooser.
     */
    public void setAdapterListener() {
        personAdapter.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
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
     * Photo grid actions: add opens ImagePickActivity with request 7, and tapping an item opens
     * ShowImageActivity in edit mode with request 10, which returns the whole edited list.
     */
    public void getPhotoBUD() {
        adapterBudPhoto.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                //删除
                listBudPhoto.remove(position);
                adapterBudPhoto.notifyDataSetChanged();
            }

            @Override
            public void add() {
                //添加图片
                Intent intent = new Intent(AddBudPlentyActivity.this, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 7);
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
     * Video grid actions mirror the photo grid, using request 8 for picking and request 11 for
     * viewing and editing.
     */
    public void getVideoBud() {
        adapterBudVideo.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                //删除
                listBudVideo.remove(position);
                adapterBudVideo.notifyDataSetChanged();
            }

            @Override
            public void add() {
                Intent intent = new Intent(AddBudPlentyActivity.this, VideoPickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent(AddBudPlentyActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listBudVideo);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 11);
            }
        });
    }


    /**
     * resultCode 9 is tested first and regardless of request code, since that is how
     * AddCheckPersonActivity marks its answer; every other branch goes by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 人员选中回调
         */
        if (resultCode == 9 && data != null) {
            // listPerson is rebuilt from scratch so index 0 stays the current user, followed by
            // the returned persons in order, keeping the p - 1 mapping used on deletion.
            listChoosePerson.clear();
            listChoosePerson.addAll(data.<Person.RecordsBean>getParcelableArrayListExtra("data"));
            listPerson.clear();
            listPerson.add(GFGJApplication.INSTANCE.getUser_2().getNickname());
            for (Person.RecordsBean recordsBean : listChoosePerson) {
                listPerson.add(recordsBean.getNickname());
            }
            personAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && data != null) {
            // The viewer's returned list replaces the attachments entirely; an empty list leaves
            // none.
            listBudVideo.clear();
            if (data.<images>getParcelableArrayListExtra("data").size() > 0) {
                listBudVideo.addAll(data.<images>getParcelableArrayListExtra("data"));
            }
            adapterBudVideo.notifyDataSetChanged();
            return;
        } else if (requestCode == 10 && data != null) {
            listBudPhoto.clear();
            if (data.<images>getParcelableArrayListExtra("data").size() > 0) {
                listBudPhoto.addAll(data.<images>getParcelableArrayListExtra("data"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        } else if (requestCode == 7 && data != null) {
            // Picks only append, and a cancelled pick (result not RESULT_OK) changes nothing. Each
            // file is wrapped with its name plus .jpg, e.g. a file named photo1 becomes
            // photo1.jpg.
            if (resultCode == RESULT_OK) {
                List<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < list.size(); i++) {
                    listBudPhoto.add(new images(list.get(i).getPath(), list.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }
        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK) {
                //视频数据
                List<VideoFile> listVideo = data.getParcelableArrayListExtra("ResultPickVideo");
                // Same as photos, but each name gets .mp4 appended.
                for (int i = 0; i < listVideo.size(); i++) {
                    listBudVideo.add(new images(listVideo.get(i).getPath(), listVideo.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only stores the types; the chooser dialog is built from them on the next tap.
     */
    @Override
    public void showBudType(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void showDetail(List<InspectDetail> list) {

    }

    /**
     * Result code 5 with a "refresh" extra tells the caller to reload.
     */
    @Override
    public void onSuccsee() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }
}
