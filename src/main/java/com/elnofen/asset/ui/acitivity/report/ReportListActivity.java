/*
 * Shows three ReportFragment pages in a ViewPager under an XTabLayout, built with arguments 0, 1
 * and 2 and titled day, week and month report. Two listeners set up in init keep the tabs and
 * pager in step: picking a tab moves the pager, and swiping the pager selects the matching tab.
 * The back icon closes the screen.
 */
package com.elnofen.asset.ui.acitivity.report;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.ui.fragment.ReportFragment;

import java.util.ArrayList;

public class ReportListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    XTabLayout layout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Page fragments in tab order, so index i is both the pager position and the tab position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void init() {
        fragments.add(new ReportFragment(0));
        fragments.add(new ReportFragment(1));
        fragments.add(new ReportFragment(2));

        vp.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{getString(R.string.day_report), getString(R.string.week_report), getString(R.string.month_report)}));
        // With three pages the limit is 2, so every page stays alive on either side of the current
        // one and switching tabs does not rebuild a fragment.
        vp.setOffscreenPageLimit(fragments.size() - 1);

        layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on a tab existing at every pager index, and the tab order must match the
                // fragment list.
                layout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
