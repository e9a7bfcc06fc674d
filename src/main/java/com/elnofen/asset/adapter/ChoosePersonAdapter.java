/*
 * Lists people with a checkbox each and lets the user toggle a person's selection by tapping the
 * row. Each bind shows the bean's check state, nickname and job name, with "-" for null or empty
 * text, and installs a row listener for that bean. A tap flips the bean's flag and updates the
 * checkbox. It then adjusts the shared chooseNum counter and reports the new count through the
 * optional onClick callback.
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
import com.elnofen.asset.entity.Person;

import java.util.List;

public class ChoosePersonAdapter extends MyRecyclerNormalAdapter<Person.RecordsBean, ChoosePersonAdapter.MyHolder> {

    public onClick onClick;
    /**
     * Starts at 0 and moves by one per tap. It is shared by all rows and is never recomputed from
     * the beans' check flags.
     */
    public int chooseNum;

    public ChoosePersonAdapter(Context context, List<Person.RecordsBean> list) {
        super(context, list);
    }

    public void setOnClick(ChoosePersonAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, Person.RecordsBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        // The listener is replaced on every bind, so a recycled holder toggles the bean it
        // currently shows.
        holder.setOnClick(item);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job)
        @Nullable
        TextView tvJob;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;
        @BindView(R.id.cb)
        @Nullable
        CheckBox cb;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Person.RecordsBean bean) {
            cb.setChecked(bean.isCheck());
            // The checkbox ignores taps itself, so only the row listener changes the selection.
            cb.setClickable(false);
            if (bean.getNickname() != null && !bean.getNickname().isEmpty()) {
                tvName.setText(bean.getNickname());
            } else {
                tvName.setText("-");
            }
            if (bean.getJobName() != null && !bean.getJobName().isEmpty()) {
                tvJob.setText(bean.getJobName());
            } else {
                tvJob.setText("-");
            }
        }

        public void setOnClick(Person.RecordsBean item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored on the bean, so setData restores it when the row is
                    // rebound after recycling.
                    item.setCheck(!item.isCheck());
                    cb.setChecked(item.isCheck());
                    if (item.isCheck()) {
                        chooseNum++;
                    } else {
                        chooseNum--;
                    }
                    if (onClick != null) {
                        onClick.onClick(chooseNum);
                    }
                }
            });
        }
    }

    public interface onClick {
        void onClick(int num);
    }
}
