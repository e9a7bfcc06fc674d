/*
 * Lists inspection items on three tabs: unhandled, in progress and handled. Each tab is a
 * BudInspectEditFragment built with status 0, 1 or 2. The add button opens AssetChooseActivity. A
 * return with result code 5 and a "refresh" extra reloads every fragment. Fragments call setNum to
 * show their item counts in the tab captions.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.base.NoScrollViewPager;
import com.elnofen.asset.ui.fragment.BudInspectEditFragment;

import java.util.ArrayList;

/**
 * 稽查列表页面
 */
public class BudInspectActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_inspect;
    }

    @Override
    protected void init() {
        // The list position equals the status passed in, so tab index, page index and status stay
        // aligned.
        fragments.add(new BudInspectEditFragment(0));
        fragments.add(new BudInspectEditFragment(1));
        fragments.add(new BudInspectEditFragment(2));
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{getString(R.string.undeal), getString(R.string.dealing), getString(R.string.dealed)}));
        // With three pages the limit is 2, so every fragment stays created. Refresh and count
        // updates can then reach pages that are not on screen.
        viewPager.setOffscreenPageLimit(fragments.size()-1);

        // Only tab selection drives the pager here. No page-change listener updates the tab.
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.bud_inspect));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.bud_inspect));
    }

    @OnClick({R.id.iv_add})
    void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // The request code is 5, but onActivityResult checks only the result code.
            startActivityForResult(new Intent(this, AssetChooseActivity.class),5);
        }
    }

    /**
     * Positions 0 to 2 pick the matching count string; any other position is ignored. For example,
     * setNum(1, 3) sets tab 1's text to dealing_num formatted with 3.
     */
    public void setNum(int pos,int num) {
        switch (pos) {
            case 0:
                tabLayout.getTabAt(pos).setText(getString(R.string.undeal_num, num));
                break;
            case 1:
                tabLayout.getTabAt(pos).setText(getString(R.string.dealing_num, num));
                break;
            case 2:
                tabLayout.getTabAt(pos).setText(getString(R.string.dealed_num, num));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike BudDetailActivity, a null result intent is tolerated here.
        if (resultCode==5&&data!=null){
            if (data.getStringExtra("refresh")!=null){
                for (int i = 0; i < fragments.size(); i++) {
                    ((BudInspectEditFragment)fragments.get(i)).refresh();
                }
            }
        }
    }
}
