/*
 * Shows FixType names one per row and reports the tapped row's position through onClick.onClick.
 * The caller looks the FixType up by that index in its own list. Binding runs from
 * onBindMyViewHolder into MyHolder.setData.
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
import com.elnofen.asset.entity.FixType;

import java.util.List;

/**
 * Repair type names (FixTypeDialog); a tap reports the row position.
 */
public class FixTypeAdapter extends MyRecyclerNormalAdapter<FixType, FixTypeAdapter.MyHolder> {

    /**
     * Null until setOnClick is called; a tap before that has no effect.
     */
    onClick onClick;

    public FixTypeAdapter(Context context, List<FixType> list) {
        super(context, list);
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fix_type, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, FixType item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        /**
         * position is the index at bind time, e.g. 0 for the first type. The listener captures it,
         * so it follows the list as it was when this row was bound.
         */
        public void setData(FixType item, final int position) {
            tvName.setText(item.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.onClick(position);
                    }
                }
            });
        }
    }

    /**
     * Receives the row index, not the FixType itself.
     */
    public interface onClick {
        void onClick(int pos);
    }
}
