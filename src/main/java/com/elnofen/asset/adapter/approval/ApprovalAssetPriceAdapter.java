/*
 * Lists assets with an amount in a RecyclerView, each row with a cover, an address, a labelled
 * asset number and a price line whose label is the caller-supplied priceType. onCreateViewHolder
 * inflates the row. onBindMyViewHolder passes each item to setData and attaches a click that
 * reports the bound position to the listener set by setListener. The same priceType string labels
 * every row.
 */
package com.elnofen.asset.adapter.approval;

import android.content.Context;
import android.text.Html;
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
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class ApprovalAssetPriceAdapter extends MyRecyclerNormalAdapter<MortgageAssetBean, ApprovalAssetPriceAdapter.MyHolder> {

    /**
     * Shown as given as the price label in every row; it is marked non-null, and a null here would
     * be concatenated as the text null.
     */
    String priceType;
    AdapterListener listener;

    public ApprovalAssetPriceAdapter(Context context, List<MortgageAssetBean> data, @NonNull String priceType) {
        super(context, data);
        this.priceType = priceType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent for layout params but not attached; RecyclerView
        // adds the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.item_approval_asset_price,viewGroup,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, MortgageAssetBean mData) {
        super.onBindMyViewHolder(holder, position, mData);
        holder.setData(mData);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @Nullable
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @Nullable
        @BindView(R.id.tv_asset_no)
        TextView tvAssetNo;
        @Nullable
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(MortgageAssetBean mData) {
            ImgUtil.LoadImgAbrdgeCenter(context,mData.getCover(),ivCover);
            if(mData.getAddress()!=null&&!mData.getAddress().isEmpty())
                tvAddress.setText(mData.getAddress());
            else
                tvAddress.setText("-");
            String strCode;
            // An empty code is treated like a missing one and shows a dash.
            if(mData.getCode()!=null&&!mData.getCode().isEmpty())
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+mData.getCode()+"</font>";
            else
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+"-"+"</font>";
            tvAssetNo.setText(Html.fromHtml(strCode));
            String price;
            // Money is only null-checked; when present, the R.string.yuan text is appended after
            // it, e.g. money 5000 renders priceType then 5000 followed by that unit, while null
            // shows a dash with no unit.
            if(mData.getMoney()!=null)
                price="<font color='#666666'>"+priceType+"</font><font color='#999999'>"+mData.getMoney()+context.getResources().getString(R.string.yuan)+"</font>";
            else
                price="<font color='#666666'>"+priceType+"</font><font color='#999999'>"+"-"+"</font>";
            tvPrice.setText(Html.fromHtml(price));
        }

        /**
         * A fresh click listener is set on each bind, so the recycled row reports its new
         * position, not the one it had before.
         */
        public void setOnClick(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onClick(position);
                }
            });
        }
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
