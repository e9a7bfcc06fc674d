/*
 * Lists UnitBean companies by tenant name. A tap hands the whole UnitBean to OnClick.OnClick
 * rather than an index, so the caller needs no lookup in its own list. Rows are filled through
 * onBindMyViewHolder into MyHolder.setData.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.UnitBean;

import java.util.List;

/**
 * Companies the user can switch to (home company picker); a tap hands back the company.
 */
public class CompanyListAdapter extends MyRecyclerNormalAdapter<UnitBean, CompanyListAdapter.MyHolder> {

    /**
     * Null until setOnClick is called; taps before then are ignored.
     */
    OnClick onClick;

    public CompanyListAdapter(Context context, List<UnitBean> list) {
        super(context, list);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, UnitBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        /**
         * item is final because the anonymous listener captures it. Each bind sets a new listener,
         * so a recycled holder reports the company it now shows.
         */
        public void setData(final UnitBean item) {
            tvName.setText(item.getTenantName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.OnClick(item);
                    }
                }
            });
        }
    }

    /**
     * The single callback, which receives the chosen company object.
     */
    public interface OnClick {
        void OnClick(UnitBean companyMsg);
    }
}
