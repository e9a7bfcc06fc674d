/*
 * Shows the assets passed in through the intent as markers on an AMap map, with a bottom-sheet
 * list where the user selects which ones to inspect or navigate to. onCreate configures the map
 * and starts a location client. init loads the list, asks the presenter for the allowed inspection
 * range and fits the camera to the located assets. The first successful fix stores the current
 * position, draws markers and the range circle, and may request a route, which comes back through
 * showLine. The type field decides whether showLine reorders the list and draws driving segments
 * (0) or opens turn-by-turn navigation (1).
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.baidu.mobstat.StatService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.LocationInfo;
import com.elnofen.asset.entity.RoadLine;
import com.elnofen.asset.present.AssetInspectMapPresent;
import com.elnofen.asset.present.impl.AssetInspectMapPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.util.ViewUtil;
import com.elnofen.asset.view.AssetInspectMapView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives location fixes as an AMapLocationListener and receives the presenter's results (range,
 * route lines) through the AssetInspectMapView callbacks.
 */
public class AssetInspectMapActivity extends DefaultTitleAndBackActivity implements AMapLocationListener,
        AssetInspectMapView {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_head)
    RelativeLayout rl;
    @BindView(R.id.tv_inspect)
    TextView tvInspect;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.ll_warn)
    LinearLayout llWarn;

    /**
     * Backs both the adapter and the markers, and each record's check flag is the selection state;
     * showLine with type 0 replaces its contents in route order.
     */
    ArrayList<InspectList.RecordsBean> listChoose = new ArrayList<>();
    /**
     * Stays null until the first successful fix, and until then the route request, the locate
     * button and the range circle all do nothing.
     */
    LatLng latLngCurrent;
    LocationInfo locationInfo = new LocationInfo();
    List<RoadLine> listLine;
    RouteSearch mRouteSearch;// 声明mRouteSearch对象
    AMap aMap;// 声明AMap对象
    InspectAdapter adapter;
    /**
     * drawMark appends to this list and then adds every entry to the map, so it has to be emptied
     * before each redraw or earlier markers would be added again.
     */
    ArrayList<MarkerOptions> listMarker = new ArrayList<>();
    AMapLocationClient mlocationClient;

    Circle circle;
    AssetInspectMapPresent present;

    /**
     * Set only by onDistance; until then it is 0, so any checked record with a positive distance
     * counts as out of range. It is compared directly with each record's distance and is also used
     * as the circle radius.
     */
    long maxDistance = 0;
    /**
     * Written by drawMark and read by DrawCircle, so drawMark has to run first in every redraw.
     */
    boolean isCheck = false;//是否有选中的资产
    /**
     * Recomputed by the selection handlers; when true, DrawCircle disables the inspect button
     * whatever the range check says.
     */
    boolean isInspected = false;//当前所选资产是否有巡检过的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used straight after super.onCreate, so the @BindView fields must already be
        // bound when it returns.
        mapView.onCreate(savedInstanceState);// 在activity执行onCreate的时候必须调用mapView.onCreate
        aMap = mapView.getMap();
        //隐藏缩放控件，禁用旋转手势
        aMap.getUiSettings().setZoomControlsEnabled(false);// 去除地图缩放的控件
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // Loads a custom map style from two data files in a fixed folder on external storage.
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data"));
        // Starts locating; results arrive in onLocationChanged.
        setMap();
        // The range warning is hidden until a selection includes a record beyond maxDistance.
        llWarn.setVisibility(View.GONE);

    }

    @Override
    protected void init() {
        // The inspect button stays disabled until drawMark finds a checked, located record.
        tvInspect.setClickable(false);
        // The caller must put the list under "inspectListData"; the records are added into the
        // existing listChoose so the adapter keeps the same list instance.
        listChoose.addAll(getIntent().getParcelableArrayListExtra("inspectListData"));
        // Clears any incoming selection so the screen starts with nothing checked.
        for (InspectList.RecordsBean recordsBean : listChoose) {
            recordsBean.setCheck(false);
        }
        adapter = new InspectAdapter(this, listChoose, true, true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Caps the bottom sheet at half the screen height plus 60dp once its size is known; for
        // example on a 1920 px screen where 60dp gives 180 px, any taller sheet is set to 1140 px.
        ViewUtil.getViewWidth(llBottom, new ViewUtil.OnViewListener() {
            @Override
            public void onView(int width, int height) {
                if (height > getScreenHeight(AssetInspectMapActivity.this) / 2 + DpUtil.dpToPx(AssetInspectMapActivity.this, 60f)) {
                    llBottom.getLayoutParams().height = getScreenHeight(AssetInspectMapActivity.this) / 2 + DpUtil.dpToPx(AssetInspectMapActivity.this, 60f);
                }
            }
        });

        // Only swaps the arrow icon between the expanded and collapsed states; the other states
        // are ignored.
        BottomSheetBehavior.from(llBottom).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        ivState.setImageResource(R.mipmap.icon_list_open);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        ivState.setImageResource(R.mipmap.icon_list_close);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Asks the presenter for the inspection range; maxDistance changes only when onDistance is
        // called.
        present = new AssetInspectMapPresentImpl(this);
        present.getAssetInspectRange();

        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onContent(int pos) {
                // Toggles the tapped record and then rebuilds the whole map overlay from the new
                // selection.
                listChoose.get(pos).setCheck(!listChoose.get(pos).isCheck());
                adapter.notifyDataSetChanged();
                // clear removes markers, the circle and the polyline together, so all three are
                // drawn again below.
                aMap.clear();
                listMarker.clear();
                isInspected = false;
                // isOut ends true as soon as a checked record with a non-null distance exceeds
                // maxDistance; records with a null distance are skipped. With maxDistance 500 and
                // checked distances 200 and 800, the loop breaks at 800 with isOut true.
                boolean isOut = false;
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.getDistance() != null) {
                        if (recordsBean.isCheck()) {
                            if (recordsBean.getDistance() > maxDistance) {
                                isOut = true;
                            } else {
                                isOut = false;
                            }
                            if (isOut) {
                                break;
                            }
                        }
                    }
                }
                // isInspected becomes true if any checked record that has a distance is already
                // inspected.
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.getDistance() != null) {
                        if (recordsBean.isCheck()) {
                            if (recordsBean.isInspect()) {
                                isInspected = true;
                                break;
                            }
                        }
                    }
                }
                if (isOut) {
                    llWarn.setVisibility(View.VISIBLE);
                } else {
                    llWarn.setVisibility(View.GONE);
                }
                // drawMark sets isCheck, which DrawCircle reads, so this order matters.
                drawMark();
                DrawCircle(isOut);
                // latLngs is null until showLine has run with type 0, so there is no route to
                // redraw before that.
                if (latLngs != null) {
                    drawLine();
                }
            }

            //全选或者全不选时，重新绘制一遍
            @Override
            public void onBox() {
                aMap.clear();
                listMarker.clear();
                isInspected = false;
                boolean isOut = false;
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.getDistance() != null) {
                        if (recordsBean.isCheck()) {
                            if (recordsBean.getDistance() > maxDistance) {
                                isOut = true;
                            } else {
                                isOut = false;
                            }
                            if (isOut) {
                                break;
                            }
                        }
                    }
                }
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.getDistance() != null) {
                        if (recordsBean.isCheck()) {
                            if (recordsBean.isInspect()) {
                                isInspected = true;
                                break;
                            }
                        }
                    }
                }
                if (isOut) {
                    llWarn.setVisibility(View.VISIBLE);
                } else {
                    llWarn.setVisibility(View.GONE);
                }
                drawMark();
                DrawCircle(isOut);
                if (latLngs != null) {
                    drawLine();
                }
            }
        });
        // Only records with both coordinates nonzero are used to frame the camera.
        List<InspectList.RecordsBean> listLocationFormat = new ArrayList<>();
        if (listChoose != null && listChoose.size() > 0) {
            for (InspectList.RecordsBean recordsBean : listChoose) {
                if (recordsBean.getLatitude() != 0 && recordsBean.getLongitude() != 0) {
                    listLocationFormat.add(recordsBean);
                }
            }
        }
        // Builds a bounding box from the located records; for example, points at (30.1, 120.2) and
        // (30.3, 120.0) give the corners (30.1, 120.0) and (30.3, 120.2).
        if (listLocationFormat.size() > 0) {
            double longitudeMax = listLocationFormat.get(0).getLongitude();
            double longitudeMin = listLocationFormat.get(0).getLongitude();
            double latitudeMin = listLocationFormat.get(0).getLatitude();
            double latitudeMax = listLocationFormat.get(0).getLatitude();
            for (InspectList.RecordsBean recordsBean : listLocationFormat) {
                if (recordsBean.getLatitude() > latitudeMax) {
                    latitudeMax = recordsBean.getLatitude();
                }
                if (recordsBean.getLatitude() < latitudeMin) {
                    latitudeMin = recordsBean.getLatitude();
                }
                if (recordsBean.getLongitude() > longitudeMax) {
                    longitudeMax = recordsBean.getLongitude();
                }
                if (recordsBean.getLongitude() < longitudeMin) {
                    longitudeMin = recordsBean.getLongitude();
                }
            }
            // Zero padding on every side places the outermost markers at the edges of the view.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(new LatLngBounds(new LatLng(latitudeMin, longitudeMin), new LatLng(latitudeMax, longitudeMax)), 0, 0, 0, 0));
        }
    }


    /**
     * Requests a high-accuracy fix every second; onLocationChanged stops the client after the
     * first successful fix, so it keeps retrying only while results come back with errors.
     */
    private void setMap() {
        //初始化AMapLocationClient
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置连续定位为1s
        mLocationOption.setInterval(1000);
        // 单次定位最新结果
        mLocationOption.setOnceLocationLatest(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start here and end in onPause, so the two calls stay paired.
        StatService.onPageStart(this, getString(R.string.asset_inspect_map));
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_inspect_map));
        mapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map and the location client are released before the activity itself is destroyed.
        mapView.onDestroy();
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_location, R.id.iv_navigation, R.id.tv_inspect})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navigation:
                // Sets type to 1 so the presenter's answer is passed to navigation rather than
                // used to reorder the list.
                type = 1;
                ArrayList<InspectList.RecordsBean> listLine = new ArrayList<>();
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.isCheck()) {
                        if (recordsBean.getLatitude() != 0 && recordsBean.getLongitude() != 0) {
                            listLine.add(recordsBean);
                        }
                    }
                }
                // At least one checked record with coordinates is needed; without a location fix
                // the tap does nothing.
                if (listLine.size() > 0) {
                    if (latLngCurrent != null) {
                        present.getLine(latLngCurrent.longitude, latLngCurrent.latitude, listLine);
                    }
                } else {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_guide_asset));
                }
                break;
            case R.id.tv_inspect:
                ArrayList<InspectList.RecordsBean> listCheck = new ArrayList<>();
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.isCheck()) {
                        listCheck.add(recordsBean);
                    }
                }
                // Exactly one checked record opens the single inspection screen; any other count
                // opens the batch screen with the whole checked list.
                if (listCheck.size() == 1) {
                    Intent intent = new Intent(this, InspectActivity.class);
                    for (InspectList.RecordsBean assetData : listCheck) {
                        if (assetData.isCheck()) {
                            intent.putExtra("inspectData", assetData);
                            break;
                        }
                    }
                    // Request code 13 is the one that onActivityResult handles.
                    startActivityForResult(intent, 13);

                } else {
                    ArrayList<InspectList.RecordsBean> inspectList = new ArrayList<>();
                    Intent intent = new Intent(this, InspectPlentyActivity.class);
                    for (InspectList.RecordsBean assetData : listCheck) {
                        if (assetData.isCheck()) {
                            inspectList.add(assetData);
                        }
                    }
                    intent.putExtra("inspectListData", inspectList);
                    startActivityForResult(intent, 13);
                }
                break;
            case R.id.iv_location:
                if (latLngCurrent != null) {
                    // Recentres on the last fix at zoom level 13.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngCurrent, 13));
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored; a nonzero error code is only logged, and the client keeps
        // locating.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //停止定位
                mlocationClient.stopLocation();
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();// 获取纬度
                double longitude = aMapLocation.getLongitude();// 获取经度
                aMapLocation.getAccuracy();// 获取精度信息

                // The fix is kept both as a LatLng for drawing and in locationInfo.
                latLngCurrent = new LatLng(latitude, longitude);

                locationInfo.setAddress(aMapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setName(aMapLocation.getPoiName());
                //绘制marker
                listMarker = new ArrayList<>();
                drawMark();
                // Draws with isOut false; the circle appears only if some record is already
                // checked.
                DrawCircle(false);

                ArrayList<InspectList.RecordsBean> list = new ArrayList<>();
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (recordsBean.getLatitude() != 0 && recordsBean.getLongitude() != 0) {
                        list.add(recordsBean);
                    }
                }
                // A route order is requested only when more than one record has coordinates; type
                // 0 makes showLine reorder the list and draw the driving segments.
                if (list.size() > 1) {
                    type = 0;
                    present.getLine(longitude, latitude, list);
                }

                // Replaces the default location marker with the anchor icon; the stroke and fill
                // colours have zero alpha, so no accuracy circle is visible.
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_anchor)));
                myLocationStyle.myLocationType(5);
                myLocationStyle.interval(2000);
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.setMyLocationEnabled(true);

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtil.logMsg(this, "AmapError:location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Returns the height of the default display in pixels, as reported by Display.getSize.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        return size.y;
    }

    /**
     * Sets the inspect button state and adds the range circle around the current position; the
     * circle is only drawn when something is checked and a fix exists.
     */
    private void DrawCircle(boolean isOut) {
        // isChoose counts any checked record, even one without coordinates, unlike isCheck.
        boolean isChoose = false;
        for (InspectList.RecordsBean recordsBean : listChoose) {
            if (recordsBean.isCheck()) {
                isChoose = true;
                break;
            }
        }
        // Out of range: the button is disabled whatever isCheck says, and the circle uses the
        // first fill colour.
        if (isOut) {
            tvInspect.setClickable(false);
            tvInspect.setTextColor(getResources().getColor(R.color.text_light_gray));
            if (isChoose && latLngCurrent != null) {
                circle = aMap.addCircle(new CircleOptions().center(latLngCurrent)
                        .radius(maxDistance)
                        .fillColor(Color.parseColor("#33FF7C44"))
                        .strokeWidth(0));
            }
        } else {
            //判断巡检按钮是否可以点击
            if (isCheck) {
                tvInspect.setClickable(true);
                tvInspect.setTextColor(getResources().getColor(R.color.greenTheme));
            } else {
                tvInspect.setClickable(false);
                tvInspect.setTextColor(getResources().getColor(R.color.text_light_gray));
            }
            if (isChoose && latLngCurrent != null) {
                circle = aMap.addCircle(new CircleOptions().center(latLngCurrent)
                        .radius(maxDistance)
                        .fillColor(Color.parseColor("#3322B586"))
                        .strokeWidth(0));
            }
        }
        // An already inspected selection disables the button after both branches have run, so it
        // overrides the branch above.
        if (isInspected) {
            tvInspect.setClickable(false);
            tvInspect.setTextColor(getResources().getColor(R.color.text_light_gray));
        }


    }

    //获取导航路线
    @Override
    public void showLine(ArrayList<RoadLine> data) {
        // Type 0 rebuilds listChoose in the order of the returned lines, matching records by
        // dealId; records with no matching line are dropped. For lines with ids 7 and 3, the list
        // becomes record 7 then record 3.
        if (type == 0) {
            ArrayList<InspectList.RecordsBean> list = new ArrayList<>();
            for (RoadLine line : data) {
                for (InspectList.RecordsBean recordsBean : listChoose) {
                    if (line.getDealId() == recordsBean.getDealId()) {
                        list.add(recordsBean);
                    }
                }
            }
            listChoose.clear();
            listChoose.addAll(list);
            adapter.notifyDataSetChanged();
            // A blocking message stays on screen while the route segments are computed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.road_loading));
            final AlertDialog dialog = builder.create();
            dialog.show();
            // latLngs is created here on the UI thread before the worker starts, because both
            // initSearch and drawLine lock on it.
            latLngs = new ArrayList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Searches each pair of consecutive lines, so n lines give n-1 driving
                    // searches. For example, 3 lines give the segments 0→1 and 1→2, all appended
                    // into one point list.
                    for (int i = 0; i < data.size() - 1; i++) {
                        LatLng favourStartLocation = new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude());
                        LatLng favourEndLocation = new LatLng(data.get(i + 1).getLatitude(), data.get(i + 1).getLongitude());
                        initSearch(favourStartLocation, favourEndLocation);
                    }

                    // The polyline is drawn and the dialog dismissed on the UI thread after every
                    // segment has been searched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawLine();
                            dialog.dismiss();
                        }
                    });
                }
            }).start();
        }
        if (type == 1) {
            // Type 1 hands the ordered lines to the in-app navigation page.
            navigation(data);
        }
    }

    @Override
    public void onDistance(long distance) {
        // Stores the inspection range used by the range checks and as the circle radius.
        this.maxDistance = distance;
    }

    /**
     * Serves as the lock between the worker thread that fills it and drawLine, which reads it on
     * the UI thread.
     */
    List<LatLng> latLngs; // 声明线路集合
    List<LatLonPoint> points;

    /**
     * Runs one synchronous driving-route search and appends the polyline points of every step of
     * every returned path to latLngs. It is called from the worker thread in showLine; if the
     * search throws, that segment simply adds no points.
     */
    private void initSearch(LatLng favourStartLocation, LatLng favourEndLocation) {
        // 初始化mRouteSearch对象
        mRouteSearch = new RouteSearch(this);
        // A new RouteSearch is created for each call.
        mRouteSearch.setRouteSearchListener(new OnRouteSearchListener());// 绑定监听
        // 初始化routeSearch开始节点坐标对象
        LatLonPoint latLonPoint = new LatLonPoint(favourStartLocation.latitude, favourStartLocation.longitude);

        // 初始化routeSearch结束节点坐标对象
        LatLonPoint latLonPoint1 = new LatLonPoint(favourEndLocation.latitude, favourEndLocation.longitude);
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(latLonPoint, latLonPoint1);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(mFromAndTo, 5, null, null, null);
        try {
            DriveRouteResult result = mRouteSearch.calculateDriveRoute(query);
            List<DrivePath> drivePaths = result.getPaths();
            for (DrivePath drivePath : drivePaths) {
                List<DriveStep> driveSteps = drivePath.getSteps();
                for (DriveStep driveStep : driveSteps) {
                    List<LatLonPoint> latlonPoints = driveStep.getPolyline();
                    for (LatLonPoint latLonPoint2 : latlonPoints) {
                        // Each append holds the latLngs lock so it cannot interleave with
                        // drawLine.
                        synchronized (latLngs) {
                            latLngs.add(new LatLng(latLonPoint2.getLatitude(), latLonPoint2.getLongitude()));
                        }
                    }
                }
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drive results are handled; the bus, ride and walk callbacks are empty.
     */
    class OnRouteSearchListener implements RouteSearch.OnRouteSearchListener {

        @Override
        public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                List<DrivePath> paths = result.getPaths();
                // Starts a new point list, so a result here replaces the route rather than adding
                // to it.
                latLngs = new ArrayList<>();
                for (DrivePath drivePath : paths) {
                    List<DriveStep> driveSteps = drivePath.getSteps();
                    for (DriveStep driveStep : driveSteps) {
                        List<LatLonPoint> latlonPoints = driveStep.getPolyline();
                        for (LatLonPoint latLonPoint2 : latlonPoints) {
                            latLngs.add(new LatLng(latLonPoint2.getLatitude(), latLonPoint2.getLongitude()));
                        }
                    }
                }
                drawLine();
            } else {
                LogUtil.logMsg(AssetInspectMapActivity.this, "AMap:errorMsg=" + errorCode);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult arg0, int arg1) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {
        }

    }

    /**
     * 绘制线路
     */
    private void drawLine() {
        // At least two points are needed for a line; callers check that latLngs is non-null before
        // calling.
        synchronized (latLngs) {
            if (latLngs.size() > 1) {
                aMap.addPolyline(new PolylineOptions()
                        .addAll(latLngs)
                        .width(10)
                        .color(getResources().getColor(R.color.yellowTheme)));
            }
        }

    }


    //绘制Marker
    private void drawMark() {
        // Builds one marker per located record, picking one of four icons from the record's
        // checked and inspected flags, and sets isCheck if any located record is checked.
        isCheck = false;

        for (InspectList.RecordsBean data : listChoose) {
            if (data.getLongitude() != 0 && data.getLatitude() != 0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(data.getLatitude(), data.getLongitude()));
                if (data.isCheck()) {
                    if (data.isInspect()) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_green_checked)));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gray_checked)));

                    }
                } else {
                    if (data.isInspect()) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_inspect)));

                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_uninspect)));
                    }

                }
                listMarker.add(markerOptions);
                if (data.isCheck()) {
                    isCheck = true;

                }
            }
        }

        // An empty list leaves isCheck false, which disables the button.
        if (listChoose.size() == 0) {
            isCheck = false;
        }

        if (isCheck) {
            tvInspect.setClickable(true);
            tvInspect.setTextColor(getResources().getColor(R.color.greenTheme));
        } else {
            tvInspect.setClickable(false);
            tvInspect.setTextColor(getResources().getColor(R.color.text_light_gray));
        }
        // false keeps the camera where it is instead of centring it on the new markers.
        aMap.addMarkers(listMarker, false);
    }

    /**
     * Opens the external AMap app with a navigation URI for the first checked record that has
     * coordinates.
     */
    private void getMap() {
        //遍历选中项，确定经纬度

        try {
            for (InspectList.RecordsBean recordsBean : listChoose) {
                //只取第一个选中且有经纬度的资产
                if (recordsBean.isCheck()) {
                    if (recordsBean.getLatitude() != 0 && recordsBean.getLongitude() != 0) {
                        Intent intent = new Intent();
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("androidamap://navi?sourceApplication=" +
                                "com.elnofen.gfgj" +
                                "&lat=" +
                                recordsBean.getLatitude() +
                                "&lon=" +
                                recordsBean.getLongitude() +
                                "&dev=1&style=2"));
                        startActivity(intent);
                        break;
                    }
                }
                // Reaching the last record without having broken out shows the "choose an asset"
                // toast; if the last record is itself the one launched, the break comes first and
                // no toast appears.
                if (recordsBean == listChoose.get(listChoose.size() - 1)) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.choose_guide_asset));
                }
            }

        } catch (Exception e) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.no_gaode));
        }


    }

    //规划线路 type 0 为数据排序，1为带数据导航
    int type = 0;

    /**
     * Starts from the current position, turns every line but the last into a waypoint and uses the
     * last as the destination. Each address is looked up in listChoose by dealId and stays null if
     * none matches; 3 lines give 2 waypoints plus the end. The list needs at least one entry.
     */
    public void navigation(ArrayList<RoadLine> listLocation) {
        Poi start = new Poi(null, latLngCurrent, null);
        List<Poi> poiList = new ArrayList<>();
        for (int i = 0; i < listLocation.size() - 1; i++) {
            String address = null;
            for (InspectList.RecordsBean data : listChoose) {
                if (data.getDealId() == listLocation.get(i).getDealId()) {
                    address = data.getAddress();
                    break;
                }
            }
            poiList.add(new Poi(address, new LatLng(listLocation.get(i).getLatitude()
                    , listLocation.get(i).getLongitude()), null));
        }
        //终点
        String address = null;
        for (InspectList.RecordsBean data : listChoose) {
            if (data.getDealId() == listLocation.get(listLocation.size() - 1).getDealId()) {
                address = data.getAddress();
                break;
            }
        }
        Poi end = new Poi(address, new LatLng(listLocation.get(listLocation.size() - 1).getLatitude()
                , listLocation.get(listLocation.size() - 1).getLongitude()), null);
        // Opens the route page for driving.
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, poiList, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        AmapNaviPage.getInstance().showRouteActivity(AssetInspectMapActivity.this, amapNaviParams, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from an inspection screen with result code 5 and the "refresh" extra
        // updates the list; data must be non-null in that case.
        if (requestCode == 13) {
            if (resultCode == 5) {
                if ("refresh".equals(data.getStringExtra("refresh"))) {
                    // Every checked record is marked inspected and unchecked, so the next redraw
                    // shows nothing selected.
                    for (InspectList.RecordsBean recordsBean : listChoose) {
                        if (recordsBean.isCheck()) {
                            recordsBean.setInspect(true);
                            recordsBean.setCheck(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    aMap.clear();
                    listMarker.clear();
                    // All records were unchecked above, so this loop finds nothing checked and
                    // isOut2 stays false, which hides the warning.
                    boolean isOut2 = false;
                    for (InspectList.RecordsBean recordsBean : listChoose) {
                        if (recordsBean.isCheck()) {
                            if (recordsBean.getDistance() > maxDistance) {
                                isOut2 = true;
                            } else {
                                isOut2 = false;
                            }
                            if (isOut2) {
                                break;
                            }
                        }
                    }
                    if (isOut2) {
                        llWarn.setVisibility(View.VISIBLE);
                    } else {
                        llWarn.setVisibility(View.GONE);
                    }
                    drawMark();
                    DrawCircle(isOut2);
                    if (latLngs != null) {
                        drawLine();
                    }
                    // Passes the refresh on to this screen's caller with the same result code 5.
                    Intent intent = new Intent();
                    intent.putExtra("refresh", "refresh");
                    setResult(5, intent);

                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Supplies the layout used by the base activity.
        return R.layout.activity_asset_inspect_map;
    }
}
