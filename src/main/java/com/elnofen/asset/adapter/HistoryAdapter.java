/*
 * Shows search history strings as tappable tags and returns the tapped tag's text through
 * onClick.onClick. The caller can use that text directly without looking anything up. The strings
 * go straight into the TextView with no entity wrapper.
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

import java.util.List;

/**
 * Search history tags; a tap hands the tag's text back.
 */
public class HistoryAdapter extends MyRecyclerNormalAdapter<String, HistoryAdapter.MyHolder> {

    /**
     * Registered with setOnclick; while it is null, tags do nothing when tapped.
     */
    onClick onClick;

    public HistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setOnclick(onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, String item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        /**
         * item is final so the listener can hand back exactly the text shown, e.g. "pump" for a
         * tag that reads pump.
         */
        public void setData(final String item) {
            tvContent.setText(item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * Receives the tag text, not its position.
     */
    public interface onClick {
        void onClick(String s);
    }
}
