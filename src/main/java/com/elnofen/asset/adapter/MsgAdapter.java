/*
 * Shows message records in a RecyclerView list. Each bind fills a holder's title, content and date
 * text, and toggles a marker image by the record's status. It also installs a click listener that
 * reports the row position to an optional OnClick callback. The item layout and two further
 * resources go to the MyRecyclerAdapter constructor.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.MsgBean;

import java.util.List;

public class MsgAdapter extends MyRecyclerAdapter<MsgBean.RecordsBean,MsgAdapter.MyHolder> {
    Context context;
    public MsgAdapter(Context context, List<MsgBean.RecordsBean> records) {
        super(context, records, R.layout.item_msg, R.mipmap.icon_no_msg, R.string.no_msg);
        this.context=context;
    }

    /**
     * Stays null until setOnClick is called, and row clicks are ignored while it is null.
     */
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position,MsgBean.RecordsBean item) {
        super.onBindMyViewHolder(holder, position,item);
        holder.setData(item);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_date)
        TextView tvDate;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tvContent;
        @Nullable
        @BindView(R.id.iv_point)
        ImageView iv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Null and empty strings both show "-", so a blank field never keeps text from the record
         * this reused holder showed before.
         */
        public void setData(MsgBean.RecordsBean item) {
            if (item.getTitle()!=null&&!item.getTitle().isEmpty()){
                tvTitle.setText(item.getTitle());
            }else {
                tvTitle.setText("-");
            }
            if (item.getContent()!=null&&!item.getContent().isEmpty()){
                tvContent.setText(item.getContent());
            }else {
                tvContent.setText("-");
            }
            if (item.getCreateDate()!=null&&!item.getCreateDate().isEmpty()){
                tvDate.setText(item.getCreateDate());
            }else {
                tvDate.setText("-");
            }
            // The marker shows when status is false and is hidden when status is true. INVISIBLE
            // rather than GONE keeps its space, so the row layout does not shift.
            if (!item.isStatus()){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * The position is captured when the row is bound, and each bind replaces the previous
         * listener, so the callback receives the position as of the last bind.
         */
        public void setOnClick(int position){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick!=null){
                        onClick.onClick(position);
                    }
                }
            });

        }
    }

    public interface OnClick{
        void onClick(int position);
    }
}
