/*
 * Renders asset search results as cards showing address, code, nature, area, distance and a cover
 * image, with an optional check box for multi-select. The base MyRecyclerAdapter is given the item
 * layout plus an icon and string for the no-asset case, and onBindMyViewHolder fills a MyHolder
 * and wires its tap. When check boxes are shown, a tap toggles the record's check flag, recounts
 * the checked records into chooseSize and reports the count to the hosting screen. Otherwise a tap
 * only reports the last count and the position through the onClick listener.
 */
package com.elnofen.asset.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.ui.acitivity.home.AssetSearchActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationNewActivity;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetPhotoNewActivity;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.NumFormatUnit;

import java.util.List;

public class AssestSearchAdapter extends MyRecyclerAdapter<AssetList.RecordsBean, AssestSearchAdapter.MyHolder> {
    /**
     * Used to test isComputingLayout before notifying, so a change made during layout is posted
     * instead of applied at once.
     */
    RecyclerView rv;
    /**
     * When true, each card shows its check box and a tap toggles selection instead of only
     * reporting the tap.
     */
    boolean isCollection = false;
    private onClick onClick;
    private Context context;
    /**
     * Chooses the code label, R.string.manager_no when true and R.string.asset_no otherwise; cards
     * pick it up only on their next bind because setUnit does not notify.
     */
    private boolean isUnit;//管理处

    public AssestSearchAdapter(Context context, List<AssetList.RecordsBean> list, RecyclerView rv) {
        super(context, list, R.layout.item_asset, R.mipmap.icon_no_asset, R.string.no_asset);
        this.context = context;
        this.rv = rv;
    }


    public void setOnClick(AssestSearchAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull AssestSearchAdapter.MyHolder holder, int position, AssetList.RecordsBean item) {
        // The base bind runs first; the holder then fills every view and re-wires the tap for this
        // record.
        super.onBindMyViewHolder(holder, position, item);
        holder.setData(item);
        holder.setOnClick(item, position);



    }

    public void setShowCollection(boolean showCollection) {
        this.isCollection = showCollection;
        // Rebinds every card because the visibility of each check box depends on this flag.
        this.notifyDataSetChanged();
    }

    public void setUnit(boolean unit) {
        this.isUnit = unit;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        @Nullable
        ImageView ivCheck;
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView ivCover;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_num)
        @Nullable
        TextView tvNum;
        @BindView(R.id.tv_area)
        @Nullable
        TextView tvArea;
        @BindView(R.id.tv_type)
        @Nullable
        TextView tvType;
        @BindView(R.id.tv_distance)
        @Nullable
        TextView tvDistance;
        @BindView(R.id.box)
        @Nullable
        LinearLayout llContent;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(AssetList.RecordsBean data) {
            // 内容宽度设为屏幕宽度减去20dp
            llContent.getLayoutParams().width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dpToPx(context, 20);

            if (isCollection) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
            if (data.getAddress() != null) {
                tvTitle.setText(data.getAddress());
            } else {
                tvTitle.setText("-");
            }
            if (data.getCode() != null) {
                SpannableString spannableString;
                if (isUnit) {
                    spannableString = new SpannableString(context.getResources().getString(R.string.manager_no) + data.getCode());

                } else {
                    spannableString = new SpannableString(context.getResources().getString(R.string.asset_no) + data.getCode());

                }

                // Colours characters 0 to 3 with text_gray and from index 5 to the end with
                // text_light_gray; these indices are fixed and do not change with the label
                // chosen.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_gray)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_light_gray)), 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNum.setText(spannableString);
            } else {
                if (isUnit) {
                    tvNum.setText(context.getResources().getString(R.string.manager_no)+"-");
                } else {
                    tvNum.setText(context.getResources().getString(R.string.asset_no)+"-");
                }

            }
            if (data.getNature() != null) {
                // Html.fromHtml lets the nature value be greyed with a font tag after the plain
                // label.
                tvType.setText(Html.fromHtml(context.getResources().getString(R.string.asset_type) + "<font color='#999999'>" + data.getNature() + "</font>"));

            } else {
                tvType.setText(context.getResources().getString(R.string.asset_type) + "-");
            }
            // The area label is hard-coded here; the value is formatted by
            // NumFormatUnit.afterPoint3 and shown in square metres.
            tvArea.setText(Html.fromHtml("面积：" + "<font color='#999999'>" + NumFormatUnit.afterPoint3(data.getCoverArea()) + " ㎡</font>"));
            // A record with both coordinates exactly 0.0 counts as having no location and shows
            // R.string.unlocation instead of a distance.
            if(data.getLatitude()==0.0&&data.getLongitude() == 0.0){
                tvDistance.setText(context.getString(R.string.unlocation));
            }else{
                data.getDistance();
                // Distances below 1000 are shown with an m suffix; larger ones are divided by 1000
                // and shown in km.
                if (data.getDistance() < 1000) {
                    tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance()) + "m");
                } else {
                    tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance() / 1000) + "km");
                }
            }


            // The icon is reset here and then set from isCheck below, so a recycled holder never
            // keeps another record's check state.
            ivCheck.setImageResource(R.mipmap.icon_asset_uncheck);

            ///加载图片使用
            Glide.with(context).load(data.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(ivCover);
            if (data.isCheck()) {
                ivCheck.setImageResource(R.mipmap.icon_asset_checked);

            } else {
                ivCheck.setImageResource(R.mipmap.icon_asset_uncheck);

            }
//            itemView设置margin
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(0, DpUtil.dpToPx(context, 6), 0, 0);
        }

        /**
         * The listener captures this bind's record and position and is replaced on each rebind.
         */
        public void setOnClick(AssetList.RecordsBean data, final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode is detected from the check box's visibility, which setData
                    // sets from isCollection.
                    if (ivCheck.getVisibility() == View.VISIBLE) {
                        data.setCheck(!data.isCheck());
                        // Recounts all checked records instead of adjusting by one, so the count
                        // stays right whatever the earlier state.
                        int c = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                c++;
                            }
                        }
                        // Kept so that taps outside selection mode can still report the latest
                        // count.
                        chooseSize = c;
                        // RecyclerView throws if notified while computing layout, so in that case
                        // the change is posted to run afterwards.
                        if (rv.isComputingLayout()) {
                            rv.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(position);
                                }
                            });
                        } else {
                            notifyItemChanged(position);
                        }
                        // AssetSearchActivity gets the count directly through setNum,
                        // AssetLocationNewActivity and AssetPhotoNewActivity get it through the
                        // onClick listener, and other hosts are not told.
                        if (context instanceof AssetSearchActivity) {
                            ((AssetSearchActivity) context).setNum(c);
                        }
                        if (context instanceof AssetLocationNewActivity) {
                            if (onClick != null) {
                                onClick.onClick(c, position);
                            }
                        }
                        if (context instanceof AssetPhotoNewActivity) {
                            if (onClick != null) {
                                onClick.onClick(c, position);
                            }
                        }

                    } else {
                        // Outside selection mode the record is not toggled and chooseSize is
                        // passed on unchanged.
                        if (onClick != null) {
                            onClick.onClick(chooseSize, position);

                        }
                    }


                }
            });
        }
    }

    /**
     * Count of checked records as of the last toggle; 0 until the first one.
     */
    public int chooseSize;

    /**
     * Receives the selected count and the tapped position.
     */
    public interface onClick {
        void onClick(int size, int position);
    }
}
