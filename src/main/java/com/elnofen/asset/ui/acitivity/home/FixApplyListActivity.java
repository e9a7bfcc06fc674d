package com.elnofen.asset.ui.acitivity.home;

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

/**
 * All fix applications in two pages of FixApplyFragment: in progress (status 1) and finished
 * (status 2), with the tab strip and the pager kept in step.
 */
public class FixApplyListActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fix_apply_list;
    }

    @Override
    protected void init() {
        // isMine 0: every application, not only mine. Index 0 is in progress, index 1 finished.
        fragments.add(new FixApplyFragment(1, 0));
        fragments.add(new FixApplyFragment(2, 0));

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
     * Status 1 relabels tab 0 and status 2 relabels tab 1 with the count, e.g. 3 gives "(3)".
     */
    public void setNum(int status, int total) {
        switch (status) {
            case 1:
                tabLayout.getTabAt(0).setText(getString(R.string.doing) + "(" + total + ")");
                break;
            case 2:
                tabLayout.getTabAt(1).setText(getString(R.string.finish) + "(" + total + ")");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FixApplyDetailActivity returns 5 with "refresh" after a commit: both pages reload.
        if (resultCode == 5 && data != null && data.getStringExtra("refresh") != null) {
            ((FixApplyFragment) fragments.get(0)).refresh();
            ((FixApplyFragment) fragments.get(1)).refresh();
        }
    }
}
