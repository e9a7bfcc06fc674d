/*
 * Shows approval records in a RecyclerView, one row each with the record's name, the user who
 * started it and its start time. The constructor gives the base adapter the row layout together
 * with an image and a string resource. For each row, onBindMyViewHolder fills the holder's text
 * views and attaches a click handler that forwards the row position to the listener set through
 * setListener. Clicks do nothing while no listener is set.
 */
package com.elnofen.asset.adapter.approval;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.ApprovalBean;
import com.elnofen.asset.listener.AdapterListener;

import java.util.List;

public class ApprovalAdapter extends MyRecyclerAdapter<ApprovalBean.Record, ApprovalAdapter.MyHolder> {
    /**
     * Package-visible and null until setListener is called; it is read at click time, not at bind
     * time, so a listener set after binding still takes effect.
     */
    AdapterListener listener;

    public ApprovalAdapter(Context context, List<ApprovalBean.Record> data) {
        super(context, data, R.layout.item_approval, R.mipmap.icon__work_empty, R.string.no_content);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ApprovalBean.Record mData) {
        // The base class's binding runs before this row's text and click handler are set.
        super.onBindMyViewHolder(holder, position, mData);
        holder.setData(mData);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_sponsor)
        TextView tvSponsor;
        @Nullable
        @BindView(R.id.tv_launch_date)
        TextView tvLaunchDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each of the three fields falls back to a dash when it is null or empty, so a recycled
         * row never keeps the previous record's text.
         */
        public void setData(ApprovalBean.Record mData) {
            if (mData.getName() != null && !mData.getName().isEmpty())
                tvTitle.setText(mData.getName());
            else
                tvTitle.setText("-");
            if (mData.getStartUser() != null && !mData.getStartUser().isEmpty())
                tvSponsor.setText(mData.getStartUser());
            else
                tvSponsor.setText("-");
            if (mData.getStartTime() != null && !mData.getStartTime().isEmpty())
                tvLaunchDate.setText(mData.getStartTime());
            else
                tvLaunchDate.setText("-");
        }

        /**
         * Replaces any earlier listener on the recycled row view; the position is captured when
         * the row is bound, e.g. a row bound at 3 reports 3 when tapped.
         */
        public void setOnClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(position);
                }
            });
        }
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
