/*
 * Shows image or video thumbnails for a list of images entries, one cell per entry.
 * onCreateViewHolder inflates the cell. onBindMyViewHolder loads the thumbnail through ImgUtil and
 * wires taps on the cell and on its delete icon to the shared onClickListener by position. The
 * isPic flag is fixed at construction and picks the image or the video loader for every cell.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnofen.asset.R;
import com.elnofen.asset.base.MyRecyclerNormalAdapter;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.util.ImgUtil;

import java.util.List;

public class ViewPhotoAdapter extends MyRecyclerNormalAdapter<images, ViewPhotoAdapter.MyHolder> {
    /**
     * Public and possibly null, so each click handler checks it before calling.
     */
    public onClickListener listener;
    /**
     * True sends each filePath through the image loader, and false sends it through the video
     * loader.
     */
    boolean isPic;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick(int pos);

        void add();

        void delete(int pos);
    }


    public ViewPhotoAdapter(Context context, List<images> list, boolean isPic) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.isPic = isPic;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses item_choose_photo whatever the viewType, and it is inflated without a
        // parent view.
        View view = View.inflate(context, R.layout.item_choose_photo, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindMyViewHolder(@NonNull MyHolder holder, int position, images voucheModel) {
        super.onBindMyViewHolder(holder, position, voucheModel);
        holder.setData(voucheModel);
        holder.setOnClick(position);

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv)
        ImageView ivPhoto;
        @Nullable
        @BindView(R.id.iv_close)
        ImageView ivDelete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The delete icon is hidden when the holder is created, and setOnClick still attaches
            // its handler.
            ivDelete.setVisibility(View.GONE);
        }

        public void setData(images data) {
            if (isPic) {
                // Both loaders receive the same context, path and target view, and only isPic
                // decides which one runs.
                ImgUtil.LoadImgAbrdgeCenter(context, data.getFilePath(), ivPhoto);
            } else {
                ImgUtil.LoadVideoAbrdgeCenter(context, data.getFilePath(), ivPhoto);
            }

        }

        public void setOnClick(int position) {
            // Both handlers report the position from the latest bind: the delete icon calls
            // delete(position), and the cell calls onClick(position).
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.delete(position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });


        }


    }
}
