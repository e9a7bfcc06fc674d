/*
 * Lists received task records in the same approval row layout as TaskAdapter, showing name,
 * starter and start time with no cancel action. onBindMyViewHolder fills each holder and routes a
 * row tap to the AdapterListener by position.
 */
package com.elnofen.asset.adapter;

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
import com.elnofen.asset.entity.TaskReciverBean;
import com.elnofen.asset.listener.AdapterListener;

import java.util.List;

public class TaskReciverAdapter extends MyRecyclerAdapter<TaskReciverBean.Record, TaskReciverAdapter.MyHolder> {

    Context context;
    /**
     * Optional: when no listener is set, taps are ignored.
     */
    AdapterListener listener;

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public TaskReciverAdapter(Context context, List<TaskReciverBean.Record> list) {
        // Uses the same row layout, empty icon and empty text as TaskAdapter.
        super(context, list, R.layout.item_approval, R.mipmap.icon__work_empty, R.string.no_content);
        this.context = context;

    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, TaskReciverBean.Record recordsBean) {
        super.onBindMyViewHolder(holder, position, recordsBean);
        // The base class's bind runs before the holder fills its own views.
        holder.setData(recordsBean);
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
            // After the annotation binding, the three fields are assigned again by direct
            // findViewById on the same ids, so these lookups decide the final values.
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSponsor = itemView.findViewById(R.id.tv_sponsor);
            tvLaunchDate = itemView.findViewById(R.id.tv_launch_date);
        }

        public void setData(TaskReciverBean.Record item) {

            // Each of the three values shows "-" when it is null or empty. For example, a record
            // whose start time is "" shows "-" in the launch date view.
            if (item.getName() != null && !item.getName().isEmpty()) {
                tvTitle.setText(item.getName());
            } else {
                tvTitle.setText("-");
            }

            if (item.getStartUser() != null && !item.getStartUser().isEmpty()) {
                tvSponsor.setText(item.getStartUser());
            } else {
                tvSponsor.setText("-");
            }

            if (item.getStartTime() != null && !item.getStartTime().isEmpty()) {
                tvLaunchDate.setText(item.getStartTime());
            } else {
                tvLaunchDate.setText("-");
            }
        }

        public void setOnClick(int position) {

            // The listener is replaced on each bind, and a tap reports the position from that
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });

        }

    }
}
