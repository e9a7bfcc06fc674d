/*
 * Lists at most two collection folders. An entry whose number is -1 acts as a new-folder row;
 * every other entry shows a folder name followed by its count in brackets. Names that do not fit
 * are shortened from the end, with an ellipsis before the count. The shortening uses the width of
 * tvName reported through ViewUtil.getViewWidth and kept in widthText. Row taps go to the OnClick
 * callback registered with setOnClickListener, which receives -1 for the new-folder row and the
 * row position otherwise.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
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

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.util.ViewUtil;

import java.util.List;

public class MineAdapter extends MyRecyclerNormalAdapter<CollectionBean, MineAdapter.MyHolder> {

    public MineAdapter(Context context, List<CollectionBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated against the parent with attachToRoot false, as RecyclerView
        // requires, so the layout params come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_dir, viewGroup, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Holds the last width reported for any tvName. All holders share it, and it is 0 until the
     * first measurement arrives.
     */
    int widthText;


    @Override
    public int getItemCount() {
        // Caps the visible rows at two: a list of 5 gives 2, a list of 1 gives 1, and a null list
        // gives 0.
        if (list == null) {
            return 0;
        } else if (list.size() > 2) {
            return 2;
        } else {
            return list.size();
        }

    }

    public void setOnClickListener(MineAdapter.OnClick onClick) {
        this.onClick = onClick;
    }

    MineAdapter.OnClick onClick;

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, CollectionBean item) {
        super.onBindMyViewHolder(holder, position, item);

        holder.setData(item, position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dir)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.iv_check)
        @Nullable
        ImageView ivNext;
        @BindView(R.id.tv_lab)
        @Nullable
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // icon_next is set once per holder. Only the folder branch of setData makes it
            // visible, and nothing in setData hides it again.
            ivNext.setImageResource(R.mipmap.icon_next);
        }

        public void setData(final CollectionBean item, final int position) {

            // A number of -1 marks the new-folder entry. That row shows the raw label and the
            // new-folder icon, and it reports -1 on tap.
            if (item.getNumber() == -1) {
                tvName.setText(item.getLabel());
                ivIcon.setImageResource(R.mipmap.icon_dir_new);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onClick(-1);
                        }
                    }
                });
            } else {
                ivIcon.setImageResource(R.mipmap.icon_dir_collection);
                ivNext.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onClick(position);
                        }
                    }
                });

                //测得控件宽度后按宽度截断名称
                ViewUtil.getViewWidth(tvName, new ViewUtil.OnViewListener() {
                    @Override
                    public void onView(int width, int height) {
                        widthText = width;
                        if (list == null || list.size() <= position || item.getLabel() == null || item.getNumber() == -1) {
                            return;
                        }
                        String label = item.getLabel();
                        String number = "(" + item.getNumber() + ")";
                        // The full "label(number)" is used when it fits. Otherwise i grows from 0
                        // and each try measures "...", the label minus its last i characters, and
                        // the count. The first candidate that fits is shown as prefix, "..." and
                        // count. For example, label "Tools" with number 7 gives "Tools(7)", or
                        // else "Tools...(7)", then "Tool...(7)", and so on down to one character.
                        // If nothing fits, the text is left unchanged.
                        if (tvName.getPaint().measureText(label + number) < widthText) {
                            tvName.setText(label + number);
                        } else {
                            for (int i = 0; i < item.getLabel().length(); i++) {
                                if (tvName.getPaint().measureText("..." + label.substring(0, label.length() - i) + "(" + item.getNumber() + ")") < widthText) {
                                    tvName.setText(label.substring(0, label.length() - i) + "..." + number);
                                    return;
                                }
                            }
                        }
                    }
                });

                //按已知宽度截断名称
                if (item.getLabel() != null) {
                    String label = item.getLabel();
                    String number = "(" + item.getNumber() + ")";
                    if (tvName.getPaint().measureText(label + number) < widthText) {
                        tvName.setText(label + number);
                    } else {
                        for (int i = 0; i < item.getLabel().length(); i++) {
                            if (tvName.getPaint().measureText("..." + label.substring(0, label.length() - i) + "(" + item.getNumber() + ")") < widthText) {
                                tvName.setText(label.substring(0, label.length() - i) + "..." + number);
                                // return ends setData, and nothing follows this block.
                                return;
                            }
                        }
                    }
                } else {
                    // A null label clears the text, including the count.
                    tvName.setText("");
                }
            }
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
