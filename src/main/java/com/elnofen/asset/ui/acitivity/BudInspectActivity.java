/*
 * Hosts three BudInspectEditFragment pages, built with arguments 0, 1 and 2, in a
 * NoScrollViewPager under an XTabLayout. Tapping a tab sets the pager's current page. The top-bar
 * buttons either close the screen, open SearchBudActivity or open AssetChooseActivity for a
 * result. When that result comes back with result code 5 and a "refresh" extra, every page is told
 * to reload. Pages call setNum to add a count to their own tab title.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.base.NoScrollViewPager;
import com.elnofen.asset.ui.fragment.BudInspectEditFragment;

import java.util.ArrayList;

public class BudInspectActivity extends BaseActivity {

    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;
    /**
     * Pages in tab order: entry i is pager page i and also the tab at position i, and both setNum
     * and onActivityResult rely on that pairing.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_inspect;
    }

    @Override
    protected void init() {
        fragments.add(new BudInspectEditFragment(0));
        fragments.add(new BudInspectEditFragment(1));
        fragments.add(new BudInspectEditFragment(2));
        // The adapter pairs titles with fragments by index, so this array must keep the same order
        // as the fragments list.
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"未处理", "整改中", "已处理"});
        viewPager.setAdapter(adapter);
        // The limit is size minus one, here 2, so even from page 0 both other pages stay in memory
        // and none of the three is dropped when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab taps are the only page change handled here; unselect and reselect need no
                // action.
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

    @OnClick({R.id.iv_back,R.id.iv_search,R.id.iv_add})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchBudActivity.class));
                break;
            case R.id.iv_add:
                // Request code 5 is passed here, but onActivityResult tests the result code
                // against 5, not the request code.
                startActivityForResult(new Intent(this, AssetChooseActivity.class),5);
                break;
        }
    }


    /**
     * 设置各个组件上的数字
     */
    public void setNum(int position, int num){
        // Each case writes its base title plus the count in brackets, e.g. setNum(1, 4) gives tab
        // 1 its base title followed by "(4)"; positions outside 0 to 2 change nothing.
        switch (position){
            case 0:
                tabLayout.getTabAt(position).setText("未处理("+num+")");
                break;
            case 1:
                tabLayout.getTabAt(position).setText("整改中("+num+")");
                break;
            case 2:
                tabLayout.getTabAt(position).setText("已处理("+num+")");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: result code 5, a non-null Intent and a non-null
        // "refresh" extra; if any is missing, nothing reloads.
        if(resultCode==5&&data!=null&&data.getStringExtra("refresh")!=null){
            // The cast holds because init adds only BudInspectEditFragment instances to the list.
            for (int i=0;i<fragments.size();i++){
                ((BudInspectEditFragment)(fragments.get(i))).refresh();
            }
        }
    }


}
