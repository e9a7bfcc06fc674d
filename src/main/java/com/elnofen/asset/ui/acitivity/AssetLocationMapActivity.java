/*
 * Shows a map that is either centred on an asset's existing position and read-only or, when no
 * position is passed, on the device's GPS fix with a movable centre pin. Each time the camera
 * settles, the map centre is reverse-geocoded, and the result fills locationInfo and the name and
 * address labels. The next button sends the chosen assets and locationInfo on to
 * LocationAssetActivity, while the reset button switches the read-only view into GPS mode. A
 * "refresh" reply from that screen is passed back to the caller and this screen closes. The map
 * view's lifecycle calls are forwarded from the activity's own.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.util.DpUtil;

import java.io.File;

public class AssetLocationMapActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_center2)
    ImageView ivCenter2;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Null when the caller sent no "location" extra, as happens for batch selections.
     */
    AssetList.RecordsBean bean;//从列表传入的已有定位的资产
    /**
     * Holds the current pick. Both the GPS callback and the reverse geocoder overwrite it, so
     * whichever runs last wins.
     */
    LocationInfo locationInfo = new LocationInfo();
    /**
     * Null until the first GPS fix; the locate button does nothing before then.
     */
    LatLng latLngCurrent;//当前地址的latlng
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * At most one client is live at a time, because setMap destroys the previous one before
     * creating another.
     */
    AMapLocationClient mlocationClient;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * All setup is done in onCreate.
     */
    @Override
    protected void init() {


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_location_map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; the branch below treats null and a zero latitude or longitude the same way,
        // as no position.
        bean = getIntent().getParcelableExtra("location");
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setEnable(true);
        // Style files are read from a fixed folder in external storage.
        customMapStyleOptions.setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data");
        customMapStyleOptions.setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data");
        aMap.setCustomMapStyle(customMapStyleOptions);
        // Example: a record with latitude 0 and longitude 113 still takes the GPS branch.
        if (bean == null || bean.getLatitude() == 0 || bean.getLongitude() == 0) {//如果没有定位  则定位
            location();
        } else {//有定位 直接显示该定位  不能显示我的位置
            // Zoom 13 with scrolling and rotation turned off keeps the view on the asset; pinch
            // zoom scales around the centre, so the asset stays under it.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getLatitude(), bean.getLongitude()), 13));
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
            mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
            mapView.getMap().getUiSettings().setGestureScaleByMapCenter(true);
            // The button becomes the reset action, which onClick recognises by comparing this
            // text.
            tvNext.setText(getString(R.string.reset_gps));
            tvNext.setTextColor(Color.parseColor("#FFB950"));
            ivCenter2.setImageResource(R.mipmap.icon_green_small);
            ivCenter2.setPadding(0, 0, 0, 0);
            ivLocation.setVisibility(View.GONE);
        }

        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // center坐标数据
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200,// 范围(米)
                        GeocodeSearch.AMAP);// 坐标类型, 支持国测局坐标系与高德坐标系
                // Queries the camera target, the point under the centre pin, with a 200 m radius;
                // the answer arrives asynchronously in onRegeocodeSearched through the listener
                // set above.
                geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

            }
        });
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

    }


    private void setMap() {
        //实例化客户端
        if (mlocationClient != null) {
            // Destroying the old client first stops its callbacks when location() runs again after
            // a reset.
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //实例化客户端属性
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        // High-accuracy mode with a 2000 ms interval.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        option.setInterval(2000);
        // stopLocation in the callback also ends updates after the first good fix.
        option.setOnceLocationLatest(true);//只获取一次


        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {

            // Error code 0 means success; other codes are only logged and leave the button
            // disabled.
            if (amapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                // Stopping on the first good fix stops later fixes from moving the camera while
                // the user drags the map.
                mlocationClient.stopLocation();
                amapLocation.getLocationType();//获取当前定位结果来源
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
                latLngCurrent = new LatLng(latitude, longitude);
                locationInfo.setAddress(amapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(amapLocation.getPoiName());
                tvName.setText(locationInfo.getName());
                tvAddress.setText(locationInfo.getAddress());
                // The button is enabled only when its text already equals the "next" string; the
                // reset branch of onClick sets that text before locating.
                if (tvNext.getText().toString().equals(getString(R.string.next))) {
                    tvNext.setText(getString(R.string.next));
                    tvNext.setTextColor(Color.parseColor("#22B586"));
                    tvNext.setClickable(true);
                }

            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 is handled; any other code leaves the previous pick on screen.
        if (i == 1000) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            locationInfo.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            locationInfo.setLonTitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            locationInfo.setAddress(regeocodeAddress.getFormatAddress());
            // Takes the most specific non-empty label: building, then neighbourhood, then street
            // plus number, then township. Example: building and neighbourhood empty, street "A"
            // and number "12" give "A12".
            if (!regeocodeAddress.getBuilding().isEmpty()) {
                locationInfo.setName(regeocodeAddress.getBuilding());
            } else if (!regeocodeAddress.getNeighborhood().isEmpty()) {
                locationInfo.setName(regeocodeAddress.getNeighborhood());
            } else if (!regeocodeAddress.getStreetNumber().getStreet().isEmpty()) {
                locationInfo.setName(regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber());
            } else if (!regeocodeAddress.getTownship().isEmpty()) {
                locationInfo.setName(regeocodeAddress.getTownship());
            } else {
                locationInfo.setName("");
            }

            tvName.setText(locationInfo.getName());
            tvAddress.setText(locationInfo.getAddress());
        }

    }

    /**
     * 看到定位按钮 需要输入定位信息
     */
    private void location() {
        // The button stays disabled and grey until onLocationChanged reports a fix.
        tvNext.setClickable(false);
        tvTitle.setVisibility(View.VISIBLE);
        tvNext.setTextColor(Color.parseColor("#999999"));
        ivCenter2.setImageResource(R.mipmap.icon_location_black);
        // A bottom padding of 21 dp shifts this pin image relative to the map centre, unlike the
        // zero padding used for the fixed asset marker.
        ivCenter2.setPadding(0, 0, 0, DpUtil.dpToPx(this, 21));
        ivLocation.setVisibility(View.VISIBLE);
        setMap();
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        // Dragging is turned on so the user can move the map under the pin.
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(true);

    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.iv_location})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_location:
                if (latLngCurrent != null) {
                    // Zooms to 14 here, against 13 on the first fix.
                    mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent, 14));
                }
                break;
            case R.id.tv_next:
                // The text decides the action: the reset label starts GPS mode, and any other
                // label goes on to the next screen.
                if (tvNext.getText().equals(getString(R.string.reset_gps))) {//重新定位
                    tvNext.setText(getString(R.string.next));
                    tvTitle.setVisibility(View.VISIBLE);
                    tvNext.setTextColor(Color.parseColor("#999999"));
                    tvNext.setClickable(false);
                    location();

                } else {
                    Intent intent = new Intent(this, LocationAssetActivity.class);
                    // Passes the caller's chosen assets on unchanged, together with the picked
                    // location.
                    intent.putParcelableArrayListExtra("data", getIntent().getParcelableArrayListExtra("data"));
                    intent.putExtra("location", locationInfo);
                    // Request code 0 is not checked on return.
                    startActivityForResult(intent, 0);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && "refresh".equals(data.getStringExtra("refresh"))) {
            Intent intent = new Intent();
            intent.putExtra("refresh", "refresh");
            // Sends result code 0; the list screen checks only the "refresh" extra, so it still
            // reloads.
            setResult(0, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs these lifecycle calls forwarded to it in order to draw and to
        // release its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Null when the screen opened on a fixed asset and reset was never pressed, because setMap
        // never ran.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
