/*
 * Shows two tabs of AssetLocationFragment, one for unlocated and one for located records, both
 * built around a single device fix taken when the screen opens. init shows a loading dialog,
 * registers a callback with GetGPSUtil and only then requests a location. Only a successful fix
 * creates the fragments and links the pager and tab layout so each follows the other; a failure
 * just shows a toast. The fragments list is shared with onActivityResult, which refreshes both
 * pages when a child screen returns a refresh flag. setNum lets other code update the tab titles
 * with counts.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.dialog.LoadingDialog;
import com.elnofen.asset.ui.fragment.AssetLocationFragment;
import com.elnofen.asset.util.GetGPSUtil;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;

public class AssetLocationNewActivity extends BaseActivity {
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;

    /**
     * Index 0 holds the unlocated page (flag false) and index 1 the located page (flag true); the
     * list is filled only after a successful fix.
     */
    private ArrayList<Fragment> fragments;

    public AssetLocationNewActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_location_new;
    }

    @Override
    protected void init() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The callback is registered before getGpsWithGD starts the request below.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // The dialog is dismissed on both success and failure.
                loadingDialog.dismiss();
                if (aMapLocation.getErrorCode() == 0) {
                    // Longitude and latitude are passed as strings built by concatenation,
                    // longitude first, together with the caller's typeAsset.
                    fragments.add(new AssetLocationFragment(false, ""+aMapLocation.getLongitude(),
                        ""+aMapLocation.getLatitude(), getIntent()
                                                        .getIntExtra("typeAsset", 0)));
                    fragments.add(new AssetLocationFragment(true, ""+aMapLocation.getLongitude(),
                        ""+aMapLocation.getLatitude(), getIntent()
                                                        .getIntExtra("typeAsset", 0)));
                    viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(),
                            fragments, new String[]{getString(R.string.un_location_0),
                            getString(R.string.locationed_0)}));
                    // With two fragments the limit is 1, so the page that isn't shown stays loaded
                    // too.
                    viewPager.setOffscreenPageLimit(fragments.size() - 1);
                    // Selecting a tab moves the pager, and the page listener below selects the
                    // matching tab, keeping the two in step.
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
                } else {
                    ToastUtil.getInstance(AssetLocationNewActivity.this).showShortToast(getResources().getString(R.string.location_fail));
                }
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A typeAsset of 0 counts as the asset page; any other value counts as a rental-unit page,
        // and onPause chooses the same way.
        if (getIntent().getIntExtra("typeAsset", 0) == 0) {
            StatService.onPageStart(this,getString(R.string.asset_location));
        } else {
            StatService.onPageStart(this,getString( R.string.rent_unit_location));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getIntExtra("typeAsset", 0) == 0) {
            StatService.onPageEnd(this,getString(R.string.asset_location));
        } else {
            StatService.onPageEnd(this,getString( R.string.rent_unit_location));
        }
    }

    @OnClick(R.id.iv_back)
    void onClick(View view) {
        finish();
    }

    /**
     * Position 0 sets the unlocated title format with the count, and any other position uses the
     * located format; for example, setNum(1, 5) formats locationed with 5.
     */
    public void setNum(int position, int num) {
        if (position == 0) {
            tabLayout.getTabAt(position).setText(getString(R.string.un_location, num));
        } else {
            tabLayout.getTabAt(position).setText(getString(R.string.locationed, num));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the pages at index 0 and 1, which init adds only after a successful fix.
        if (data != null && "refresh".equals(data.getStringExtra("refresh"))) {
             ((AssetLocationFragment) fragments.get(0)).refresh();
             ((AssetLocationFragment) fragments.get(1)).refresh();
        }
    }
}
