/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions, which no registry
 * serves: the description of something to put on the map (here only MarkerOptions).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** The overlay these options describe. */
    abstract Overlay newOverlay();
}
