/*
 * Shows assets on a map around the device's position, as a bottom-sheet list plus markers and a
 * heat map. init builds the list adapter and the present object, starts location through setMap,
 * and installs the marker and camera listeners. The first successful fix stops location, centres
 * the camera at zoom 13, and requests page `current` of the list plus either price or count data
 * for the visible box, depending on the checked radio button. Results come in through showList,
 * showNum and showPrice. listAsset is shared state: every request path clears it first and
 * showList appends to it. skipCameraFinish keeps the first fix's camera move from triggering a
 * second, duplicate request.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.present.impl.AssetMapPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.AssetMapView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AssetMapActivity extends BaseActivity implements AMapLocationListener, AssetMapView {


    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rg_title)
    RadioGroup rg;
    @BindView(R.id.rb_num)
    RadioButton rbNum;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Null until setMap runs, which is why onDestroy checks it.
     */
    AMapLocationClient mlocationClient;
    /**
     * Position of the first fix. The radio listener recentres on it, and that listener is only
     * installed after this is set.
     */
    LatLng latLngCurrent;

    AssestSearchAdapter adapter;
    List<AssetList.RecordsBean> listAsset;
    AssetMapPresentImpl present;

    LocationInfo locationInfo = new LocationInfo();
    /**
     * Page number passed to getList. It is reset to 1 on camera moves and radio changes but never
     * incremented in this class.
     */
    int current = 1;
    /**
     * Last tapped marker, so its icon can be shrunk back when another marker is tapped.
     */
    Marker markerTemp;
    /**
     * Set just before the first fix's camera move, so the next onCameraChangeFinish is swallowed
     * once.
     */
    boolean skipCameraFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // Null if setMap never ran.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_map;
    }

    @Override
    protected void init() {
        // Radio buttons stay disabled until the first fix, because the group listener and
        // latLngCurrent only exist after onLocationChanged succeeds.
        rbNum.setClickable(false);
        rbPrice.setClickable(false);
        listAsset = new ArrayList<>();
        adapter = new AssestSearchAdapter(this, listAsset, rv);
        rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(manager);
        present = new AssetMapPresentImpl(this);
        setMap();
        //自定义主题地图
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data")
        );

        // Returning true marks the tap as handled, so the map's default marker handling is
        // skipped.
        mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                listAsset.clear();
                // The list is reloaded around the tapped marker using the current page, which is
                // not reset here.
                present.getList(marker.getPosition().longitude, marker.getPosition().latitude, current, 10);
                // 将上一次选中的标记恢复为小图标
                if (markerTemp != null) {
                    // The snippet holds the status "0", "1" or "2" that showNum wrote. Markers
                    // from showPrice have no snippet, so String.valueOf gives "null", no case
                    // matches and the icon is left unchanged.
                    switch (String.valueOf(markerTemp.getSnippet())) {
                        case "0":
                            markerTemp.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gray_small)));
                            break;
                        case "1":
                            markerTemp.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_small)));
                            break;
                        case "2":
                            markerTemp.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yellow_small)));
                            break;
                    }
                }
                switch (String.valueOf(marker.getSnippet())) {
                    case "0":
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gray_big)));
                        break;
                    case "1":
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_big)));
                        break;
                    case "2":
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yellow_big)));
                        break;
                }
                // Remembered so the next tap can restore this marker's small icon.
                markerTemp = marker;
                return true;
            }
        });

        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The move made by the first fix already loads its own page and markers.
                if (skipCameraFinish) {
                    // Cleared so that only the one move caused by the first fix is skipped.
                    skipCameraFinish = false;
                    return;
                }
                listAsset.clear();
                // A new camera position starts the list again from page 1 around the new centre.
                current = 1;
                present.getList(cameraPosition.target.longitude, cameraPosition.target.latitude, current, 10);
                // farLeft and nearRight are opposite corners of the visible area. They are passed
                // as a longitude/latitude bounding box to getPrice or getNum.
                VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                // The checked radio button decides whether markers show price data or count data.
                if (rbPrice.isChecked()) {
                    present.getPrice(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                } else {
                    present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                }
            }
        });
    }

    /**
     * Configures a high-accuracy client that reports every 2000 ms. onLocationChanged stops it
     * after the first good fix, so the interval only matters while no fix has succeeded.
     */
    private void setMap() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //只是持续定位设置定位间隔的话，则options.setOnceLocationLatest(boolean b)接口不会生效，只有是单次定位调用定位接口的时候才会生效
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * A null result is ignored and a non-zero error code is only logged, so location keeps running
     * until a fix succeeds.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Stopping here means the setup below runs for one successful fix only.
                mlocationClient.stopLocation();
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                // Set before moveCamera so that the camera-finish callback from this move does not
                // repeat the requests made below.
                skipCameraFinish = true;
                // Zoom 13 is also the level the radio listener returns to.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13));
                latLngCurrent = new LatLng(latitude, longitude);
                locationInfo.setAddress(aMapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(aMapLocation.getPoiName());
                // current is still 1 here unless a marker tap has run earlier.
                present.getList(longitude, latitude, current, 10);
                VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                if (rbPrice.isChecked()) {
                    present.getPrice(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                } else {
                    present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                }
                // Enabled now that latLngCurrent exists for the radio listener to recentre on.
                rbNum.setClickable(true);
                rbPrice.setClickable(true);
                // The listener captures this fix's latitude and longitude, so later list requests
                // from the radio group always use the first fix, not the current camera centre.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        listAsset.clear();
                        current = 1;
                        // The visible region is read before the moveCamera calls below, so the
                        // bounding box is the one shown before recentring.
                        VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                        switch (checkedId) {
                            case R.id.rb_num:
                                // Both cases recentre on the first fix at zoom 13 and reload page
                                // 1 around it. They differ only in calling getNum or getPrice.
                                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent, 13));
                                present.getList(longitude, latitude, current, 10);
                                present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                                break;
                            case R.id.rb_price:
                                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent, 13));
                                present.getList(longitude, latitude, current, 10);
                                present.getPrice(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * records must be non-null, because size() is called on it. New records are appended to
     * whatever the requesting path left in listAsset.
     */
    @Override
    public void showList(AssetList list) {
        BottomSheetBehavior.from(llBottom);
        if (list.getRecords().size() > 0) {
            listAsset.addAll(list.getRecords());
        }
        adapter.notifyDataSetChanged();
        // The ivState indicator appears only when two or more items are listed.
        if (listAsset.size() == 1 || listAsset.size() == 0) {
            ivState.setVisibility(View.GONE);
        } else {
            ivState.setVisibility(View.VISIBLE);
        }
        int height;
        if (ivState.getVisibility() == View.GONE) {
            // Each item allows 100 dp plus an 85 dp base, and 20 dp more when ivState shows. For
            // example, 3 items with ivState visible give 85 + 300 + 20 = 405 dp, which DpUtil
            // converts to pixels.
            height = DpUtil.dpToPx(this, 85 + listAsset.size() * 100);
        } else {
            height = DpUtil.dpToPx(this, 85 + listAsset.size() * 100 + 20);
        }
        // The sheet is capped at half the screen height. On a 2000 px tall display, any computed
        // height over 1000 px becomes 1000.
        if (height > getScreenHeight(this) / 2) {
            llBottom.getLayoutParams().height = getScreenHeight(this) / 2;
        } else {
            llBottom.getLayoutParams().height = height;
        }
    }

    @Override
    public void showPrice(List<AssetMap> list) {
        // Earlier markers are dropped before this response is drawn. A null list leaves the map
        // empty and adds no heat map.
        mapView.getMap().clear();
        if (list != null) {
            for (AssetMap bean : list) {
                MarkerOptions option = new MarkerOptions();
                option.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
                // A status other than 0, 1 or 2 leaves the marker's default icon. No snippet is
                // set here, so the marker-tap icon swap does nothing for these markers.
                if (bean.getStatus() == 0) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gray_small)));
                }
                if (bean.getStatus() == 2) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yellow_small)));
                }
                if (bean.getStatus() == 1) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_small)));
                }
                mapView.getMap().addMarker(option);
            }
            // Each point is repeated getCount() times to weight the heat map by count. A count of
            // 3 adds the same LatLng three times, and a count of 0 adds none.
            List<LatLng> latLngList = new ArrayList<>();
            for (AssetMap bean : list) {
                for (int i = 0; i < bean.getCount(); i++) {
                    latLngList.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
                }
            }
            showHeatMap(latLngList);
        }
    }

    @Override
    public void showNum(List<AssetMap> list) {
        // Same drawing as showPrice, except the status is stored in each marker's snippet for the
        // tap handler to read.
        mapView.getMap().clear();
        if (list != null) {
            for (AssetMap bean : list) {
                MarkerOptions option = new MarkerOptions();
                option.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
                if (bean.getStatus() == 0) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gray_small)));
                    option.snippet("0");
                }
                if (bean.getStatus() == 2) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_yellow_small)));
                    option.snippet("2");
                }
                if (bean.getStatus() == 1) {
                    option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_small)));
                    option.snippet("1");
                }
                mapView.getMap().addMarker(option);
            }
            // Every point is added once here, whatever its count, so heat reflects the number of
            // locations.
            List<LatLng> latLngList = new ArrayList<>();
            for (AssetMap bean : list) {
                latLngList.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            }
            showHeatMap(latLngList);
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a heat-map tile overlay from the points with a 35-unit radius. The three gradient
     * colours share one RGB value and rise only in alpha, starting at 0.2, 0.6 and 1 of the
     * intensity range.
     */
    public void showHeatMap(List<LatLng> latLngList) {
        //构建热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        int[] colors = {
                Color.parseColor("#3322B586"),
                Color.parseColor("#6622B586"),
                Color.parseColor("#9922B586"),
        };
        float[] startPoints = {
                0.2f, 0.6f, 1f};
        Gradient gradient = new Gradient(colors, startPoints);
// 加载热力图数据
        builder.data(latLngList)
                .gradient(gradient)
                .radius(35);
        HeatmapTileProvider heatMap = builder.build();
// 向地图添加热力图
        TileOverlayOptions overlayOptions = new TileOverlayOptions();
        overlayOptions.tileProvider(heatMap);
        // Each call adds a new overlay. Earlier ones go away only through the clear() in showNum
        // or showPrice.
        mapView.getMap().addTileOverlay(overlayOptions);
    }

    /**
     * Only iv_back is handled, and it closes the activity.
     */
    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Returns the default display's height in pixels, as filled in by getSize.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }
}
