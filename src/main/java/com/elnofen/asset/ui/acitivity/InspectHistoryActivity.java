/*
 * Shows a map of inspection history for a period chosen by radio buttons (day, week or month), and
 * lists the assets near a tapped point. Period changes and marker taps go to the presenter, which
 * calls back showListInMap and showAssetList. showListInMap drops points with a zero coordinate,
 * marks each remaining point, fits the camera to them and starts an asynchronous driving route
 * search from the first point to the last. The route callback then draws the route as a polyline.
 * The MapView's lifecycle is forwarded from the activity's own callbacks.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;
import com.elnofen.asset.present.InspectHistoryPresent;
import com.elnofen.asset.present.impl.InspectHistoryPresentImpl;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.InspectHistoryView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InspectHistoryActivity extends BaseActivity implements InspectHistoryView {


    @BindView(R.id.rg_title)
    RadioGroup rg;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.map)
    MapView mapView;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_history;
    }

    /**
     * Receives period and location requests; this activity is passed in as the view that gets
     * results.
     */
    InspectHistoryPresent present;
    /**
     * Marker options gathered across drawCircle calls; it is emptied only when the period changes.
     */
    ArrayList<MarkerOptions> listMarker;
    /**
     * Built at the end of init; the listeners registered above only use it once they fire.
     */
    AssestSearchAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    List<AssetList.RecordsBean> listAsset;
    RouteSearch mRouteSearch;
    /**
     * Route points filled by the drive-route callback and read by drawLine.
     */
    List<LatLng> latLngs;
    /**
     * Waypoints between the first and last history point, set in showListInMap just before
     * initSearch reads them.
     */
    List<LatLonPoint> points;
    @Override
    protected void init() {
        listMarker = new ArrayList<>();
        listAsset = new ArrayList<>();
        present = new InspectHistoryPresentImpl(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clears old markers, polylines and asset rows first so results from the previous
                // period do not stay on screen.
                mapView.getMap().clear();
                listMarker.clear();
                listAsset.clear();
                adapter.notifyDataSetChanged();
                // The period codes are day 0, week 1 and month 2, although the cases are listed as
                // day, month, week.
                switch (checkedId) {
                    case R.id.rb_day:
                        present.getHistoryList(0);
                        break;
                    case R.id.rb_month:
                        present.getHistoryList(2);
                        break;
                    case R.id.rb_week:
                        present.getHistoryList(1);
                        break;
                }
            }
        });
        // Loads the day period once at start, because no checked-change event fires for the
        // initial state.
        present.getHistoryList(0);
        mapView.getMap().addOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                listAsset.clear();
                // Requests page 1 with 10 records. Longitude is passed before latitude.
                present.getList(marker.getPosition().longitude,marker.getPosition().latitude, 1, 10);
                // Returning false leaves the click unconsumed, so the map still applies its
                // default marker handling.
                return false;
            }
        });
        adapter = new AssestSearchAdapter(this, listAsset, rv);
        adapter.setShowCollection(false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void showListInMap(List<InspectHistoryInMap> list) {
        List<InspectHistoryInMap> lists = new ArrayList<>();
        for (InspectHistoryInMap data : list
        ) {
            // A point is kept only if both its latitude and longitude are non-zero; one zero
            // coordinate drops the whole record.
            if (data.getLatitude() != 0 && data.getLongitude() != 0)
                lists.add(data);
        }
        drawCircle(lists);
        // Markers are still drawn for an empty list, which adds only what listMarker already
        // holds.
        if (lists.isEmpty()) {
            return;
        }
        double maxLng = lists.get(0).getLongitude();
        double minLat = lists.get(0).getLatitude();
        double maxLat = lists.get(0).getLatitude();
        double minLng = lists.get(0).getLongitude();
        // With exactly one point it gets a marker, but the camera does not move and no route is
        // requested.
        if (lists.size() > 1) {
            for (InspectHistoryInMap data : lists
            ) {
                if (data.getLatitude() > maxLat) {
                    maxLat = data.getLatitude();
                }
                if (data.getLatitude() < minLat) {
                    minLat = data.getLatitude();
                }
                if (data.getLongitude() > maxLng) {
                    maxLng = data.getLongitude();
                }
                if (data.getLongitude() < minLng) {
                    minLng = data.getLongitude();
                }
            }
            // Fits the camera to the bounding box of all points with zero padding on each side, so
            // edge markers may sit on the screen border.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng)), 0, 0, 0, 0));
            points=new ArrayList<>();
            // Only interior points become waypoints. For 4 points, indices 1 and 2 are added; for
            // 2 points the list is empty.
            for (int i =1;i< lists.size()-1; i++) {
                LatLonPoint point = new LatLonPoint(lists.get(i).getLatitude(), lists.get(i).getLongitude());
                points.add(point);
            }
            initSearch(new LatLng(lists.get(0).getLatitude(), lists.get(0).getLongitude()), new LatLng(lists.get(lists.size() - 1).getLatitude(), lists.get(lists.size() - 1).getLongitude()));
        }
    }

    @Override
    public void showAssetList(AssetList assetList) {
        // Appends rather than replaces; the marker click listener clears listAsset before each new
        // request.
        if (assetList.getRecords().size() > 0)
            listAsset.addAll(assetList.getRecords());
        adapter.notifyDataSetChanged();
        // Each row is sized at 110 dp. For 3 rows, 330 dp is converted to pixels; if that exceeds
        // half the screen height, the panel is capped at half the screen.
        if (DpUtil.dpToPx(this, listAsset.size() * 110) > getScreenHeight(this) / 2) {
            llBottom.getLayoutParams().height = getScreenHeight(this) / 2;
        } else {
            llBottom.getLayoutParams().height = DpUtil.dpToPx(this, listAsset.size() * 110);
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * A new RouteSearch is built on each call. The result arrives later on OnRouteSearchListener,
     * not as a return value.
     */
    private void initSearch(LatLng startPoint, LatLng endPoint) {
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new OnRouteSearchListener());
        LatLonPoint start = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint end = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, points, null, null);// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate before the map is styled. It relies on the view being
        // bound by the time super.onCreate returns.
        mapView.onCreate(savedInstanceState);
        /**
         * 设置自定义样式
         */
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
                .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style_extra.data"));
        // The custom style files are read from the gfgj folder on external storage, and zoom
        // buttons are hidden.
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, and destroyed before it in onDestroy.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
    /**
     * Each call adds every option in listMarker, including any left from earlier calls, not just
     * the new list.
     */
    private void drawCircle(List<InspectHistoryInMap> list){
        for (InspectHistoryInMap data : list
             ) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(data.getLatitude(), data.getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(
                            getResources(),R.mipmap.icon_orange_circle)));
            listMarker.add(markerOptions);
        }
        // Passing false adds the markers without moving the camera; showListInMap does the camera
        // fit itself.
        mapView.getMap().addMarkers(listMarker,false);
    }

    private void drawLine() {
        // A polyline needs at least two points; with fewer, nothing is drawn.
        if (latLngs.size() > 1) {
            mapView.getMap().addPolyline((new PolylineOptions()).addAll(latLngs).width(10).color(Color.parseColor("#FFB950")));
        }
    }
    class OnRouteSearchListener implements RouteSearch.OnRouteSearchListener {

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            // The route is drawn only when errorCode equals 1000; any other code is just logged.
            if (errorCode == 1000) {
                final List<DrivePath> paths = driveRouteResult.getPaths();
                // Joins the step polylines of every returned path, in order, into one point list.
                latLngs = new ArrayList<>();
                for (DrivePath data : paths
                ) {
                    for (DriveStep step : data.getSteps()
                    ) {
                        for (LatLonPoint latLonPoint : step.getPolyline()
                        ) {
                            latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        }
                    }
                }
                if (latLngs.size() > 1) {
                    mapView.getMap().addPolyline((new PolylineOptions()).addAll(latLngs).width(10).color(Color.parseColor("#FFB950")));
                }
                drawLine();
            } else {
                Log.e("AMap", "errorMsg=" + errorCode);
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

        }
    }
    /**
     * Returns the pixel height that the default display reports for the app window.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        windowManager.getDefaultDisplay().getSize(outPoint);
        return outPoint.y;
    }
}
