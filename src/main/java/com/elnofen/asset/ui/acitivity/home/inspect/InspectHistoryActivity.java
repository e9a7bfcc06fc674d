/*
 * Shows an inspection history on an AMap map for a chosen period and lists the assets at a tapped
 * point. The radio buttons send 0, 1 or 2 to the presenter. The presenter answers through
 * showListInMap, which drops points with a zero coordinate and adds a marker for each remaining
 * point. With several points it fits the camera and builds a driving route on a background thread;
 * with one it centers there, and with none it moves to the device location. Tapping a marker
 * enlarges it and asks for the assets there, which showAssetList puts in a bottom panel. The
 * latLngs field marks the current route, so a route that finishes after a period switch is not
 * drawn.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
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
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.AssestSearchAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.InspectHistoryInMap;
import com.elnofen.asset.present.InspectHistoryPresent;
import com.elnofen.asset.present.impl.InspectHistoryPresentImpl;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.view.InspectHistoryView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the location listener that setMap registers when no
 * point can be shown.
 */
public class InspectHistoryActivity extends DefaultTitleAndBackActivity implements InspectHistoryView,
        AMapLocationListener {

    @BindView(R.id.rg_title)
    RadioGroup rg;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.map)
    MapView mapView;
    /**
     * Marker options of the period now shown; drawCircle empties and refills the list before
     * adding it to the map.
     */
    ArrayList<MarkerOptions> listMarker;
    /**
     * Backing list handed to the adapter; the item click and the panel height in showAssetList
     * both read it.
     */
    List<AssetList.RecordsBean> listAsset;
    List<LatLonPoint> points;
    AMapLocationClient mlocationClient;
    InspectHistoryPresent present;

    AssestSearchAdapter adapter;
    /**
     * Marker now showing the big icon, so the next marker click can turn it back to the small one.
     */
    Marker markerTemp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets the activity's create call before its map is used; the style and zoom
        // settings below rely on that.
        mapView.onCreate(savedInstanceState);
        // Style files are read from one folder on external storage; the two paths differ only in
        // file name.
        mapView.getMap().setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator + "style.data")
        .setStyleExtraPath(Environment.getExternalStorageDirectory() + File.separator + "gfgj" + File.separator +
        "style_extra.data"));
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        // The panel stays hidden until showAssetList receives records.
        llBottom.setVisibility(View.GONE);
    }

    /**
     * Route points of the period now shown: null right after a period switch, then the list the
     * newest route thread fills; the identity check in showListInMap compares against it to
     * discard older runs.
     */
    List<LatLng> latLngs;

    @Override
    protected void init() {
        listMarker = new ArrayList<>();
        listAsset = new ArrayList<>();

        present = new InspectHistoryPresentImpl(this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the map, the list and latLngs before the new request removes the old
                // period's markers, route and assets, and makes a route still being built for that
                // period fail its latLngs == route check.
                mapView.getMap().clear();
                adapter.clear();
                latLngs = null;
                switch (checkedId) {
                    case R.id.rb_day:
                        present.getHistoryList(0);
                        break;
                    case R.id.rb_week:
                        present.getHistoryList(1);
                        break;
                    case R.id.rb_month:
                        present.getHistoryList(2);
                        break;
                }
            }
        });
        // Loads period 0 at start, without waiting for a radio button change.
        present.getHistoryList(0);
        mapView.getMap().addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The list is emptied first so the new results replace the old ones rather than
                // being added after them.
                adapter.clear();
                // Longitude is passed before latitude here.
                present.getList(marker.getPosition().longitude, marker.getPosition().latitude, 1, 10);
                // Only one marker is big at a time: the previous one gets the small icon back
                // before the tapped one is enlarged.
                if (markerTemp != null) {
                    markerTemp.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_orange_circle)));
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_orange_circle_big)));
                markerTemp = marker;
                // Returning false tells the map the click is not consumed, so its own marker-click
                // handling still runs.
                return false;
            }
        });

        adapter = new AssestSearchAdapter(this, listAsset, rv);
        adapter.setShowCollection(false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnClick(new AssestSearchAdapter.onClick() {
            @Override
            public void onClick(int type, int pos) {
                Intent intent = new Intent(InspectHistoryActivity.this, AssetDetailActivity.class);
                // The whole tapped record is passed on under the key assetData.
                intent.putExtra("assetData", listAsset.get(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_history;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Page start and end use the same string so the statistics library can pair the two calls.
        StatService.onPageStart(this, getString(R.string.inspect_route_history));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        StatService.onPageEnd(this, getString(R.string.inspect_route_history));
    }

    @Override
    protected void onDestroy() {
        // The map and the location client are released before the base class tears down; the
        // client exists only if setMap ran.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each route thread stores its own output list here, so initSearch, which takes no list
     * argument, appends to the list of the run that called it even when two runs overlap.
     */
    private final ThreadLocal<List<LatLng>> routeTarget = new ThreadLocal<>();

    @Override
    public void showListInMap(List<InspectHistoryInMap> list) {
        List<InspectHistoryInMap> listShow = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (InspectHistoryInMap t : list) {
                // A point with either coordinate exactly 0.0 counts as having no position and is
                // skipped.
                if (t.getLatitude() != 0.0 && t.getLongitude() != 0.0) {
                    listShow.add(t);
                }
            }
        }
        drawCircle(listShow);
        if (listShow.size() > 1) {
            // maxLatitude and minLongitude hold longitudes, and maxLongitude and minLatitude hold
            // latitudes. The bounds take the southwest corner from the two minima and the
            // northeast corner from the two maxima. Example: points (30.1, 120.2) and (30.3,
            // 120.0) give southwest (30.1, 120.0) and northeast (30.3, 120.2).
            double maxLatitude = listShow.get(0).getLongitude();
            double minLongitude = listShow.get(0).getLongitude();
            double maxLongitude = listShow.get(0).getLatitude();
            double minLatitude = listShow.get(0).getLatitude();
            for (InspectHistoryInMap t : listShow) {
                if (t.getLatitude() > maxLongitude) {
                    maxLongitude = t.getLatitude();
                }
                if (t.getLatitude() < minLatitude) {
                    minLatitude = t.getLatitude();
                }
                if (t.getLongitude() > maxLatitude) {
                    maxLatitude = t.getLongitude();
                }
                if (t.getLongitude() < minLongitude) {
                    minLongitude = t.getLongitude();
                }
            }
            // Zero padding on all four sides puts the outermost markers right at the screen edge.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBoundsRect(
                    new LatLngBounds(new LatLng(minLatitude, minLongitude), new LatLng(maxLongitude, maxLatitude)), 0, 0, 0, 0));
            // The dialog covers the wait for the route searches and is dismissed on the UI thread
            // once all of them have run.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.road_loading));
            final AlertDialog dialog = builder.create();
            dialog.show();
            // A fresh list for each run; latLngs points at it so the UI thread can later tell
            // whether this run is still the current one.
            final List<LatLng> route = new ArrayList<>();
            latLngs = route;
            // The route searches block until they get an answer, so they run here instead of on
            // the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    routeTarget.set(route);
                    // For n points there are n-1 route searches, one for each consecutive pair,
                    // all appending in order to this run's own list.
                    for (int i = 0; i < listShow.size(); i++) {
                        if (i < listShow.size() - 1) {
                            initSearch(new LatLng(listShow.get(i).getLatitude(), listShow.get(i).getLongitude())
                                    , new LatLng(listShow.get(i + 1).getLatitude(), listShow.get(i + 1).getLongitude()));
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the period changed in the meantime, latLngs is null or another
                            // run's list, and this route is dropped; the dialog is closed either
                            // way.
                            if (latLngs == route) {
                                drawLine();
                            }
                            dialog.dismiss();
                        }
                    });

                }
            }).start();
        } else if (listShow.size() == 1) {
            if (listShow.get(0).getLatitude() != 0.0 && listShow.get(0).getLongitude() != 0.0) {
                // A single point has no extent for bounds, so the camera uses a fixed zoom of 13
                // instead.
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(listShow.get(0).getLatitude(),
                        listShow.get(0).getLongitude()), 13));
            }
        } else {
            // With no usable point, the camera moves to the device's own location.
            setMap();
        }
    }

    /**
     * Builds a new location client on every call, in high-accuracy mode with a 2000 ms interval,
     * asking for the latest fix; onLocationChanged stops it after the first callback.
     */
    private void setMap() {
        mlocationClient = new AMapLocationClient(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000);
        locationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(locationOption);
        mlocationClient.startLocation();
    }

    /**
     * Holds the RouteSearch made by the latest initSearch call; each call replaces it.
     */
    RouteSearch mRouteSearch;

    @Override
    public void showAssetList(AssetList assetList) {
        // An empty result only hides the panel; the marker click has already cleared the adapter.
        if (assetList.getRecords().size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
            adapter.add(1, assetList.getRecords());
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // The panel is 110 dp high per asset, capped at half the screen. Example: on a 2000 px
        // screen, if 3 assets (330 dp) come to 990 px, 990 is used, while 4 assets (440 dp, 1320
        // px) are capped at 1000.
        if (DpUtil.dpToPx(this, listAsset.size() * 110) > getScreenHeight(this) / 2) {
            llBottom.getLayoutParams().height = getScreenHeight(this) / 2;
        } else {
            llBottom.getLayoutParams().height = DpUtil.dpToPx(this, listAsset.size() * 110);
        }
    }

    /**
     * Runs on the background thread started in showListInMap and adds this segment's driving route
     * points to that thread's own list. A failed search is only printed, and the segment is left out.
     */
    private void initSearch(LatLng startPoint, LatLng endPoint) {
        // Each segment gets its own RouteSearch and listener.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new OnRouteSearchListener());
        //设置起点信息
        LatLonPoint mStartPoint = new LatLonPoint(startPoint.latitude, startPoint.longitude);
        LatLonPoint mEndPoint = new LatLonPoint(endPoint.latitude, endPoint.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // The three nulls leave the query's optional arguments unset.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 5, null, null, null);
        try {
            // A blocking call, which is why initSearch is only called from the route thread.
            DriveRouteResult driveRouteResult = mRouteSearch.calculateDriveRoute(query);
            List<DrivePath> paths = driveRouteResult.getPaths();
            // The list stored by the calling thread in showListInMap; a thread that never stored
            // one gets null here.
            List<LatLng> target = routeTarget.get();
            // Every step polyline of every returned path is appended in order, so this segment's
            // points follow those of the previous segment.
            for (DrivePath path : paths) {
                List<DriveStep> steps = path.getSteps();
                for (DriveStep step : steps) {
                    List<LatLonPoint> polyline = step.getPolyline();
                    for (LatLonPoint latLonPoint : polyline) {
                        target.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                    }
                }
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * For a drive result with code 1000 it rebuilds latLngs from all paths and draws them; for any
     * other code it only logs the code. Bus, walk and ride results are ignored.
     */
    class OnRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            if (errorCode == 1000) {
                List<DrivePath> paths = result.getPaths();
                latLngs = new ArrayList<>();
                for (DrivePath path : paths) {
                    List<DriveStep> steps = path.getSteps();
                    for (DriveStep step : steps) {
                        List<LatLonPoint> polyline = step.getPolyline();
                        for (LatLonPoint latLonPoint : polyline) {
                            latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                        }
                    }
                }
                drawLine();
            } else {
                LogUtil.logMsg(InspectHistoryActivity.this, "AMap:errorMsg=" + errorCode);
            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

        }
    }

    /**
     * Adds one small orange marker for each point; a null or empty list adds nothing and leaves
     * listMarker as it was.
     */
    private void drawCircle(List<InspectHistoryInMap> list) {
        if (list != null && list.size() > 0) {
            // drop markers of a previously shown period so they are not added again
            listMarker.clear();
            MarkerOptions markerOptions;
            for (InspectHistoryInMap t : list) {
                markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(t.getLatitude(), t.getLongitude()));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_orange_circle)));
                listMarker.add(markerOptions);
            }
            // false keeps the camera where it is; showListInMap positions it after this call.
            mapView.getMap().addMarkers(listMarker, false);
        }
    }

    /**
     * Draws latLngs as one polyline of width 10 in the theme yellow; with fewer than two points
     * nothing is drawn.
     */
    private void drawLine() {
        if (latLngs.size() > 1) {
            mapView.getMap().addPolyline(new PolylineOptions().addAll(latLngs).width(10)
                    .color(getResources().getColor(R.color.yellowTheme)));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Location stops after the first non-null callback even when that callback carries an
        // error, so a failed fix leaves the camera unmoved.
        if (aMapLocation != null) {
            mlocationClient.stopLocation();
            if (aMapLocation.getErrorCode() == 0) {
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 13));
            }
        }
    }

    /**
     * Height of the default display in pixels, as Display.getSize reports it; showAssetList caps
     * the panel at half of it.
     */
    public static int getScreenHeight(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);
        return outSize.y;
    }
}
