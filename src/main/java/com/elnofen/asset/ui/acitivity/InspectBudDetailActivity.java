/*
 * Displays the details of one inspection, looked up by id: a list of types, a remark, and grids of
 * photos and videos. init sets up empty lists and adapters, then asks InspectBudDetailPresentImpl
 * for data using the "inspectId" extra. The InspectBudDetailView callbacks handle the result:
 * showData fills the shared lists and notifies the adapters, and onError shows a toast. Tapping a
 * photo opens ShowImageActivity at that position, and tapping a video opens VideoActivity with its
 * path.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudBigTypeDetailAdapter;
import com.elnofen.asset.adapter.ViewPhotoAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.InspectBudDetail;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.InspectBudDetailPresent;
import com.elnofen.asset.present.impl.InspectBudDetailPresentImpl;
import com.elnofen.asset.view.InspectBudDetailView;

import java.util.ArrayList;
import java.util.List;

public class InspectBudDetailActivity extends BaseActivity implements InspectBudDetailView {
    BudBigTypeDetailAdapter adapterType;
    ViewPhotoAdapter adapterPhoto, adapterVideo;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    List<InspectBudDetail.TypesBean> listType;
    /**
     * init creates both lists once and shares them by reference with their adapters, so showData
     * must add to these instances rather than replace them.
     */
    ArrayList<images> listVideo, listPhoto;
    InspectBudDetailPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_bud_detail;
    }

    @Override
    protected void init() {
        listType = new ArrayList<>();
        listVideo = new ArrayList<>();
        listPhoto = new ArrayList<>();
        adapterType = new BudBigTypeDetailAdapter(this, listType);
        rvType.setAdapter(adapterType);
        // Vertical scrolling is turned off for the type list, so it does not scroll on its own.
        rvType.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        adapterPhoto = new ViewPhotoAdapter(InspectBudDetailActivity.this, listPhoto);
        adapterPhoto.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(InspectBudDetailActivity.this, ShowImageActivity.class);
                // The whole photo list is sent along with the tapped index, so the viewer receives
                // every image and the starting point.
                intent.putParcelableArrayListExtra("images", listPhoto);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {

            }
        });
        rvPhoto.setAdapter(adapterPhoto);
        // The photo grid has four columns; the video grid below uses the same count.
        GridLayoutManager manager = new GridLayoutManager(this, 4);

        rvPhoto.setLayoutManager(manager);

        adapterVideo = new ViewPhotoAdapter(InspectBudDetailActivity.this, listVideo);
        adapterVideo.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(InspectBudDetailActivity.this, VideoActivity.class);
                intent.putExtra("path", listVideo.get(position).getFilePath());
                startActivity(intent);
            }

            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {

            }
        });
        rvVideo.setAdapter(adapterVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));

        present = new InspectBudDetailPresentImpl(this);
        // Without the extra, the id is -1, and that value is still passed to getData.
        present.getData(getIntent().getLongExtra("inspectId", -1L));


    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showData(InspectBudDetail budDetail) {
        // Results are appended rather than replacing earlier ones, so a second showData call would
        // show each item twice.
        listType.addAll(budDetail.getTypes());
        adapterType.notifyDataSetChanged();
        // A null remark leaves tvDes with whatever text it already had.
        if (budDetail.getRemark() != null)
            tvDes.setText(budDetail.getRemark());
        for (String item :
                budDetail.getImages()) {
            // Each image string is used for both constructor arguments of images.
            listPhoto.add(new images(item, item));
        }
        adapterPhoto.notifyDataSetChanged();
        for (String item :
                budDetail.getVideos()) {
            // The video click handler in init passes getFilePath of these entries to
            // VideoActivity.
            listVideo.add(new images(item, item));
        }
        adapterVideo.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(InspectBudDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
