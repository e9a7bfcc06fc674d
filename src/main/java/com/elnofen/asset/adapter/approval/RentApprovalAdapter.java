/*
 * Shows a list of RentCalcCustomVo rent entries, one row each, with a start date, a duration in
 * months and a rent amount. onCreateViewHolder inflates item_rent_approval without attaching it,
 * and the holder binds its TextViews through ButterKnife. onBindMyViewHolder receives the entry
 * for a position, runs the superclass step first and then fills the row through setData.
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
import com.elnofen.asset.entity.process.RentCalcCustomVo;

import java.util.List;

public class RentApprovalAdapter extends MyRecyclerNormalAdapter<RentCalcCustomVo, RentApprovalAdapter.MyHolder> {

    public RentApprovalAdapter(Context context, List<RentCalcCustomVo> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_approval, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, RentCalcCustomVo result) {
        super.onBindMyViewHolder(holder, position, result);
        holder.setData(result);
    }


    /**
     * An inner (non-static) class, so setData can use the adapter's context to fetch the month and
     * yuan strings.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_start_time)
        TextView tvStart;
        @Nullable
        @BindView(R.id.tv_cycle)
        TextView tvCycle;
        @Nullable
        @BindView(R.id.tv_rent_money)
        TextView tvRentMoney;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each field shows "-" when its value is missing. Start date and money count as missing
         * when null or empty, duration only when null. Example: duration 12 gives "12" followed by
         * the month string, and money "3000" gives "3000" followed by the yuan string.
         */
        public void setData(RentCalcCustomVo rentCalcCustomVo) {
            if (rentCalcCustomVo.getStartDate() != null && !rentCalcCustomVo.getStartDate().isEmpty()) {
                tvStart.setText(rentCalcCustomVo.getStartDate());
            } else {
                tvStart.setText("-");
            }
            if (rentCalcCustomVo.getDuration() != null) {
                String cycle = rentCalcCustomVo.getDuration() + "";
                tvCycle.setText(rentCalcCustomVo.getDuration() + context.getString(R.string.month));
            } else {
                tvCycle.setText("-");
            }
            if (rentCalcCustomVo.getMoney() != null && !rentCalcCustomVo.getMoney().isEmpty()) {
                tvRentMoney.setText(rentCalcCustomVo.getMoney() + context.getString(R.string.yuan));
            } else {
                tvRentMoney.setText("-");
            }
        }
    }

}
