/*
 * Stand-in for the AMap SDK (com.amap.api.maps.Projection): the served AMap jars carry ARM-only
 * native libraries and cannot load on this JVM. Web Mercator maths between screen pixels and
 * coordinates for one camera position and view size (256 dp per world width at zoom 0).
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {

    private static final double MAX_LAT = 85.0511287798;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreen(0, 0), fromScreen(width, height));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    /**
     * No bearing or tilt enters this maths, unlike the SDK, whose projection follows a rotated or
     * tilted camera.
     */
    public Point toScreenLocation(LatLng latLng) {
        PointF p = toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    PointF toScreen(LatLng latLng) {
        double world = worldSize(camera.zoom, density);
        double cx = mercatorX(camera.target.longitude) * world;
        double cy = mercatorY(camera.target.latitude) * world;
        double x = mercatorX(latLng.longitude) * world - cx + width / 2.0;
        double y = mercatorY(latLng.latitude) * world - cy + height / 2.0;
        return new PointF((float) x, (float) y);
    }

    LatLng fromScreen(double x, double y) {
        double world = worldSize(camera.zoom, density);
        double wx = mercatorX(camera.target.longitude) * world + x - width / 2.0;
        double wy = mercatorY(camera.target.latitude) * world + y - height / 2.0;
        return new LatLng(latitudeOf(wy / world), longitudeOf(wx / world));
    }

    /** Metres covered by one pixel at the camera's latitude. */
    double metersPerPixel() {
        double lat = Math.toRadians(camera.target.latitude);
        return Math.cos(lat) * 2 * Math.PI * 6378137.0 / worldSize(camera.zoom, density);
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** Longitude to 0..1 across the world. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to 0..1 from north to south. */
    static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
