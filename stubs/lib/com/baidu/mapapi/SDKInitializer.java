/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer, which no registry serves.
 * The stand-in map (map.MapView) draws everything itself from its own state, so there is no
 * engine, key or native library to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** The screens call this before inflating a MapView; nothing needs setting up here. */
    public static void initialize(Context context) {
    }
}
