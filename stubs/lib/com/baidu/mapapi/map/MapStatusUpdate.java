/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate, which no registry
 * serves: a new centre and zoom level for the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
