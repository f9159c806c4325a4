/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MarkerOptions, which no registry
 * serves: position and icon of a marker (its title is not drawn).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The marker's name; not drawn here. */
    public MarkerOptions title(String title) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Marker(position, icon);
    }
}
