/*
 * Stand-in for the AMap SDK (com.amap.api.maps.AMap): the served AMap jars carry ARM-only native
 * libraries and cannot load on this JVM. The map's state lives in memory: camera, markers,
 * polylines, circles, overlays and listeners. Camera moves are reported to the camera listener on
 * the main looper, as the vendor's renderer does after it has drawn the new frame. MapView draws
 * this state and turns taps and drags into the listener calls.
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    // The vendor's default camera: Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();

    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;

    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            mapView.postInvalidate();
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The style is only stored and the view repainted: MapView always paints the same background,
     * where the SDK restyles the map with these options.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
        redraw.run();
    }

    public CustomMapStyleOptions getCustomMapStyle() {
        return customMapStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * Only the flag is stored and nothing draws a location dot, where the SDK shows its
     * my-location layer when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            cameraPosition = fit(update);
        } else {
            cameraPosition = new CameraPosition(update.target, clampZoom(update.zoom));
        }
        redraw.run();
        reportCameraChange(cameraPosition, true);
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, mapView.mapWidth(), mapView.mapHeight(), mapView.density());
    }

    /** Camera that shows the whole box inside the padded view. */
    private CameraPosition fit(CameraUpdate update) {
        LatLngBounds b = update.bounds;
        double south = Math.min(b.southwest.latitude, b.northeast.latitude);
        double north = Math.max(b.southwest.latitude, b.northeast.latitude);
        double west = Math.min(b.southwest.longitude, b.northeast.longitude);
        double east = Math.max(b.southwest.longitude, b.northeast.longitude);
        int width = mapView.mapWidth();
        int height = mapView.mapHeight();
        float density = mapView.density();
        double availW = Math.max(1, width - update.paddingLeft - update.paddingRight);
        double availH = Math.max(1, height - update.paddingTop - update.paddingBottom);
        double dx = Projection.mercatorX(east) - Projection.mercatorX(west);
        double dy = Projection.mercatorY(south) - Projection.mercatorY(north);
        float zoom = MAX_ZOOM;
        if (dx > 0) {
            zoom = (float) Math.min(zoom, log2(availW / (dx * Projection.worldSize(0, density))));
        }
        if (dy > 0) {
            zoom = (float) Math.min(zoom, log2(availH / (dy * Projection.worldSize(0, density))));
        }
        zoom = clampZoom(zoom);
        // The box centre goes to the centre of the padded area.
        double world = Projection.worldSize(zoom, density);
        double boxX = (Projection.mercatorX(west) + Projection.mercatorX(east)) / 2 * world;
        double boxY = (Projection.mercatorY(north) + Projection.mercatorY(south)) / 2 * world;
        double camX = boxX - (update.paddingLeft + availW / 2 - width / 2.0);
        double camY = boxY - (update.paddingTop + availH / 2 - height / 2.0);
        LatLng target = new LatLng(Projection.latitudeOf(camY / world), Projection.longitudeOf(camX / world));
        return new CameraPosition(target, zoom);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Moves the camera by a drag of dx/dy pixels; called by MapView. */
    void scrollBy(float dx, float dy) {
        Projection projection = getProjection();
        PointF centre = projection.toScreen(cameraPosition.target);
        LatLng target = projection.fromScreen(centre.x + dx, centre.y + dy);
        cameraPosition = new CameraPosition(target, cameraPosition.zoom);
        redraw.run();
        reportCameraChange(cameraPosition, false);
    }

    /** End of a drag; called by MapView. */
    void scrollFinished() {
        reportCameraChange(cameraPosition, true);
    }

    private void reportCameraChange(final CameraPosition position, final boolean finished) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null) {
                    listener.onCameraChange(position);
                    if (finished) {
                        listener.onCameraChangeFinish(position);
                    }
                }
            }
        });
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
        }
        if (moveToCenter && !added.isEmpty()) {
            double south = 90, north = -90, west = 180, east = -180;
            for (Marker marker : added) {
                south = Math.min(south, marker.getPosition().latitude);
                north = Math.max(north, marker.getPosition().latitude);
                west = Math.min(west, marker.getPosition().longitude);
                east = Math.max(east, marker.getPosition().longitude);
            }
            moveCamera(CameraUpdateFactory.newLatLngBoundsRect(
                    new LatLngBounds(new LatLng(south, west), new LatLng(north, east)), 0, 0, 0, 0));
        }
        return added;
    }

    /** Markers currently on the map, oldest first. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        redraw.run();
        return circle;
    }

    /**
     * Returns nothing and the overlay is never drawn, where the SDK returns a TileOverlay and
     * draws its tiles.
     */
    public void addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
        redraw.run();
    }

    /** Lines currently on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Circles currently on the map, oldest first. */
    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** Removes every marker, line, circle and overlay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        tileOverlays.clear();
        redraw.run();
    }

    // ---- listeners ----

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.clear();
        if (listener != null) {
            markerClickListeners.add(listener);
        }
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        if (listener != null && !mapClickListeners.contains(listener)) {
            mapClickListeners.add(listener);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /**
     * A tap at view pixel x/y: the topmost marker under it gets the marker listeners, otherwise
     * the map listeners get the tapped point. Called by MapView.
     */
    void tap(float x, float y, float markerHalfSize) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = projection.toScreen(marker.getPosition());
            float halfW = markerHalfSize;
            float h = markerHalfSize * 2;
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null
                    && marker.getIcon().getBitmap().getWidth() > 0) {
                halfW = marker.getIcon().getBitmap().getWidth() / 2f;
                h = marker.getIcon().getBitmap().getHeight();
            }
            // Markers are anchored at the bottom centre of their icon.
            if (x >= p.x - halfW && x <= p.x + halfW && y >= p.y - h && y <= p.y) {
                for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
                    if (listener.onMarkerClick(marker)) {
                        break;
                    }
                }
                return;
            }
        }
        LatLng latLng = projection.fromScreenLocation(new Point(Math.round(x), Math.round(y)));
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            listener.onMapClick(latLng);
        }
    }

    List<Marker> markers() {
        return markers;
    }

    List<Polyline> polylines() {
        return polylines;
    }

    List<Circle> circles() {
        return circles;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }
}
