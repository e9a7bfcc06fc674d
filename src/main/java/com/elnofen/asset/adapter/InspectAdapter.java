/*
 * Lists assets for inspection through the base adapter, which is given the item_asset_inspect row
 * layout plus an icon and a string resource. For each record, setData fills the image, address,
 * code, type, area, last patrol value and distance, with a "-" or fixed fallback text when a value
 * is missing. It also shows an inspected or uninspected badge when enabled. setOnClick then
 * attaches two listeners: the checkbox one flips the record's check flag and calls onBox, and the
 * row container one reports its position through onContent. setData has to run before setOnClick,
 * because it detaches the previous checkbox listener before restoring the checked state.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.util.ImgUtil;
import com.elnofen.asset.util.NumFormatUnit;

import java.util.List;

public class InspectAdapter extends MyRecyclerAdapter<InspectList.RecordsBean, InspectAdapter.MyHolder> {

    /**
     * Optional callback. While it is null, checkbox changes still update the record but nothing is
     * notified.
     */
    onClick onClick;
    /**
     * When true, each row shows the inspection badge, coloured by the record's inspected state.
     */
    boolean showInspect;
    /**
     * When false, every row's checkbox is hidden.
     */
    boolean isCheck;
    Context context;

    public void setOnClick(InspectAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    public InspectAdapter(Context context, List<InspectList.RecordsBean> datalist, boolean isCheck, boolean showInspect) {
        super(context, datalist, R.layout.item_asset_inspect, R.mipmap.icon_no_asset, R.string.no_asset);
        this.context = context;
        this.isCheck = isCheck;
        this.showInspect = showInspect;
    }


    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, InspectList.RecordsBean item) {
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        holder.setOnClick(item, position);

    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_num)
        TextView tvNum;
        @Nullable
        @BindView(R.id.tv_type)
        TextView tvType;
        @Nullable
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @BindView(R.id.tv_area)
        TextView tvArea;
        @Nullable
        @BindView(R.id.tv_is_inspect)
        TextView tvInspect;
        @Nullable
        @BindView(R.id.iv_check)
        CheckBox cb;
        @Nullable
        @BindView(R.id.box)
        LinearLayout content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(InspectList.RecordsBean item) {

            // When showInspect is false, tvInspect is not touched, so it keeps whatever visibility
            // the layout gives it.
            if (showInspect){
                tvInspect.setVisibility(View.VISIBLE);
                if (item.isInspect()){
                    tvInspect.setText(context.getString(R.string.inspected));
                    tvInspect.setTextColor(context.getResources().getColor(R.color.greenTheme));
                }else {
                    tvInspect.setText(context.getString(R.string.uninspect));
                    tvInspect.setTextColor(context.getResources().getColor(R.color.text_gray));
                }
            }
            // Null paths and paths starting with "http" are loaded directly by Glide, with centre
            // crop and icon_no_load as both placeholder and error image. Any other value goes
            // through ImgUtil.
            if (item.getImage() == null || item.getImage().startsWith("http")) {
                Glide.with(context).load(item.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(ivCover);
            } else {
                ImgUtil.LoadImgAbrdgeCenter(context, item.getImage(), ivCover);
            }

            // The checkbox is only ever hidden, never shown again here. That is enough because
            // isCheck is fixed for the whole adapter.
            if (!isCheck) {
                cb.setVisibility(View.GONE);
            }

            // The old listener is removed before setChecked. Otherwise the previous bind's
            // listener would fire, flip the check flag of whatever record it captured, and call
            // onBox.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(item.isCheck());
            if (item.getAddress() != null) {
                tvTitle.setText(item.getAddress());
            } else {
                tvTitle.setText("");
            }

            if (item.getCode() == null || item.getCode().isEmpty()) {
                // A missing or empty code shows the asset_no label followed by "-", with no colour
                // spans.
                tvNum.setText(context.getResources().getString(R.string.asset_no) + "-");
            } else {
                SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.asset_no) + item.getCode());
                // The spans use fixed offsets rather than the label's length. Characters 0 to 3
                // get text_gray, and everything from index 5 to the end gets text_light_gray. For
                // example, a string of length 9 has its light span on indexes 5 to 8.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)),0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_light_gray)),5,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNum.setText(spannableString);
            }

            if (item.getNature() == null || item.getNature().isEmpty()) {
                tvType.setText(context.getResources().getString(R.string.asset_type) + "-");
            } else {
                // The label keeps the default colour, and only the nature value is wrapped in a
                // #999999 font tag that Html.fromHtml turns into colour.
                tvType.setText(Html.fromHtml(context.getResources().getString(R.string.asset_type) + "<font color='#999999'>" + item.getNature() + "</font>"));

            }
            if (item.getCoverArea() == null) {
                tvArea.setText(Html.fromHtml("面积：<font color='#999999'>-</font>"));
            } else {
                // The area is converted to a double, formatted by NumFormatUnit.afterPoint3, and
                // followed by ㎡ inside the grey span.
                tvArea.setText(Html.fromHtml("面积：<font color='#999999'>" + NumFormatUnit.afterPoint3(item.getCoverArea().doubleValue()) + " ㎡</font>"));
            }

            if (item.getLastPatrolDate() == null) {
                tvTime.setText(Html.fromHtml("距上次检查：<font color='#999999'>-</font>"));
            } else {
                // getLastPatrolDate is appended exactly as returned, with no formatting, before
                // the fixed suffix in the grey span.
                tvTime.setText(Html.fromHtml("距上次检查：<font color='#999999'>" +
                        item.getLastPatrolDate() + "天</font>"));

            }

            // A record whose latitude and longitude are both exactly 0 is treated as having no
            // location and shows the unlocation string. Otherwise a distance is shown, and a null
            // distance counts as 0.
            if (item.getLatitude() == 0d && item.getLongitude() == 0d) {
                tvDistance.setText(context.getString(R.string.unlocation));
            } else {
                Double distance = 0d;
                if (item.getDistance() != null) {
                    distance = item.getDistance();
                }
                // Distances under 1000 are shown with the meter string. Larger ones are divided by
                // 1000 and shown with the kilometer string. For example, 850 shows
                // afterPoint2(850) with the meter string, and 2500 shows afterPoint2(2.5) with the
                // kilometer string.
                if (distance < 1000d) {
                    tvDistance.setText(NumFormatUnit.afterPoint2(distance) + context.getString(R.string.meter));
                } else {
                    tvDistance.setText(NumFormatUnit.afterPoint2(distance / 1000d) + context.getString(R.string.kilometer));
                }
            }
        }

        public void setOnClick(InspectList.RecordsBean item, int position) {
            // The listener ignores the new state b and flips the record's flag instead. The flag
            // stays in step with the box because setData sets the box from that same flag before
            // this listener is attached.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setCheck(!item.isCheck());
                    if (onClick != null) {
                        onClick.onBox();
                    }
                }
            });
            // Taps on the row container report the row position. The checkbox reports no position.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.onContent(position);
                    }

                }
            });


        }
    }

    /**
     * onBox fires on every checkbox change and carries no position. onContent fires on a row tap
     * and carries the bound position.
     */
    public interface onClick {
        void onBox();

        void onContent(int position);
    }

}
