/*
 * Single-choice list of ErrorType entries: the chosen row's marker is tinted theme green, and the
 * others are white. A tap marks that entry, unmarks the previous one tracked by index in check,
 * and reports the entry's code to the listener. It then redraws the whole list so both rows
 * recolor.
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
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

public class BudTypeApater extends MyRecyclerNormalAdapter<ErrorType, BudTypeApater.MyHolder> {

    public BudTypeApater(Context context, List<ErrorType> list) {
        super(context, list);
    }

    onClick onClick;

    public interface onClick {
        void onClick(String code); //异常类型
    }

    public void setOnClick(BudTypeApater.onClick onClick) {
        this.onClick = onClick;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        @Nullable
        TextView tvContent;

        @BindView(R.id.v_choose)
        @Nullable
        View vChoose;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The marker color follows the entry's own flag, so the selection lives in the list
         * entries.
         */
        public void setData(ErrorType errorType) {
            if (errorType.isCheck()) {
                vChoose.setBackgroundColor(context.getResources().getColor(R.color.greenTheme));
            } else {
                vChoose.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            tvContent.setText(errorType.getName());
        }

        public void setOnClick(ErrorType item, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改显示以及回调
                    item.setCheck(true);
                    // Skipped when the chosen row is tapped again, so a repeat tap keeps it
                    // selected.
                    if (check != position) {
                        // Clears the previous choice by index, which relies on check matching the
                        // entry that is actually marked.
                        list.get(check).setCheck(false);
                    }
                    check = position;
                    if (onClick != null) {
                        onClick.onClick(item.getCode());
                    }
                    // A full refresh rebinds both the old and the new row so their markers
                    // recolor.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Index of the selected entry; it starts at 0, so entry 0 counts as the initial choice.
     */
    int check = 0; //选中项

    @NonNull
    @Override
    public BudTypeApater.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bud_type_big, parent, false);
        return (new BudTypeApater.MyHolder(view));
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ErrorType errorType) {
        super.onBindMyViewHolder(holder, position, errorType);
        holder.setData(errorType);
        holder.setOnClick(errorType, position);
    }
}
