/*
 * RecyclerView adapter that shows one card per rental record: address, contract start date, rent
 * end date, signing date and contract number. Each holder finds its five text views once, when it
 * is created. Binding then copies the matching fields from the record at that position, writing
 * "-" for any field that is null or empty. Because every field is always written, a recycled row
 * never keeps text from an earlier record.
 */
package com.elnofen.asset.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.entity.process.RenterMsgData;

import java.util.List;

public class RentMsgAdapter extends RecyclerView.Adapter<RentMsgAdapter.MyHolder> {
    Context context;
    List<RenterMsgData.DataBean> list;

    public RentMsgAdapter(Context context, List<RenterMsgData.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_msg_of_renter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The same rule holds for all five fields: real text only when it is non-null and
        // non-empty, so an address of "" shows "-".
        if (list.get(position).getAddress() != null && !list.get(position).getAddress().isEmpty()) {
            holder.tvAddress.setText(list.get(position).getAddress());
        } else {
            holder.tvAddress.setText("-");
        }
        if (list.get(position).getContract_start_date() != null && !list.get(position).getContract_start_date().isEmpty()) {
            holder.tvRentStartTime.setText(list.get(position).getContract_start_date());
        } else {
            holder.tvRentStartTime.setText("-");
        }
        if (list.get(position).getRent_end_date() != null && !list.get(position).getRent_end_date().isEmpty()) {
            holder.tvRentEndTime.setText(list.get(position).getRent_end_date());
        } else {
            holder.tvRentEndTime.setText("-");
        }
        if (list.get(position).getSign_date() != null && !list.get(position).getSign_date().isEmpty()) {
            holder.tvContractSignTime.setText(list.get(position).getSign_date());
        } else {
            holder.tvContractSignTime.setText("-");
        }
        if (list.get(position).getContract_no() != null && !list.get(position).getContract_no().isEmpty()) {
            holder.tvContractNo.setText(list.get(position).getContract_no());
        } else {
            holder.tvContractNo.setText("-");
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before data arrives, and no row
        // is bound while the count is 0.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The inner holder caches the five views so that binding skips repeated findViewById calls.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvAddress, tvRentStartTime, tvRentEndTime, tvContractSignTime, tvContractNo;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvRentStartTime = itemView.findViewById(R.id.tv_rent_start_time);
            tvRentEndTime = itemView.findViewById(R.id.tv_rent_end_time);
            tvContractSignTime = itemView.findViewById(R.id.tv_contract_sign_time);
            tvContractNo = itemView.findViewById(R.id.tv_contract_no);
        }
    }
}
