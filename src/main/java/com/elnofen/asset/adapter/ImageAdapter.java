/*
 * Feeds Banner items to a banner carousel, with one full-size, centre-cropped ImageView per slide.
 * onCreateHolder builds that ImageView in code without inflating a layout. onBindView loads the
 * banner's image into it and attaches a click listener. The listener reports the slide position to
 * the callback set with setOnClick.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Banner, ImageAdapter.BannerViewHolder> {

    /**
     * May be null, in which case slide taps are ignored.
     */
    onClick onClick;

    public ImageAdapter(List<Banner> datas) {
        super(datas);
    }

    public void setOnClick(ImageAdapter.onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The view fills the slide in both directions. CENTER_CROP scales the image to cover the
        // view and crops whatever overflows.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Banner data, int position, int size) {
        Glide.with(holder.imageView.getContext())
                .load(data.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.banner_defult).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.imageView);
        // A new listener is set on every bind so that the captured position matches the slide
        // currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null){
                    // Reports the position that was passed to onBindView for this slide.
                    onClick.onClick(position);
                }
            }
        });
    }

    /**
     * Keeps a typed reference to the same ImageView that serves as itemView, so binding needs no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    public interface onClick{
        void onClick(int position);
    }
}
