/*
 * Lists the items that an asset split approval divides an asset into, one AssetSplitItemDTO per
 * row. onCreateViewHolder inflates the item_asset_split row, and onBindMyViewHolder passes each
 * item to MyHolder.setData. setData fills six text views, putting a dash wherever a value is
 * missing, so recycled rows never show stale text.
 */
package com.elnofen.asset.adapter.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.process.ApprovalAssetSplitData;

import java.util.List;

/**
 * The item type is the nested AssetSplitItemDTO, so each row is one entry from the split data's
 * item list, not the whole split record.
 */
public class AssetSplitAdapter extends MyRecyclerNormalAdapter<ApprovalAssetSplitData.ProcessDataBean.DataBean.AssetSplitItemDTO, AssetSplitAdapter.MyHolder> {
    public AssetSplitAdapter(Context context, List<ApprovalAssetSplitData.ProcessDataBean.DataBean.AssetSplitItemDTO> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_asset_split, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, final int position, ApprovalAssetSplitData.ProcessDataBean.DataBean.AssetSplitItemDTO dto) {
        super.onBindMyViewHolder(holder, position, dto);

        // Only the item is needed. The position is not used for layout here, unlike in the
        // progress adapter.
        holder.setData(dto);

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;
        @BindView(R.id.tv_asset_no)
        @Nullable
        TextView tvAssetNo;
        @BindView(R.id.tv_fcz)
        @Nullable
        TextView tvFcz;
        @BindView(R.id.tv_tdz)
        @Nullable
        TextView tvTdz;
        @BindView(R.id.tv_bdc)
        @Nullable
        TextView tvBdc;
        @BindView(R.id.tv_cqz_build_area)
        @Nullable
        TextView tvCqzBuildArea;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The five string fields share one rule: null or empty shows "-", and any other value
         * shows as is. Every text view is written on each bind.
         */
        public void setData(ApprovalAssetSplitData.ProcessDataBean.DataBean.AssetSplitItemDTO dto) {
            if (dto.getAddress() == null || dto.getAddress().isEmpty()) {
                tvAddress.setText("-");
            } else {
                tvAddress.setText(dto.getAddress());
            }

            if (dto.getCode() == null || dto.getCode().isEmpty()) {
                tvAssetNo.setText("-");
            } else {
                tvAssetNo.setText(dto.getCode());
            }

            if (dto.getFczNo() == null || dto.getFczNo().isEmpty()) {
                tvFcz.setText("-");
            } else {
                tvFcz.setText(dto.getFczNo());
            }

            if (dto.getTdNo() == null || dto.getTdNo().isEmpty()) {
                tvTdz.setText("-");
            } else {
                tvTdz.setText(dto.getTdNo());
            }

            if (dto.getBdcNo() == null || dto.getBdcNo().isEmpty()) {
                tvBdc.setText("-");
            } else {
                tvBdc.setText(dto.getBdcNo());
            }

            // The area is checked only for null, not emptiness. A value is shown followed by the
            // localized square_meter suffix.
            if (dto.getCoverArea() == null) {
                tvCqzBuildArea.setText("-");
            } else {
                // String concatenation turns the area into text before the unit is added. For
                // example, an area of 85.5 becomes "85.5" followed by the square_meter string.
                tvCqzBuildArea.setText(dto.getCoverArea() + context.getString(R.string.square_meter));
            }
        }
    }
}
