/*
 * Shows assets on an AMap map around the device's position and lists the assets at a tapped marker
 * in a bottom panel. The first successful location fix centres the camera, loads the list there
 * and enables the count/price radio buttons. After that, each finished camera move, radio switch
 * or status checkbox change queries AssetMapPresentImpl again for the visible region, and its
 * showNum or showPrice callbacks redraw the markers. Tapping a marker loads its records through
 * showList, which sizes llBottom; tapping the bare map empties the panel. The status filter sent
 * with list and count queries is rebuilt each time from the three checkboxes in statusBox.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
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
import com.baidu.mobstat.StatService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.AssetMap;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.present.impl.AssetMapPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.view.AssetMapView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the location listener and the presenter's view, so results arrive through
 * onLocationChanged, showList, showNum and showPrice.
 */
public class AssetMapActivity extends DefaultTitleAndBackActivity implements AMapLocationListener, AssetMapView {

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

    AssestSearchAdapter adapter;
    @BindView(R.id.iv_state)
    ImageView ivState;

    /**
     * Filled with the address, coordinates and place name of the first successful fix.
     */
    LocationInfo locationInfo = new LocationInfo();
    AMapLocationClient mlocationClient;
    AssetMapPresentImpl present;
    @BindView(R.id.cb_rented)
    CheckBox cbRented;
    @BindView(R.id.cb_unrented)
    CheckBox cbUnrented;
    @BindView(R.id.cb_rent)
    CheckBox cbRent;

    /**
     * Status checkboxes indexed by the number sent in the filter string: 0 is cbRent, 1 is
     * cbRented, 2 is cbUnrented, as assigned in init.
     */
    CheckBox statusBox[] = new CheckBox[3];

    /**
     * Decoded once in init and reused for every marker; iconGreen is the normal icon and
     * iconGreenChecked marks the selected marker.
     */
    BitmapDescriptor iconGreen;
    BitmapDescriptor iconGreenChecked;

    /**
     * Null until the first successful fix; the radio group's listener moves the camera back here,
     * which is why the radio buttons stay unclickable until then.
     */
    LatLng latLngCurrent;

    /**
     * Backing list handed to the adapter in init; its size drives the bottom panel height and
     * whether ivState is shown.
     */
    List<AssetList.RecordsBean> listAsset;

    /**
     * Currently highlighted marker, or null; its icon is reset to iconGreen when another marker or
     * the bare map is tapped.
     */
    Marker markerTemp;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved state before the map is used; the next
        // line then hides the zoom buttons.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void init() {
        iconGreen = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_green_big));
        iconGreenChecked = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_green_checked));
        // The order of these assignments defines the numbers that appear in the status filter
        // string.
        statusBox[1] = cbRented;
        statusBox[2] = cbUnrented;
        statusBox[0] = cbRent;
        // Collapsed height of the bottom panel before any list is shown; the same 85 dp is used
        // again after a checkbox change.
        llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 85);
        // Count/price switching stays off until onLocationChanged has a position to return to.
        rbNum.setClickable(false);
        rbPrice.setClickable(false);
        listAsset = new ArrayList<>();
        adapter = new AssestSearchAdapter(this, listAsset, rv);
        rv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);

        present = new AssetMapPresentImpl(this);

        // Starts location updates; the first good fix triggers the initial list query.
        setMap();

        // Style data is read from files in a gfgj folder on external storage.
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory()+ File.separator+"gfgj"+File.separator+"style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory()+ File.separator+"gfgj"+File.separator+"style_extra.data"));

        mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Empties the list first so the new marker's records replace the old ones; height
                // 0 collapses the panel until showList resizes it.
                adapter.clear();
                StringBuffer sb = new StringBuffer();
                llBottom.getLayoutParams().height = 0;
                // Builds the status filter from the checked boxes in index order; with all three
                // checked it becomes 0,1,2, with none checked it stays empty.
                for(int i = 0; i<statusBox.length;i++){
                    if(sb.length()>0){
                        sb.append(",");
                    }
                    if(statusBox[i].isChecked()){
                        sb.append(i);
                    }
                }
                // Passes longitude before latitude, then the adapter's current page, 10 and the
                // filter.
                present.getList(marker.getPosition().longitude, marker.getPosition().latitude,
                        adapter.getCurrent(), 10, sb.toString());
                // Resets the previous selection before highlighting this marker; returning true
                // tells the map the click was handled.
                if(markerTemp!=null){
                    markerTemp.setIcon(iconGreen);
                }
                marker.setIcon(iconGreenChecked);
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
                StringBuffer sb = new StringBuffer();
                for(int i = 0; i<statusBox.length;i++){
                    if(sb.length()>0){
                        sb.append(",");
                    }
                    if(statusBox[i].isChecked()){
                        sb.append(i);
                    }
                }
                // farLeft and nearRight are opposite corners of the visible area and are sent as
                // the query bounds; the price query takes no status filter.
                VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                if (rbPrice.isChecked()) {
                    present.getPrice(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                            visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                } else {
                    present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                            visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                }
            }
        });

        adapter.setOnClick(new AssestSearchAdapter.onClick() {
            @Override
            public void onClick(int type, int position) {
            	// Opens the tapped record's detail with request code 5, the code onActivityResult
            	// checks.
            	Intent intent = new Intent(AssetMapActivity.this,AssetDetailActivity.class);
            	intent.putExtra("assetData", listAsset.get(position));
                startActivityForResult(intent, 5);
            }
        });

        mapView.getMap().addOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map hides ivState, clears the list, collapses the panel and drops
                // the marker highlight.
                ivState.setVisibility(View.GONE);
                adapter.clear();
                llBottom.getLayoutParams().height = 0;
                if(markerTemp!=null){
                    markerTemp.setIcon(iconGreen);
                    markerTemp = null;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and end to Baidu statistics under the asset_map string, paired across
        // onResume and onPause.
        StatService.onPageStart(this, getString(R.string.asset_map));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_map));
    }

    /**
     * Configures high-accuracy location every 2000 ms with setOnceLocationLatest;
     * onLocationChanged stops the client once a fix succeeds.
     */
    private void setMap() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored and a non-zero error code only logs, leaving the client
        // running.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Stopped on the first good fix, so later updates do not pull the camera back to
                // the device or add the radio listener again.
                mlocationClient.stopLocation();
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                // Kept final so the radio listener below reuses this fix for its list queries.
                final double latitude = amapLocation.getLatitude();
                final double longitude = amapLocation.getLongitude();
                amapLocation.getAccuracy();//获取精度信息

                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),
                        13f));
                latLngCurrent = new LatLng(latitude, longitude);
                locationInfo.setAddress(amapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(amapLocation.getPoiName());
                StringBuffer sb = new StringBuffer();
                for(int i = 0; i<statusBox.length;i++){
                    if(sb.length()>0){
                        sb.append(",");
                    }
                    if(statusBox[i].isChecked()){
                        sb.append(i);
                    }
                }
                present.getList(longitude, latitude, adapter.getCurrent(), 10, sb.toString());

                // Enabled only now, because the radio listener needs latLngCurrent to be set.
                rbNum.setClickable(true);
                rbPrice.setClickable(true);
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        adapter.clear();
                        VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                        StringBuffer sb = new StringBuffer();
                        for(int i = 0; i<statusBox.length;i++){
                            if(sb.length()>0){
                                sb.append(",");
                            }
                            if(statusBox[i].isChecked()){
                                sb.append(i);
                            }
                        }
                        // Both branches re-centre on the first fix at zoom 13 and reload the list
                        // there; they differ only in requesting counts with the filter or prices
                        // without it.
                        switch (checkedId) {
                            case R.id.rb_num:
                                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent,
                                        13f));
                                present.getList(longitude, latitude, adapter.getCurrent(), 10, sb.toString());
                                present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                                        visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                                break;
                            case R.id.rb_price:
                                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent,
                                        13f));
                                present.getList(longitude, latitude, adapter.getCurrent(), 10, sb.toString());
                                present.getPrice(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                                        visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude);
                                break;
                        }
                    }
                });
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtil.logMsg(this, "AmapError:location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void showList(AssetList data) {
        // Records are appended only when the response is non-empty; a single record gets a 100 dp
        // peek height, more get 150 dp.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(llBottom);
        if (data.getRecords().size() > 0) {
            adapter.add(1, data.getRecords());
            if (data.getRecords().size() == 1) {
                sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 100));
            } else {
                sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 150));
            }
        }
        // ivState is shown only when the list holds two or more items.
        if(listAsset.size()==1||listAsset.size()==0){
            ivState.setVisibility(View.GONE);
        }else{
            ivState.setVisibility(View.VISIBLE);
        }
        // Panel height is 100 dp per item plus 20 dp when ivState shows, capped at half the screen
        // height; three items give 3*100+20 = 320 dp before conversion and the cap.
        int dp = 0;
        if(ivState.getVisibility()== View.GONE){
            dp = DpUtil.dpToPx(this, listAsset.size()*100);
        }else{
            dp = DpUtil.dpToPx(this, listAsset.size()*100+20);
        }
        if (dp > getScreenHeight(AssetMapActivity.this)/2) {
            llBottom.getLayoutParams().height = getScreenHeight(AssetMapActivity.this)/2;
        } else {
            llBottom.getLayoutParams().height = dp;
        }
    }

    @OnCheckedChanged({R.id.cb_rented, R.id.cb_unrented, R.id.cb_rent})
    void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i<statusBox.length;i++){
            if(sb.length()>0){
                sb.append(",");
            }
            if(statusBox[i].isChecked()){
                sb.append(i);
            }
        }
        present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
        adapter.clear();
        ivState.setVisibility(View.GONE);
        int dp = DpUtil.dpToPx(this, 85);
        if (dp > getScreenHeight(AssetMapActivity.this)/2) {
            llBottom.getLayoutParams().height = getScreenHeight(AssetMapActivity.this)/2;
        } else {
            llBottom.getLayoutParams().height = dp;
        }
    }

    @Override
    public void showPrice(List<AssetMap> datas) {
        // clear removes all existing markers and overlays first, so each response fully replaces
        // the last; one green marker is then added per entry, and null data leaves the map empty.
        mapView.getMap().clear();
        if (datas != null) {
            for (AssetMap entity : datas) {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(entity.getLatitude(), entity.getLongitude()));
                options.icon(iconGreen);
                mapView.getMap().addMarker(options);
            }

            List<LatLng> list = new ArrayList<>();
            if(listAsset.size()>0){
                for(AssetMap entity :datas){
                    for(int i = 0 ; i<entity.getCount();i++){
                        list.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
                    }
                }
            }
        }
    }

    @Override
    public void showNum(List<AssetMap> datas) {
        // The map is cleared even for a null or empty response, so no markers remain in that case.
        mapView.getMap().clear();
        if (datas != null&&datas.size()>0) {
            for (AssetMap entity : datas) {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(entity.getLatitude(), entity.getLongitude()));
                options.icon(iconGreen);
                mapView.getMap().addMarker(options);
            }
        }
        List<LatLng> list = new ArrayList<>();
        if(datas!=null&&datas.size()>0){
            for(AssetMap entity :datas){
                list.add(new LatLng(entity.getLatitude(), entity.getLongitude()));
            }
        }
    }

	/**
	 * Renders the points as a heatmap tile overlay using a three-stop gradient all in
	 * heat_map_green at 0.2, 0.6 and 1, with radius 35.
	 */
	public void showHeatMap(List<LatLng> list){
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        builder.data(list)
                .gradient(new Gradient(new int[]{getResources().getColor(R.color.heat_map_green),
                        getResources().getColor(R.color.heat_map_green), getResources().getColor(R.color.heat_map_green)},
                        new float[]{0.2f, 0.6f, 1f}))
                .radius(35);
        HeatmapTileProvider tileProvider = builder.build();

        TileOverlayOptions tileOverlayOpyions = new TileOverlayOptions();
        tileOverlayOpyions.tileProvider(tileProvider);
        mapView.getMap().addTileOverlay(tileOverlayOpyions);
    }

    /**
     * Returns the default display's height in pixels; "window" is the WINDOW_SERVICE name, and
     * callers halve the result for the panel cap.
     */
    public static int getScreenHeight(Context paramContext)
    {
        WindowManager localWindowManager = (WindowManager)paramContext.getSystemService("window");
        Point localPoint = new Point();
        localWindowManager.getDefaultDisplay().getSize(localPoint);
        return localPoint.y;
    }

	    @Override
    protected void onDestroy() {
        // Releases the map view and the location client before the base class tears down.
        mapView.onDestroy();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the detail screen (request 5) returns data while a marker is selected:
        // the list is cleared, the visible region recounted and the panel resized.
        if (requestCode == 5) {
            if(data!=null){
                if (markerTemp != null) {
                    adapter.clear();
                    VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                    StringBuffer sb = new StringBuffer();
                    for(int i = 0; i<statusBox.length;i++){
                        if(sb.length()>0){
                            sb.append(",");
                        }
                        if(statusBox[i].isChecked()){
                            sb.append(i);
                        }
                    }
                    present.getNum(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude,
                            visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                    if(listAsset.size()==1||listAsset.size()==0){
                        ivState.setVisibility(View.GONE);
                    }else{
                        ivState.setVisibility(View.VISIBLE);
                    }
                    // Unlike showList, the height here adds the 85 dp collapsed base: 85 dp plus
                    // 100 dp per item, plus 20 dp when ivState shows, capped at half the screen.
                    int dp = 0;
                    if(ivState.getVisibility()== View.GONE){
                        dp = DpUtil.dpToPx(this, 85+listAsset.size()*100);
                    }else{
                        dp = DpUtil.dpToPx(this, 85+20+listAsset.size()*100);
                    }
                    if (dp > getScreenHeight(AssetMapActivity.this)/2) {
                        llBottom.getLayoutParams().height = getScreenHeight(AssetMapActivity.this)/2;
                    } else {
                        llBottom.getLayoutParams().height = dp;
                    }
                }
            }
        }
    }
}
