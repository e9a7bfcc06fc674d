/*
 * Shows one hidden danger and lets the user decide how to deal with it while it is still
 * unhandled. init() attaches the photo, video, progress and asset-detail lists to their adapters
 * and then asks BudDetailPresentImpl for the danger. showBudDetail() fills the page and requests
 * the asset, and showDetail() fills the asset table. Both decision buttons end in present.fix(),
 * or in FixApplyActivity for a repair application, and onSuccess() reloads the page and reports
 * the change to the caller with result 5. The lists are created once and afterwards only cleared
 * and refilled, so each adapter keeps pointing at the same list object.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudSmallTypeDetailAdapter;
import com.elnofen.asset.adapter.InspectDetailAdapter;
import com.elnofen.asset.adapter.ProgressAdapter;
import com.elnofen.asset.adapter.ViewPhotoAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.dialog.EditDialog;
import com.elnofen.asset.dialog.FixDialog;
import com.elnofen.asset.entity.BudAssetDetail;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.BudDetailPresent;
import com.elnofen.asset.present.impl.BudDetailPresentImpl;
import com.elnofen.asset.ui.acitivity.home.FixApplyActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ShowImageActivity;
import com.elnofen.asset.ui.acitivity.publicpage.VideoActivity;
import com.elnofen.asset.util.ImgUtil;
import com.elnofen.asset.util.NumFormatUnit;
import com.elnofen.asset.view.BudDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of BudDetailActivity: the danger (types, description, photos, videos, progress) and
 * its asset. While the danger is unhandled (status 0) the bottom bar offers "no handling needed"
 * (with a reason) and "handle", which lets the user choose a way of repair in FixDialog: quick
 * repair or tenant repair decide at once, "apply for repair" opens FixApplyActivity.
 */
public class BudDetailFragment extends BaseFragment implements BudDetailView {
    /**
     * handle value sent with fix() for "no handling needed"; the repair ways use FixDialog's values
     * (2 tenant repair, 3 quick repair, 4 apply for repair, sent by FixApplyActivity).
     */
    private static final int HANDLE_NO_DEAL = 1;

    /**
     * Shows the first photo of the danger; when there are no photos it is left as it was.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no)
    TextView tvAssetNo;
    @BindView(R.id.tv_bud)
    TextView tvBud;
    @BindView(R.id.tv_num)
    TextView tvBudNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_add_person)
    TextView tvAddPerson;
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Also a click target of onClick(); tapping it opens the reason dialog.
     */
    @BindView(R.id.tv_do_no_deal)
    TextView tvDoNoDeal;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rv_bud_type)
    RecyclerView rvBudType;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.v_line)
    View viewLine;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    /**
     * Restored from the arguments in init(), so it survives re-creation through the empty
     * constructor. It is used by getBudDetail, fix and the FixApplyActivity intent.
     */
    long dangerId;
    BudDetailPresent present;
    /**
     * Null until showBudDetail() first runs; the apply-for-repair path checks it before reading
     * the address.
     */
    BudList.RecordsBean bean;
    List<InspectDetail> listDetail;
    InspectDetailAdapter adapterDetail;
    /**
     * Declared as an ArrayList because putParcelableArrayListExtra requires one.
     */
    ArrayList<images> listPhoto;
    ViewPhotoAdapter adapterPhoto;
    ArrayList<images> listVideo;
    ViewPhotoAdapter adapterVideo;
    List<BudList.Progress> listProgress;
    ProgressAdapter adapterProgress;

    /**
     * Lets the system re-create the fragment; dangerId then comes back from the arguments the
     * other constructor stored.
     */
    public BudDetailFragment() {
    }

    /**
     * Stores the id in both the field and the arguments, but init() reads only the arguments, so
     * the Bundle copy is the one that counts after re-creation.
     */
    public BudDetailFragment(long dangerId) {
        this.dangerId = dangerId;
        Bundle args = new Bundle();
        args.putLong("dangerId", dangerId);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bud_detail;
    }

    @Override
    protected void init() {
        // Requires the arguments bundle set by the one-argument constructor; without it,
        // getArguments() returns null.
        dangerId = getArguments().getLong("dangerId");
        listDetail = new ArrayList<>();
        adapterDetail = new InspectDetailAdapter(getActivity(), listDetail);
        rvDetail.setAdapter(adapterDetail);
        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity()));

        listPhoto = new ArrayList<>();
        adapterPhoto = new ViewPhotoAdapter(getActivity(), listPhoto, true);
        rvPhoto.setAdapter(adapterPhoto);
        // Three photos per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The list is view-only here, so the add and delete callbacks do nothing.
        adapterPhoto.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                // Passes the whole photo list together with the tapped index.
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

        listVideo = new ArrayList<>();
        adapterVideo = new ViewPhotoAdapter(getActivity(), listVideo, false);
        rvVideo.setAdapter(adapterVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapterVideo.setOnClickListener(new ViewPhotoAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                // Unlike photos, only the tapped video's file path is passed.
                intent.putExtra("videoPath", listVideo.get(position).getFilePath());
                startActivity(intent);
            }

            @Override
            public void add() {

            }

            @Override
            public void delete(int position) {

            }
        });

        listProgress = new ArrayList<>();
        adapterProgress = new ProgressAdapter(getActivity(), listProgress);
        rvProgress.setAdapter(adapterProgress);
        rvProgress.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created only after every list and adapter exists, because its callbacks write into those
        // lists.
        present = new BudDetailPresentImpl(this, getActivity());
        present.getBudDetail(dangerId);
    }

    @Override
    public void showBudDetail(BudList.RecordsBean data) {
        // Kept so the apply-for-repair path can pass the address to FixApplyActivity.
        bean = data;
        // The asset the danger sits on.
        present.getData(data.getAssetDangerId());
        setText(tvTitle, data.getAddress());
        setText(tvAssetNo, data.getAssetCode());
        setText(tvBud, data.getType());
        setText(tvBudNum, data.getNo());
        setText(tvDes, data.getRemark());
        setText(tvDate, data.getCreateDate());
        // childType is split on commas with one row per part, so "a,b" gives two rows. When it is
        // null, the previous adapter, if any, stays.
        if (data.getChildType() != null) {
            rvBudType.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvBudType.setAdapter(new BudSmallTypeDetailAdapter(getActivity(), data.getChildType().split(",")));
        }
        // The decision bar shows only while the danger is unhandled.
        switch (data.getStatus()) {
            // A status other than 0, 1 or 2 leaves the label and the bar as the layout or the
            // previous call left them.
            case 0:
                tvStatus.setText(getString(R.string.undeal));
                tvStatus.setTextColor(getResources().getColor(R.color.orangeTheme));
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvStatus.setText(getString(R.string.dealing));
                tvStatus.setTextColor(getResources().getColor(R.color.yellowTheme));
                llBottom.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText(getString(R.string.dealed));
                tvStatus.setTextColor(getResources().getColor(R.color.greenTheme));
                llBottom.setVisibility(View.GONE);
                break;
        }
        // Cleared first because refresh() runs this method again after each change; without the
        // clear, photos would be listed twice.
        listPhoto.clear();
        if (data.getImages() != null) {
            listPhoto.addAll(data.getImages());
        }
        adapterPhoto.notifyDataSetChanged();
        // The first photo doubles as the cover.
        if (listPhoto.size() > 0) {
            ImgUtil.LoadImgAbrdgeCenter(getActivity(), listPhoto.get(0).getFilePath(), ivCover);
        }
        // Either the grid or the tvPhoto placeholder shows, never both.
        rvPhoto.setVisibility(listPhoto.size() > 0 ? View.VISIBLE : View.GONE);
        tvPhoto.setVisibility(listPhoto.size() > 0 ? View.GONE : View.VISIBLE);
        listVideo.clear();
        if (data.getVideos() != null) {
            listVideo.addAll(data.getVideos());
        }
        adapterVideo.notifyDataSetChanged();
        rvVideo.setVisibility(listVideo.size() > 0 ? View.VISIBLE : View.GONE);
        tvVideo.setVisibility(listVideo.size() > 0 ? View.GONE : View.VISIBLE);
        listProgress.clear();
        if (data.getProgress() != null) {
            listProgress.addAll(data.getProgress());
        }
        adapterProgress.notifyDataSetChanged();
    }

    @Override
    public void showDetail(BudAssetDetail detail) {
        // Cleared first because each refresh can deliver the asset again.
        listDetail.clear();
        listDetail.add(new InspectDetail("资产性质：", detail.getNature()));
        listDetail.add(new InspectDetail("经营项目：", detail.getAssetUse()));
        listDetail.add(new InspectDetail("面积：", NumFormatUnit.afterPoint1(detail.getCoverArea()) + " ㎡"));
        // A rentStatus other than 0–2 adds no row, so the table then has four rows instead of
        // five.
        switch (detail.getRentStatus()) {
            case 0:
                listDetail.add(new InspectDetail("出租状态：", "未出租"));
                break;
            case 1:
                listDetail.add(new InspectDetail("出租状态：", "已出租"));
                break;
            case 2:
                listDetail.add(new InspectDetail("出租状态：", "不可出租"));
                break;
        }
        listDetail.add(new InspectDetail("承租人：", detail.getRentUser()));
        adapterDetail.notifyDataSetChanged();
    }

    @Override
    public void onSuccess() {
        // Both pages reload, and the caller's list learns of the change through result 5.
        refresh();
        // Only BudDetailActivity offers refreshList(); under any other host the fragment just
        // reloads itself.
        if (getActivity() instanceof BudDetailActivity) {
            ((BudDetailActivity) getActivity()).refreshList();
        }
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // Only sets the result; the caller receives it when the activity finishes.
        getActivity().setResult(5, intent);
    }

    @OnClick({R.id.tv_do_no_deal, R.id.tv_deal})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_do_no_deal:
                EditDialog dialog = new EditDialog(getActivity(), getString(R.string.ui_no_deal_reason),
                        getString(R.string.cancle), getString(R.string.sure), getString(R.string.ui_no_deal_reason), "", 0);
                dialog.setListener(new EditDialog.OnClick() {
                    @Override
                    public void onLeftClick(String s) {

                    }

                    @Override
                    public void onRightClick(String s) {
                        // The typed reason goes out as the remark, exactly as entered, even when
                        // it is empty.
                        present.fix(dangerId, HANDLE_NO_DEAL, s);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_deal:
                FixDialog fixDialog = new FixDialog(getActivity());
                fixDialog.setOnClick(new FixDialog.onClick() {
                    @Override
                    public void onClick(int type) {
                        fixDialog.dismiss();
                        if (type == FixDialog.FIX_APPLY) {
                            // Started from the activity, whose onActivityResult reloads both pages on result 5.
                            Intent intent = new Intent(getActivity(), FixApplyActivity.class);
                            intent.putExtra("dangerId", dangerId);
                            // bean is still null if the detail has not loaded yet, and the address
                            // extra is then left out.
                            if (bean != null) {
                                intent.putExtra("address", bean.getAddress());
                            }
                            getActivity().startActivityForResult(intent, 5);
                        } else {
                            // Quick repair and tenant repair send no remark, unlike the
                            // no-handling path.
                            present.fix(dangerId, type, null);
                        }
                    }
                });
                fixDialog.show();
                break;
        }
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        // showBudDetail() requests the asset again on every reload, so this one call refreshes
        // both the danger and the asset table.
        present.getBudDetail(dangerId);
    }

    /**
     * A null or empty value shows as "-", so an unset remark reads "-" rather than leaving an
     * empty gap.
     */
    private void setText(TextView tv, String value) {
        if (value != null && !value.isEmpty()) {
            tv.setText(value);
        } else {
            tv.setText("-");
        }
    }
}
