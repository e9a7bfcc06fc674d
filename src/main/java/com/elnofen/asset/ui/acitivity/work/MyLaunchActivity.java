/*
 * Shows two FixApplyFragment pages, in progress and completed, in a ViewPager under an XTabLayout.
 * Listeners in both directions keep the selected tab and the selected page in step. The fragments
 * are kept in a field so setNum can add counts to the tab titles and onActivityResult can refresh
 * both pages.
 */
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
import com.elnofen.asset.ui.fragment.FixApplyFragment;

import java.util.ArrayList;

public class MyLaunchActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;

    /**
     * Index 0 is the in-progress page and index 1 the completed page; setNum and onActivityResult
     * depend on that order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_launch;
    }

    @Override
    protected void init() {

        // The two pages differ only in their first constructor argument, 1 for the first page and
        // 2 for the second.
        fragments.add(new FixApplyFragment(1, 1));
        fragments.add(new FixApplyFragment(2, 1));

        // The titles are given in the same order as the fragments.
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                "进行中", "已完成"}));

        // Tab to page: selecting a tab moves the pager to the same index.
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


        // Page to tab: a swipe selects the tab with the same index; getTabAt returns null if that
        // tab does not exist.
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
     * Sets a count in a tab title: type 1 changes the first tab and type 2 the second; any other
     * type does nothing. For example, setNum(1, 4) sets the first tab to "进行中(4)".
     */
    public void setNum(int type, int num) {
        switch (type) {
            case 1:
                tabLayout.getTabAt(0).setText("进行中(" + num + ")");
                break;
            case 2:
                tabLayout.getTabAt(1).setText("已结束(" + num + ")");
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code, not the request code, for 5. Any non-null "refresh" extra
        // refreshes both pages, whatever its value.
        if (resultCode == 5) {
            if (data != null) {
                String refresh = data.getStringExtra("refresh");
                if (refresh != null) {

                    ((FixApplyFragment) fragments.get(0)).refresh();
                    ((FixApplyFragment) fragments.get(1)).refresh();
                }
            }
        }
    }

}
