/*
 * Binds inspection records into list rows. Each row shows the inspector, optional hazard and
 * anomaly sections, a remark, the date, a grid of photos and a link to a hazard detail screen. The
 * base MyRecyclerAdapter receives the row layout plus a mipmap and a string resource, and it calls
 * onBindMyViewHolder for each item. MyHolder's fields are filled by ButterKnife through the
 * matching ViewBinding class. Because RecyclerView reuses rows, every optional section is
 * explicitly shown or hidden on each bind, and the normal tag is decided only after the hazard and
 * anomaly sections are set.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.ui.acitivity.home.inspect.InspectBudDetailActivity;

import java.util.List;

public class InspectRecordAdapter extends MyRecyclerAdapter<InspectRecord.RecordsBean, InspectRecordAdapter.MyHolder> {

    /**
     * This context builds the photo adapter and grid and starts the detail activity.
     */
    Context context;

    public InspectRecordAdapter(@NonNull Context context, List<InspectRecord.RecordsBean> list) {
        super(context, list, R.layout.item_inspect_record, R.mipmap.icon_no_inspect_record, R.string.no_inspect_record);
        this.context = context;
    }


    @Override
    public void onBindMyViewHolder(@NonNull final MyHolder holder, int position, final InspectRecord.RecordsBean item) {
        super.onBindMyViewHolder(holder, position, item);

        // When the inspector name is null the text is cleared.
        if (item.getInspectUser() != null) {
            holder.tvPresonContent.setText(item.getInspectUser());
        } else {
            holder.tvPresonContent.setText("");
        }

        // A null hazard hides the hazard tag, label, text, tvNull and the detail link together.
        // Any non-null value, even an empty string, shows them all.
        if (item.getDanger() == null) {
            holder.tagBud.setVisibility(View.GONE);
            holder.tvBud.setVisibility(View.GONE);
            holder.tvBudContent.setVisibility(View.GONE);
            holder.tvNull.setVisibility(View.GONE);
            holder.tvBudDetail.setVisibility(View.GONE);
        } else {
            holder.tagBud.setVisibility(View.VISIBLE);
            holder.tvBud.setVisibility(View.VISIBLE);
            holder.tvBudContent.setVisibility(View.VISIBLE);
            holder.tvBudContent.setText(item.getDanger());
            holder.tvNull.setVisibility(View.VISIBLE);
            holder.tvBudDetail.setVisibility(View.VISIBLE);
        }

        // The anomaly follows the same rule: null hides its tag, label and text.
        if (item.getUnusual() == null) {
            holder.tagError.setVisibility(View.GONE);
            holder.tvError.setVisibility(View.GONE);
            holder.tvErrorContent.setVisibility(View.GONE);
        } else {
            holder.tagError.setVisibility(View.VISIBLE);
            holder.tvError.setVisibility(View.VISIBLE);
            holder.tvErrorContent.setVisibility(View.VISIBLE);
            holder.tvErrorContent.setText(item.getUnusual());
        }

        // The remark section has its own null check and does not affect the tags.
        if (item.getUnusualRemark() == null) {
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvRemarkContent.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemarkContent.setVisibility(View.VISIBLE);
            holder.tvRemarkContent.setText(item.getUnusualRemark());
        }
        holder.tvDate.setText(item.getCreateDate());

        // This reads back the visibilities set above, so it must stay after those branches. The
        // normal tag shows only when danger and unusual are both null. For example, danger "x"
        // with unusual null makes tagBud visible, so tagNormal is GONE.
        if (holder.tagError.getVisibility() == View.GONE && holder.tagBud.getVisibility() == View.GONE) {
            holder.tagNormal.setVisibility(View.VISIBLE);
        } else {
            holder.tagNormal.setVisibility(View.GONE);
        }

        // The photo section appears only for a non-null, non-empty image array; an empty array is
        // treated like null.
        if (item.getImage() != null && item.getImage().length != 0) {
            holder.tvPic.setVisibility(View.VISIBLE);
            holder.rv.setVisibility(View.VISIBLE);
            // A fresh ErrorPicAdapter and layout manager are created on every bind, replacing
            // whatever a recycled row held.
            holder.rv.setAdapter(new ErrorPicAdapter(context, item.getImage()));
            //图片列表不单独滚动
            holder.rv.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            holder.tvPic.setVisibility(View.GONE);
            holder.rv.setVisibility(View.GONE);
        }

        // The listener is attached even when the detail link is hidden. It captures this bind's
        // item, so re-binding a recycled row replaces it with the new item's id.
        holder.tvBudDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InspectBudDetailActivity.class);
                intent.putExtra("inspectId", item.getId());
                context.startActivity(intent);
            }
        });
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_person)
        @Nullable
        TextView tvPerson;
        @BindView(R.id.tv_person_content)
        @Nullable
        TextView tvPresonContent;
        @BindView(R.id.tv_error)
        @Nullable
        TextView tvError;
        @BindView(R.id.tv_error_content)
        @Nullable
        TextView tvErrorContent;
        @BindView(R.id.tv_remark)
        @Nullable
        TextView tvRemark;
        @BindView(R.id.tv_remark_content)
        @Nullable
        TextView tvRemarkContent;
        @BindView(R.id.tv_pic)
        @Nullable
        TextView tvPic;
        @BindView(R.id.tv_bud)
        @Nullable
        TextView tvBud;
        @BindView(R.id.tv_bud_content)
        @Nullable
        TextView tvBudContent;
        @BindView(R.id.tv_bud_detail)
        @Nullable
        TextView tvBudDetail;
        @BindView(R.id.tag_error)
        @Nullable
        TextView tagError;
        @BindView(R.id.tag_normal)
        @Nullable
        TextView tagNormal;
        @BindView(R.id.tag_bud)
        @Nullable
        TextView tagBud;
        @BindView(R.id.tv_null)
        @Nullable
        TextView tvNull;
        @BindView(R.id.tv_date)
        @Nullable
        TextView tvDate;
        @BindView(R.id.rv)
        @Nullable
        RecyclerView rv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            //绑定ButterKnife
            ButterKnife.bind(this, itemView);
        }

    }

}
