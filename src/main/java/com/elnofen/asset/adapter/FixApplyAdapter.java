/*
 * Shows repair application records in a recycler list and forwards row taps to a listener. The
 * constructor gives MyRecyclerAdapter the item_fix_apply layout plus an icon and a string
 * resource. It also keeps the context, so MyHolder.setData can choose each row's title by the
 * Activity the list runs in. onBindMyViewHolder fills each row through setData and then wires the
 * tap through MyHolder.setOnClick, which reports the bound position to the listener set with
 * setOnClick.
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

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.FixApplyList;
import com.elnofen.asset.ui.acitivity.home.DealListActivity;
import com.elnofen.asset.ui.acitivity.home.FixApplyListActivity;
import com.elnofen.asset.ui.acitivity.work.MyLaunchActivity;

import java.util.List;

/**
 * 维修申请列表
 */
public class FixApplyAdapter extends MyRecyclerAdapter<FixApplyList.RecordsBean, FixApplyAdapter.MyHolder> {

    /**
     * Null until setOnClick is called. The row listener reads this field on every tap, so taps
     * made before then are dropped.
     */
    onClick onClick;
    public void setOnClick(FixApplyAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    Context context;
    private  int type;

    public FixApplyAdapter(Context context, List<FixApplyList.RecordsBean> list,int type) {
        super(context, list, R.layout.item_fix_apply, R.mipmap.icon_no_fix, R.string.no_fix_apply);
        this.context = context;
        this.type = type;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, FixApplyList.RecordsBean recordsBean) {
        super.onBindMyViewHolder(holder, position, recordsBean);
        holder.setData(recordsBean);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;

        @BindView(R.id.tv_date)
        @Nullable
        TextView tvDate;

        @BindView(R.id.tv_type)
        @Nullable
        TextView tvType;

        @BindView(R.id.tv_remark)
        @Nullable
        TextView tvRemark;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title depends on which Activity hosts the list. If none matches, the title is left
         * unchanged; if the number is missing under FixApplyListActivity, it is cleared.
         */
        public void setData(FixApplyList.RecordsBean item) {
            if (context instanceof FixApplyListActivity){
                if (item.getNo() != null && !item.getNo().isEmpty()){
                    // The record number fills the format argument of fix_list, so each row's title
                    // names its own record.
                    tvTitle.setText(context.getString(R.string.fix_list,item.getNo()));
                } else {
                    tvTitle.setText("");
                }
            }
            if (context instanceof MyLaunchActivity){
                tvTitle.setText(context.getString(R.string.my_fix_list));
            }
            if (context instanceof DealListActivity){
                // This title comes from the current user's nickname in the application-wide user
                // object, not from the record, so every row shows the same text.
                tvTitle.setText(context.getString(R.string.fix_list_with, GFGJApplication.INSTANCE.getUser_2().getNickname()));
            }
            // Date, remark and type each fall back to "-" when null or empty.
            if (item.getCreateDate() != null && !item.getCreateDate().isEmpty()) {
                tvDate.setText(item.getCreateDate());
            } else {
                tvDate.setText("-");
            }
            if (item.getRemark() != null && !item.getRemark().isEmpty()) {
                tvRemark.setText(item.getRemark());
            } else {
                tvRemark.setText("-");
            }
            if (item.getType() != null && !item.getType().isEmpty()) {
                tvType.setText(item.getType());
            } else {
                tvType.setText("-");
            }
        }

        public void setOnClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null){
                        // Passes the position captured when the row was bound.
                        onClick.onClick(position);
                    }
                }
            });
        }
    }

    public interface onClick {
        public void onClick(int position);
    }

}
