/*
 * Shows asset details as label and value rows, with no click handling. A null or empty value is
 * replaced by "-", so every row shows something in its value column.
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
import com.elnofen.asset.entity.InspectDetail;

import java.util.List;

/**
 * Label / value rows of an asset's details; an empty value shows "-".
 */
public class InspectDetailAdapter extends MyRecyclerNormalAdapter<InspectDetail, InspectDetailAdapter.MyHolder> {

    /**
     * Read-only adapter: it keeps no listener.
     */
    public InspectDetailAdapter(Context context, List<InspectDetail> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspect_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, InspectDetail item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        TextView tvValue;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
            tvValue = itemView.findViewById(R.id.tv_value);
        }

        public void setData(InspectDetail item) {
            tvLabel.setText(item.getLabel());
            // Null is checked first so isEmpty is never called on null. " " is not empty and shows
            // as blank space, while "" or null shows "-".
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                tvValue.setText(item.getValue());
            } else {
                tvValue.setText("-");
            }
        }
    }
}
