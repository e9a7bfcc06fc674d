/*
 * Lists notice records, inflating item_notice for each row and filling its title, date and content
 * text. Tapping a row opens PublicActivity with that row's record attached as an extra, so the
 * whole record is handed over rather than a position.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.elnofen.asset.entity.NoticeListBean;
import com.elnofen.asset.ui.acitivity.work.PublicActivity;

import java.util.List;

public class NoticeAdapter extends MyRecyclerNormalAdapter<NoticeListBean.RecordsBean,NoticeAdapter.MyHolder> {
    /**
     * The list and context go to MyRecyclerNormalAdapter, whose context field the holders use to
     * inflate rows and start the activity.
     */
    public NoticeAdapter(Context context, List<NoticeListBean.RecordsBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the RecyclerView, while the RecyclerView adds the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_notice,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position,NoticeListBean.RecordsBean item) {
        super.onBindMyViewHolder(holder, position,item);
        holder.setData(item);
        holder.setOnClick(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @Nullable
        @BindView(R.id.tv_content)
        public TextView tvContent;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only non-null fields are written. A null field clears the view's text.
         */
        public void setData(NoticeListBean.RecordsBean item) {
            if (item.getBriefContent()!=null){
                tvContent.setText(item.getBriefContent());
            } else {
                tvContent.setText("");
            }
            if (item.getCreateDate()!=null){
                tvDate.setText(item.getCreateDate());
            } else {
                tvDate.setText("");
            }
            if (item.getTitle()!=null){
                tvTitle.setText(item.getTitle());
            } else {
                tvTitle.setText("");
            }

        }

        /**
         * The listener captures the record bound at this time. Each rebind replaces it, so a
         * recycled row opens the record it now shows.
         */
        public void setOnClick(NoticeListBean.RecordsBean item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, PublicActivity.class);
                    // putExtra accepts this object only because RecordsBean is Serializable or
                    // Parcelable, which this call requires.
                    intent.putExtra("noteBean",item);
                    context.startActivity(intent);
                }
            });
        }
    }
}
