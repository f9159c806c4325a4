/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView, which no registry serves:
 * a plain map that lets the screens run. It draws a light background, each marker's icon at its
 * place around the map centre (a simple equirectangular projection scaled by the zoom level), the
 * device's own position as a blue dot, and an info window's view above its point. A tap on a
 * marker's icon calls the map's OnMarkerClickListener. There are no tiles, streets or gestures.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The projection: the map centre is the middle of the view; one degree of latitude is
 * 256 dp * 2^zoom / 360; one degree of longitude is that times cos(centre latitude). A marker's
 * icon stands on its point (bottom edge centred on it).
 */
public class MapView extends FrameLayout {

    private static final int COLOR_BACKGROUND = 0xFFF2EFE9;
    private static final int COLOR_DOT = 0xFF2A7DE1;
    private static final int COLOR_DOT_RING = 0xFFFFFFFF;

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Redraws from the map's state. */
    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the markers and the info window. */
    public void onDestroy() {
        map.hideInfoWindow();
        map.clear();
    }

    private float pixelsPerDegree() {
        return 256f * density * (float) Math.pow(2, map.zoom) / 360f;
    }

    private float screenX(double longitude) {
        double cos = Math.cos(Math.toRadians(map.target.latitude));
        return (float) (getWidth() / 2f + (longitude - map.target.longitude) * pixelsPerDegree() * cos);
    }

    private float screenY(double latitude) {
        return (float) (getHeight() / 2f - (latitude - map.target.latitude) * pixelsPerDegree());
    }

    private Drawable iconOf(Marker marker) {
        BitmapDescriptor icon = marker.icon;
        if (icon.drawable == null) {
            icon.drawable = getContext().getResources().getDrawable(icon.resId);
        }
        return icon.drawable;
    }

    private int iconWidth(Drawable d) {
        return d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : Math.round(32 * density);
    }

    private int iconHeight(Drawable d) {
        return d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : Math.round(32 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(COLOR_BACKGROUND);

        for (Marker marker : map.markers) {
            Drawable d = iconOf(marker);
            int w = iconWidth(d);
            int h = iconHeight(d);
            int left = Math.round(screenX(marker.position.longitude) - w / 2f);
            int bottom = Math.round(screenY(marker.position.latitude));
            d.setBounds(left, bottom - h, left + w, bottom);
            d.draw(canvas);
        }

        MyLocationData me = map.myLocationData;
        if (me != null) {
            float x = screenX(me.longitude);
            float y = screenY(me.latitude);
            paint.setColor(COLOR_DOT_RING);
            canvas.drawCircle(x, y, 8 * density, paint);
            paint.setColor(COLOR_DOT);
            canvas.drawCircle(x, y, 6 * density, paint);
        }
    }

    /** Places the info window's view with its bottom centre at its point plus the y offset. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null) {
            View v = window.view;
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            int l = Math.round(screenX(window.position.longitude) - w / 2f);
            int b = Math.round(screenY(window.position.latitude)) + window.yOffset;
            v.layout(l, b - h, l + w, b);
        }
    }

    /** The topmost marker whose icon (with a small margin for the finger) holds the point. */
    private Marker markerAt(float x, float y) {
        float slop = 8 * density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            Drawable d = iconOf(marker);
            float w = iconWidth(d);
            float h = iconHeight(d);
            float px = screenX(marker.position.longitude);
            float py = screenY(marker.position.latitude);
            if (x >= px - w / 2 - slop && x <= px + w / 2 + slop && y >= py - h - slop && y <= py + slop) {
                return marker;
            }
        }
        return null;
    }

    /** A tap (down then up) on a marker calls the marker click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Marker marker = markerAt(event.getX(), event.getY());
            if (marker != null && map.markerClickListener != null) {
                map.markerClickListener.onMarkerClick(marker);
            }
        }
        return true;
    }
}
