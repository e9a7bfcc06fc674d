/*
 * Lists workflow tasks in approval rows that show name, starter and start time, and lets the user
 * cancel a task that is still in the approving state. onBindMyViewHolder fills each holder and
 * wires two handlers: a row tap goes to the AdapterListener by position, and the cancel text opens
 * a confirmation dialog. Confirming sends a stop request for the task's process instance on an IO
 * thread and handles the reply on the main thread. A true result shows a toast and asks the
 * Refresh callback to reload the list.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.TaskBeanList;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskAdapter extends MyRecyclerAdapter<TaskBeanList.RecordsBean, TaskAdapter.MyHolder> {

    Context context;
    AdapterListener listener;

    /**
     * Set by the owning screen so that a successful cancel can reload the data. If it is left
     * null, the list stays as it is.
     */
    Refresh refresh;

    public interface Refresh {
        void refresh();
    }

    public void setRefresh(Refresh refresh) {
        this.refresh = refresh;
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }


    public TaskAdapter(Context context, List<TaskBeanList.RecordsBean> list) {
        // Uses the shared approval row layout, with the empty-work icon and the no_content text
        // for an empty list.
        super(context, list, R.layout.item_approval, R.mipmap.icon__work_empty, R.string.no_content);
        this.context = context;

    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, TaskBeanList.RecordsBean recordsBean) {
        super.onBindMyViewHolder(holder, position, recordsBean);
        holder.setData(recordsBean, position);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_sponsor)
        TextView tvSponsor;
        @Nullable
        @BindView(R.id.tv_launch_date)
        TextView tvLaunchDate;
        @Nullable
        @BindView(R.id.tv_cancle)
        TextView tvCancle;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TaskBeanList.RecordsBean item, int position) {

            // Each of the three text fields falls back to "-" when its value is null or empty.
            if (item.getName() != null && !item.getName().isEmpty()) {
                tvTitle.setText(item.getName());
            } else {
                tvTitle.setText("-");
            }

            if (item.getStartUser() != null && !item.getStartUser().isEmpty()) {
                tvSponsor.setText(item.getStartUser());
            } else {
                tvSponsor.setText("-");
            }

            if (item.getStartTime() != null && !item.getStartTime().isEmpty()) {
                tvLaunchDate.setText(item.getStartTime());
            } else {
                tvLaunchDate.setText("-");
            }

            // endType is compared with the localised approvaling string, so only tasks whose end
            // type equals that text get a cancel action. The comparison calls equals on endType,
            // so endType must be non-null here.
            if (item.getEndType().equals(context.getString(R.string.approvaling))) {
                // Visibility is set in both branches because holders are recycled. A row that once
                // showed the cancel action would otherwise keep it after being rebound to a task
                // in another state.
                tvCancle.setVisibility(View.VISIBLE);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog receives three localised strings and a colour parsed from the
                        // hex string.
                        WarnDialog dialog = new WarnDialog(context,
                                context.getString(R.string.are_you_sure_cancle),
                                context.getString(R.string.cancle),
                                context.getString(R.string.approval_cancle),
                                Color.parseColor("#FF604A"));
                        dialog.setOnClick(new WarnDialog.onClick() {
                            @Override
                            public void leftClick() {
                                // The left button only closes the dialog, and nothing is sent.
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick() {
                                // The dialog is closed before the request starts, so it does not
                                // stay open while the reply is pending.
                                dialog.dismiss();
                                // The stop request is identified by this row's process instance id
                                // and by the user id held by GFGJApplication.INSTANCE.getUser_2().
                                NetworkManager.getInstance().stopProcessInstanceById(item.getProcessInstanceId(), GFGJApplication.INSTANCE.getUser_2().getUserId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<Boolean>>(context) {
                                            @Override
                                            public void onSuccess(BaseObjectModel<Boolean> booleanBaseObjectModel) {
                                                // The base subscriber's onSuccess runs first, and
                                                // then the returned flag decides whether anything
                                                // more happens.
                                                super.onSuccess(booleanBaseObjectModel);
                                                // A false result shows no toast and triggers no
                                                // refresh.
                                                if (booleanBaseObjectModel.data){
                                                    ToastUtil.getInstance(context).showShortToast(context.getString(R.string.approval_cancle_success));
                                                    if (refresh != null){
                                                        // This callback is the only way the list learns the
                                                        // task was stopped, because the adapter does not
                                                        // change its own data.
                                                        refresh.refresh();
                                                    }
                                                }

                                            }

                                        });

                            }
                        });
                        dialog.show();

                    }
                });
            } else {
                tvCancle.setVisibility(View.GONE);
            }


        }

        public void setOnClick(int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position captured at bind time.
                        listener.onClick(position);
                    }
                }
            });

        }

    }
}
