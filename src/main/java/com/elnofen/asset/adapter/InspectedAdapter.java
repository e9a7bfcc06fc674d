/*
 * Shows inspected assets as rows with a cover image, an address title, the asset code and optional
 * hazard, anomaly and remark lines, and reports row taps by position. onBindMyViewHolder passes
 * each bean to MyHolder.setData for the content and to MyHolder.setOnClick for the tap handler.
 * That handler forwards to the callback stored through the adapter's setOnClick. Labels are built
 * as HTML strings so the value after each label gets its own grey or orange colour.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.util.DpUtil;

import java.util.List;

public class InspectedAdapter extends MyRecyclerAdapter<Inspected.RecordsBean, InspectedAdapter.MyHolder> {

    Context context;

    /**
     * The row listener reads this field at click time, so the callback may be set or replaced
     * after rows are bound.
     */
    public void setOnClick(InspectedAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    InspectedAdapter.onClick onClick;

    public InspectedAdapter(@NonNull Context context, List<Inspected.RecordsBean> list) {
        super(context, list, R.layout.item_inspected, R.mipmap.icon_no_asset, R.string.no_asset);
        this.context = context;
    }


    @Override
    public void onBindMyViewHolder(@NonNull final MyHolder holder, int position, Inspected.RecordsBean bean) {
        super.onBindMyViewHolder(holder, position, bean);

        holder.setData(bean);
        // The position is captured now, so the callback receives the position the row had when it
        // was last bound.
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView ivCover;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_num)
        @Nullable
        TextView tvNum;
        @BindView(R.id.tag_error)
        @Nullable
        TextView tagError;
        @BindView(R.id.tag_bud)
        @Nullable
        TextView tagBud;
        @BindView(R.id.tag_normal)
        @Nullable
        TextView tagNormal;
        @BindView(R.id.tv_error)
        @Nullable
        TextView tvError;
        @BindView(R.id.tv_remark)
        @Nullable
        TextView tvRemark;
        @BindView(R.id.tv_bud)
        @Nullable
        TextView tvBud;
        @BindView(R.id.v_line)
        @Nullable
        View line;
        @BindView(R.id.ll_box)
        @Nullable
        LinearLayout llBox;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            //绑定ButterKnife
            ButterKnife.bind(this, itemView);
        }


        /**
         * Every branch sets either the visible or the gone state, because holders are reused
         * across items. Every typed field must be present in item_inspected or this method throws
         * a NullPointerException.
         */
        public void setData(final Inspected.RecordsBean bean) {
            tvTitle.setText(bean.getAddress());
            if (bean.getDanger() != null) {
                tvBud.setVisibility(View.VISIBLE);
                tvBud.setText(Html.fromHtml("隐患类型：<font color='#999999'>" + bean.getDanger() + "</font>"));
                tagBud.setVisibility(View.VISIBLE);
            } else {
                tvBud.setVisibility(View.GONE);
                tagBud.setVisibility(View.GONE);
            }

            if (bean.getUnusual() != null) {
                tvError.setVisibility(View.VISIBLE);
                tagError.setVisibility(View.VISIBLE);
                tvError.setText(Html.fromHtml("异常项目：<font color='#FF7C44'>" + bean.getUnusual() + "</font>"));
            } else {
                tvError.setVisibility(View.GONE);
                tagError.setVisibility(View.GONE);
            }

            // Rows with neither hazard nor anomaly get 0 bottom padding; any other row gets 11dp
            // at the bottom. Sides are 14dp and the top is 11dp in both cases, all converted
            // through DpUtil.
            if (bean.getUnusual() == null && bean.getDanger() == null) {
                llBox.setPadding(DpUtil.dpToPx(context, 14), DpUtil.dpToPx(context, 11), DpUtil.dpToPx(context, 14), 0);
            } else {
                llBox.setPadding(DpUtil.dpToPx(context, 14), DpUtil.dpToPx(context, 11), DpUtil.dpToPx(context, 14), DpUtil.dpToPx(context, 11));
            }

            if (bean.getUnusualRemark() != null) {
                tvRemark.setText(Html.fromHtml(context.getString(R.string.remark_with_space_with_point) + "<font color='#999999'>" + bean.getUnusualRemark() + "</font>"));
                tvRemark.setVisibility(View.VISIBLE);
            } else {
                tvRemark.setVisibility(View.GONE);
            }
            // This depends on the two tag visibilities set above. With both tags hidden, the
            // normal tag shows and the divider line hides; otherwise the divider shows.
            if (tagError.getVisibility() == View.GONE && tagBud.getVisibility() == View.GONE) {
                tagNormal.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                tagNormal.setVisibility(View.GONE);
            }

            tvNum.setText(Html.fromHtml("资产编号：<font color='#999999'>" + bean.getCode() + "</font>"));
            // A non-null, non-empty image string is loaded centre-cropped, with icon_no_load as
            // both placeholder and error image. Otherwise icon_no_load itself is loaded, so a
            // recycled ImageView still gets a new image request.
            if (bean.getImage() != null && !bean.getImage().isEmpty()) {
                Glide.with(context).load(bean.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(ivCover);
            } else {
                Glide.with(context).load(R.mipmap.icon_no_load).apply(new RequestOptions().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(ivCover);
            }
        }

        public void setOnClick(final int position) {
            // This replaces the row's listener on each bind. A tap with no callback set does
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onClick(position);
                    }
                }
            });
        }

    }

    /**
     * Receives the bound position of the tapped row.
     */
    public interface onClick {
        void onClick(int position);
    }

}
