/*
 * Keeps an editable grid of picked images and, on confirm, sends their paths through the presenter
 * with the menu code, relation id and tenant id taken from the scan extra. init parses the scan
 * text in two steps: first the outer bean, then its content string as a second JSON object. The
 * image picker (request 3) appends to the one list the adapter shows, and delete removes from it.
 * The presenter reports back through Success, which closes the screen, or through onFail, which
 * shows its message.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AddPhotoAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.LoadFile;
import com.elnofen.asset.entity.ScanBean;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.UpLoadFilePresent;
import com.elnofen.asset.present.impl.UpLoadFilePresentImpl;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.UpLoadFileView;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached by scanning a "file_upload" QR code (extra "scanMsg", the raw scan text). The user picks
 * images, which are uploaded and attached to the record the code names (menu code, relation id,
 * tenant).
 */
public class UpLoadFileActivity extends DefaultTitleAndBackActivity implements UpLoadFileView, AddPhotoAdapter.onClickListener {
    @BindView(R.id.rv)
    RecyclerView rv;

    UpLoadFilePresent present;
    AddPhotoAdapter adapter;
    ArrayList<images> list;
    ScanBean.Content content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_up_load_file;
    }

    @Override
    protected void init() {
        Gson gson = new Gson();
        // Precondition: "scanMsg" holds a JSON object whose content is itself a JSON string. Gson
        // returns null for a null input, and the next line reads from the result.
        ScanBean scanBean = gson.fromJson(getIntent().getStringExtra("scanMsg"), ScanBean.class);
        content = gson.fromJson(scanBean.getContent(), ScanBean.Content.class);
        list = new ArrayList<>();
        adapter = new AddPhotoAdapter(this, list);
        // Edit mode shows the add cell and the delete icons.
        adapter.isEdit = true;
        adapter.setOnClickListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        present = new UpLoadFilePresentImpl(this);
    }

    @OnClick(R.id.tv_sure)
    void onClick(View view) {
        // An empty grid stops here with a toast, and nothing is sent.
        if (list.size() == 0) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.no_pic));
            return;
        }
        // Only each image's file path goes into a resource; the name kept in images is not sent.
        List<LoadFile.File.Resource> resources = new ArrayList<>();
        for (images i : list) {
            LoadFile.File.Resource resource = new LoadFile.File.Resource();
            resource.setFilePath(i.getFilePath());
            resources.add(resource);
        }
        // The presenter answers through Success or onFail of UpLoadFileView.
        present.upLoadImage(resources, content.getMenuCode(), content.getRelationId(), content.getTenantId());
    }

    @Override
    public void add() {
        Intent intent = new Intent(this, ImagePickActivity.class);
        // The picker opens without a camera entry. Request code 3 is what onActivityResult below
        // checks for.
        intent.putExtra("IsNeedCamera", false);
        startActivityForResult(intent, 3);
    }

    @Override
    public void delete(int position) {
        // A full redraw keeps the adapter's positions, including its add cell, in line with the
        // shorter list.
        list.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tapping a photo does nothing on this screen.
     */
    @Override
    public void onClick(int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // Each pick appends, so picking the same image twice lists it twice. The name is the
            // text after the last '/': for example, /sdcard/DCIM/a.jpg gives a.jpg. A path with no
            // '/' is kept whole, since lastIndexOf gives -1 and substring(0) returns everything.
            ArrayList<ImageFile> listImages = data.getParcelableArrayListExtra("ResultPickImage");
            for (ImageFile file : listImages) {
                String path = file.getPath();
                list.add(new images(path, path.substring(path.lastIndexOf("/") + 1)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Success() {
        ToastUtil.showTips(this, getString(R.string.commit_success), R.mipmap.icon_finish);
        // The screen closes only on success. After onFail the list stays, so the user can confirm
        // again.
        finish();
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.getInstance(this).showShortToast(msg);
    }
}
