/*
 * Read-only detail screen for a single record passed as the Parcelable extra "budDailyList". It
 * fills the text fields, colours the status, and shows photos and videos in 3-column grids, with a
 * placeholder text when either list is empty or missing. Tapping a photo opens ShowImageActivity
 * with the whole photo list and the tapped position; tapping a video opens VideoActivity with that
 * video's file path. If the extra is absent, no field is filled.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ViewPhotoAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;

import java.util.ArrayList;

public class BudDailyDetailActivity extends DefaultTitleAndBackActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_video)
    LinearLayout llvideo;

    /**
     * The record being shown. The photo and video lists copy its images and videos so the adapters
     * have their own lists.
     */
    BudDailyList.RecordsBean bean;
    ViewPhotoAdapter adapterPhoto;
    ArrayList<images> listPhoto;

    ArrayList<images> listVideo;
    ViewPhotoAdapter adapterVideo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_daily_detail;
    }

    @Override
    protected void init() {
        bean = getIntent().getParcelableExtra("budDailyList");
        if (bean != null) {
            // Each null field is skipped, so its view keeps whatever text the layout gives it.
            if (bean.getNo() != null) {
                tvName.setText(getString(R.string.daliy_title, bean.getNo()));
            }
            if (bean.getRemark() != null) {
                tvContent.setText(bean.getRemark());
            }
            if (bean.getInspectUser() != null) {
                tvCheck.setText(bean.getInspectUser());
            }
            if (bean.getCreateDate() != null) {
                tvDate.setText(bean.getCreateDate());
            }
            // Status 0 shows the "dealing" text in yellow and 1 shows the "dealed" text in green;
            // any other value leaves the status view untouched.
            switch (bean.getStatus()) {
                case 0:
                    tvStatus.setText(getString(R.string.dealing));
                    tvStatus.setTextColor(getResources().getColor(R.color.yellowTheme));
                    break;
                case 1:
                    tvStatus.setText(getString(R.string.dealed));
                    tvStatus.setTextColor(getResources().getColor(R.color.greenTheme));
                    break;
            }
            listPhoto = new ArrayList<>();
            adapterPhoto = new ViewPhotoAdapter(this, listPhoto, true);
            rvPhoto.setAdapter(adapterPhoto);
            rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
            // Adding and deleting do nothing here, because this screen only shows the photos; only
            // tapping a photo has an effect.
            adapterPhoto.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
                @Override
                public void add() {

                }

                @Override
                public void delete(int position) {

                }

                @Override
                public void onClick(int position) {
                    Intent v = new Intent(BudDailyDetailActivity.this, ShowImageActivity.class);
                    // The whole list goes along with the tapped index, so the viewer can open at
                    // that photo.
                    v.putParcelableArrayListExtra("images", listPhoto);
                    v.putExtra("position", position);
                    startActivity(v);
                }
            });
            // The grid is shown only when there is at least one photo; a null or empty list shows
            // the placeholder text instead.
            if (bean.getImages() != null) {
                listPhoto.addAll(bean.getImages());
                adapterPhoto.notifyDataSetChanged();
                if (bean.getImages().size() == 0) {
                    rvPhoto.setVisibility(View.GONE);
                    tvPhoto.setVisibility(View.VISIBLE);
                } else {
                    rvPhoto.setVisibility(View.VISIBLE);
                    tvPhoto.setVisibility(View.GONE);
                }
            } else {
                rvPhoto.setVisibility(View.GONE);
                tvPhoto.setVisibility(View.VISIBLE);
            }
            listVideo = new ArrayList<>();
            adapterVideo = new ViewPhotoAdapter(this, listVideo, false);
            rvVideo.setAdapter(adapterVideo);
            rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
            adapterVideo.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
                @Override
                public void add() {

                }

                @Override
                public void delete(int position) {

                }

                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(BudDailyDetailActivity.this, VideoActivity.class);
                    // The path is read from the record's own video list, which holds the same
                    // items in the same order as listVideo.
                    intent.putExtra("videoPath", bean.getVideos().get(position).getFilePath());
                    startActivity(intent);
                }
            });
            // Same show-or-placeholder rule as for photos, applied to videos.
            if (bean.getVideos() != null) {
                listVideo.addAll(bean.getVideos());
                adapterVideo.notifyDataSetChanged();
                if (bean.getVideos().size() == 0) {
                    rvVideo.setVisibility(View.GONE);
                    tvVideo.setVisibility(View.VISIBLE);
                } else {
                    rvVideo.setVisibility(View.VISIBLE);
                    tvVideo.setVisibility(View.GONE);
                }
            } else {
                rvVideo.setVisibility(View.GONE);
                tvVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.bud_daliy_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.bud_daliy_detail));
    }
}
