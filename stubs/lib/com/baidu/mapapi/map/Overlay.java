/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay, which no registry serves:
 * something on the map (here only Marker).
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
