/*
 * Shows hazard records on an AMap map: markers for the checked hazard types inside the visible
 * area, and a paged list in a bottom sheet for the spot around a tapped marker. A one-shot
 * location fix centres the camera. The first settled camera move asks the presenter for the types,
 * and showType checks them all and requests markers. After that, each camera move, type toggle,
 * marker tap or load-more re-reads the checked types and calls the presenter again. The presenter
 * answers through showType, showIcon and showAsset, and the fields listType, listBud, current,
 * latLngchoose and isCheck carry state between these callbacks.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.baidu.mobstat.StatService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudInspectAdapter;
import com.elnofen.asset.adapter.BudMapAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.BudMapIcon;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.present.BudMapPresent;
import com.elnofen.asset.present.impl.BudMapPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.view.BudMapView;
import com.elnofen.asset.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AMapLocationListener for the start-up fix and BudMapView so the presenter created in
 * init can hand its results back to this screen.
 */
public class BudMapActivity extends DefaultTitleAndBackActivity implements AMapLocationListener, BudMapView {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rv)
    MyRecyclerView rv;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.iv_handler)
    ImageView ivHandler;
    LocationInfo locationInfo = new LocationInfo();

    AMapLocationClient mlocationClient;
    /**
     * Position of the first successful location fix; stays null until one arrives.
     */
    LatLng latLngCurrent;
    /**
     * Position of the last tapped marker, null until a marker is tapped. While it is null,
     * load-more stops at once and a type toggle requests no list.
     */
    LatLng latLngchoose;

    BudMapPresent present;
    /**
     * Hazard types from the presenter, each with a check flag; the values of the checked ones,
     * joined with commas, form the filter string sent with every request.
     */
    List<ErrorType> listType;
    BudMapAdapter adapterType;
    /**
     * Rows shown by adapterList; pages from showAsset are appended here, and a new marker tap
     * empties it first.
     */
    List<BudList.RecordsBean> listBud;
    BudInspectAdapter adapterList;
    BottomSheetBehavior sheetBehavior;

    /**
     * Marker icons, decoded once in init and picked per record type in showIcon.
     */
    BitmapDescriptor iconFire;
    BitmapDescriptor iconInstallation;
    BitmapDescriptor iconDesign;
    BitmapDescriptor iconNature;
    BitmapDescriptor iconBreakRule;
    BitmapDescriptor iconBudOther;

    /**
     * 1-based page number for the next list request, always with a page size of 10. It is reset to
     * 1 on a marker tap or type toggle and advanced in showAsset when a page arrives.
     */
    int current = 1;

    /**
     * Makes only the first settled camera move load the type list; every later move reloads
     * markers instead.
     */
    boolean isFirst = true;
    /**
     * Set just before a type toggle asks for the list. showAsset then drops that response, empties
     * the list, hides the sheet and clears the flag.
     */
    boolean isCheck;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bud_map;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state to the MapView; together with the other lifecycle methods
        // below, the map view follows the activity's lifecycle.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
    }

    @Override
    protected void init() {
        // Each bitmap is decoded once here, so showIcon reuses the same descriptor for every
        // marker of a type.
        iconFire=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_fire));
        iconInstallation=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_installation));
        iconDesign=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_design));
        iconNature=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_nature));
        iconBreakRule=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_break_rule));
        iconBudOther=BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.icon_bud_other));
        setMap();

        // Points the map at two style files in the gfgj folder under the external storage root.
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory()+ File.separator+"gfgj"+File.separator+"style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory()+ File.separator+"gfgj"+File.separator+"style_extra.data")
        );

        listType = new ArrayList<>();
        adapterType = new BudMapAdapter(this, listType);
        rvTitle.setAdapter(adapterType);
        // Vertical scrolling is turned off, so the type list is laid out at full height; showType
        // later sizes the bottom panel from that measured height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTitle.setLayoutManager(linearLayoutManager);


        listBud = new ArrayList<>();
        adapterList = new BudInspectAdapter(this, listBud,false);
        rv.setAdapter(adapterList);
        rv.setLayoutManager(new LinearLayoutManager(this));


        // The presenter reports its results back through this activity's BudMapView methods.
        present = new BudMapPresentImpl(this);

        // Runs when a type row is clicked and reads the check flags back from listType. It
        // restarts paging, reloads markers for the visible area and, if a marker was tapped
        // earlier, requests the list for that spot again.
        adapterType.setOnClick(new BudMapAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                listBud.clear();
                adapterList.notifyDataSetChanged();
                current=1;
                // Joins the values of the checked types with commas; with A and C checked out of
                // A, B and C, the result is "A,C". The same loop recurs in the other handlers.
                StringBuffer sb = new StringBuffer();
                for (ErrorType errorType : listType) {
                    if (errorType.isCheck()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(errorType.getValue());
                    }
                }

                // With no type checked there is nothing to request, so all markers are removed.
                if (sb.length() == 0) {
                    mapView.getMap().clear();
                } else {
                    // farLeft and nearRight are opposite corners of the visible area, so the
                    // request covers the rectangle now on screen.
                    VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                    present.getMapData(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                }

                if (latLngchoose != null) {

                    if (sb.length() == 0) {
                        adapterList.notifyDataSetChanged();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        // The flag makes showAsset treat the coming response as a reset rather
                        // than as a page.
                        isCheck=true;
                        present.getList(latLngchoose.longitude, latLngchoose.latitude, sb.toString(), current, 10);
                    }

                }
            }
        });

        sheetBehavior = BottomSheetBehavior.from(llBottom);

        // Only pull-up load-more is enabled; pull-to-refresh is off.
        rl.setEnableRefresh(false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                StringBuffer sb = new StringBuffer();
                for (ErrorType errorType : listType) {
                    if (errorType.isCheck()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(errorType.getValue());
                    }
                }
                // Without a tapped marker there is no point to page around, so the footer is
                // closed at once.
                if (latLngchoose == null) {
                    rl.finishLoadMore();
                    return;
                }
                // Asks for page current with 10 rows; showAsset appends them, advances current and
                // closes the footer.
                present.getList(latLngchoose.longitude, latLngchoose.latitude, sb.toString(), current, 10);
            }
        });

        // The panel starts at zero height; showType and showAsset give it a height once there is
        // content.
        llBottom.getLayoutParams().height = 0;


        adapterList.setOnClick(new BudInspectAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(BudMapActivity.this, BudDetailActivity.class);
                // pos indexes listBud, which backs the adapter; the tapped record is passed whole
                // to the detail screen.
                intent.putExtra("budData", listBud.get(pos));
                startActivity(intent);
            }
        });


        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The first settled move only loads the types, and showType then requests markers
                // itself. Each later move reloads markers for the new area with the current
                // filter, which can be empty if nothing is checked.
                if (isFirst) {
                    isFirst = false;
                    present.getType();
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (ErrorType errorType : listType) {
                        if (errorType.isCheck()) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(errorType.getValue());
                        }
                    }
                    VisibleRegion visibleRegion = mapView.getMap().getProjection().getVisibleRegion();
                    present.getMapData(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                }
            }
        });


        rv.setNestedScrollingEnabled(false);

        // Tapping the map hides the list, but latLngchoose stays set, so a later type toggle still
        // requests a list for the last marker.
        mapView.getMap().addOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                listBud.clear();
                adapterList.notifyDataSetChanged();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                llBottom.getLayoutParams().height = 0;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Page start here and page end in onPause are reported to Baidu Mobile Stats under the
        // same name string, which pairs them.
        StatService.onPageStart(this, BudMapActivity.this.getString(R.string.bud_map));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        StatService.onPageEnd(this, BudMapActivity.this.getString(R.string.bud_map));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops and frees the location client before the superclass teardown; the null check
        // covers the case where setMap never ran.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Starts the location client and registers the marker handler. High-accuracy mode with a 2000
     * ms interval keeps delivering fixes, but onLocationChanged stops the client after the first
     * success, so it runs only until one fix works.
     */
    private void setMap() {
        // 初始化定位
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位回调监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置单次定位时取最近的高精度结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

        // A marker tap starts a fresh list for that point. Old rows and the sheet are cleared,
        // current goes back to 1, page 1 of 10 rows is requested with the current filter, and the
        // point is kept in latLngchoose for load-more and type toggles.
        mapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                StringBuffer sb = new StringBuffer();
                for (ErrorType errorType : listType) {
                    if (errorType.isCheck()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(errorType.getValue());
                    }
                }

                listBud.clear();
                adapterList.notifyDataSetChanged();

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                llBottom.getLayoutParams().height = 0;

                current = 1;

                present.getList(marker.getPosition().longitude, marker.getPosition().latitude, sb.toString(), current, 10);
                latLngchoose = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);

                // Returning true reports the click as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. Stopping the client here means the camera moves only
            // once, to the first good fix, at zoom 13.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                mlocationClient.stopLocation();
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),13));//将地图移动到当前位置
                latLngCurrent = new LatLng(latitude, longitude);

                locationInfo.setAddress(amapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(amapLocation.getPoiName());
            } else {
//                定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                LogUtil.logMsg(this, "AmapError:location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Receives the hazard types. Each one starts checked and is appended to listType, not swapped
     * in, and markers for all of them are then requested. The panel is sized to fit the type list.
     */
    @Override
    public void showType(List<ErrorType> list) {
        StringBuffer sb = new StringBuffer();

        // A null or empty list leaves the filter empty, which clears the map instead of requesting
        // markers.
        if (list != null && list.size() > 0) {
            for (ErrorType errorType : list) {
                errorType.setCheck(true);
            }
            listType.addAll(list);
            for (ErrorType errorType : list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(errorType.getValue());
            }
        }


        if (sb.length() == 0) {
            mapView.getMap().clear();
        } else {
            listBud.clear();
            adapterList.notifyDataSetChanged();

            current = 1;
            final VisibleRegion firstRegion = mapView.getMap().getProjection().getVisibleRegion();
            // Polls every 100 ms on a background thread while any corner coordinate equals 0,
            // reading the visible region afresh each time. It then issues the marker request on
            // the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VisibleRegion region = firstRegion;
                    // The loop has no limit and ends only when all four corner values are
                    // non-zero. An interrupt is only printed, and polling goes on.
                    while (region.farLeft.longitude == 0 || region.farLeft.latitude == 0 || region.nearRight.longitude == 0 || region.nearRight.latitude == 0) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        region = mapView.getMap().getProjection().getVisibleRegion();
                    }
                    final VisibleRegion visibleRegion = region;
                    // getMapData runs back on the UI thread, with sb holding the values of every
                    // returned type.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            present.getMapData(visibleRegion.farLeft.longitude, visibleRegion.farLeft.latitude, visibleRegion.nearRight.longitude, visibleRegion.nearRight.latitude, sb.toString());
                        }
                    });
                }
            }).start();



        }

        adapterType.notifyDataSetChanged();
        // measure(0,0) passes UNSPECIFIED for both sides, so rvTitle reports the full height of
        // all its rows. That height plus 14.5 dp becomes the panel height.
        rvTitle.measure(0,0);

        llBottom.getLayoutParams().height = rvTitle.getMeasuredHeight()+DpUtil.dpToPx(this,14.5f);
    }

    /**
     * Handles one list response. After a type toggle (isCheck) it drops the records and hides the
     * panel. Otherwise it advances current, appends the page and sizes the sheet from the total
     * rows: 0 rows hide it, 1 row gives 140 dp, 2 rows 240 dp, 3 or more 340 dp, with a 140 dp
     * peek height. For example, a first page of 10 records sets current to 2 and a 340 dp panel.
     */
    @Override
    public void showAsset(BudList budList) {
        if(isCheck){
            isCheck=false;
            listBud.clear();
            adapterList.notifyDataSetChanged();
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            llBottom.getLayoutParams().height = 0;
        }else {
            // Incremented before the page is checked, so an empty page also moves on to the next
            // page number.
            current++;
            if (budList.getRecords().size() > 0) {
                listBud.addAll(budList.getRecords());
                adapterList.notifyDataSetChanged();
            }
            if (listBud.size() == 0) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                llBottom.getLayoutParams().height = 0;

            } else if (listBud.size() == 1) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 140f);
                sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 140f));
            } else if (listBud.size() == 2) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 240f);
                sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 140f));
            } else {
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 340f);
                sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 140f));
            }
            adapterList.notifyDataSetChanged();

            // Closes the load-more footer only in this branch.
            rl.finishLoadMore();
        }

    }

    /**
     * Replaces all markers with one per record, at the record's latitude and longitude. The icon
     * is picked by the record's type text, and a type outside the six cases gets no icon set on
     * its options.
     */
    @Override
    public void showIcon(List<BudMapIcon> list) {


        mapView.getMap().clear();
        for (BudMapIcon budMapIcon : list) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(budMapIcon.getLatitude(), budMapIcon.getLongitude()));
            switch (budMapIcon.getType()) {
                case "火灾隐患":
                    markerOptions.icon(iconFire);
                    break;
                case "配套设施隐患":
                    markerOptions.icon(iconInstallation);
                    break;
                case "房屋结构隐患":
                    markerOptions.icon(iconDesign);
                    break;
                case "自然灾害隐患":
                    markerOptions.icon(iconNature);
                    break;
                case "违章搭建隐患":
                    markerOptions.icon(iconBreakRule);
                    break;
                case "其他隐患":
                    markerOptions.icon(iconBudOther);
                    break;
            }
            mapView.getMap().addMarker(markerOptions);
        }
    }


    /**
     * The handle toggles the sheet. When it is collapsed, the sheet expands to a height set by row
     * count: 320 dp for 1 row, 420 dp for 2, and 450 dp otherwise, empty included, with a 320 dp
     * peek height. In any other state the sheet collapses.
     */
    @OnClick({R.id.iv_handler})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_handler:
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (listBud.size() == 1) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 320f);
                        sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 320f));
                    } else if (listBud.size() == 2) {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 420f);
                        sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 320f));
                    } else {
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        llBottom.getLayoutParams().height = DpUtil.dpToPx(this, 450f);
                        sheetBehavior.setPeekHeight(DpUtil.dpToPx(this, 320f));
                    }
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
        }
    }
}
