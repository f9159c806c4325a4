/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor, which no registry
 * serves: a marker icon, named by its drawable resource.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public class BitmapDescriptor {

    /** The drawable resource of the icon. */
    final int resId;
    /** The drawable, loaded by the MapView the first time it draws the icon. */
    Drawable drawable;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
