package com.elnofen.asset.ui.acitivity.work;

import android.content.Intent;
import android.view.View;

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
 * Approvals I started, in two pages of TaskListFragment: in progress (statu 1) and finished
 * (statu 2), with the tab strip and the pager kept in step.
 */
public class MySendActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_send;
    }

    @Override
    protected void init() {
        // Type 1 = tasks I started. Index 0 is in progress, index 1 is finished.
        fragments.add(new TaskListFragment(1, 1));
        fragments.add(new TaskListFragment(1, 2));

        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                getString(R.string.doing), getString(R.string.finish)}));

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
        if (resultCode == 5) {
            refresh();
        }
    }
}
