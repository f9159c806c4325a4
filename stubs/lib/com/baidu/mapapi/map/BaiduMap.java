/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap, which no registry serves:
 * the state of one MapView (centre, zoom, markers, info window, my location) and the calls the
 * screens make on it. The MapView draws from this state.
 */
package com.baidu.mapapi.map;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class BaiduMap {

    /** Told of a tap on a marker. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;

    /** Markers in the order they were added (later ones drawn on top). */
    final ArrayList<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    OnMarkerClickListener markerClickListener;
    MyLocationData myLocationData;
    /** Map centre and zoom level; the screens set both with animateMapStatus. */
    LatLng target = new LatLng(0, 0);
    float zoom = 12;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** Puts the overlay on the map; for MarkerOptions the result is the Marker. */
    public Overlay addOverlay(OverlayOptions options) {
        // Any overlay options other than MarkerOptions fail this cast in this stub, unlike the
        // Baidu SDK, which also adds lines and shapes.
        Marker marker = (Marker) options.newOverlay();
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Removes every overlay. An info window stays until hideInfoWindow. */
    public void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Shows the window's view above its point, in place of any window shown before. */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Moves the map to the update's centre and zoom at once (no animation here). */
    public void animateMapStatus(MapStatusUpdate update) {
        target = update.target;
        zoom = update.zoom;
        mapView.requestLayout();
        mapView.invalidate();
    }

    /** The device's position, drawn as a blue dot. */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    /** There is no traffic data here, so the map looks the same either way. */
    public void setTrafficEnabled(boolean enabled) {
    }
}
