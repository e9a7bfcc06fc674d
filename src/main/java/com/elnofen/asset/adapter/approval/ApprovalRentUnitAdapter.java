/*
 * Lists rent units inside an approval, one RentUnitListData per row, showing a cover image, an
 * address and an asset number. onBindMyViewHolder fills the row through MyHolder.setData and then
 * attaches a click handler that reports the row position. Clicks go to the single AdapterListener
 * set with setListener; until one is set, clicks do nothing.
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
import com.elnofen.asset.entity.process.RentUnitListData;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class ApprovalRentUnitAdapter extends MyRecyclerNormalAdapter<RentUnitListData, ApprovalRentUnitAdapter.MyHolder> {
    /**
     * Holds at most one listener. It is package-visible and starts as null, which the click
     * handler checks before every call.
     */
    AdapterListener listener;

    public ApprovalRentUnitAdapter(Context context, List<RentUnitListData> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_approval_asset_normal, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, final int position, RentUnitListData data) {
        super.onBindMyViewHolder(holder, position, data);
        // The data is drawn before the click handler is attached. The handler captures this bind's
        // position, so it is rebuilt on every bind.
        holder.setData(data);
        holder.setOnClick(position);
    }

    /**
     * Replacing the listener affects later clicks on rows already shown too, because each click
     * reads this field at click time.
     */
    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;
        @BindView(R.id.tv_asset_no)
        @Nullable
        TextView tvAssetNo;
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView ivCover;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RentUnitListData data) {

            // The cover is loaded from the item's cover value into ivCover, using the adapter's
            // context.
            ImgUtil.LoadImgAbrdgeCenter(context, data.getCover(), ivCover);

            // A missing or empty address shows a single dash, so the row never shows blank text or
            // text from a recycled row.
            if (data.getAddress() == null || data.getAddress().isEmpty()) {
                tvAddress.setText("-");
            } else {
                tvAddress.setText(data.getAddress());
            }

            // Both branches build the same two-span HTML string: the localized asset_no label in
            // one font color, followed by the code, or a dash when the code is missing or empty,
            // in a lighter color. Html.fromHtml then turns the string into styled text.
            String asset_no_1, asset_no_2;
            if (data.getCode() == null || data.getCode().isEmpty()) {
                asset_no_1 = context.getString(R.string.asset_no);
                asset_no_2 = "<font color='#666666'>" + asset_no_1 + "</font><font color='#999999'>" + "-" + "</font>";
                tvAssetNo.setText(Html.fromHtml(asset_no_2));
            } else {
                asset_no_1 = context.getString(R.string.asset_no);
                asset_no_2 = "<font color='#666666'>" + asset_no_1 + "</font><font color='#999999'>" + data.getCode() + "</font>";
                tvAssetNo.setText(Html.fromHtml(asset_no_2));
            }
        }

        /**
         * A new listener replaces the row's previous one on every bind, so a recycled row reports
         * its new position, not the old one.
         */
        public void setOnClick(int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the click happens, not when the row is bound, so a
                    // listener set after binding still receives clicks.
                    if (listener != null) {
                        listener.onClick(pos);
                    }
                }
            });
        }
    }
}
