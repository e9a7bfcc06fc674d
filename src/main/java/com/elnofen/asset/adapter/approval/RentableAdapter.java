/*
 * Lists UnrentData entries, one row each, showing the address as the title, the reason the item
 * was made unrentable, and the date. onCreateViewHolder inflates item_rentable into a MyHolder,
 * whose TextViews ButterKnife binds in the constructor. onBindMyViewHolder runs the superclass
 * step for the position and then hands the entry to setData.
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
import com.elnofen.asset.entity.UnrentData;

import java.util.List;

public class RentableAdapter extends MyRecyclerNormalAdapter<UnrentData, RentableAdapter.MyHolder> {

    public RentableAdapter(Context context, List<UnrentData> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentable, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, UnrentData result) {
        super.onBindMyViewHolder(holder, position, result);
        holder.setData(result);
    }


    /**
     * An inner class of the adapter, following the same pattern as the rent approval rows.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_make_it_unrentable_reason)
        TextView tvMakeItUnrentableReason;
        @Nullable
        @BindView(R.id.tv_make_it_unrentable_date)
        TextView tvMakeItUnrentableDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The three fields are independent, so their order doesn't matter. Each one shows the
         * entry's text, or "-" when that text is null or empty. Example: an address of "" puts "-"
         * in the title, while the date and reason still show their own values.
         */
        public void setData(UnrentData unrentData) {
            if (unrentData.getDate() != null && !unrentData.getDate().isEmpty()) {
                tvMakeItUnrentableDate.setText(unrentData.getDate());
            } else {
                tvMakeItUnrentableDate.setText("-");
            }
            if (unrentData.getAddress() != null && !unrentData.getAddress().isEmpty()) {
                tvTitle.setText(unrentData.getAddress());
            } else {
                tvTitle.setText("-");
            }
            if (unrentData.getReason() != null && !unrentData.getReason().isEmpty()) {
                tvMakeItUnrentableReason.setText(unrentData.getReason());
            } else {
                tvMakeItUnrentableReason.setText("-");
            }
        }
    }

}
