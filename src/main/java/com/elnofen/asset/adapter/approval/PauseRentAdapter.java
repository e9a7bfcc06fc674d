/*
 * Lists pause-rent records, one RestoreRentReason per row, using the shared item_rentable row
 * layout. Each bind sets the two labels to the pause reason and pause time strings, then fills the
 * asset address title, the pause date and the pause reason. Any missing or empty value shows as a
 * dash.
 */
package com.elnofen.asset.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.process.RestoreRentReason;

import java.util.List;

/**
 * Items are RestoreRentReason objects, but only the getters for pause date, asset address and
 * pause reason are read.
 */
public class PauseRentAdapter extends MyRecyclerNormalAdapter<RestoreRentReason, PauseRentAdapter.MyHolder> {
    public PauseRentAdapter(Context context, List<RestoreRentReason> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_rentable layout is reused here. Its label views get their pause-specific text
        // in setData, not from the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentable, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, final int position, RestoreRentReason reason) {
        super.onBindMyViewHolder(holder, position, reason);

        holder.setData(reason);

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_make_it_unrentable_reason)
        @Nullable
        TextView tvMakeItUnrentableReason;
        @BindView(R.id.tv_make_it_unrentable_date)
        @Nullable
        TextView tvMakeItUnrentableDate;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_make_it_unrentable_reason_title)
        @Nullable
        TextView tvMakeItUnrentableReasonTitle;
        @BindView(R.id.tv_make_it_unrentable_date_title)
        @Nullable
        TextView tvMakeItUnrentableDateTitle;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void setData(RestoreRentReason reason) {
            // The labels are rewritten on every bind because the shared layout's own label text is
            // not used for this list.
            tvMakeItUnrentableReasonTitle.setText(context.getString(R.string.pause_rent_reason));
            tvMakeItUnrentableDateTitle.setText(context.getString(R.string.pause_rent_time));

            // Missing or empty values become "-", so a recycled row never keeps the previous
            // record's date.
            if (reason.getPauseDate() == null || reason.getPauseDate().isEmpty()) {
                tvMakeItUnrentableDate.setText("-");
            } else {
                tvMakeItUnrentableDate.setText(reason.getPauseDate());
            }

            // The asset address fills the title view, and it falls back to a dash in the same way.
            if (reason.getAssetAddress() == null || reason.getAssetAddress().isEmpty()) {
                tvTitle.setText("-");
            } else {
                tvTitle.setText(reason.getAssetAddress());
            }


            if (reason.getPauseReason() == null || reason.getPauseReason().isEmpty()) {
                tvMakeItUnrentableReason.setText("-");
            } else {
                tvMakeItUnrentableReason.setText(reason.getPauseReason());
            }
        }
    }
}
