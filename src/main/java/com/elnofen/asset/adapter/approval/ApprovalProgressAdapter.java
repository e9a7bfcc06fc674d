/*
 * Shows the steps of an approval's history as a vertical list, with one ApprovalProgressBean per
 * row. onCreateViewHolder inflates a row and MyHolder binds its views. onBindMyViewHolder passes
 * the bean and its position to setData, which shows row 0 as the submission step and every later
 * row as an approval decision. Each row compares the bean's user id with the signed-in user from
 * GFGJApplication. When they match, it shows the localized "i" string in place of the name. Rows
 * use the adapter's list size to find the last row.
 */
package com.elnofen.asset.adapter.approval;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.ApprovalProgressBean;

import java.util.List;

public class ApprovalProgressAdapter extends MyRecyclerNormalAdapter<ApprovalProgressBean, ApprovalProgressAdapter.MyHolder> {
    public ApprovalProgressAdapter(Context context, List<ApprovalProgressBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes the parent's layout params but lets the
        // RecyclerView add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_progress_approval, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, final int position, ApprovalProgressBean bean) {
        super.onBindMyViewHolder(holder, position, bean);
        // The position is passed on because setData styles the first and last rows differently
        // from the others.
        holder.setData(bean, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_date)
        @Nullable
        TextView tvDate;
        @BindView(R.id.tv_advice)
        @Nullable
        TextView tvAdvice;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;
        @BindView(R.id.line)
        @Nullable
        View line;
        @BindView(R.id.iv_point)
        @Nullable
        ImageView ivPoint;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final ApprovalProgressBean bean, int position) {

            // Row 0 is the submission step: the advice is hidden, the submitter appears in tvName
            // with the commit label, and the task name becomes the title. For example, if the
            // current user submitted it, tvName reads the "i" string followed by "(" + the commit
            // string + ")".
            if (position == 0) {
                tvAdvice.setVisibility(View.GONE);
                tvName.setVisibility(View.VISIBLE);
                if (bean.getUserName() != null) {
                    // The signed-in user's id is the receiver of equals, so it must be non-null
                    // whenever the bean has a user name.
                    if (GFGJApplication.INSTANCE.getUser_2().getUserId().equals(bean.getUserId())) {
                        tvName.setText(context.getString(R.string.i) + "(" + context.getString(R.string.commit) + ")");
                    } else {
                        tvName.setText(bean.getUserName() + "(" + context.getString(R.string.commit) + ")");
                    }
                }

                if (bean.getTaskName() != null) {
                    tvTitle.setText(bean.getTaskName());
                } else {
                    // Setting empty text, instead of skipping the call, clears a title left over
                    // from a recycled row.
                    tvTitle.setText("");
                }
            } else {
                tvName.setVisibility(View.GONE);

                // Missing or empty advice uses INVISIBLE, which keeps the advice area's space in
                // decision rows. Row 0 uses GONE, which removes it.
                if (bean.getMessage() == null || bean.getMessage().isEmpty()) {
                    tvAdvice.setVisibility(View.INVISIBLE);
                } else {
                    tvAdvice.setVisibility(View.VISIBLE);
                    tvAdvice.setText(bean.getMessage());
                }

                if (bean.getUserName() != null) {
                    if (GFGJApplication.INSTANCE.getUser_2().getUserId().equals(bean.getUserId())) {
                        // getType must be non-null here, because a switch on a null string throws.
                        // The two literal type values are wrapped in a font tag, each with its own
                        // color, so Html.fromHtml colors the parenthesized part. Any other type
                        // shows as plain text, for example "i(type)".
                        switch (bean.getType()) {
                            case "不同意":
                                tvTitle.setText(Html.fromHtml(context.getString(R.string.i) + "<font color='#FF604A'>(" + bean.getType() + ")</font>"));
                                break;
                            case "驳回":
                                tvTitle.setText(Html.fromHtml(context.getString(R.string.i) + "<font color='#FFB950'>(" + bean.getType() + ")</font>"));
                                break;
                            default:
                                tvTitle.setText(context.getString(R.string.i) + "(" + bean.getType() + ")");
                                break;
                        }
                    } else {
                        // Same three-way choice as the current-user branch, with the bean's user
                        // name in place of the "i" string.
                        switch (bean.getType()) {
                            case "不同意":
                                tvTitle.setText(Html.fromHtml(bean.getUserName() + "<font color='#FF604A'>(" + bean.getType() + ")</font>"));
                                break;
                            case "驳回":
                                tvTitle.setText(Html.fromHtml(bean.getUserName() + "<font color='#FFB950'>(" + bean.getType() + ")</font>"));
                                break;
                            default:
                                tvTitle.setText(bean.getUserName() + "(" + bean.getType() + ")");
                                break;
                        }
                    }

                } else {
                    tvTitle.setText("");
                }
                // A type equal to the localized approval_finish string replaces the title set
                // above with the bare type and removes the advice. The finishing step therefore
                // shows neither a user nor advice.
                if (bean.getType().equals(context.getString(R.string.approval_finish))) {
                    tvTitle.setText(bean.getType());
                    tvAdvice.setVisibility(View.GONE);
                }
            }
            // Every row shows its time, or blank text, so a recycled row never keeps an old date.
            if (bean.getTime() != null) {
                tvDate.setText(bean.getTime());
            } else {
                tvDate.setText("");
            }
            // Every row except the last shows the connector line. The last row hides it and
            // changes the point icon. For example, with 3 beans only position 2 takes the else
            // branch.
            if (position != list.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                ivPoint.setImageResource(R.mipmap.icon_progress);
            }
        }
    }
}
