/*
 * Draws progress entries as a vertical timeline. Each row has a circle, a connector above it, a
 * connector below it, a date and a status label. Which connectors show depends on the row's place
 * in the list, so the first row starts the line and the last row ends it.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.view.DashedCircleView;

import java.util.List;

public class ProgressAdapter extends MyRecyclerNormalAdapter<BudList.Progress,ProgressAdapter.MyHolder> {
    public ProgressAdapter(Context context, List<BudList.Progress> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_progress,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, BudList.Progress item) {
        super.onBindMyViewHolder(holder, position, item);
        // Passes the position so the holder can compare it with the list size to choose its
        // connectors.
        holder.setData(item,position);
    }

    /**
     * Every field is nullable because the binding leaves a field null when the layout lacks that
     * id.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.line_top)
        DashedCircleView viewTop;
        @Nullable
        @BindView(R.id.line_bottom)
        DashedCircleView viewBottom;
        @Nullable
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @Nullable
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @Nullable
        @BindView(R.id.tv_date)
        TextView tvDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(BudList.Progress item, int position) {
            // With three entries, row 0 hides its top line, shows its bottom line and uses the
            // orange circle. Row 1 shows both lines with a yellow circle, and row 2 hides its
            // bottom line. A single entry hides both lines.
            if (position==0){
                viewTop.setVisibility(View.INVISIBLE);
                ivCircle.setImageResource(R.drawable.orenge_c5);
                if (list.size()==1){
                    viewBottom.setVisibility(View.INVISIBLE);
                }else {
                    viewBottom.setVisibility(View.VISIBLE);
                }
            }else {
                viewTop.setVisibility(View.VISIBLE);
                ivCircle.setImageResource(R.drawable.yellow_c5);
                if (position==list.size()-1){
                    viewBottom.setVisibility(View.INVISIBLE);
                }else {
                    viewBottom.setVisibility(View.VISIBLE);
                }
            }
            // A null date clears the text.
            tvDate.setText("");
            if (item.getCreateDate()!=null){
                tvDate.setText(item.getCreateDate());
            }
            // Cleared up front because holders are reused, so a null status cannot keep the label
            // of the record the holder showed before.
            this.tvStatus.setText("");
            if (item.getStatus()!=null){
                // Status codes are the strings "0", "1" and "2". Any other value leaves the status
                // text empty.
                switch (item.getStatus()){
                    case "0":
                        // Each label comes from a string resource through the adapter's context,
                        // so it follows the current configuration's language.
                        this.tvStatus.setText(context.getString(R.string.undeal));
                        break;
                    case "1":
                        this.tvStatus.setText(context.getString(R.string.fixing));
                        break;
                    case "2":
                        this.tvStatus.setText(context.getString(R.string.fixed));
                        break;
                }
            }
        }
    }
}
