/*
 * Pages through a list of prebuilt ImageViews in a ViewPager. The view for a position is added to
 * the container when the page is needed and removed when the pager drops it. Each ImageView is its
 * own page key, so the identity check in isViewFromObject matches it directly.
 */
package com.elnofen.asset.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeadImageAdapter extends PagerAdapter {

    /**
     * This list is replaced by the constructor argument. A null argument gives zero pages.
     */
    List<ImageView> list = new ArrayList<>();

    public HeadImageAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at index 0 of the container, and that same view is returned as the
        // page key.
        container.addView(list.get(position),0);
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }
}
