/*
 * Lists daily inspection records using the item_daily_record layout, passing that layout together
 * with an icon and a string resource to MyRecyclerAdapter. Each bind fills the row's text through
 * MyHolder.setData and then wires the detail view to report the row's position through the
 * callback given to setOnClick. Any missing or empty record field is shown as "-".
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
import com.elnofen.asset.entity.BudDailyList;

import java.util.List;

public class BudDailyAdapter extends MyRecyclerAdapter<BudDailyList.RecordsBean, BudDailyAdapter.MyHolder> {
    /**
     * Kept here because the holder needs it to format the title string.
     */
    Context context;

    /**
     * Receives the adapter position of the row whose detail view was tapped.
     */
    public interface onClick {
        void onClick(int positon);
    }

    /**
     * Null until setOnClick is called; the holder checks it at tap time, so a callback set after
     * binding still receives taps.
     */
    onClick onClick;

    public void setOnClick(BudDailyAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public BudDailyAdapter(Context context, List<BudDailyList.RecordsBean> data) {
        super(context, data, R.layout.item_daily_record, R.mipmap.icon_no_daliy, R.string.no_daliy);
        this.context = context;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, BudDailyList.RecordsBean data) {
        // The base bind runs first, then the holder fills the text and attaches the click
        // listener.
        super.onBindMyViewHolder(holder, position, data);
        holder.setData(data);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_content)
        @Nullable
        TextView tvcontent;
        @BindView(R.id.tv_check)
        @Nullable
        TextView tvCheck;
        @BindView(R.id.tv_date)
        @Nullable
        TextView tvdate;
        @BindView(R.id.tv_detail)
        @Nullable
        TextView tvDetail;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(BudDailyList.RecordsBean data) {
            if (data.getNo() != null && !data.getNo().isEmpty()) {
                // The record number is inserted into the daliy_title format string, so the title
                // is that template with the number filled in.
                tvTitle.setText(context.getString(R.string.daliy_title, data.getNo()));
            }else {
                tvTitle.setText("-");
            }
            if (data.getCreateDate() != null && !data.getCreateDate().isEmpty()) {
                tvdate.setText(data.getCreateDate());
            }else {
                tvdate.setText("-");
            }
            if (data.getInspectUser() != null && !data.getInspectUser().isEmpty()) {
                tvCheck.setText(data.getInspectUser());
            }else {
                tvCheck.setText("-");
            }
            if (data.getRemark() != null && !data.getRemark().isEmpty()) {
                tvcontent.setText(data.getRemark());
            }else {
                tvcontent.setText("-");
            }
        }

        /**
         * The listener captures the position given at bind time; with no callback set, taps do
         * nothing.
         */
        public void setOnClick(int position) {
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.onClick(position);
                    }
                }
            });
        }
    }
}
