/*
 * Shows BudList.RecordsBean records as cards with a cover image, type, number, address, date and a
 * row of tag chips, plus a check box on each row when isCheck is set. The base MyRecyclerAdapter
 * gets the row layout, an icon and a string resource. onBindMyViewHolder calls setData to fill a
 * row and then setOnClick to attach a tap handler that reports the position to the listener set
 * through setOnClick. The width of the tag row is measured only on the first bind and kept in
 * widthItem, so every later row lays out its chips against that first measurement.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.ImgUtil;
import com.elnofen.asset.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BudInspectAdapter extends MyRecyclerAdapter<BudList.RecordsBean, BudInspectAdapter.MyHolder> {

    /**
     * Listener that is told the tapped position; it may stay null, and each call site checks for
     * that.
     */
    onClick onClick;
    Context context;
    /**
     * Fixed at construction: when true, every row shows a check box that mirrors the record's
     * check flag, and a tap toggles both.
     */
    boolean isCheck;
    /**
     * Available width of the tag row in pixels; 0 means not measured yet, and once the first
     * measurement sets it, it is reused for every row.
     */
    public int widthItem;

    public BudInspectAdapter(Context context, List<BudList.RecordsBean> list, boolean isCheck) {
        super(context, list, R.layout.item_bud_inspect, R.mipmap.icon_nno_bud, R.string.no_bud);
        this.context = context;
        this.isCheck = isCheck;
    }

    /**
     * Holds one row's views; the fields are bound optionally, but setData uses each of them
     * without a null check, so the item_bud_inspect layout needs every id.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;
        @BindView(R.id.tv_num)
        @Nullable
        TextView tvNum;
        @BindView(R.id.tv_date)
        @Nullable
        TextView tvDate;
        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView ivCover;
        @BindView(R.id.ll_tag)
        @Nullable
        LinearLayout llTag;
        @BindView(R.id.cb)
        @Nullable
        CheckBox cb;

        public MyHolder(@NonNull View view) {
            super(view);
            // Fills the annotated fields through the matching MyHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }

        /**
         * Binds one record: check box state, bottom margin, tag chips, cover image and the four
         * text fields, with "-" as fallback for empty type, address and date.
         */
        public void setData(BudList.RecordsBean item) {
            if (isCheck) {
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(item.isCheck());
                // Not clickable, so the tap reaches the row, whose listener in setOnClick flips
                // both the box and the record.
                cb.setClickable(false);
            } else {
                cb.setVisibility(View.GONE);
            }
            // Rows are recycled, so the 5 dp bottom margin is reapplied on every bind; the cast
            // holds because the row is a RecyclerView child.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.bottomMargin = DpUtil.dpToPx(context, 5);
            itemView.setLayoutParams(layoutParams);
            // Removes the chips of whatever record this recycled row showed before.
            llTag.removeAllViews();
            // On the first bind the row has no width yet, so chips are built in the callback once
            // llTag is measured; later binds build them at once with the stored width.
            if (widthItem == 0) {
                ViewUtil.getViewWidth(llTag, new ViewUtil.OnViewListener() {
                    @Override
                    public void onView(int width, int height) {
                        widthItem = width;
                        // One chip per comma-separated entry; a value without commas gives a
                        // single chip.
                        String[] tagArray = item.getChildType().split(",");
                        List<TextView> lInt = new ArrayList<>();
                        int widthTag = 0;
                        for (String s : tagArray) {
                            TextView textView = new TextView(context);
                            textView.setText(s);
                            textView.setSingleLine();
                            textView.measure(0, 0);
                            textView.setTextColor(context.getResources().getColor(R.color.text_gray));
                            textView.setTextSize(10);
                            textView.setBackgroundResource(R.drawable.gray_f7_11);
                            textView.setPadding(DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4), DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4));
                            // Running total of chip widths, each plus 5 for spacing; for example,
                            // chips of 60 and 80 give 145, which is then compared with widthItem.
                            widthTag += textView.getMeasuredWidth() + 5;
                            lInt.add(textView);
                        }

                        // Overflow path: the chips that fit are shown, followed by an ellipsis
                        // chip.
                        if (widthTag > widthItem) {
                            TextView textView1 = new TextView(context);
                            textView1.setText("…");
                            textView1.setSingleLine();
                            textView1.measure(0, 0);
                            textView1.setTextColor(context.getResources().getColor(R.color.text_gray));
                            textView1.setTextSize(10);
                            textView1.setBackgroundResource(R.drawable.gray_f7_11);
                            textView1.setPadding(DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4), DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4));
                            // The total restarts at the ellipsis width so room for it is always
                            // kept. With widthItem 300, ellipsis 30 and chips 100, 120, 90: 135
                            // and 260 fit and are added, but 355 exceeds 300, so the ellipsis is
                            // added and the loop stops.
                            widthTag = textView1.getMeasuredWidth();
                            for (TextView text : lInt) {
                                widthTag += text.getMeasuredWidth() + 5;
                                if (widthTag > widthItem) {
                                    //拼接...
                                    llTag.addView(textView1);
                                    // addView gave the chip LinearLayout params, which is why this
                                    // cast holds; the right margin spaces it from the next chip.
                                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
                                    layoutParams1.rightMargin = DpUtil.dpToPx(context, 5);
                                    textView1.setLayoutParams(layoutParams1);
                                    break;
                                } else {
                                    llTag.addView(text);
                                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) text.getLayoutParams();
                                    layoutParams2.rightMargin = DpUtil.dpToPx(context, 5);
                                    text.setLayoutParams(layoutParams2);
                                }
                            }
                        } else {
                            // Everything fits, so each chip is added in order.
                            for (TextView text : lInt) {
                                llTag.addView(text);
                                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) text.getLayoutParams();
                                layoutParams1.rightMargin = DpUtil.dpToPx(context, 5);
                            }
                        }
                    }
                });
            } else {
                // Same chip building as in the callback, but run at once against the widthItem
                // stored by the first measurement.
                String[] tagArray = item.getChildType().split(",");
                List<TextView> lInt = new ArrayList<>();
                int widthTag = 0;
                for (String s : tagArray) {
                    TextView textView = new TextView(context);
                    textView.setText(s);
                    textView.setSingleLine();
                    textView.measure(0, 0);
                    textView.setTextColor(context.getResources().getColor(R.color.text_gray));
                    textView.setTextSize(10);
                    textView.setBackgroundResource(R.drawable.gray_f7_11);
                    textView.setPadding(DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4), DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4));
                    widthTag += textView.getMeasuredWidth() + 5;
                    lInt.add(textView);
                }

                if (widthTag > widthItem) {
                    TextView textView1 = new TextView(context);
                    textView1.setText("…");
                    textView1.setSingleLine();
                    textView1.measure(0, 0);
                    textView1.setTextColor(context.getResources().getColor(R.color.text_gray));
                    textView1.setTextSize(10);
                    textView1.setBackgroundResource(R.drawable.gray_f7_11);
                    textView1.setPadding(DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4), DpUtil.dpToPx(context, 7), DpUtil.dpToPx(context, 4));
                    widthTag = textView1.getMeasuredWidth();
                    for (TextView text : lInt) {
                        widthTag += text.getMeasuredWidth() + 5;
                        if (widthTag > widthItem) {
                            //拼接...
                            llTag.addView(textView1);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView1.getLayoutParams();
                            layoutParams1.rightMargin = DpUtil.dpToPx(context, 5);
                            textView1.setLayoutParams(layoutParams1);
                            break;
                        } else {
                            llTag.addView(text);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) text.getLayoutParams();
                            layoutParams1.rightMargin = DpUtil.dpToPx(context, 5);
                            text.setLayoutParams(layoutParams1);
                        }
                    }
                } else {
                    for (TextView text : lInt) {
                        llTag.addView(text);
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) text.getLayoutParams();
                        layoutParams1.rightMargin = DpUtil.dpToPx(context, 5);
                    }
                }
            }
            //set ui
            if (item.getImages() != null && item.getImages().size() > 0) {
                // Only the first image serves as cover.
                ImgUtil.LoadImgAbrdgeCenter(context, item.getImages().get(0).getFilePath(), ivCover);
            } else {
                // Clearing cancels any pending load and drops the picture a recycled row may still
                // show.
                Glide.with(context).clear(ivCover);
            }
            if (item.getType() != null && !item.getType().isEmpty()) {
                tvName.setText(item.getType());
            } else {
                tvName.setText("-");
            }
            if (item.getAddress() != null && !item.getAddress().isEmpty()) {
                tvAddress.setText(item.getAddress());
            } else {
                tvAddress.setText("-");
            }
            // Wrapped in parentheses and, unlike the other text fields, given no "-" fallback.
            tvNum.setText("(" + item.getNo() + ")");
            if (item.getCreateDate() != null && !item.getCreateDate().isEmpty()) {
                tvDate.setText(item.getCreateDate());
            } else {
                tvDate.setText("-");
            }
        }

        /**
         * Picks the handler from the check box visibility that setData has just set, so it has to
         * run after setData.
         */
        public void setOnClick(BudList.RecordsBean item, int position) {
            if (cb.getVisibility() == View.VISIBLE) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Box and record are flipped separately; they stay in step because setData
                        // copied the record's flag into the box.
                        cb.setChecked(!cb.isChecked());
                        item.setCheck(!item.isCheck());
                        if (onClick != null) {
                            // Reports the position captured when this row was bound.
                            onClick.onClick(position);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onClick(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for a tapped row, given the position the row was bound at.
     */
    public interface onClick {
        void onClick(int position);
    }

    public void setOnClick(BudInspectAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, BudList.RecordsBean budList) {
        // Base work runs first, then data before the click handler, because setOnClick reads the
        // visibility that setData sets.
        super.onBindMyViewHolder(holder, position, budList);
        holder.setData(budList);
        holder.setOnClick(budList, position);
    }
}
