/*
 * Shows one asset's position on a styled map, with a bar naming the place at the map centre and a
 * button that starts driving navigation to the asset. The asset record comes from the intent in
 * init, and the camera moves to its coordinates at zoom level 13. After each finished camera move,
 * an asynchronous reverse-geocode query is sent for the map centre with a 200 m radius.
 * onRegeocodeSearched picks a display name and address from the answer and writes them to the two
 * labels. onCreate, onResume, onPause and onDestroy each also call the matching MapView method.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.LocationInfo;

import java.io.File;

public class ShowMapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set in init and read again when the navigation button is pressed.
     */
    AssetList.RecordsBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it has to be bound by then.
        mapView.onCreate(savedInstanceState);
        //设置地图自定义样式
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data"));

        //关闭缩放按钮
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);

        //关闭手势
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
        // Rotation gestures are turned off along with scrolling.
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        // Pinch scaling is anchored at the map centre rather than between the fingers.
        mapView.getMap().getUiSettings().setGestureScaleByMapCenter(true);
        mapView.getMap().getUiSettings().setGestureScaleByMapCenter(true);

        mapView.getMap().getUiSettings().setZoomInByScreenCenter(true);
    }


    @Override
    protected void init() {
        // The latitude and longitude are read straight from this Parcelable for the camera move
        // and for navigation.
        data = getIntent().getParcelableExtra("assetData");
        // This activity is the listener, so replies to queries sent below arrive in
        // onRegeocodeSearched.
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(data.getLatitude(), data.getLongitude()), 13));
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 200f, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                // Each finished camera move sends a new query, so the labels follow the map centre
                // and not the asset's stored address.
                search.getFromLocationAsyn(query);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        StatService.onPageStart(this, getString(R.string.asset_map_in_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_map_in_detail));
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only result code 1000 updates the labels; any other code keeps the text from the
        // previous reply.
        if (i == 1000) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            LocationInfo locationInfo = new LocationInfo();
            // The coordinates come from the query that was sent, so they are the camera centre
            // that was searched.
            locationInfo.setLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            locationInfo.setLonTitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            locationInfo.setAddress(address.getFormatAddress());
            // Name priority: building, then neighbourhood, then street with number, then township,
            // else "". For example, with no building or neighbourhood, street "Park Rd" and number
            // "12" give "Park Rd12", with no separator.
            if (!address.getBuilding().isEmpty()) {
                locationInfo.setName(address.getBuilding());
            } else if (!address.getNeighborhood().isEmpty()) {
                locationInfo.setName(address.getNeighborhood());
            } else {
                if (!address.getStreetNumber().getStreet().isEmpty()) {
                    locationInfo.setName(address.getStreetNumber().getStreet() + address.getStreetNumber().getNumber());
                } else {
                    if (!address.getTownship().isEmpty()) {
                        locationInfo.setName(address.getTownship());
                    } else {
                        locationInfo.setName("");
                    }
                }
            }
            // locationInfo only carries the chosen name and address to these two labels.
            tvName.setText(locationInfo.getName());
            tvAddress.setText(locationInfo.getAddress());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_navigation})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_navigation:
                // The destination uses the asset's stored address and coordinates, not the
                // geocoded text shown in the labels.
                Poi end = new Poi(data.getAddress(), new LatLng(data.getLatitude(), data.getLongitude()), null);
                // A route page for driving is opened with no start point or waypoint given.
                AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                AmapNaviPage.getInstance().showRouteActivity(this, params, null);
                break;
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_map;
    }
}
