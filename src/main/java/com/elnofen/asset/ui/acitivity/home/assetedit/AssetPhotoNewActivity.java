/*
 * Shows a two-tab pager of photo lists whose contents depend on the device's current position.
 * init sets placeholder tab titles, shows a loading dialog and asks GetGPSUtil for a location fix.
 * Only when the fix succeeds are the two AssetPhotoFragment pages built from the coordinates and
 * the intent's "typeAsset" value, and the tabs and pager linked in both directions. The fragments
 * report their counts back through setNum. A returned result carrying a "refresh" extra makes both
 * pages reload.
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
import com.elnofen.asset.ui.fragment.AssetPhotoFragment;
import com.elnofen.asset.util.GetGPSUtil;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;

/**
 * 管理资产拍照界面
 * 是一个两个fragment的viewpage界面
 */
public class AssetPhotoNewActivity extends BaseActivity {
    @BindView(R.id.tab_title)
    XTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;



    /**
     * Holds the pager pages: index 0 for the first tab and 1 for the second. It stays empty until
     * a location fix succeeds.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_location_new;
    }

    @Override
    protected void init() {
        // These are placeholder titles, shown until the fragments call setNum with their counts.
        tabLayout.getTabAt(0).setText(getString(R.string.un_photo_0));
        tabLayout.getTabAt(1).setText(getString(R.string.photoed_0));
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The callback is registered before getGpsWithGD is called below, so the fix reaches this
        // listener. The dialog is dismissed whatever the outcome.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                loadingDialog.dismiss();
                // An error code of 0 means a successful fix. Any other code leaves the pager
                // without pages and only shows a toast.
                if( aMapLocation.getErrorCode() == 0 ){
                    // Both pages get the same coordinates, turned into strings by concatenation,
                    // and the same "typeAsset" value (default 0). The first argument is false for
                    // the first page and true for the second.
                    fragments.add(new AssetPhotoFragment(false,""+aMapLocation.getLongitude(),""+aMapLocation.getLatitude(), getIntent().getIntExtra("typeAsset", 0)));
                    fragments.add(new AssetPhotoFragment(true,""+aMapLocation.getLongitude(),""+aMapLocation.getLatitude(), getIntent().getIntExtra("typeAsset", 0)));
                    viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{getString(R.string.un_location_0), getString(R.string.locationed_0)}));
                    // With two pages the limit is 1, so neither fragment is destroyed when the
                    // user swipes to the other one.
                    viewPager.setOffscreenPageLimit(fragments.size() - 1);

                    // Tab clicks move the pager, and the page listener below selects the matching
                    // tab, so the two stay in step.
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
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }else{
                    ToastUtil.getInstance(AssetPhotoNewActivity.this).showShortToast(AssetPhotoNewActivity.this.getResources().getString(R.string.location_fail));
                }
            }
        }); GetGPSUtil.getInstance().getGpsWithGD(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A typeAsset of 0 logs the page as asset photo, and any other value as rent unit photo.
        // onPause repeats the same test, so each page start has a matching end.
        if (getIntent().getIntExtra("typeAsset", 0) == 0) {
            StatService.onPageStart(this, getString(R.string.asset_photo));
        } else {
            StatService.onPageStart(this, getString(R.string.rent_unit_photo));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getIntent().getIntExtra("typeAsset", 0) == 0) {
            StatService.onPageEnd(this, getString(R.string.asset_photo));
        } else {
            StatService.onPageEnd(this, getString(R.string.rent_unit_photo));
        }
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Replaces the tab title with a formatted count. Position 0 uses un_photo and every other
     * position uses photoed; for example, setNum(1, 5) formats photoed with 5.
     */
    public void setNum(int position, int num) {
        if (position == 0) {
            tabLayout.getTabAt(position).setText(getString(R.string.un_photo,num));
        } else {
            tabLayout.getTabAt(position).setText(getString(R.string.photoed,num));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the extra is checked; requestCode and resultCode are ignored. Any returning screen
        // that sets "refresh" to "refresh", as LocationAssetActivity.Succsee does, reloads both
        // pages.
        if (data != null) {
            if ("refresh".equals(data.getStringExtra("refresh"))) {
                ((AssetPhotoFragment) fragments.get(0)).refresh();
                ((AssetPhotoFragment) fragments.get(1)).refresh();
            }
        }
    }
}
