/*
 * Shows a photo grid with three kinds of row: photos, a trailing add tile and an empty-state
 * placeholder. getItemCount, getItemViewType and isEmptyPosition together decide which rows
 * appear, based on the list size and the isEdit flag: in edit mode an add tile follows the photos,
 * outside it only photos show, or the placeholder when there are none. Taps are forwarded to the
 * onClickListener as add, delete or preview, with the position captured at bind time. The caller
 * owns the list, and changes to it or to isEdit show only after the adapter is refreshed.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.MyHolder> {

    private static final int TYPE_SHOW = 0;
    private static final int TYPE_ADD = 1;
    private static final int EMPTY=2;

    Context context;
    List<images> list;
    public onClickListener listener;
    /**
     * Public edit-mode switch; it changes both the item count and which rows appear, so the caller
     * has to refresh the adapter after setting it.
     */
    public boolean isEdit = false;

    public AddPhotoAdapter(Context context, List<images> list) {
        this.context = context;
        this.list = list;

    }


    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder holder = null;
        switch (viewType) {
            case TYPE_SHOW:
                View item = View.inflate(context, R.layout.item_choose_photo, null);
                item.setTag("1");
                holder = new MyHolder(item);
                break;
            case TYPE_ADD:
                View addView = View.inflate(context, R.layout.add_choose_photo, null);
                holder = new MyHolder(addView);
                break;
            case EMPTY:
                // Only the empty view is inflated against parent (without attaching), so its
                // layout params come from the RecyclerView; the other two use View.inflate with no
                // parent.
                View view = LayoutInflater.from(context).inflate(R.layout.bg_no_result, parent, false);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(context.getString(R.string.no_pic));
                ImageView iv = view.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.icon_no_img);
                holder = new MyHolder(view);
                break;
            default:
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Rows are told apart by whether the layout has an iv_close view, not by view type; the
        // else branch also receives the empty placeholder, which is why its click checks
        // isEmptyPosition.
        if (holder.ivDelete != null) {
            // Paths starting with "/" or "http" are loaded directly by Glide with a center crop;
            // any other value goes to ImgUtil.LoadImgAbrdgeCenter.
            if (list.get(position).getFilePath().startsWith("/")||list.get(position).getFilePath().startsWith("http")) {
                Glide.with(context).load(list.get(position).getFilePath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(holder.ivPhoto);

            } else {
                ImgUtil.LoadImgAbrdgeCenter(context, list.get(position).getFilePath(), holder.ivPhoto);
            }

//删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.delete(position);
                    }
                }
            });
            //预览
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the icon's space, so tiles do not change size when
            // edit mode toggles.
            if (isEdit) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The empty placeholder shares this branch, so a tap on it must not trigger
                    // add.
                    if (listener != null && !isEmptyPosition(position)) {
                        listener.add();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isEmptyPosition(position)){
            return EMPTY;
        }
        if (position < list.size()) {
            return TYPE_SHOW;
        } else {
            return TYPE_ADD;
        }
    }

    /**
     * True only for position 0 when there are no photos and edit mode is off; a null list counts
     * as having no photos.
     */
    public boolean isEmptyPosition(int position) {
        int dataSize =list==null||list.size()==0?0:list.size();
        if(position==0&&dataSize==0&&!isEdit){
            return true;
        }else{
            return false;
        }

    }


    @Override
    public int getItemCount() {
        // There is always at least one row: the add tile in edit mode, otherwise the empty
        // placeholder.
        if (list == null||list.size()==0) {
            return 1;
        }
        if (isEdit) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Looks up both image views once; either is null when the inflated layout has no view with
     * that id.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView ivDelete;
        ImageView ivPhoto;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iv_close);
            ivPhoto = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Callbacks for the add tile, a tile's delete icon and a tap on a photo; delete and onClick
     * receive the bind-time position.
     */
    public interface onClickListener {
        void add();

        void delete(int position);

        void onClick(int position);
    }
}
