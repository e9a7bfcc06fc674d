/*
 * Lists UnitBean units by tenant name, shows a tick only on the one whose isCheck() is true, and
 * reports a row tap to the AdapterListener as a position. The class keeps no selection of its own.
 * To move the tick, the caller must change isCheck on the items and refresh the adapter.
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
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.listener.AdapterListener;

import java.util.List;

/**
 * Management units to choose from; the current one (isCheck) shows a tick. A tap reports the
 * position.
 */
public class ChooseUnitAdapter extends MyRecyclerNormalAdapter<UnitBean, ChooseUnitAdapter.MyHolder> {

    /**
     * Set through setListener; while it is null, rows can be tapped but report nothing.
     */
    AdapterListener listener;

    public ChooseUnitAdapter(Context context, List<UnitBean> list) {
        super(context, list);
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_unit, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, UnitBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

        public void setData(UnitBean item, final int position) {
            tvName.setText(item.getTenantName());
            // INVISIBLE rather than GONE keeps the tick's space, so names line up whether or not a
            // row is checked.
            ivCheck.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            // Set again on every bind so the reported position matches the item now shown in this
            // recycled holder.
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
