/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker, which no registry serves:
 * an icon at a point; the screens compare the tapped marker with the one they added.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
