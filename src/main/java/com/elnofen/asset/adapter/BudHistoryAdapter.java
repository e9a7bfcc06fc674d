/*
 * Lists inspection history records; each row shows a number, description, type and coloured
 * status, plus a detail view that reports the row's position to a listener. The base
 * MyRecyclerNormalAdapter passes each item to onBindMyViewHolder, which calls MyHolder.setData and
 * then MyHolder.setOnClick. Until the adapter's setOnClick supplies a callback, taps on the detail
 * view are ignored.
 */
package com.elnofen.asset.adapter;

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
import com.elnofen.asset.entity.BudHistory;

import java.util.List;

public class BudHistoryAdapter extends MyRecyclerNormalAdapter<BudHistory.RecordsBean, BudHistoryAdapter.MyHolder> {
    public interface onClick {
        void onClick(int position);
    }
    /**
     * Null until setOnClick is called; the holder checks it at tap time, so a callback set after
     * binding still receives taps.
     */
    onClick onClick;
    public void setOnClick(BudHistoryAdapter.onClick onClick) {
        this.onClick = onClick;
    }
    public BudHistoryAdapter(Context context, List<BudHistory.RecordsBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_bud_history, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, BudHistory.RecordsBean data) {
        super.onBindMyViewHolder(holder, position, data);
        // Text and status are filled before the click listener is attached for the same position.
        holder.setData(data);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        @Nullable
        TextView tvNum;
        @BindView(R.id.tv_statu)
        @Nullable
        TextView tvStatu;
        @BindView(R.id.tv_type)
        @Nullable
        TextView tvType;
        @BindView(R.id.tv_des)
        @Nullable
        TextView tvDes;
        @BindView(R.id.tv_detail)
        @Nullable
        TextView tvDetail;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(BudHistory.RecordsBean data) {
            // Each text field falls back to "-" when null or empty, so a row never shows a blank
            // value.
            if (data.getNo() != null && !data.getNo().isEmpty()) {
                tvNum.setText(data.getNo());
            }else {
                tvNum.setText("-");
            }
            if (data.getRemark() != null && !data.getRemark().isEmpty()) {
                tvDes.setText(data.getRemark());
            }else {
                tvDes.setText("-");
            }
            if (data.getType() != null && !data.getType().isEmpty()) {
                tvType.setText(data.getType());
            }else {
                tvType.setText("-");
            }
            // Status codes "0", "1" and "2" map to the undeal, dealing and dealed strings in
            // orange, yellow and green; any other code sets neither the text nor the colour of
            // this row.
            switch (data.getStatus()) {
                case "0":
                    tvStatu.setText(context.getString(R.string.undeal));
                    tvStatu.setTextColor(context.getResources().getColor(R.color.orangeTheme));
                    break;
                case "1":
                    tvStatu.setText(context.getString(R.string.dealing));
                    tvStatu.setTextColor(context.getResources().getColor(R.color.yellowTheme));
                    break;
                case "2":
                    tvStatu.setText(context.getString(R.string.dealed));
                    tvStatu.setTextColor(context.getResources().getColor(R.color.greenTheme));
                    break;
            }
        }

        /**
         * The position is captured when the row is bound, while the callback itself is looked up
         * only when the detail view is tapped.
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
