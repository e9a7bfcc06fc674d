/*
 * Lists collection entries, each shown as a label followed by its number in parentheses. The label
 * is shortened with an ellipsis when it would not fit the label view's width. The width arrives
 * through a ViewUtil.getViewWidth callback and is kept in the adapter-wide widthText field, which
 * a second, direct fitting pass in setData also reads. Row clicks go to an optional onClick
 * listener with the bound position.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerAdapter;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.util.ViewUtil;

import java.util.List;

public class MyCollectionAdapter extends MyRecyclerAdapter<CollectionBean,MyCollectionAdapter.MyHolder> {
    Context context;

    public MyCollectionAdapter(Context context, List<CollectionBean> collectionBeans) {
        super(context, collectionBeans, R.layout.item_collection_dir_pd, R.mipmap.icon_no_collection, R.string.no_file);
        this.context=context;
    }
    onClick onClick;
    /**
     * Last width reported for any holder's label view. It is 0 until the first callback stores
     * one, and all holders share it.
     */
    int widthText;
    public void setOnClick(MyCollectionAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position,CollectionBean item) {
        super.onBindMyViewHolder(holder, position,item);
        holder.setData(position,item);
        holder.setOnClick(position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_lab)
        TextView tvDir;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position, CollectionBean item) {
            ViewUtil.getViewWidth(tvDir, new ViewUtil.OnViewListener() {
                @Override
                public void onView(int w, int h) {
                    widthText=w;
                    // Skips the fit when the position is no longer within the list or when the
                    // number is -1.
                    if (list!=null&&list.size()>position){
                        if (item.getLabel()!=null&&item.getNumber()!=-1){
                            String get=item.getLabel();
                            String num="("+item.getNumber()+")";
                            float getWidth=tvDir.getPaint().measureText(get+num);
                            if (getWidth<widthText){
                                tvDir.setText(get+num);
                            }else{
                                // Drops i characters from the end of the label until the ellipsis
                                // form fits. Example with width 100: if the text measures over 100
                                // for i of 0 and 1, and "...Repor(12)" measures 98, then i is 2
                                // and the text becomes "Repor...(12)". If no length fits, the text
                                // is left unchanged.
                                for (int i = 0; i < item.getLabel().length(); i++) {
                                    float widthNew=tvDir.getPaint().measureText("..."+get.substring(0,get.length()-i)+"("+item.getNumber()+")");
                                    if (widthNew<widthText){
                                        tvDir.setText(get.substring(0,get.length()-i)+"..."+num);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Runs with whatever widthText holds now. While it is 0 neither width test can pass,
            // so the label keeps its previous text. Unlike the callback, this pass also applies
            // when the number is -1.
            if (item.getLabel()!=null){
                String get=item.getLabel();
                String num="("+item.getNumber()+")";
                float getWidth=tvDir.getPaint().measureText(get+num);
                if (getWidth<widthText){
                    tvDir.setText(get+num);
                }else{
                    for (int i = 0; i < item.getLabel().length(); i++) {
                        float widthNew=tvDir.getPaint().measureText("..."+get.substring(0,get.length()-i)+"("+item.getNumber()+")");
                        if (widthNew<widthText){
                            tvDir.setText(get.substring(0,get.length()-i)+"..."+num);
                            break;
                        }
                    }
                }
            }else {
                tvDir.setText("");
            }
            itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        public void setOnClick(int position){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick!=null){
                        onClick.onItemClick(position);
                    }
                }
            });

        }
    }

    public interface onClick{
        void onItemClick(int position);
    }
}
