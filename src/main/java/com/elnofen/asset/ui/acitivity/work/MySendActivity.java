/*
 * Builds two TaskListFragment pages for the chosen direction and gives them, with their titles, to
 * one pager. A tab listener and a page listener each move the other, so a tap or a swipe keeps
 * both on the same index. The fragments list is the shared state: refresh reaches both pages
 * through it by index, and onActivityResult calls refresh when a started screen returns result 5.
 */
package com.elnofen.asset.ui.acitivity.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.ui.fragment.TaskListFragment;

import java.util.ArrayList;

/**
 * Approvals I started (or, with extra "type" 0, approvals sent to me), in two pages of
 * TaskListFragment: in progress (statu 1) and finished (statu 2), with the tab strip and the pager
 * kept in step.
 */
public class MySendActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * init fixes the order: index 0 is in progress and index 1 is finished. refresh relies on this
     * order and casts both entries to TaskListFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_send;
    }

    @Override
    protected void init() {
        // Extra "type": 1 (default) = tasks I started, 0 = tasks sent to me. Index 0 is in
        // progress, index 1 is finished.
        int type = getIntent().getIntExtra("type", 1);
        // Any type other than 0 keeps the layout's title.
        if (type == 0) {
            tvTitle.setText(R.string.ui_my_receive);
        }
        fragments.add(new TaskListFragment(type, 1));
        fragments.add(new TaskListFragment(type, 2));

        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                getString(R.string.doing), getString(R.string.finish)}));

        // Only selection needs handling; unselect and reselect need no action.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Expects the tab layout to hold a tab at each page index, 0 and 1. Selecting the
                // tab calls back onTabSelected, which sets the same page again. ViewPager does not
                // report an unchanged page, so the two listeners do not loop.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reloads both pages, e.g. after a row withdrew its approval (TaskAdapter) or a detail screen
     * closed with result 5.
     */
    public void refresh() {
        ((TaskListFragment) fragments.get(0)).Refresh();
        ((TaskListFragment) fragments.get(1)).Refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns 5 reloads both lists. The
        // request code and the data are ignored.
        if (resultCode == 5) {
            refresh();
        }
    }
}
