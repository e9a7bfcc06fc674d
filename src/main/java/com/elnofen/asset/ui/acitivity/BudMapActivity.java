/*
 * Shows hazard markers on a map around the device's location, together with a type filter list and
 * a bottom sheet of records. setMap starts location updates and registers the marker tap handler.
 * The first successful fix moves the camera and asks the presenter once for the types. showType
 * checks every type and requests markers for the visible region, and showIcon redraws them.
 * Tapping a marker, changing the filter or loading more requests a page of 10 records through
 * getList. showAsset appends that page, advances current and resizes the sheet. The shared state
 * is the check flags in listType, latLngchoose and current.
 */
package com.elnofen.asset.ui.acitivity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudInspectAdapter;
import com.elnofen.asset.adapter.BudMapAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.present.BudMapPresent;
import com.elnofen.asset.present.impl.BudMapPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.BudMapView;
import com.elnofen.asset.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BudMapActivity extends BaseActivity implements AMapLocationListener, BudMapView {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    BudMapPresent present;


    /**
     * Created in setMap, then stopped and destroyed in onDestroy.
     */
    AMapLocationClient mlocationClient;
    LatLng latLngCurrent;
    /**
     * Position of the last tapped marker; it stays null until the first tap, and both filter
     * changes and load-more skip the list request while it is null.
     */
    LatLng latLngchoose;
    LocationInfo locationInfo = new LocationInfo();

    List<ErrorType> listType;
    BudMapAdapter adapterType;

    BudInspectAdapter adapterList;
    List<BudList.RecordsBean> listBud;


    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    /**
     * Next page number for getList, starting at 1; it is reset to 1 for each new query and
     * increased by showAsset after each page arrives.
     */
    int current = 1;

        BottomSheetBehavior sheetBehavior;

    /**
     * Makes getType run only on the first successful fix, so showType's addAll does not fill
     * listType twice.
     */
    boolean isFirst=true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each lifecycle call forwarded; these overrides forward create, resume,
        // pause, save and destroy.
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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where setMap never created the client.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_map;
    }

    @Override
    protected void init() {
        setMap();
        AMap amap = mapView.getMap();
        // The custom style reads two data files from the "gfgj" folder under the external storage
        // directory.
        amap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory()+File.separator+"gfgj"+File.separator+"style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory()+File.separator+"gfgj"+File.separator+"style_extra.data"));

        listType = new ArrayList<>();
        adapterType = new BudMapAdapter(this, listType);
        rvTitle.setAdapter(adapterType);
        rvTitle.setLayoutManager(new LinearLayoutManager(this));

        listBud = new ArrayList<>();
        adapterList = new BudInspectAdapter(this,listBud, false);
        rv.setAdapter(adapterList);
        rv.setLayoutManager(new LinearLayoutManager(this));

        present = new BudMapPresentImpl(this);

        adapterType.setOnClick(new BudMapAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // A filter change starts a fresh query: the list is emptied and paging restarts at
                // page 1.
                listBud.clear();
                adapterList.notifyDataSetChanged();
                current = 1;

                // Joins the values of the checked types with commas, e.g. checked values a and c
                // give "a,c"; an empty result means no type is checked.
                StringBuffer sbType = new StringBuffer();
                for (ErrorType type : listType) {
                    if (type.isCheck()) {
                        if (sbType.length() > 0) {
                            sbType.append(",");
                        }
                        sbType.append(type.getValue());
                    }
                }
                // With no type checked, the markers are cleared and no request is made with an
                // empty filter.
                if (sbType.length() == 0) {
                    mapView.getMap().clear();
                } else {
                    // The far-left and near-right corners of the visible region bound the request,
                    // so only markers inside the current view are fetched.
                    VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                    present.getMapData(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sbType.toString());
                }


                // The record list reloads only after a marker has been tapped; with no type
                // checked, the list stays empty and the sheet collapses.
                if(latLngchoose!=null){
                    if (sbType.length() == 0) {
                        adapterList.notifyDataSetChanged();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }else {
                        present.getList(latLngchoose.longitude,latLngchoose.latitude,sbType.toString(),current,10);
                    }
                }
            }
        });

        sheetBehavior = BottomSheetBehavior.from(llBottom);

        // Pull-down refresh is off, so only loading more at the bottom remains.
        rl.setEnableRefresh(false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                StringBuffer sbType = new StringBuffer();
                for (ErrorType type : listType) {
                    if (type.isCheck()) {
                        if (sbType.length() > 0) {
                            sbType.append(",");
                        }
                        sbType.append(type.getValue());
                    }
                }
                // Without a tapped marker there is nothing to page through, so the loading
                // indicator ends at once.
                if (latLngchoose == null) {
                    rl.finishLoadMore();
                    return;
                }
                present.getList(latLngchoose.longitude,latLngchoose.latitude,sbType.toString(),current,10);
            }
        });

        // The sheet starts at zero height and stays hidden until showType sizes it to the type
        // list.
        llBottom.getLayoutParams().height = 0;
    }



    private void setMap() {
        // The 2000 ms interval matters only until the first good fix, because onLocationChanged
        // stops the client on success.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();

        // A tap queries page 1 at the marker's position. Returning true consumes the tap, so the
        // map's default marker handling does not run.
        mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                StringBuffer sbType = new StringBuffer();
                for (ErrorType type : listType) {
                    if (type.isCheck()) {
                        if (sbType.length() > 0) {
                            sbType.append(",");
                        }
                        sbType.append(type.getValue());
                    }
                }
                listBud.clear();
                adapterList.notifyDataSetChanged();
                current = 1;
                present.getList(marker.getPosition().longitude,marker.getPosition().latitude,sbType.toString(),current,10);
                // Stored so that later filter changes and load-more reuse this spot; LatLng takes
                // latitude first.
                latLngchoose = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success. Other codes are only logged, and the client keeps trying at
            // its interval.
            if (amapLocation.getErrorCode() == 0) {
                mlocationClient.stopLocation();
                amapLocation.getLocationType();
                double lat = amapLocation.getLatitude();
                double lon = amapLocation.getLongitude();
                amapLocation.getAccuracy();
                // Centres the camera on the fix at zoom level 13.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 13));
                latLngCurrent = new LatLng(lat, lon);

                locationInfo.setAddress(amapLocation.getAddress());
                locationInfo.setLatitude(lat);
                locationInfo.setLonTitude(lon);
                locationInfo.setName(amapLocation.getPoiName());


                if(isFirst){
                    isFirst = false;
                    present.getType();
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onError(String error) {
        // Ends the load-more indicator on any presenter error, so it does not keep spinning.
        rl.finishLoadMore();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showType(List<ErrorType> t) {
        StringBuffer sbType = new StringBuffer();
        // Every incoming type starts checked, so the first marker request covers all types; a null
        // or empty list instead clears the map.
        if (t != null && t.size() > 0) {
            for (ErrorType type : t) {
                type.setCheck(true);
            }
            listType.addAll(t);
            for (ErrorType type : t) {
                if (sbType.length() > 0) {
                    sbType.append(",");
                }
                sbType.append(type.getValue());
            }
        }
        if (sbType.length() == 0) {
            mapView.getMap().clear();
        } else {
            listBud.clear();
            current=1;
            VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
            present.getMapData(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sbType.toString());

        }

        adapterType.notifyDataSetChanged();

        // measure(0,0) passes unspecified specs, so the type list reports the full height of its
        // rows; the sheet gets that height plus 14.5 dp.
        rvTitle.measure(0,0);
        llBottom.getLayoutParams().height = rvTitle.getMeasuredHeight()+ DpUtil.dpToPx(this,14.5f);
    }

    @Override
    public void showAsset(BudList t) {
        // current advances even when the page is empty.
        current++;
        if (t.getRecords().size() > 0) {
            listBud.addAll(t.getRecords());
        }
        // The sheet height follows the total count: 0 collapses it to the type-list height, 1
        // gives 320 dp, 2 gives 420 dp, and 3 or more give 450 dp. For example, after two pages of
        // 10 records it stays at 450 dp.
        if(listBud.size()==0){
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            llBottom.getLayoutParams().height = rvTitle.getMeasuredHeight()+ DpUtil.dpToPx(this,14.5f);
        }else if(listBud.size()==1){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 320);
        }else if(listBud.size()==2){
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 420);
        }else{
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 450);
        }
        adapterList.notifyDataSetChanged();


        rl.finishLoadMore();
    }

    @Override
    public void showIcon(List<BudMapIcon> t) {
        // Removes every existing marker before drawing the new set.
        mapView.getMap().clear();
        for (BudMapIcon budMap : t) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(budMap.getLatitude(), budMap.getLongitude()));
            // Six type labels pick an icon; any other label keeps the marker's default icon.
            switch (budMap.getType()) {
                case "火灾隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fire)));
                    break;
                case "配套设施隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_installation)));
                    break;
                case "房屋结构隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_design)));
                    break;
                case "自然灾害隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_nature)));
                    break;
                case "违章搭建隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_break_rule)));
                    break;
                case "其他隐患":
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_bud_other)));
                    break;
            }
            mapView.getMap().addMarker(markerOptions);
        }
    }

}
