/*
 * Binds each collected asset record to an item_asset row in a recycler list and forwards row taps
 * to a listener. onCreateViewHolder inflates the row. onBindMyViewHolder then hands the record to
 * MyHolder.setData, which fills the text fields, the distance and the cover image, and then to
 * MyHolder.setOnClick, which wires the tap. The listener lives in the adapter's onClick field and
 * can be set at any time through setonClick; taps that arrive while it is null do nothing.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.ImgUtil;
import com.elnofen.asset.util.NumFormatUnit;

import java.util.List;

/**
 * 收藏 资产适配器
 */
public class CollectionAssetAdapter extends MyRecyclerNormalAdapter<AssetList.RecordsBean, CollectionAssetAdapter.MyHolder> {

    /**
     * Stays null until setonClick is called. MyHolder reads it at tap time, not at bind time, so a
     * listener set after the rows are bound still receives taps.
     */
    onClick onClick;

    public CollectionAssetAdapter(Context context, List<AssetList.RecordsBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_asset, parent, false);
        return new MyHolder(view);
    }

    public interface onClick {
        public void onClick(int position);
    }

    public void setonClick(onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, AssetList.RecordsBean recordsBean) {
        super.onBindMyViewHolder(holder, position, recordsBean);
        holder.setData(recordsBean);
        // The click listener captures this position when the row is bound, so the callback reports
        // the index the row had at its last bind.
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivCover;
        ImageView ivCheck;
        TextView tvTitle;
        TextView tvNum;
        TextView tvArea;
        TextView tvType;
        TextView tvDistance;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvArea = (TextView) itemView.findViewById(R.id.tv_area);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }

        public void setData(AssetList.RecordsBean item) {
            if (item.getAddress() != null && !item.getAddress().isEmpty()) {
                tvTitle.setText(item.getAddress());
            } else {
                tvTitle.setText("-");
            }
            // Code and nature follow the same pattern. A present value is appended to the resource
            // label inside an HTML font tag and parsed by Html.fromHtml, so it shows in its own
            // color. A null or empty value gets the plain label followed by "-".
            if (item.getCode() != null && !item.getCode().isEmpty()) {
                tvNum.setText(Html.fromHtml(context.getResources().getString(R.string.asset_no) +
                        "<font color='#999999'>" + item.getCode() + "</font>"));
            } else {
                tvNum.setText(context.getResources().getString(R.string.asset_no) + "-");
            }
            if (item.getNature() != null && !item.getNature().isEmpty()) {
                tvType.setText(Html.fromHtml(context.getResources().getString(R.string.asset_type) +
                        "<font color='#999999'>" + item.getNature() + "</font>"));
            } else {
                tvType.setText(context.getResources().getString(R.string.asset_type) + "-");
            }
            // The area label is a literal string here rather than a resource, and the area always
            // goes through NumFormatUnit.afterPoint3, with no empty fallback.
            tvArea.setText(Html.fromHtml("面积：<font color='#999999'>" + NumFormatUnit.afterPoint3(item.getCoverArea()) + " ㎡</font>"));
            // When both coordinates are exactly zero, the asset is treated as having no location,
            // and the unlocation text is shown instead of any distance.
            if (item.getLatitude() == 0 && item.getLongitude() == 0) {
                tvDistance.setText(context.getString(R.string.unlocation));
            } else {
                item.getDistance();
                // Distances under 1000 are shown in metres. Otherwise the value is divided by 1000
                // and shown in kilometres: 1500 takes the else branch, 1.5 is passed to
                // afterPoint2, and "km" is appended.
                if (item.getDistance() < 1000) {
                    tvDistance.setText(NumFormatUnit.afterPoint2(item.getDistance()) + "m");
                } else {
                    tvDistance.setText(NumFormatUnit.afterPoint2(item.getDistance() / 1000) + "km");
                }
            }
            ImgUtil.LoadImgCenter(context, item.getImage(), ivCover);
            // The cast assumes the row is attached with RecyclerView.LayoutParams. Each bind sets
            // a 10dp top margin and zero on the other three sides.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(0, DpUtil.dpToPx(context, 10), 0, 0);
        }

        public void setOnClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check means taps made before a listener is set are ignored.
                    if (onClick != null) {
                        onClick.onClick(position);
                    }
                }
            });
        }

    }
}
