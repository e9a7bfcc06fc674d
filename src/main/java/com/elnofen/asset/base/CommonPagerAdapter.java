/*
 * Serves a fixed list of fragments and their titles to a ViewPager through
 * FragmentStatePagerAdapter. Items and titles are indexed in parallel, so mTitles needs at least
 * as many entries as items.
 */
package com.elnofen.asset.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CommonPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<? extends Fragment> items;
    private String[] mTitles;

    public CommonPagerAdapter(@NonNull FragmentManager fm, ArrayList<? extends Fragment> items, String[] mTitles) {
        super(fm);
        this.items = items;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
        // keeping the existing fragments.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands the pager no saved page state.
        return null;
    }
}
