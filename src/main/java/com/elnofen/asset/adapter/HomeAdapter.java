/*
 * Builds the home grid from RvButton items, each drawn as an icon taken from a resource id above a
 * title. A tapped cell is reported by position through onClickListener. The grid's shape comes
 * from whatever layout manager the caller sets; this adapter only fills and wires the cells.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.RvButton;

import java.util.List;

/**
 * Home button grid: icon above title; a tap reports the position.
 */
public class HomeAdapter extends MyRecyclerNormalAdapter<RvButton, HomeAdapter.MyHolder> {

    /**
     * Set by setListener; while it is null, cells do not respond to taps.
     */
    onClickListener listener;

    public HomeAdapter(Context context, List<RvButton> list) {
        super(context, list);
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, RvButton item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void setData(RvButton item, final int position) {
            // getIcon() must return a drawable resource id, because setImageResource looks it up
            // among the resources.
            ivIcon.setImageResource(item.getIcon());
            tvTitle.setText(item.getTitle());
            // The position passed on is the cell's index, e.g. 0 for the first button, and the
            // caller maps it to an action.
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

    public interface onClickListener {
        void onClick(int position);
    }
}
