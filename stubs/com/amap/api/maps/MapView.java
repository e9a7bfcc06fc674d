/*
 * Stand-in for the AMap SDK (com.amap.api.maps.MapView): the served AMap jars carry ARM-only
 * native libraries (the vendor's map renderer) and cannot load on this JVM. A plain View that
 * draws its AMap's circles, lines and markers over a blank background (no base map tiles), and
 * turns a tap into marker/map clicks and a drag into a camera move.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends View {

    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** The vendor view starts its renderer here; this one draws in onDraw and needs no setup. */
    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /** The vendor view pauses, resumes and frees its renderer in these; this one draws in onDraw and holds none. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Width used for projections; the screen width until the view has been laid out. */
    int mapWidth() {
        if (getWidth() > 0) {
            return getWidth();
        }
        return getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        if (getHeight() > 0) {
            return getHeight();
        }
        return getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.density > 0 ? metrics.density : 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap aMap = getMap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && aMap.getUiSettings().isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging the content right moves the camera left.
                    aMap.scrollBy(lastX - event.getX(), lastY - event.getY());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    aMap.scrollFinished();
                } else {
                    performClick();
                    aMap.tap(event.getX(), event.getY(), 24 * density());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    aMap.scrollFinished();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap aMap = getMap();
        Projection projection = aMap.getProjection();
        canvas.drawColor(Color.rgb(0xf2, 0xef, 0xe9));
        paint.setStyle(Paint.Style.FILL);
        for (Circle circle : aMap.circles()) {
            if (circle.getCenter() == null) {
                continue;
            }
            PointF c = projection.toScreen(circle.getCenter());
            float r = (float) (circle.getRadius() / projection.metersPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : aMap.polylines()) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : polyline.getPoints()) {
                PointF p = projection.toScreen(point);
                if (first) {
                    path.moveTo(p.x, p.y);
                    first = false;
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : aMap.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreen(marker.getPosition());
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(),
                        p.x - marker.getIcon().getBitmap().getWidth() / 2f,
                        p.y - marker.getIcon().getBitmap().getHeight(), paint);
            } else {
                // A marker without an icon is drawn as a plain red dot, where the SDK draws its
                // default marker icon.
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y - 12 * density(), 12 * density(), paint);
            }
        }
    }
}
