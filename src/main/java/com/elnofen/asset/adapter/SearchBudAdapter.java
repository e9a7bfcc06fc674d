/*
 * Lists search results from BudList records, inflating item_bud_search for each row. Each bind
 * writes the type, address and number, using "-" for missing values, and colours the status label
 * by its code. It also installs a click listener that forwards the row position to the optional
 * onClick callback, which getOnClick returns.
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
import com.elnofen.asset.entity.BudList;

import java.util.List;

public class SearchBudAdapter extends MyRecyclerNormalAdapter<BudList.RecordsBean,SearchBudAdapter.MyHolder> {

    public SearchBudAdapter(Context context, List<BudList.RecordsBean> list) {
        super(context, list);
    }

    /**
     * Null until setOnClick is called, and rows ignore clicks while it is null.
     */
    SearchBudAdapter.onClick onClick;

    public SearchBudAdapter.onClick getOnClick() {
        return onClick;
    }

    public void setOnClick(SearchBudAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_bud_search,viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, BudList.RecordsBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @Nullable
        @BindView(R.id.tv_num)
        TextView tvNo;
        @Nullable
        @BindView(R.id.tv_address)
        TextView tvAddress;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(BudList.RecordsBean item) {
            // Null and empty strings are treated alike, so a reused holder never keeps a previous
            // record's text.
            if (item.getType()!=null&&!item.getType().isEmpty()){
                tvName.setText(item.getType());
            }else {
                tvName.setText("-");
            }
            if (item.getAddress()!=null&&!item.getAddress().isEmpty()){
                tvAddress.setText(item.getAddress());
            }else {
                tvAddress.setText("-");

            }
            // The number is always wrapped in parentheses: a number 12 shows as "(12)", and a
            // missing one as "(-)".
            if (item.getNo()!=null&&!item.getNo().isEmpty()){
                tvNo.setText("("+item.getNo()+")");
            }else {
                tvNo.setText("(-)");
            }
            // Codes 0, 1 and 2 set both the text and the colour. Any other code writes neither, so
            // the label keeps whatever the holder showed last.
            switch (item.getStatus()){
                case 0:
                    tvStatus.setText(context.getString(R.string.undeal));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.orangeTheme));
                    break;
                case 1:
                    tvStatus.setText(context.getString(R.string.dealing));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.yellowTheme));
                    break;
                case 2:
                    tvStatus.setText(context.getString(R.string.dealed));
                    tvStatus.setTextColor(context.getResources().getColor(R.color.greenTheme));
                    break;
            }
        }

        /**
         * The position is fixed at bind time, and a rebind replaces the listener with one for the
         * new position.
         */
        public void setOnClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick!=null){
                        onClick.onClick(position);
                    }
                }
            });

        }
    }
    /**
     * Receives the adapter position of a tapped row.
     */
    public interface onClick{
        void onClick(int i);
    }
}
