/*
 * Fills the name and value lines of one report card from ReportBean.RecordsBean.DatasBean entries,
 * one row each, with no click handling. A null or empty value prints "-", so the value column is
 * never blank when data is missing.
 */
package com.elnofen.asset.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.report.ReportBean;

import java.util.List;

/**
 * Name / value lines inside one report card; an empty value shows "-".
 */
public class ReportChildAdapter extends MyRecyclerNormalAdapter<ReportBean.RecordsBean.DatasBean, ReportChildAdapter.MyHolder> {

    /**
     * Takes the entries of a single record's datas list.
     */
    public ReportChildAdapter(Context context, List<ReportBean.RecordsBean.DatasBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_child, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ReportBean.RecordsBean.DatasBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvValue = itemView.findViewById(R.id.tv_value);
        }

        public void setData(ReportBean.RecordsBean.DatasBean item) {
            tvName.setText(item.getName());
            // The null check comes before isEmpty, so a null value never throws. For example, null
            // or "" gives "-", and "12" gives "12".
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                tvValue.setText(item.getValue());
            } else {
                tvValue.setText("-");
            }
        }
    }
}
