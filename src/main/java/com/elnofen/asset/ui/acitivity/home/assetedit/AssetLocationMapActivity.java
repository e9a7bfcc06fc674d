/*
 * Lets the user pick a location for an asset or rental unit on an AMap map, then passes it on to
 * LocationAssetActivity. If the incoming record already has coordinates, onCreate shows a fixed
 * marker with panning disabled and turns the bottom button into a reset action. Otherwise, or
 * after a reset, location() starts a location client whose first good fix centres the camera and
 * fills locationInfo. Each finished camera move starts an asynchronous reverse-geocode, and
 * onRegeocodeSearched then overwrites locationInfo with the camera target and the name and address
 * it found. locationInfo is the shared state sent to the next screen, and a "refresh" result from
 * that screen is passed back as this activity finishes.
 */
package com.elnofen.asset.ui.acitivity.home.assetedit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.LogUtil;

import java.io.File;

/**
 * Acts as its own location listener and reverse-geocode listener, so both kinds of result land in
 * this activity's callbacks and write to the same locationInfo.
 */
public class AssetLocationMapActivity extends DefaultTitleAndBackActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_center2)
    ImageView ivCenter2;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    /**
     * Created in setMap, stopped after the first successful fix in onLocationChanged, and
     * destroyed in onDestroy; it stays null if live location was never started.
     */
    AMapLocationClient mlocationClient;
    /**
     * Written by both onLocationChanged and onRegeocodeSearched, so whichever result arrives last
     * wins; it is sent as the "location" extra when the user moves on.
     */
    LocationInfo locationInfo = new LocationInfo();
    /**
     * Record read from the "location" extra; it may be null when the caller sends none.
     */
    AssetList.RecordsBean bean;
    /**
     * Last device fix; it stays null until the first successful location, so until then the locate
     * button does nothing.
     */
    LatLng latLngCurrent;
    //资产还是单位
    boolean isUnit = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_location_map;
    }

    /**
     * Left empty; all setup happens in onCreate below.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = getIntent().getParcelableExtra("location");
        isUnit = getIntent().getBooleanExtra("isUnit", false);
        //在activity执行onCreate时执行mapview.onCreate(savedinstancestate)，创建地图
        mapView.onCreate(savedInstanceState);
        // Custom style files are read from a "gfgj" folder under external storage, one for style
        // data and one for extra style data.
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath( Environment.getExternalStorageDirectory()+ File.separator + "gfgj"+ File.separator +"style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory()+ File.separator + "gfgj"+ File.separator +"style_extra.data"));
        // A zero latitude or longitude counts as no stored position: a record at (0, 121.5) still
        // starts live location instead of showing a marker.
        if (bean == null || bean.getLatitude() == 0 || bean.getLongitude() == 0) {
            location();
        } else {
            // View-only mode: the camera is centred on the stored point at zoom 13, and scrolling
            // and rotation are turned off so the map stays on the record.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getLatitude(), bean.getLongitude()), 13));
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
            mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
            mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
            mapView.getMap().getUiSettings().setGestureScaleByMapCenter(true);//在中心点缩放
            mapView.getMap().getUiSettings().setGestureScaleByMapCenter(true);//缩放时在图片中心缩放
            mapView.getMap().getUiSettings().setZoomInByScreenCenter(true);
            // The button's text acts as the mode flag: onClick compares it with reset_gps to
            // choose between restarting location and moving on.
            tvNext.setText(getString(R.string.reset_gps));
            tvNext.setTextColor(getResources().getColor(R.color.yellowTheme));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap((BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_small))));
            mapView.getMap().addMarker(markerOptions);
            // The centre pin and locate button are hidden because the fixed marker already shows
            // the position.
            ivCenter2.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
        }
        // Created in both branches; the camera listener below captures this local to run its
        // queries.
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);

        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // Reverse-geocodes the camera target within a radius of 200; onRegeocodeSearched
                // reads this query point back as the chosen coordinates.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude), 200, GeocodeSearch.AMAP);
                search.getFromLocationAsyn(query);

            }
        });
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        // Only the unit case changes the title; otherwise the layout's title stays.
        if (isUnit) {
            tvTitle.setText(getString(R.string.rent_unit_location));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The page name depends on isUnit, and onPause uses the same choice, so each page start
        // has a matching end.
        if (isUnit) {
            StatService.onPageStart(this, getString(R.string.rent_unit_choose_map));
        } else {
            StatService.onPageStart(this, getString(R.string.asset_choose_map));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (isUnit) {
            StatService.onPageEnd(this,getString(R.string.rent_unit_choose_map));
        } else {
            StatService.onPageEnd(this,getString(R.string.asset_choose_map));
        }
    }

    @Override
    protected void onDestroy() {
        // Null check is needed because the client exists only if location() ran.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }
    /**
     * Builds a high-accuracy client with this activity as listener, a 2000 ms interval and
     * setOnceLocationLatest(true), then starts it; results arrive in onLocationChanged.
     */
    private void setMap() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored, and a non-zero error code is only logged, so the UI stays as
        // location() left it.
        if (aMapLocation != null) {
            // Error code 0 means success; location is stopped right away so later fixes don't move
            // the camera away from where the user has panned.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                mlocationClient.stopLocation();
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息

                // The values set from this fix hold until a reverse-geocode result replaces them.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
                latLngCurrent = new LatLng(latitude, longitude);
                locationInfo.setAddress(aMapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(aMapLocation.getPoiName());
                tvName.setText(locationInfo.getName());
                tvAddress.setText(locationInfo.getAddress());
                // Acts only when the button already reads next, as onClick leaves it after a
                // reset; the first fix then turns it green and clickable.
                if (tvNext.getText().toString().equals(getString(R.string.next))) {
                    tvNext.setText(getString(R.string.next));
                    tvNext.setTextColor(getResources().getColor(R.color.greenTheme));
                    tvNext.setClickable(true);
                }
                // The my-location marker uses the anchor icon with fully transparent stroke and
                // fill (alpha 0), so no accuracy circle is drawn around it.
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap((BitmapFactory.decodeResource(getResources(), R.mipmap.icon_anchor))));
                myLocationStyle.myLocationType(5);
                myLocationStyle.interval(2000);
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                mapView.getMap().setMyLocationEnabled(true);
            } else {
                //输出错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtil.logMsg(this,"AmapError:location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 is handled; any other code leaves locationInfo and the labels
        // unchanged.
        if (i == 1000) {
            RegeocodeAddress recode = regeocodeResult.getRegeocodeAddress();
            // Coordinates come from the query point, which is the camera target, not the device
            // fix.
            locationInfo.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            locationInfo.setLonTitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            locationInfo.setAddress(recode.getFormatAddress());
            // Name fallback order is building, then neighbourhood, then street plus number, then
            // township, else empty; with no building or neighbourhood, street "X Road" and number
            // "12" give "X Road12", with no separator.
            if (!recode.getBuilding().isEmpty()) {
                locationInfo.setName(recode.getBuilding());
            } else if (!recode.getNeighborhood().isEmpty()) {
                locationInfo.setName(recode.getNeighborhood());
            } else if (!recode.getStreetNumber().getStreet().isEmpty()) {
                locationInfo.setName(recode.getStreetNumber().getStreet() + recode.getStreetNumber().getNumber());
            } else if (!recode.getTownship().isEmpty()) {
                locationInfo.setName(recode.getTownship());
            } else {
                locationInfo.setName("");
            }
            tvName.setText(locationInfo.getName());
            tvAddress.setText(locationInfo.getAddress());

        }
    }

    /**
     * Switches the screen into picking mode: the button is greyed and unclickable, and the centre
     * pin and locate button are shown. Markers are cleared, live location starts, and scroll and
     * zoom gestures are enabled; rotation keeps whatever setting it had.
     */
    private void location() {
        tvNext.setClickable(false);
        tvTitle.setVisibility(View.VISIBLE);
        tvNext.setTextColor(getResources().getColor(R.color.text_light_gray));
        ivCenter2.setVisibility(View.VISIBLE);
        ivCenter2.setImageResource(R.mipmap.icon_location_black);
        // Adds 21dp of bottom padding to the centre pin image.
        ivCenter2.setPadding(0, 0, 0, DpUtil.dpToPx(this, 21));
        ivLocation.setVisibility(View.VISIBLE);
        // Removes the stored-position marker that onCreate added in view-only mode.
        mapView.getMap().clear();
        setMap();
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(true);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Bound to both the next button and the locate button; the view id picks the action.
     */
    @OnClick({R.id.tv_next, R.id.iv_location})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Reset mode: the text is switched to next before location() runs, so the first
                // fix in onLocationChanged re-enables the button.
                if (tvNext.getText().equals(getString(R.string.reset_gps))) {
                    tvNext.setText(getString(R.string.next));
                    tvTitle.setVisibility(View.VISIBLE);
                    tvNext.setTextColor(getResources().getColor(R.color.text_light_gray));
                    tvNext.setClickable(false);
                    location();
                } else {
                    // Forwards the incoming assetListData and typeAsset extras unchanged, together
                    // with the chosen locationInfo.
                    Intent intent = new Intent(this, LocationAssetActivity.class);
                    intent.putParcelableArrayListExtra("assetListData", getIntent().getParcelableArrayListExtra("assetListData"));
                    intent.putExtra("location",locationInfo);
                    intent.putExtra("typeAsset", getIntent().getIntExtra("typeAsset", 0));
                    // Request code 0; onActivityResult does not check it and reacts only to the
                    // returned extra.
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.iv_location:
                if (latLngCurrent != null) {
                    // Zooms to 14, one step closer than the zoom 13 used on the first fix.
                    mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent, 14));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a "refresh" extra is acted on; it is passed up with RESULT_CANCELED, so the caller
        // must look at the extra rather than the result code.
        if (data != null && "refresh".equals(data.getStringExtra("refresh"))) {
            Intent intent = new Intent();
            intent.putExtra("refresh", "refresh");
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
