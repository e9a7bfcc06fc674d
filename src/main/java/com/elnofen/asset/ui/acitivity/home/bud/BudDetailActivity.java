/*
 * Shows one record, chosen by its danger id, on two pages: a detail fragment and a daily-list
 * fragment, held in a ViewPager and kept in step with an XTabLayout. The id comes from a
 * parcelable "budData" record when one is present, otherwise from a long "dangerId" extra. When a
 * child screen returns result code 5 with a "refresh" extra, both fragments reload and the same
 * result is handed back to this screen's caller. Page start and end are reported to StatService on
 * resume and pause.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.ui.fragment.BudDailyListFragment;
import com.elnofen.asset.ui.fragment.BudDetailFragment;

import java.util.ArrayList;

public class BudDetailActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_detail;
    }

    @Override
    protected void init() {

        // Leaves the first tab selected. No tab listener is attached yet, so these calls do not
        // move the pager.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();

        // A full record takes precedence. Without one, a missing "dangerId" extra makes both
        // fragments receive -1.
        if (getIntent().getParcelableExtra("budData")!=null){
            fragments.add(new BudDetailFragment(((BudList.RecordsBean) getIntent().getParcelableExtra("budData")).getDangerId()));
            fragments.add(new BudDailyListFragment(((BudList.RecordsBean) getIntent().getParcelableExtra("budData")).getDangerId()));
        }else {
            fragments.add(new BudDetailFragment(getIntent().getLongExtra("dangerId", -1)));
            fragments.add(new BudDailyListFragment(getIntent().getLongExtra("dangerId", -1)));
        }

        // The title order must match the fragment list: index 0 is the detail page and index 1 is
        // the daily list.
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{getString(R.string.bud_detail), getString(R.string.bud_daliy)}));

        // This listener and the page listener below sync the two views in both directions. A tab
        // tap moves the pager, and a swipe selects the tab.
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.bud_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.bud_detail));
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Relies on init having put the BudDailyListFragment at index 1. Calling this before init
     * finds an empty list and throws.
     */
    public void refreshList(){
        ((BudDailyListFragment) fragments.get(1)).refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==5){

            if (data.getStringExtra("refresh")!=null){
                ((BudDetailFragment) fragments.get(0)).refresh();
                ((BudDailyListFragment) fragments.get(1)).refresh();
                // Passes the refresh flag up so the screen that opened this one can reload as
                // well.
                Intent intent=new Intent();
                intent.putExtra("refresh","refresh");
                setResult(5,intent);
            }
        }
    }
}
