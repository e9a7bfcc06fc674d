/*
 * Shows a string array as a read-only list, one string per row of item_bud_choose with the row's
 * close icon hidden. No click handling is attached, and a null array gives an empty list.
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

public class BudSmallTypeDetailAdapter extends RecyclerView.Adapter<BudSmallTypeDetailAdapter.MyHolder> {

    String[] list;
    Context context;

    public BudSmallTypeDetailAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bud_choose, parent, false);
        return (new MyHolder(view));
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        ImageView iv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_content);
            iv = itemView.findViewById(R.id.iv_close);

            // The close icon is hidden once at creation; nothing here shows it again, so recycled
            // rows keep it hidden.
            iv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvType.setText(list[position]);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows instead of failing.
        return list == null ? 0 : list.length;
    }
}
