/*
 * Lets the user edit an existing record passed in the launching intent under "data": its
 * comma-separated child types become removable tags, its images and videos fill two four-column
 * grids, and its remark fills an editable field. init reads that record and asks the presenter for
 * the selectable error types, which arrive later in showErrorType and are flagged checked when
 * they match a current tag. The check icon opens a choose dialog that replaces the tags, and the
 * picker and viewer screens report back through onActivityResult. The confirm button joins the
 * tags with commas and hands everything to the presenter, whose success callback onCommit returns
 * result code 5 and closes.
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
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoShadowAdapter;
import com.elnofen.asset.adapter.InspectItemAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.SingleBudChooseDialog;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.EditBudPresent;
import com.elnofen.asset.present.impl.EditBudPresentImpl;
import com.elnofen.asset.view.EditBudView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

public class EditBudActivity extends BaseActivity implements EditBudView {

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

    InspectItemAdapter adapterBud;
    /**
     * Current tag values, passed to the tag adapter and the choose dialog; any change here only
     * shows after notifyDataSetChanged on adapterBud.
     */
    ArrayList<String> listBud;
    AddPhotoShadowAdapter adapterBudPhoto, adapterBudVideo;
    /**
     * Photo and video entries; each list backs one grid adapter and is sent to the presenter as it
     * stands on commit.
     */
    ArrayList<images> listPhoto, listVideo;
    BudList.RecordsBean bean;
    EditBudPresent present;
    SingleBudChooseDialog dialogChoose;
    /**
     * Error types from the presenter; filled when showErrorType receives a non-empty list, and
     * their check flags follow which values are currently tags.
     */
    List<ErrorType> listErrorType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_bud;
    }

    @Override
    protected void init() {
        // The record must be present, since every later step in init reads from it.
        bean = getIntent().getParcelableExtra("data");
        tvNum.setText(bean.getNo());
        if (bean.getRemark() != null && !bean.getRemark().isEmpty()) {
            etRemark.setText(bean.getRemark());
        }
        present = new EditBudPresentImpl(this);
        // showErrorType reads listErrorType and listBud, which are only created below, so the
        // reply has to arrive after init has finished.
        present.getErrorType(bean.getCode());

        listErrorType = new ArrayList<>();
        listBud = new ArrayList<>();
        // Each comma-separated piece becomes one tag, e.g. "A,B" gives [A, B]; an empty child type
        // gives a single empty tag, because splitting "" yields [""].
        for (String s : bean.getChildType().split(",")) {
            listBud.add(s);
        }
        adapterBud = new InspectItemAdapter(this, listBud, true);
        rvBud.setAdapter(adapterBud);
        rvBud.setLayoutManager(new FlexboxLayoutManager(this));

        listVideo = new ArrayList<>();
        // Existing videos are copied into a new list, so adding or deleting in the grid does not
        // touch the record's own list.
        if (bean.getVideos() != null && bean.getVideos().size() > 0) {
            listVideo.addAll(bean.getVideos());
        }
        adapterBudVideo = new AddPhotoShadowAdapter(this, listVideo);
        rvVideo.setAdapter(adapterBudVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));

        listPhoto = new ArrayList<>();
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            listPhoto.addAll(bean.getImages());
        }
        adapterBudPhoto = new AddPhotoShadowAdapter(this, listPhoto);
        rvPhoto.setAdapter(adapterBudPhoto);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));

        // Listeners are attached last because they reference all three adapters and lists created
        // above.
        setAdapterListener();

    }

    @Override
    public void onCommit() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // Result code 5 and the "refresh" extra are what the launching screen receives on a
        // successful commit.
        setResult(5, intent);
        finish();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorType(List<ErrorType> list) {
        // Each type is checked at its first match among the tags, e.g. tags [A, C] with types A,
        // B, C check A and C; flags are only set here, never cleared, and an empty list changes
        // nothing.
        if (list.size() > 0) {
            listErrorType.addAll(list);
            for (ErrorType type : listErrorType) {
                for (String s : listBud) {
                    if (s.equals(type.getValue())) {
                        type.setCheck(true);
                        break;
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_check, R.id.tv_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_check:
                // The dialog is built once and reused; its sure callback replaces every tag with
                // the values of the returned types, in their returned order.
                if (dialogChoose == null) {
                    dialogChoose = new SingleBudChooseDialog(this, listErrorType);
                    dialogChoose.setListChoose(listBud);
                    dialogChoose.setOnClick(new SingleBudChooseDialog.onClick() {
                        @Override
                        public void sure(List<ErrorType> list) {
                            listBud.clear();
                            for (ErrorType type : list) {
                                listBud.add(type.getValue());
                            }
                            adapterBud.notifyDataSetChanged();
                            dialogChoose.dismiss();
                        }
                    });
                }
                dialogChoose.show();
                break;
            case R.id.tv_sure:
                // Tags are checked before the remark, and only the first failing check shows a
                // message.
                if (listBud.size() == 0) {
                    Toast.makeText(this, "请选择隐患信息", Toast.LENGTH_SHORT).show();
                } else if (etRemark.getText().length() == 0) {
                    Toast.makeText(this, "请输入隐患描述", Toast.LENGTH_SHORT).show();
                } else {
                    // Joins tags with commas and no trailing separator, e.g. [A, B] gives "A,B".
                    StringBuffer buffer = new StringBuffer();
                    for (String s : listBud) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(s);
                    }
                    present.EditCommit(listPhoto, listVideo, buffer.toString(), bean.getDangerId(), etRemark.getText().toString());
                }
                break;
        }
    }

    private void setAdapterListener() {

        adapterBud.setOnClick(new InspectItemAdapter.onClick() {
            @Override
            public void onDelete(int position) {
                // The matching type is unchecked before the tag is removed, because the lookup
                // reads listBud.get(position), which would point at another tag after the removal.
                for (ErrorType type : listErrorType) {
                    if (type.getValue().equals(listBud.get(position))) {
                        type.setCheck(false);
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
                listPhoto.remove(position);
                adapterBudPhoto.notifyDataSetChanged();
            }

            @Override
            public void add() {
                // Request code 7 is how onActivityResult recognises returned image picks.
                Intent intent = new Intent(EditBudActivity.this, ImagePickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 7);
            }

            @Override
            public void onClick(int position) {
                // The viewer opens in edit mode under request code 10, and its returned list
                // replaces listPhoto completely.
                Intent intent = new Intent(EditBudActivity.this, ShowImageActivity.class);
                intent.putParcelableArrayListExtra("images", listPhoto);
                intent.putExtra("position", position);
                intent.putExtra("isEdit", true);
                startActivityForResult(intent, 10);
            }
        });

        adapterBudVideo.setOnClickListener(new AddPhotoShadowAdapter.onClickListener() {
            @Override
            public void delete(int position) {
                listVideo.remove(position);
                adapterBudVideo.notifyDataSetChanged();
            }

            @Override
            public void add() {
                // Request code 8 is how onActivityResult recognises returned video picks.
                Intent intent = new Intent(EditBudActivity.this, VideoPickActivity.class);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onClick(int position) {
                // Plays the tapped video by its file path; no result comes back.
                Intent intent = new Intent(EditBudActivity.this, VideoActivity.class);
                intent.putExtra("path", listVideo.get(position).getFilePath());
                startActivity(intent);
            }
        });
    }

    /**
     * Codes 7 and 8 append the picked files only on RESULT_OK, naming each one after the picked
     * name plus ".jpg" or ".mp4", e.g. "abc" becomes "abc.jpg". Codes 11 and 10 replace the video
     * or photo list with the returned "data" list, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageFile> pathList = data.getParcelableArrayListExtra("ResultPickImage");
                for (int i = 0; i < pathList.size(); i++) {
                    listPhoto.add(new images(pathList.get(i).getPath(), pathList.get(i).getName() + ".jpg"));
                }
                adapterBudPhoto.notifyDataSetChanged();
            }

        } else if (requestCode == 8 && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<VideoFile> pathList = data.getParcelableArrayListExtra("ResultPickVideo");
                for (int i = 0; i < pathList.size(); i++) {
                    listVideo.add(new images(pathList.get(i).getPath(), pathList.get(i).getName() + ".mp4"));
                }
                adapterBudVideo.notifyDataSetChanged();
            }
        } else if (requestCode == 11 && data != null) {
            // The list is cleared before it is refilled, so the returned list becomes the full
            // set; an empty return leaves the grid empty.
            listVideo.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listVideo.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudVideo.notifyDataSetChanged();
        } else if (requestCode == 10 && data != null) {
            listPhoto.clear();
            if (data.getParcelableArrayListExtra("data").size() > 0) {
                listPhoto.addAll(data.getParcelableArrayListExtra("data"));
            }
            adapterBudPhoto.notifyDataSetChanged();
        }
    }


}
