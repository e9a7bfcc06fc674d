/*
 * Lists evaluated assets in a RecyclerView, one row per item with a cover image, an address and
 * four labelled lines: asset number, single fair value, fair rent and fair value.
 * onCreateViewHolder inflates the row layout from the adapter's context. onBindMyViewHolder passes
 * the item to the holder's setData and wires a click that reports the row position to the listener
 * from setListener. Labelled lines are built as small HTML strings so the label and the value can
 * carry different font colors.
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
import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class ApprovalAssetEnvaluateAdapter extends MyRecyclerNormalAdapter<EvaluationAssetBean, ApprovalAssetEnvaluateAdapter.MyHolder> {

    /**
     * Null until setListener is called; each click checks it, so taps before that do nothing.
     */
    AdapterListener listener;

    public ApprovalAssetEnvaluateAdapter(Context context, List<EvaluationAssetBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v=LayoutInflater.from(context).inflate(R.layout.item_approval_asset_envaluate,viewGroup,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, EvaluationAssetBean mData) {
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
        @BindView(R.id.tv_fair_single_value)
        TextView tvFairSingleValue;
        @Nullable
        @BindView(R.id.tv_fair_value)
        TextView tvFairValue;
        @Nullable
        @BindView(R.id.tv_fair_rent)
        TextView tvFairRent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Every view is set on each bind, with a dash standing in for missing data, because rows
         * are recycled and would otherwise show the previous asset's values.
         */
        public void setData(EvaluationAssetBean mData) {
            ImgUtil.LoadImgAbrdgeCenter(context,mData.getCover(),ivCover);
            if(mData.getAddress()!=null&&!mData.getAddress().isEmpty())
                tvAddress.setText(mData.getAddress());
            else
                tvAddress.setText("-");
            String strCode;
            // The code must be non-null and non-empty; an empty code shows a dash just like a
            // missing one.
            if(mData.getCode()!=null&&!mData.getCode().isEmpty())
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+mData.getCode()+"</font>";
            else
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+"-"+"</font>";
            // Html.fromHtml turns the font tags into styled spans; the label text from resources
            // sits inside the first tag and the value inside the second.
            tvAssetNo.setText(Html.fromHtml(strCode));
            String strPrice;
            // Price, rental and money are only checked for null, not for emptiness, and are
            // inserted by string concatenation, e.g. a price of 12.5 renders the label followed by
            // 12.5 in the value color.
            if(mData.getPrice()!=null)
                strPrice="<font color='#666666'>"+context.getString(R.string.fair_single_value_with_unit)+"</font><font color='#999999'>"+mData.getPrice()+"</font>";
            else
                strPrice="<font color='#666666'>"+context.getString(R.string.fair_single_value_with_unit)+"</font><font color='#999999'>"+"-"+"</font>";
            tvFairSingleValue.setText(Html.fromHtml(strPrice));
            String strRental;
            if(mData.getRental()!=null)
                strRental="<font color='#666666'>"+context.getString(R.string.fair_rent_with_unit)+"</font><font color='#999999'>"+mData.getRental()+"</font>";
            else
                strRental="<font color='#666666'>"+context.getString(R.string.fair_rent_with_unit)+"</font><font color='#999999'>"+"-"+"</font>";
            tvFairRent.setText(Html.fromHtml(strRental));
            String strMoney;
            if(mData.getMoney()!=null)
                strMoney="<font color='#666666'>"+context.getString(R.string.fair_value_with_unit)+"</font><font color='#999999'>"+mData.getMoney()+"</font>";
            else
                strMoney="<font color='#666666'>"+context.getString(R.string.fair_value_with_unit)+"</font><font color='#999999'>"+"-"+"</font>";
            tvFairValue.setText(Html.fromHtml(strMoney));
        }

        /**
         * Replaces the row view's previous listener; the position captured here is the one given
         * at bind time.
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
