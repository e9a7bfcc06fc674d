/*
 * Shows charge records as a grid of 14-cell groups. Each list element takes 14 consecutive adapter
 * positions, one per field, so the item count is 14 times the list size. MyHolder.setData splits a
 * position into a group index (position / 14) and a field slot (position % 14). Group 0 shows the
 * field labels from string resources instead of data, so list element 0 is never read for display.
 * Later groups show the matching element's fields, with "-" for null or empty values. Each bind
 * also sets the cell width and border drawable, because holders are recycled across groups.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.process.ChargeDetailData;
import com.elnofen.asset.util.DpUtil;

import java.util.List;

/**
 * List order defines group order, and element 0 stands for the label group. Positions are counted
 * from the base adapter's list field, which this class reads directly.
 */
public class ChargeDetailAdapter extends MyRecyclerNormalAdapter<ChargeDetailData.RecordsBean, ChargeDetailAdapter.MyHolder> {


    public ChargeDetailAdapter(Context context, List<ChargeDetailData.RecordsBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the root view layout params from
        // the parent, which setData later edits in place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_charge_details_single, viewGroup, false);
        return new MyHolder(view);
    }


    /**
     * Inner (non-static) class so it can read the adapter's context and list. The item layout's
     * root must be a LinearLayout, because setData casts itemView to one.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }

        /**
         * Example with a three-element list, which gives 42 positions: position 30 gives index 30
         * / 14 = 2 and slot 30 % 14 = 2, so it shows list.get(2).getTotalMoney(). Position 5 gives
         * index 0 and slot 5, so it shows the late-fee label.
         */
        public void setData(int position) {
            int index = position / 14;
            if (index == 0) { //第一列
                LinearLayout ll = (LinearLayout) itemView;
                // Width is rewritten on every bind so a holder recycled from a data group, which
                // may be 130 dp or screen-based, does not keep that width in the label group.
                ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                layoutParams.width = DpUtil.dpToPx(context, 91);
                ll.setLayoutParams(layoutParams);
                // Default drawable for label cells below the top. Slot 0 then overwrites it with
                // the drawable that has a top edge, so the order of these two calls matters.
                itemView.setBackgroundResource(R.drawable.box_gray_no_top);
                // Every slot from 0 to 13 has a case, so text left over from a previous use of the
                // holder is always replaced.
                switch (position % 14) {
                    case 0:
                        tv.setText(context.getString(R.string.charge_time));
                        itemView.setBackgroundResource(R.drawable.box_gray);
                        break;
                    case 1:
                        tv.setText(context.getString(R.string.charger));
                        break;
                    case 2:
                        tv.setText(context.getString(R.string.charge_money));
                        break;
                    case 3:
                        tv.setText(context.getString(R.string.rent_money_));
                        break;
                    case 4:
                        tv.setText(context.getString(R.string.balance_recharge));
                        break;
                    case 5:
                        tv.setText(context.getString(R.string.late_fee));
                        break;
                    case 6:
                        tv.setText(context.getString(R.string.pay_style));
                        break;
                    case 7:
                        tv.setText(context.getString(R.string.wechat));
                        break;
                    case 8:
                        tv.setText(context.getString(R.string.ali_pay));
                        break;
                    case 9:
                        tv.setText(context.getString(R.string.cash));
                        break;
                    case 10:
                        tv.setText(context.getString(R.string.bank_card));
                        break;
                    case 11:
                        tv.setText(context.getString(R.string.remark));
                        break;
                    case 12:
                        tv.setText(context.getString(R.string.invoice_no));
                        break;
                    case 13:
                        tv.setText(context.getString(R.string.receipt_no));
                        break;
                }
            } else {
                LinearLayout ll = (LinearLayout) itemView;
                ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
                // Each case repeats the same three steps: set the width, set the field text (or
                // "-" when null or empty), then set the background. Slot 0 uses box_white with its
                // top edge and the other slots the no_top variant, matching the label group's
                // borders.
                switch (position % 14) {
                    case 0:
                        // With exactly two elements there is one label group and one data group,
                        // so the data cells stretch to the screen width less 129 dp. For example,
                        // on a 1080 px screen where dpToPx(129) returns 387, the width is 693 px.
                        // With any other list size, each data group is a fixed 130 dp wide.
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        // The element is looked up by group index on each access. Here the index
                        // is at least 1 and below list.size(), because getItemCount limits
                        // positions to 14 times the size.
                        if (list.get(index).getPayDate() != null && !list.get(index).getPayDate().isEmpty()) {
                            tv.setText(list.get(index).getPayDate());
                        } else {
                            tv.setText("-");
                        }
                        // Only the top cell of a data group gets the drawable with a top edge, as
                        // box_gray does in the label group.
                        itemView.setBackgroundResource(R.drawable.box_white);
                        break;
                    case 1:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getNickname() != null && !list.get(index).getNickname().isEmpty()) {
                            tv.setText(list.get(index).getNickname());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 2:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getTotalMoney() != null && !list.get(index).getTotalMoney().isEmpty()) {
                            tv.setText(list.get(index).getTotalMoney());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 3:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getMoney() != null && !list.get(index).getMoney().isEmpty()) {
                            tv.setText(list.get(index).getMoney());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 4:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getBalance() != null && !list.get(index).getBalance().isEmpty()) {
                            tv.setText(list.get(index).getBalance());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 5:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getOverdueFine() != null && !list.get(index).getOverdueFine().isEmpty()) {
                            tv.setText(list.get(index).getOverdueFine());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 6:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getRecordStyle() != null && !list.get(index).getRecordStyle().isEmpty()) {
                            tv.setText(list.get(index).getRecordStyle());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 7:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getWeChat() != null && !list.get(index).getWeChat().isEmpty()) {
                            tv.setText(list.get(index).getWeChat());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 8:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getAliPay() != null && !list.get(index).getAliPay().isEmpty()) {
                            tv.setText(list.get(index).getAliPay());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 9:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getCash() != null && !list.get(index).getCash().isEmpty()) {
                            tv.setText(list.get(index).getCash());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 10:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getBankCard() != null && !list.get(index).getBankCard().isEmpty()) {
                            tv.setText(list.get(index).getBankCard());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 11:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getRemark() != null && !list.get(index).getRemark().isEmpty()) {
                            tv.setText(list.get(index).getRemark());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 12:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getInvoiceNo() != null && !list.get(index).getInvoiceNo().isEmpty()) {
                            tv.setText(list.get(index).getInvoiceNo());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                    case 13:
                        if (list.size() == 2) {
                            layoutParams.width = getScreenWidth(context) - DpUtil.dpToPx(context, 129);

                        } else {
                            layoutParams.width = DpUtil.dpToPx(context, 130);
                        }
                        ll.setLayoutParams(layoutParams);
                        if (list.get(index).getReceiptNo() != null && !list.get(index).getReceiptNo().isEmpty()) {
                            tv.setText(list.get(index).getReceiptNo());
                        } else {
                            tv.setText("-");
                        }
                        itemView.setBackgroundResource(R.drawable.box_white_no_top);
                        break;
                }
            }
        }
    }

    /**
     * Binds by raw position rather than by list element, because one element spans 14 positions
     * and setData derives both group and slot from that position.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        myHolder.setData(i);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, and an empty list also gives 0. For three elements this
        // returns 42: positions 0 to 13 are labels, 14 to 27 are element 1, and 28 to 41 are
        // element 2.
        if (list == null) {
            return 0;
        }
        return list.size() * 14;
    }

    /**
     * Returns the full width in pixels of the default display as reported by the WindowManager,
     * not the width of the RecyclerView. The context must supply WINDOW_SERVICE.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
