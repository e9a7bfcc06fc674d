/*
 * Lists report records. Each row shows a title, a send date, a tip line built from the record data
 * plus a caller-supplied suffix, and an optional "more" marker. The superclass receives the row
 * layout, an icon and a no-data string, and no onCreateViewHolder appears here. onBindMyViewHolder
 * fills the row and then wires it. It places the record's child data in a nested list through
 * ReportChildAdapter and sends taps on the row, or on that nested list, to an AdapterListener with
 * the bound position.
 */
package com.elnofen.asset.adapter.report;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.report.ReportBean;
import com.elnofen.asset.listener.AdapterListener;

import java.util.List;

public class ReportAdapter extends MyRecyclerAdapter<ReportBean.RecordsBean, ReportAdapter.MyHolder> {
    /**
     * Set through setListener and possibly null. Clicks are ignored until it is set.
     */
    AdapterListener listener;
    /**
     * A suffix appended after each record's data in the tips line.
     */
    String msg;
    Context context;

    public ReportAdapter(Context context, List<ReportBean.RecordsBean> list, String msg) {
        super(context, list, R.layout.item_report, R.mipmap.icon_no_report, R.string.no_data);
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ReportBean.RecordsBean entity) {
        super.onBindMyViewHolder(holder, position, entity);
        holder.setData(entity);
        holder.setOnClick(position, entity);
    }


    /**
     * An inner class, so it can read the adapter's context, msg and listener.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_date)
        TextView tvDate;
        @Nullable
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @Nullable
        @BindView(R.id.tv_more)
        TextView tvMore;
        @Nullable
        @BindView(R.id.rv)
        RecyclerView rv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ReportBean.RecordsBean entity) {
            if (entity.getTitle() != null && !entity.getTitle().isEmpty()) {
                tvTitle.setText(entity.getTitle());
            } else {
                tvTitle.setText("-");
            }
            // Example: record data "5" with msg " items" shows "5 items". An empty or null value
            // shows "-" without the suffix.
            if (entity.getRecordData() != null && !entity.getRecordData().isEmpty()) {
                tvTips.setText(entity.getRecordData() + msg);
            } else {
                tvTips.setText("-");
            }
            if (entity.getSendDate() != null && !entity.getSendDate().isEmpty()) {
                tvDate.setText(entity.getSendDate());
            } else {
                tvDate.setText("-");
            }
            // The "more" view is removed from the layout (GONE, not just hidden) unless the record
            // is flagged as overstepping.
            if (entity.isOverstep()) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        }

        /**
         * A new ReportChildAdapter and LinearLayoutManager are built on every bind. Holders are
         * reused, so when the record has no child data the adapter is set to null, keeping a
         * previous record's children from showing.
         */
        public void setOnClick(int position, ReportBean.RecordsBean entity) {
            if (entity.getDatas() != null) {
                ReportChildAdapter adapter = new ReportChildAdapter(context, entity.getDatas());
                rv.setAdapter(adapter);
                rv.setLayoutManager(new LinearLayoutManager(context));
                // Touches on the nested list would not otherwise reach the row's click listener.
                // ACTION_UP triggers the row click, and returning false lets the nested list keep
                // handling the touch itself.
                rv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            itemView.performClick();
                        }
                        return false;
                    }
                });
            } else {
                rv.setAdapter(null);
            }
            // The position is captured when the row is bound. The listener is read at click time,
            // so a listener set after binding still receives the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }

    /**
     * Can be called at any time, including after rows are shown, because click handlers look up
     * the field when tapped.
     */
    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
