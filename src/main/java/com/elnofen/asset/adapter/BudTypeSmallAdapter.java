/*
 * Shows ErrorType items as rows with a label and a check box, and flips an item's check state when
 * its row is tapped. onCreateViewHolder inflates each row, and onBindMyViewHolder fills it from
 * the item and attaches the tap handler. Each toggle is reported to the listener given to
 * setOnClick. The check state is stored on the ErrorType objects, so the list passed in is changed
 * in place.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class BudTypeSmallAdapter extends MyRecyclerNormalAdapter<ErrorType, BudTypeSmallAdapter.MyHolder> {

    public BudTypeSmallAdapter(Context context, List<ErrorType> list) {
        super(context, list);
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bud_type_small, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    /**
     * Optional. While it is null, taps still toggle the item but nobody is told.
     */
    onClick onClick;

    public void setOnClick(BudTypeSmallAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ErrorType data) {
        super.onBindMyViewHolder(holder, position, data);
        holder.setData(data);
        // Each bind replaces the row's listener, so a recycled row acts only on the item it
        // currently shows.
        holder.setOnClick(data);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_content)
        TextView tvContent;
        @Nullable
        @BindView(R.id.cb)
        CheckBox cb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvContent and cb from the row. setData calls both without null checks.
            ButterKnife.bind(this, itemView);
        }

        public void setData(ErrorType data) {
            // The box is made unclickable so taps reach the row listener, and the box only mirrors
            // data.isCheck().
            cb.setClickable(false);
            cb.setChecked(data.isCheck());

            tvContent.setText(data.getName());

        }

        public void setOnClick(final ErrorType item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item is toggled before the listener is called, so it gets the new state.
                    // For example, an unchecked item reports true. The check box is not touched
                    // here and shows the new state the next time the row is bound.
                    item.setCheck(!item.isCheck());
                    if (onClick != null) {
                        onClick.onClick(item.isCheck(), item);
                    }
                }
            });
        }
    }

    public interface onClick {

        public void onClick(boolean isCheck, ErrorType errorType);

    }
}
