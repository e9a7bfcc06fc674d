/*
 * Pages through a list of Integer image references in a ViewPager, with one inflated
 * item_goods_pic view per page. Each page loads its image with Glide and shows the same
 * placeholder while loading and on error. The inflated view is the page's key object, so
 * isViewFromObject compares by identity and destroyItem removes exactly that view.
 */
package com.elnofen.asset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> list;

    public GuideAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with no parent and is added to the container two lines below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_pic,null);
        final ImageView img = (ImageView) view.findViewById(R.id.img);
        // Glide loads each Integer as the image model. icon_no_load is shown while the image loads
        // and also if loading fails.
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(img);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
