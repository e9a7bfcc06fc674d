/*
 * Lists change records as rows, each showing a field name, its value before and its value after.
 * onCreateViewHolder inflates R.layout.item_change_data. onBindMyViewHolder passes each ChangeData
 * to its holder, and setData writes the three texts. A dash stands in for any value that is null
 * or empty, so no cell is left blank.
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

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.process.ChangeData;

import java.util.List;

/**
 * 変更内容を表示する
 */
public class ChangeAdapter extends MyRecyclerNormalAdapter<ChangeData, ChangeAdapter.MyHolder> {
    public ChangeAdapter(Context context, List<ChangeData> list) {
        super(context, list);
    }


    @Override
    public @NonNull
    MyHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_data, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ChangeData data) {
        // The base adapter's binding runs before the row text is written.
        super.onBindMyViewHolder(holder, position, data);
        holder.setData(data);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_change_field)
        TextView tvChangeField; // 項目
        @Nullable
        @BindView(R.id.tv_before_edit)
        TextView tvBeforeEdit; // 変更前
        @Nullable
        @BindView(R.id.tv_after_edit)
        TextView tvAfterEdit; // 変更後

        /**
         * The fields are filled here with findViewById rather than through ButterKnife.bind, so an
         * id missing from the layout leaves that field null.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvChangeField = itemView.findViewById(R.id.tv_change_field);
            tvBeforeEdit = itemView.findViewById(R.id.tv_before_edit);
            tvAfterEdit = itemView.findViewById(R.id.tv_after_edit);
        }

        public void setData(ChangeData data) {
            // Each value gets the same check. For example, name "Room", before null and after ""
            // show as "Room", "-" and "-".
            if (data.getName() != null && !data.getName().isEmpty()) {
                tvChangeField.setText(data.getName());
            } else {
                tvChangeField.setText("-");
            }
            if (data.getBefore() != null && !data.getBefore().isEmpty()) {
                tvBeforeEdit.setText(data.getBefore());
            } else {
                tvBeforeEdit.setText("-");
            }
            if (data.getAfter() != null && !data.getAfter().isEmpty()) {
                tvAfterEdit.setText(data.getAfter());
            } else {
                tvAfterEdit.setText("-");
            }
        }
    }
}
