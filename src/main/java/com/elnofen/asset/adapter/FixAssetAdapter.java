/*
 * Shows fixed-asset records in a RecyclerView, each row with a cover image, an address, a number
 * and an optional checkbox. The constructor's isShow flag decides, once per holder, whether that
 * checkbox is visible. onBindMyViewHolder fills the holder from the record and then attaches a row
 * click listener. Tapping a row toggles the record's own check flag while the checkbox is visible,
 * so the selection is kept in the data list. The tap is then reported by position to the listener
 * set through setOnClick.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class FixAssetAdapter extends MyRecyclerNormalAdapter<FixAssetList.RecordsBean,FixAssetAdapter.MyHolder> {

    /**
     * Optional row-tap listener. While it is null, taps only toggle the selection.
     */
    onClick onClick;

    public void setOnClick(FixAssetAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Holders read this flag only when they are created, so it decides checkbox visibility once
     * per holder.
     */
    boolean isShow;

    public FixAssetAdapter(Context context, List<FixAssetList.RecordsBean> datalist, boolean isShow) {
        super(context, datalist);
        this.isShow = isShow;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached to it, so it gets the
        // parent's layout params and RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_asset_simple, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, FixAssetList.RecordsBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        holder.setOnClick(item,position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @Nullable
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tvNo;
        @Nullable
        @BindView(R.id.cb)
        CheckBox cb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Visibility is set only here. setData never changes it, and the click handler reads
            // it back to decide whether a tap selects the row.
            if (isShow){
                cb.setVisibility(View.VISIBLE);
            }else {
                cb.setVisibility(View.GONE);
            }
        }

        public void setData(FixAssetList.RecordsBean item){
            // The checkbox ignores direct taps, so its state changes only through the row click
            // handler below or through the next bind.
            cb.setClickable(false);
            cb.setChecked(item.isCheck());
            // A null or empty address shows "-" instead. The number below gets the same fallback.
            if (item.getAddress() == null || item.getAddress().isEmpty()){
                tvAddress.setText("-");
            }else {
                tvAddress.setText(item.getAddress());
            }
            if (item.getNo() == null || item.getNo().isEmpty()){
                tvNo.setText("-");
            }else {
                tvNo.setText(item.getNo());
            }
            ImgUtil.LoadImgAbrdgeCenter(context,item.getImage(),ivCover);

        }

        public void setOnClick(FixAssetList.RecordsBean item, int position){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection toggles only when the checkbox is visible, which means the
                    // adapter was built with isShow true. The listener is told about every tap
                    // either way.
                    if (cb.getVisibility() == View.VISIBLE){
                        item.setCheck(!item.isCheck());
                        cb.setChecked(item.isCheck());
                    }
                    if (onClick != null){
                        // position is the value captured when this row was bound.
                        onClick.onClick(position);
                    }
                }
            });
        }

    }

    /**
     * Callback that receives the bound position of a tapped row.
     */
    public interface onClick{
        void onClick(int position);
    }

}
