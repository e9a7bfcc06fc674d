/*
 * Lists ErrorType entries as toggleable rows, each with a colored dot, a label and a check box.
 * setData picks the dot and label from the entry's code. The handler from setOnClick flips the
 * entry's check flag, copies it into the box and tells the listener the position. The holder finds
 * its views directly with findViewById.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.ErrorType;

import java.util.List;

public class BudMapAdapter extends MyRecyclerNormalAdapter<ErrorType, BudMapAdapter.MyHolder> {

    onClick onClick;

    public BudMapAdapter(Context context, List<ErrorType> list) {
        super(context, list);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_point)
        @Nullable
        ImageView iv;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvType;

        @BindView(R.id.cb)
        @Nullable
        CheckBox cb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found here directly, so the holder works without calling ButterKnife.bind.
            iv = itemView.findViewById(R.id.iv_point);
            tvType = itemView.findViewById(R.id.tv_title);
            cb = itemView.findViewById(R.id.cb);
        }

        public void setData(ErrorType item) {
            cb.setChecked(item.isCheck());
            // Taps go to the row, whose listener keeps the box and the entry's flag in step.
            cb.setClickable(false);
            // Each of the six listed codes sets one dot color and one label string; a code not
            // listed changes neither view.
            switch (item.getCode()) {
                case "0040_01":
                    iv.setImageResource(R.drawable.circle_red);
                    // context here is the one held by the base adapter.
                    tvType.setText(context.getString(R.string.fire));
                    break;
                case "0040_02":
                    iv.setImageResource(R.drawable.circle_yellow);
                    tvType.setText(context.getString(R.string.installation));
                    break;
                case "0040_03":
                    iv.setImageResource(R.drawable.circle_orange);
                    tvType.setText(context.getString(R.string.design));
                    break;
                case "0040_04":
                    iv.setImageResource(R.drawable.circle_cyan);
                    tvType.setText(context.getString(R.string.nature));
                    break;
                case "0040_05":
                    iv.setImageResource(R.drawable.circle_blue);
                    tvType.setText(context.getString(R.string.break_rule));
                    break;
                case "0040_06":
                    iv.setImageResource(R.drawable.circle_perpur);
                    tvType.setText(context.getString(R.string.bud_other));
                    break;
            }
        }

        public void setOnClick(ErrorType item, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is flipped first and then copied into the box, so the model
                    // decides what the box shows.
                    item.setCheck(!item.isCheck());
                    cb.setChecked(item.isCheck());
                    if (onClick != null){
                        onClick.onClick(position);
                    }
                }
            });
        }
    }

    public interface onClick {
        void onClick(int position);
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_map_type, parent, false);
        return (new MyHolder(view));
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, ErrorType errorType) {
        // Data is bound before the click handler that toggles it.
        super.onBindMyViewHolder(holder, position, errorType);
        holder.setData(errorType);
        holder.setOnClick(errorType, position);
    }
}
