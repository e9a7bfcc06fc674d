/*
 * Lists inspection types, each row showing a type name followed by its child types as a wrapping
 * set of entries. The base MyRecyclerNormalAdapter hands each item to onBindMyViewHolder, which
 * delegates to MyHolder.setData. The holder splits the comma-separated child type string and feeds
 * the pieces to a nested BudSmallTypeDetailAdapter laid out by a FlexboxLayoutManager.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.InspectBudDetail;

import java.util.List;

public class BudBigTypeDetailAdapter extends MyRecyclerNormalAdapter<InspectBudDetail.TypesBean, BudBigTypeDetailAdapter.MyHolder> {

    public BudBigTypeDetailAdapter(Context context, List<InspectBudDetail.TypesBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_bud_big_detail, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, InspectBudDetail.TypesBean data) {
        super.onBindMyViewHolder(holder, position, data);
        holder.setData(data);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rv_type)
        RecyclerView rvType;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(InspectBudDetail.TypesBean data) {
            // A full-width colon follows the type name, so type "Pump" shows as "Pump：".
            tvType.setText(data.getType() +"：");
            if (data.getChildType() != null && !data.getChildType().isEmpty()) {
               // A child type string "A,B,C" becomes three entries in the nested list.
               rvType.setAdapter(new BudSmallTypeDetailAdapter(context, data.getChildType().split(",")));
               // Vertical scrolling is turned off so the nested list sizes to all its entries
               // inside the outer row instead of scrolling on its own.
               rvType.setLayoutManager(new FlexboxLayoutManager(context) {
                   @Override
                   public boolean canScrollVertically() {
                       return false;
                   }
               });
            } else {
               // Clearing the adapter stops a recycled row from still showing the previous item's
               // child types.
               rvType.setAdapter(null);
            }
        }
    }
}
