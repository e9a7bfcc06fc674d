/*
 * Shows one row per field of a single AssetBaseInfo, pairing the field's label with the record
 * value stored under that field's prop key. getItemCount sizes the list from the fields list,
 * onCreateViewHolder inflates item_asset_info, and onBindViewHolder fills the title, value and
 * divider for the row at that position, reading the same data object on every bind.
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
import com.elnofen.asset.entity.AssetBaseInfo;

public class AssetInfoAdapter extends RecyclerView.Adapter<AssetInfoAdapter.MyHolder> {
    Context context;
    /**
     * The fields list sets the row count and order, and the records map supplies each row's value
     * by prop key.
     */
    AssetBaseInfo data;

    public AssetInfoAdapter(Context context, AssetBaseInfo data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_asset_info, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The title is set only when both the field and its label are non-null; otherwise it is cleared.
        if (data.getFields().get(position) != null && data.getFields().get(position).getLabel() != null) {
            holder.tvTitle.setText(data.getFields().get(position).getLabel());
        }else {
            holder.tvTitle.setText("");
        }
        // The value comes from the records map keyed by the field's prop; a null map, null field,
        // null prop or absent key all show "-". For example, a field with prop "model" and records
        // {"model": ""} also shows "-" through the inner empty check.
        if (data.getRecords() != null && data.getFields().get(position) != null && data.getFields().get(position).getProp()!= null &&
                data.getRecords().containsKey(data.getFields().get(position).getProp()) ) {
            if (data.getRecords().get(data.getFields().get(position).getProp()) != null &&
                    !data.getRecords().get(data.getFields().get(position).getProp()).isEmpty()) {
                holder.tvMsg.setText(data.getRecords().get(data.getFields().get(position).getProp()));
            }else {
                holder.tvMsg.setText("-");
            }
        }else {
            holder.tvMsg.setText("-");
        }
        // The divider is hidden under the last row so lines appear only between rows; with three
        // fields, positions 0 and 1 show it and position 2 hides it.
        if (data.getFields() == null || data.getFields().size() == 0 || position == data.getFields().size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        }else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when data or its fields list is null, so no bind runs against a missing list.
        if (data != null && data.getFields() != null) {
            return data.getFields().size();
        }
        return 0;
    }

    /**
     * Looks up the three views once per inflated row so later binds reuse them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMsg;
        View vLine;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
