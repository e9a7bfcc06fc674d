/*
 * Shows the tenant asset deal entries of a split approval as item_deal_split rows.
 * onCreateViewHolder inflates the row, MyHolder's constructor binds its TextViews through
 * ButterKnife.bind, and onBindMyViewHolder passes each entry to MyHolder.setData. setData fills
 * address, code, area, nature and remark, writing "-" for any value that is null or empty.
 */
package com.elnofen.asset.adapter;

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
import com.elnofen.asset.entity.process.ApprovalDealSplitData;
import com.elnofen.asset.util.NumFormatUnit;

import java.util.List;

public class DealSplitAdapter extends MyRecyclerNormalAdapter<ApprovalDealSplitData.ProcessDataBean.DataBean.TenantAssetDeal, DealSplitAdapter.MyHolder> {

    public DealSplitAdapter(Context context, List<ApprovalDealSplitData.ProcessDataBean.DataBean.TenantAssetDeal> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deal_split, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ApprovalDealSplitData.ProcessDataBean.DataBean.TenantAssetDeal tenantAssetDeal) {
        super.onBindMyViewHolder(holder, position, tenantAssetDeal);
        holder.setData(tenantAssetDeal);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is marked optional, so a row without the id leaves the field null rather than
         * failing the bind.
         */
        @BindView(R.id.tv_area_use)
        @Nullable
        TextView tvAreaUse;

        @BindView(R.id.tv_remark)
        @Nullable
        TextView tvRemark;

        @BindView(R.id.tv_management_id)
        @Nullable
        TextView tvManagementId;

        @BindView(R.id.tv_nature_type)
        @Nullable
        TextView tvNatureType;

        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // This must run before setData, because every view field is null until it does.
            ButterKnife.bind(this, itemView);
        }

        public void setData(ApprovalDealSplitData.ProcessDataBean.DataBean.TenantAssetDeal bean) {

            if (bean.getAddress() != null && !bean.getAddress().isEmpty()) {
                tvAddress.setText(bean.getAddress());
            } else {
                tvAddress.setText("-");
            }

            if (bean.getCode() != null && !bean.getCode().isEmpty()) {
                tvManagementId.setText(bean.getCode());
            } else {
                tvManagementId.setText("-");
            }

            // The area arrives as a string and is parsed with Double.valueOf, which throws
            // NumberFormatException for non-numeric text. For "12.5", afterPoint3 receives 12.5
            // and the square_meter resource text is appended.
            if (bean.getArea() != null && !bean.getArea().isEmpty()) {
                tvAreaUse.setText(NumFormatUnit.afterPoint3(Double.valueOf(bean.getArea())) + context.getResources().getString(R.string.square_meter));
            } else {
                tvAreaUse.setText("-");
            }

            if (bean.getNature() != null && !bean.getNature().isEmpty()) {
                tvNatureType.setText(bean.getNature());
            } else {
                tvNatureType.setText("-");
            }

            if (bean.getRemark() != null && !bean.getRemark().isEmpty()) {
                tvRemark.setText(bean.getRemark());
            } else {
                tvRemark.setText("-");
            }

        }
    }
}
