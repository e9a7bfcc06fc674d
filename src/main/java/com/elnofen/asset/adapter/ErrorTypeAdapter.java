/*
 * Lists error types as checkboxes in item_check rows; checking a box writes straight back into the
 * matching ErrorType through setCheck. onBindMyViewHolder calls MyHolder.setData and then
 * MyHolder.setOnClick, and that order matters. setData removes the old listener before setting the
 * checked state, and setOnClick then attaches the listener for the current item.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.util.DpUtil;

import java.util.List;

public class ErrorTypeAdapter extends MyRecyclerNormalAdapter<ErrorType,ErrorTypeAdapter.MyHolder> {

    public ErrorTypeAdapter(Context context, List<ErrorType> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ErrorType errorType) {
        super.onBindMyViewHolder(holder, position, errorType);
        holder.setData(errorType);
        holder.setOnClick(errorType,position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(ErrorType item) {
            // Without this clearing step, setChecked on a recycled row would fire the listener of
            // the item the row showed before and overwrite that item's check state.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isCheck());
            cb.setText(item.getName());
        }

        public void setOnClick(ErrorType item,int position) {
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                }
            });
            // Every row except the last gets 10dp of right padding. With three items, positions 0
            // and 1 are padded and position 2 is not.
            if (!(position==list.size()-1)){
                itemView.setPadding(0,0,DpUtil.dpToPx(context,10),0);
            }
        }


    }
}
