/*
 * Backs a photo grid that always ends with an add tile after the photos and has no edit mode or
 * empty placeholder. Photos use the item_choose_photo_shadow layout, the row kind is chosen by
 * comparing the position with the list size, and taps go to the onClickListener as add, delete or
 * preview with the position captured at bind time.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class AddPhotoShadowAdapter extends RecyclerView.Adapter<AddPhotoShadowAdapter.MyHolder> {

    private static final int TYPE_SHOW = 0;
    private static final int TYPE_ADD = 1;

    Context context;
    List<images> list;
    public onClickListener listener;

    public AddPhotoShadowAdapter(Context context, List<images> list) {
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
                View item = View.inflate(context, R.layout.item_choose_photo_shadow, null);
                item.setTag("1");
                holder = new MyHolder(item);
                break;
            case TYPE_ADD:
                View addView = View.inflate(context, R.layout.add_choose_photo, null);
                holder = new MyHolder(addView);
                break;
            default:
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // ivDelete is only non-null when the layout has an iv_close view, which is how a photo row
        // is told from the add tile.
        if (holder.ivDelete != null) {
            // Only paths starting with "/" are loaded directly by Glide; every other value, http
            // URLs included, goes through ImgUtil.LoadImgCenter.
            if (list.get(position).getFilePath().startsWith("/")) {
                Glide.with(context).load(list.get(position).getFilePath()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(holder.ivPhoto);
            } else {
                ImgUtil.LoadImgCenter(context, list.get(position).getFilePath(), holder.ivPhoto);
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

        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.add();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 photos give a count of 3, positions 0 and 1 are TYPE_SHOW and 2 is TYPE_ADD;
        // with no photos the single row is TYPE_ADD.
        if (position == list.size() || list.size() == 0) {
            return TYPE_ADD;
        } else {
            return TYPE_SHOW;
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the photo count, so the add tile is always present; a null or empty
        // list yields just that tile.
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Looks up both image views once; the add tile's layout supplies neither, or only some, so
     * either may be null.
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
