/*
 * Shows the details of one asset: a static map preview centred on it, its address, distance and
 * code, a swipeable photo header, and a tabbed pager of five info fragments. The asset arrives
 * either as a parcelable "assetData" extra, which init renders at once, or only as an "assetId"
 * extra, which init hands to the presenter, after which showsingleData renders it the same way.
 * The presenter callbacks fill the fields that the click handlers read later: sharing uses
 * baseInfoForShare and sharePic, and collecting, locating and photo editing all need data. A
 * result carrying the "refresh" extra reloads the first tab and the asset, and passes the refresh
 * on to this screen's caller.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.HeadImageAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.base.BasePermissionObserver;
import com.elnofen.asset.base.CommonPagerAdapter;
import com.elnofen.asset.dialog.CollectionDialog;
import com.elnofen.asset.dialog.LocationTipsDialog;
import com.elnofen.asset.dialog.ShareDailog;
import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.present.AssetDetailPresent;
import com.elnofen.asset.present.impl.AssetDetailPresentImpl;
import com.elnofen.asset.ui.acitivity.home.assetedit.AssetLocationMapActivity;
import com.elnofen.asset.ui.acitivity.publicpage.ChoosePhotoActivity;
import com.elnofen.asset.ui.fragment.AssetBasicFragment;
import com.elnofen.asset.ui.fragment.AssetMsgFragment;
import com.elnofen.asset.util.GpsUtil;
import com.elnofen.asset.util.NumFormatUnit;
import com.elnofen.asset.util.PermissionManage;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.AssetDetailView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssetDetailActivity extends BaseActivity implements AssetDetailView {
    @BindView(R.id.tv_img_count)
    TextView tvCount;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.triangle)
    ImageView ivTriangle;
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.vp_image)
    ViewPager vp_img;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_count)
    LinearLayout llCount;

    @BindView(R.id.ll_distance)
    LinearLayout llDistance;


    /**
     * Pages for the info tabs. Index 0 must stay an AssetMsgFragment because onActivityResult
     * casts it, and the order must match the five tab titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Asset being shown. It stays null until showsingleData runs when the screen was opened by id,
     * so the click handlers check it first.
     */
    AssetList.RecordsBean data;

    AssetDetailPresent present;
    CollectionDialog collectionDialog;
    /**
     * Image delivered by getSharePic and handed to the share dialog. It is still null if the
     * presenter has not answered yet.
     */
    Bitmap sharePic;
    /**
     * Set by getBaseMsg. The non-empty values of its records map become the share text.
     */
    AssetBaseInfo baseInfoForShare;

    ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Last image list received. A null list is replaced by an empty one.
     */
    List<images> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate with the saved state before its map is styled or moved.
        // It receives onResume, onPause and onDestroy below.
        mapView.onCreate(savedInstanceState);
        // The custom map style is read from two files in a folder under the external storage root.
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data")
        );
        // Every gesture and the zoom buttons are turned off, so the map is a fixed preview. A tap
        // is handled only by the click listener added in init.
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(false);
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void init() {
        data= getIntent().getParcelableExtra("assetData");

        present = new AssetDetailPresentImpl(this);
        if (data!=null){
            tvAddress.setText(data.getAddress());
            // Both coordinates exactly 0.0 mean the asset has no location. The distance row is
            // hidden, the badge turns yellow, and the location button offers to set a location.
            // Otherwise the camera moves to the asset at zoom 13 and the button offers to reset
            // the GPS position.
            if (data.getLongitude() == 0.0 && data.getLatitude() == 0.0) {
                llDistance.setVisibility(View.GONE);
                tvPlace.setText(getResources().getString(R.string.unlocation));
                ivTriangle.setImageResource(R.mipmap.icon_triangle_yellow);
                tvPlace.setBackgroundResource(R.drawable.yellow_c2_true);
                tvLocation.setText(getString(R.string.to_location));
                tvLocation.setBackgroundResource(R.drawable.blue_c5);
            } else {
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.getLatitude(),
                        data.getLongitude()), 13));
                tvPlace.setText(data.getAddress());
                llDistance.setVisibility(View.VISIBLE);
                ivTriangle.setImageResource(R.mipmap.icon_triangle);
                tvPlace.setBackgroundResource(R.drawable.green_c2_true);
                // Values of 1000 or more are divided by 1000 and shown with "km". For example,
                // 1534 is formatted as afterPoint2(1.534) + "km", while 850 is formatted as
                // afterPoint2(850) + "m".
                if(data.getDistance()>=1000.00){
                    tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance()/1000.00)+"km");
                }else{
                    tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance())+ "m");
                }
                tvLocation.setText(getString(R.string.reset_gps));
                tvLocation.setBackgroundResource(R.drawable.orenge_c5);
            }
            // The label string is followed by the asset code wrapped in a grey font tag, and the
            // whole string is rendered as HTML.
            tvNo.setText(Html.fromHtml(getResources().getString(R.string.asset_no)+"<font color='#999999'>"+data.getCode()+"</font>"));
            // The id is sent as a string. The pictures come back through showListImage.
            present.getImages(data.getId()+"");
            // Five tabs are built, and the second uses AssetBasicFragment. The integer passed to
            // each fragment picks its content, and the list order must match the titles given to
            // the adapter.
            fragments.add(new AssetMsgFragment(data.getId(),0));
            fragments.add(new AssetBasicFragment(data.getId(),1));
            fragments.add(new AssetMsgFragment(data.getId(),3));
            fragments.add(new AssetMsgFragment(data.getId(),4));
            fragments.add(new  AssetMsgFragment(data.getId(),5));
            viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                    getString(R.string.base_info), getString(R.string.asset_info),
                    getString(R.string.finance_info), getString(R.string.manager_info),
                    getString(R.string.safe_info)}));
            tabLayout.setupWithViewPager(viewPager);

            // Fetches the base info that the share text is built from. It comes back through
            // getBaseMsg.
            present.getBaseMsg(data.getId());
        }else{
            // Without a parcelable asset, the id comes from the "assetId" extra, with 0 as the
            // default. The asset itself arrives later through showsingleData.
            present.getBaseData(getIntent().getLongExtra("assetId",0));
            present.getBaseMsg(getIntent().getLongExtra("assetId",0));
        }

        mapView.getMap().addOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap opens the full map only when data exists and both coordinates are
                // non-zero. If either coordinate is 0, the tap is ignored, which is stricter than
                // the both-zero test that init uses to choose the unlocated look.
                if(data!=null&&data.getLatitude()!=0&&data.getLongitude()!=0){
                    Intent intent = new Intent(AssetDetailActivity.this, ShowMapActivity.class);
                    intent.putExtra("assetData",data);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are started here and ended in onPause, both under the same page name.
        StatService.onPageStart(this,getString(R.string.asset_detail));
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,getString(R.string.asset_detail));
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_location, R.id.iv_share, R.id.iv_collection, R.id.tv_camera})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                present.getColletionData();
                break;
            case R.id.tv_location:
                if (data == null) {
                    break;
                }
                // The intent is built before the permission request, so the observer callback can
                // launch it. It carries the asset both on its own and as a one-element list.
                final Intent intent = new Intent(this, AssetLocationMapActivity.class);
                intent.putExtra("assetData", data);
                ArrayList<AssetList.RecordsBean> list = new ArrayList<>();
                list.add(data);
                intent.putParcelableArrayListExtra("assetListData", list);
                // After location permission is granted, the map editor opens only if GPS is on,
                // with request code 0. Otherwise a tips dialog is shown. Any result comes back to
                // onActivityResult.
                PermissionManage.grantLocation(this, new BasePermissionObserver(this, R.string.can_not_get_gps) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        if (GpsUtil.isOPen(AssetDetailActivity.this)) {
                            startActivityForResult(intent, 0);
                        } else {
                            new LocationTipsDialog(AssetDetailActivity.this).show();
                        }
                    }
                });

                break;
            case R.id.iv_share:
                // Joins the non-empty record values with commas, in map iteration order. For
                // example, values "A", "" and "B" give "A,B". This text is built even when data is
                // null, and is then dropped by the break below.
                StringBuffer sb=new StringBuffer();
                if(baseInfoForShare!=null&&baseInfoForShare.getRecords()!=null){
                    for (Map.Entry<String, String> entry : baseInfoForShare.getRecords().entrySet()) {
                        if(entry.getValue()!=null&&!entry.getValue().isEmpty()){
                            if(sb.length()>0){
                                sb.append(",");
                            }
                            sb.append(entry.getValue());
                        }
                    }
                }

                if (data == null) {
                    break;
                }
                // sharePic may still be null here if getSharePic has not been called.
                ShareDailog dailog = new ShareDailog(this, data.getAddress(),sb.toString(),sharePic,data.getId());
                dailog.show();
                break;

            case R.id.tv_camera:
                // After camera and storage permission, the photo screen opens with request code 5,
                // and only if an asset is loaded.
                PermissionManage.grantRWCamera(this, new BasePermissionObserver(this, R.string.can_not_take_photo) {
                    @Override
                    public void onNext() {
                        super.onNext();
                        if (data == null) {
                            return;
                        }
                        Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                        intent.putExtra("assetId", data.getId());
                        intent.putExtra("menuCode", "0001_02_01");
                        startActivityForResult(intent, 5);
                    }
                });

                break;
        }
    }

    @Override
    public void showCollection(List<CollectionBean> beanList) {
        // While the dialog is showing, its list is replaced in place. The dialog's Refresh
        // callback asks the presenter again, and the answer lands in this branch.
        if (collectionDialog != null && collectionDialog.isShowing()) {
            collectionDialog.changeData(beanList);
        } else {
            collectionDialog = new CollectionDialog(this, beanList);
            collectionDialog.setOnClick(new CollectionDialog.onClick() {
                @Override
                public void Sure(List<Long> ids) {
                    // Adds only this asset to the folder ids chosen in the dialog. On success the
                    // presenter calls CommitSuccess.
                    if (data == null) {
                        return;
                    }
                    List<Long> assets=new ArrayList<>();
                    assets.add(data.getId());
                    present.collectAsset(ids,assets);
                }

                @Override
                public void Refresh() {
                    present.getColletionData();
                }
            });
            collectionDialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.getInstance(AssetDetailActivity.this).showShortToast(msg);
        // The toast is always shown. The screen closes only when the message matches the
        // have_no_asset string exactly.
        if(msg.equals(getResources().getString(R.string.have_no_asset))){
            finish();
        }
    }

    @Override
    public void showListImage(List<images> list) {
        // A non-empty list gets one page per picture. An empty list gets a single placeholder
        // page, and a null list is treated as empty.
        if(list!=null){
            // The views are cleared because this method runs again after a refresh, through
            // showsingleData. Without clearing, old pages would stay at the front of the pager.
            imageViews.clear();
            llCount.setVisibility(View.GONE);

            imageList=list;

            if(list.size()>0){
                llCount.setVisibility(View.VISIBLE);
                // The counter starts on the first picture. For example, 4 pictures show "1/4".
                tvCount.setText("1/" + list.size());
                for (int i=0;i<list.size();i++){

                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    Glide.with(this).load(list.get(i).getFilePath())
                            .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(imageView);
                    imageViews.add(imageView);
                    // Tapping a picture opens the photo screen with "edit" set to 1. Listeners are
                    // attached only once an asset is known, and the screen is started without
                    // expecting a result.
                    if(data!=null) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                                intent.putExtra("assetId", data.getId());
                                intent.putExtra("menuCode", "0001_02_01");
                                intent.putExtra("edit",1);
                                startActivity(intent);
                            }
                        });
                    }
                }

                HeadImageAdapter adapter = new HeadImageAdapter(imageViews);
                vp_img.setAdapter(adapter);

                // Page indexes start at 0, so 1 is added. The int addition happens before the
                // string joins, so index 2 of 5 shows "3/5".
                vp_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int arg0) {
                        tvCount.setText(arg0 + 1 + "/" + list.size());

                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                });
            }else{
                // An empty list shows one placeholder page. The counter stays hidden, because it
                // was set to GONE above.
                ArrayList<ImageView> defaultImage=new ArrayList<>();

                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                Glide.with(this).load(R.mipmap.icon_no_load)
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(imageView);
                defaultImage.add(imageView);
                HeadImageAdapter adapter = new HeadImageAdapter(defaultImage);
                vp_img.setAdapter(adapter);
                if(data!=null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                            intent.putExtra("assetId", data.getId());
                            intent.putExtra("menuCode", "0001_02_01");
                            intent.putExtra("edit",1);
                            startActivity(intent);
                        }
                    });
                }
            }

        }else{
            // A null list is treated like an empty one. imageList becomes an empty list and the
            // placeholder page is shown.
            imageList=new ArrayList<>();

            ArrayList<ImageView> defaultImage=new ArrayList<>();

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            Glide.with(this).load(R.mipmap.icon_no_load)
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(imageView);
            defaultImage.add(imageView);
            HeadImageAdapter adapter = new HeadImageAdapter(defaultImage);
            vp_img.setAdapter(adapter);
            if(data!=null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AssetDetailActivity.this, ChoosePhotoActivity.class);
                        intent.putExtra("assetId", data.getId());
                        intent.putExtra("menuCode", "0001_02_01");
                        intent.putExtra("edit",1);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void CommitSuccess() {
        // The collection dialog is closed, if it is open, before the success tip appears.
        if (collectionDialog != null && collectionDialog.isShowing()) {
            collectionDialog.dismiss();
        }
        ToastUtil.showTips(this, getString(R.string.collet_success), R.mipmap.icon_finish);
    }

    @Override
    public void showsingleData(AssetList.RecordsBean bean) {
        // Replaces the current asset and repeats init's rendering. It also asks again for the
        // images.
        data=bean;

        tvAddress.setText(data.getAddress());
        if (data.getLongitude() == 0.0 && data.getLatitude() == 0.0) {
            llDistance.setVisibility(View.GONE);
            tvPlace.setText(getResources().getString(R.string.unlocation));
            ivTriangle.setImageResource(R.mipmap.icon_triangle_yellow);
            tvPlace.setBackgroundResource(R.drawable.yellow_c2_true);
            tvLocation.setText(getString(R.string.to_location));
            tvLocation.setBackgroundResource(R.drawable.blue_c5);
        } else {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.getLatitude(),
                    data.getLongitude()), 13));
            tvPlace.setText(data.getAddress());
            llDistance.setVisibility(View.VISIBLE);
            ivTriangle.setImageResource(R.mipmap.icon_triangle);
            tvPlace.setBackgroundResource(R.drawable.green_c2_true);
            if(data.getDistance()>=1000.00){
                tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance()/1000.00)+"km");
            }else{
                tvDistance.setText(NumFormatUnit.afterPoint2(data.getDistance())+ "m");
            }
            tvLocation.setText(getString(R.string.reset_gps));
            tvLocation.setBackgroundResource(R.drawable.orenge_c5);
        }
        tvNo.setText(Html.fromHtml(getResources().getString(R.string.asset_no)+"<font color='#999999'>"+data.getCode()+"</font>"));
        present.getImages(data.getId()+"");
        // The shared fragment list is cleared before refilling. Otherwise it would grow past five
        // pages and stop matching the five titles.
        fragments.clear();
        fragments.add(new AssetMsgFragment(data.getId(),0));
        fragments.add(new AssetBasicFragment(data.getId(),1));
        fragments.add(new AssetMsgFragment(data.getId(),3));
        fragments.add(new AssetMsgFragment(data.getId(),4));
        fragments.add(new  AssetMsgFragment(data.getId(),5));
        viewPager.setAdapter(new CommonPagerAdapter(getSupportFragmentManager(), fragments, new String[]{
                getString(R.string.base_info), getString(R.string.asset_info),
                getString(R.string.finance_info), getString(R.string.manager_info),
                getString(R.string.safe_info)}));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getSharePic(Bitmap bitmap) {
        // Stored only. It is read when the share button is pressed.
        sharePic=bitmap;
    }

    @Override
    public void getBaseMsg(AssetBaseInfo assetBaseInfo) {
        // Stored only. Its records are joined into the share text on the share click.
        baseInfoForShare=assetBaseInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // Only results whose "refresh" extra equals "refresh" take effect. The request code is not
        // checked, so returns from both the location screen (0) and the camera screen (5) qualify.
        // data must be set here, because its id is read. The refresh is passed back to this
        // screen's caller with result code 5 and the same extra.
        if(data1!=null){
            if("refresh".equals(data1.getStringExtra("refresh"))){
                ((AssetMsgFragment)fragments.get(0)).getData();
                present.getBaseData(data.getId());
                Intent intent=new Intent();
                intent.putExtra("refresh","refresh");
                setResult(5,intent);
            }
        }

    }
}
