/*
 * Lists plain assets in a RecyclerView, each row showing a cover image, an address and a labelled
 * asset number. onCreateViewHolder inflates the row from the adapter's context. onBindMyViewHolder
 * hands each item to the holder, which fills the views and attaches a click that reports the bound
 * position to the listener from setListener.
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
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class ApprovalAssetNormalAdapter extends MyRecyclerNormalAdapter<NormalAssetBean, ApprovalAssetNormalAdapter.MyHolder> {

    /**
     * Stays null until setListener is called; each click reads it then, so a tap with no listener
     * is ignored.
     */
    AdapterListener listener;

    public ApprovalAssetNormalAdapter(Context context, List<NormalAssetBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params without
        // being added twice; RecyclerView attaches it.
        View v= LayoutInflater.from(context).inflate(R.layout.item_approval_asset_normal,viewGroup,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, NormalAssetBean mData) {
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

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(NormalAssetBean mData) {
            ImgUtil.LoadImgAbrdgeCenter(context,mData.getCover(),ivCover);
            // A null or empty address falls back to a dash, so recycled rows never show a stale
            // address.
            if(mData.getAddress()!=null&&!mData.getAddress().isEmpty())
                tvAddress.setText(mData.getAddress());
            else
                tvAddress.setText("-");
            String strCode;
            // The number is wrapped in font tags so Html.fromHtml can color the resource label and
            // the value apart; a missing or empty code becomes a dash, e.g. code A-01 yields the
            // label followed by A-01.
            if(mData.getCode()!=null&&!mData.getCode().isEmpty())
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+mData.getCode()+"</font>";
            else
                strCode="<font color='#666666'>"+context.getString(R.string.asset_no)+"</font><font color='#999999'>"+"-"+"</font>";
            tvAssetNo.setText(Html.fromHtml(strCode));
        }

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
