/*
 * Lists strings in item_inspect rows, each with a delete icon. When a holder is created it finds
 * its views and records the row's original padding. On each bind, setData shows the string and
 * setOnClick uses isShow and the position to choose the icon visibility, padding and listeners.
 * With isShow false, the first row has no delete icon, a 7dp horizontal padding and a do-nothing
 * click listener. Every other row shows the icon, and tapping it reports the row's position
 * through onDelete.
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
import com.elnofen.asset.util.DpUtil;

import java.util.List;

public class InspectItemAdapter extends MyRecyclerNormalAdapter<String,InspectItemAdapter.MyHolder> {

    onClick onClick;
     /**
      * Set at construction. When false, position 0 is laid out as a fixed row with no delete icon.
      */
     boolean isShow;

    public void setOnClick(InspectItemAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public InspectItemAdapter(Context context, List<String> datalist, boolean isShow) {
        super(context, datalist);
        this.isShow = isShow;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_inspect, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, String item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        ImageView ivDelete;
        int padLeft, padTop, padRight, padBottom;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            // The inflated padding is saved so that a recycled holder last bound at position 0 can
            // get it back.
            padLeft = itemView.getPaddingLeft();
            padTop = itemView.getPaddingTop();
            padRight = itemView.getPaddingRight();
            padBottom = itemView.getPaddingBottom();

        }

        public void setOnClick(int position){
            // For position 0 with isShow false, the vertical padding becomes 0 and the horizontal
            // padding 7dp. The empty click listener makes the row clickable without any action.
            if (!isShow&&position==0){
                ivDelete.setVisibility(View.GONE);
                itemView.setPadding(DpUtil.dpToPx(context,7.0F),0,DpUtil.dpToPx(context,7.0F),0);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                // All other rows restore the saved padding, undoing the position-0 layout on a
                // recycled holder.
                itemView.setPadding(padLeft,padTop,padRight,padBottom);
            }
            // The delete listener is set in both branches. The hidden icon in the position-0 case
            // is GONE, so it receives no taps.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick!=null){
                        // Reports the position this row had when it was bound.
                        onClick.onDelete(position);
                    }
                }
            });
        }
        
        public void setData(String item){
            tvContent.setText(item);
        }

    }

    /**
     * Callback that receives the bound position of the row whose delete icon was tapped.
     */
    public interface onClick{
        void onDelete(int position);
    }

}
