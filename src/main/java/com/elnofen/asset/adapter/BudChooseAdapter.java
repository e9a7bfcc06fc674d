/*
 * Shows each chosen ErrorType as a chip with its name and a close icon. Pressing the icon passes
 * the row's position to onClick.delete, and the listener does the removal and refresh. Binding
 * runs from onBindMyViewHolder into MyHolder.setData, using the list and context held by
 * MyRecyclerNormalAdapter.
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
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

/**
 * Chosen danger types as chips; the close icon asks the dialog to remove that one.
 */
public class BudChooseAdapter extends MyRecyclerNormalAdapter<ErrorType, BudChooseAdapter.MyHolder> {

    /**
     * Listener for close taps; while it is null, tapping the close icon does nothing.
     */
    onClick onClick;

    public BudChooseAdapter(Context context, List<ErrorType> list) {
        super(context, list);
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bud_choose, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ErrorType item) {
        super.onBindMyViewHolder(holder, position, item);
        // The position is captured when the row is bound, so delete gets the index the chip had at
        // that bind, e.g. 2 for the third chip.
        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivClose;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivClose = itemView.findViewById(R.id.iv_close);
        }

        public void setData(ErrorType item, final int position) {
            tvContent.setText(item.getName());
            // Each bind sets a new listener in place of the old one, so a recycled holder reports
            // its current position and not a previous item's.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.delete(position);
                    }
                }
            });
        }
    }

    public interface onClick {
        void delete(int position);
    }
}
