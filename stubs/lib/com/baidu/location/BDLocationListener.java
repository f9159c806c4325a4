/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener, which no registry
 * serves: told of each fix while the LocationClient runs.
 */
package com.baidu.location;

public interface BDLocationListener {

    /** A fix, on the main thread. */
    void onReceiveLocation(BDLocation location);
}
