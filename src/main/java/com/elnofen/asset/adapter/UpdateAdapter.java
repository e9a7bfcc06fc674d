/*
 * Lists UpdateMsgs entries, with the version name as the title and the description below it. A
 * tapped row's index is reported through the AdapterListener. Binding runs from onBindMyViewHolder
 * into MyHolder.setData, which also replaces the click listener each time.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.UpdateMsgs;
import com.elnofen.asset.listener.AdapterListener;

import java.util.List;

/**
 * Version history rows (version name and description); a tap reports the position.
 */
public class UpdateAdapter extends MyRecyclerNormalAdapter<UpdateMsgs, UpdateAdapter.MyHolder> {

    /**
     * Shared AdapterListener type; null until setListener is called, and taps are ignored until
     * then.
     */
    AdapterListener listener;

    public UpdateAdapter(Context context, List<UpdateMsgs> list) {
        super(context, list);
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_update, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, UpdateMsgs item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        /**
         * The position is captured at bind time, e.g. 0 for the first entry, and the listener uses
         * it to pick the UpdateMsgs from its own list.
         */
        public void setData(UpdateMsgs item, final int position) {
            tvTitle.setText(item.getVersionName());
            tvContent.setText(item.getDesc());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }
}
