/*
 * Displays one inspection's detail: a list of types, a remark, and grids of photos and videos.
 * init builds empty lists and wires each to an adapter, then asks the presenter for data by the
 * intent's "inspectId"; the presenter answers through showData, which fills those same lists in
 * place and notifies the adapters. Tapping a photo opens the image viewer with the whole photo
 * list and the tapped position, while tapping a video opens the video player with that file's
 * path. When a media list ends up empty its grid is hidden and a text view shown instead.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudBigTypeDetailAdapter;
import com.elnofen.asset.adapter.ViewPhotoAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.InspectBudDetail;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.InspectBudDetailPresent;
import com.elnofen.asset.present.impl.InspectBudDetailPresentImpl;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.view.InspectBudDetailView;

import java.util.ArrayList;
import java.util.List;

public class InspectBudDetailActivity extends DefaultTitleAndBackActivity implements InspectBudDetailView {
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    InspectBudDetailPresent present;
    /**
     * These list instances are shared with their adapters, so they are filled with addAll or add
     * and never reassigned, or the adapters would keep showing the old lists.
     */
    List<InspectBudDetail.TypesBean> listType;
    BudBigTypeDetailAdapter adapterType;
    ViewPhotoAdapter adapterPhoto;
    ViewPhotoAdapter adapterVideo;
    ArrayList<images> listVideo;
    ArrayList<images> listPhoto;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_bud_detail;
    }

    @Override
    protected void init() {
        // Lists are created before the adapters because each adapter is handed these exact
        // instances.
        listType = new ArrayList<>();
        listVideo = new ArrayList<>();
        listPhoto = new ArrayList<>();
        adapterType = new BudBigTypeDetailAdapter(this, listType);
        rvType.setAdapter(adapterType);
        // The type list's own vertical scrolling is turned off in its layout manager.
        rvType.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapterPhoto = new ViewPhotoAdapter(this, listPhoto,true);
        // Only onClick does anything; delete and add are left empty on this screen.
        adapterPhoto.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void delete(int i) {

            }

            @Override
            public void onClick(int i) {
                Intent intent=new Intent(InspectBudDetailActivity.this,ShowImageActivity.class);
                // Sending the full list plus the position lets the viewer start at the tapped
                // photo.
                intent.putParcelableArrayListExtra("images",listPhoto);
                intent.putExtra("position",i);
                startActivity(intent);
            }

            @Override
            public void add() {

            }
        });
        rvPhoto.setAdapter(adapterPhoto);
        // Photos and videos are both laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);

        rvPhoto.setLayoutManager(manager);
        adapterVideo = new ViewPhotoAdapter(this, listVideo,false);
        adapterVideo.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void delete(int i) {

            }

            @Override
            public void onClick(int i) {
                Intent intent=new Intent(InspectBudDetailActivity.this,VideoActivity.class);
                // Only the tapped item's file path is sent, unlike photos, which send the whole
                // list.
                intent.putExtra("videoPath",listVideo.get(i).getFilePath());
                startActivity(intent);
            }

            @Override
            public void add() {

            }
        });
        rvVideo.setAdapter(adapterVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));
        // The presenter gets this activity as its view and reports back through showData.
        present = new InspectBudDetailPresentImpl(this);
        //getLongExtra(名称，long类型的默认值)
        present.getData(getIntent().getLongExtra("inspectId",-1));
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.bud_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.bud_detail));
    }
    @Override
    public void showData(InspectBudDetail inspectBudDetail) {
        // Data is appended, not replaced, so a second showData call would show each item twice.
        listType.addAll(inspectBudDetail.getTypes());
        adapterType.notifyDataSetChanged();
        if (inspectBudDetail.getRemark() != null) {
            tvDes.setText(inspectBudDetail.getRemark());
        }
        for(String s:inspectBudDetail.getImages()){
            // Each image and video URL is stored in both fields of images.
            listPhoto.add(new images(s,s));
        }
        adapterPhoto.notifyDataSetChanged();
        // For example, with zero images the grid goes GONE and tvPhoto becomes VISIBLE; with one
        // or more the reverse.
        if (listPhoto.size() == 0) {
            rvPhoto.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.VISIBLE);
        }else{
            rvPhoto.setVisibility(View.VISIBLE);
            tvPhoto.setVisibility(View.GONE);
        }

        for(String s:inspectBudDetail.getVideos()){
            listVideo.add(new images(s,s));
        }
        adapterVideo.notifyDataSetChanged();
        // The same empty rule as for photos, applied to videos and tvVideo.
        if (listVideo.size() == 0) {
            rvVideo.setVisibility(View.GONE);
            tvVideo.setVisibility(View.VISIBLE);
        }else{
            rvVideo.setVisibility(View.VISIBLE);
            tvVideo.setVisibility(View.GONE);
        }
    }

}
