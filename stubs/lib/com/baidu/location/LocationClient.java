/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient, which no registry
 * serves: between start() and stop() it asks Android's LocationManager for GPS fixes at the
 * option's scan span and hands each one to the registered listeners as a BDLocation.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

    private final LocationManager locationManager;
    private final ArrayList<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    /** Receives the GPS fixes on the main thread while started. */
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude(),
                    location.getAccuracy(), option.getCoorType());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Starts GPS updates, at most one every scan span (ms), delivered on the main looper; without
     * the location permission no fix comes.
     */
    public void start() {
        try {
            // A scan span under 1000 ms still gives repeated fixes in this stub, unlike the Baidu
            // SDK, which then locates only once.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getScanSpan(), 0,
                    gpsListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** Stops the updates. */
    public void stop() {
        locationManager.removeUpdates(gpsListener);
    }
}
