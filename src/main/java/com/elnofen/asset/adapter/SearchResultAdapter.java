/*
 * Shows asset search results, one row per AssetList.RecordsBean with its address and a prefixed
 * asset number, and reports row taps by position. The base MyRecyclerAdapter drives binding and
 * calls onBindMyViewHolder. That method fills the holder and attaches its click handler, and the
 * click goes to whatever OnClick was set last.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.AssetList;

import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultAdapter extends MyRecyclerAdapter<AssetList.RecordsBean, SearchResultAdapter.MyHolder> {
    Context context;
    /**
     * May stay null, and taps are then ignored.
     */
    SearchResultAdapter.OnClick onClick;

    public interface OnClick{
        void onClick(int pos);
    }

    public void setOnClick(SearchResultAdapter.OnClick onClick){
        this.onClick = onClick;
    }

    public SearchResultAdapter(Context context, List<AssetList.RecordsBean> list) {
        // Base adapter gets the row layout and the no_result string, with no icon (0).
        super(context, list, R.layout.item_search_result, 0, R.string.no_result);
        this.context = context;
        // Stores the same list reference that was handed to the base constructor.
        this.list = list;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, AssetList.RecordsBean recordsBean) {
        super.onBindMyViewHolder(holder, position, recordsBean);
        holder.setData(recordsBean);
        // Each bind replaces the row's earlier listener, so a row holds one handler for the
        // position of its latest bind.
        holder.setOnClick(position);
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tvNo;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(AssetList.RecordsBean data){
            // A null or empty address shows "-", so the address view is never left blank.
            if (data.getAddress() != null && !data.getAddress().isEmpty()){
                tvAddress.setText(data.getAddress());
            }else {
                tvAddress.setText("-");
            }

            if (data.getCode() != null && !data.getCode().isEmpty()) {
                // The asset_no label is put in front in both branches. For code "A12" the text is
                // the label followed by "A12", and with no code it is the label followed by "-".
                tvNo.setText(context.getResources().getString(R.string.asset_no) + data.getCode());
            }else {
                tvNo.setText(context.getResources().getString(R.string.asset_no) + "-");
            }

        }

        public void setOnClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null){
                        // Reports the position captured when the row was bound, not one read from
                        // the adapter at click time.
                        onClick.onClick(position);
                    }
                }
            });
        }

    }
}
