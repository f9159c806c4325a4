/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow, which no registry serves:
 * a view shown above a point of the map.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    /** Pixels from the point to the view's bottom edge; negative is up. */
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
