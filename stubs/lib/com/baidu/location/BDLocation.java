/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation, which no registry serves:
 * one fix from the device's GPS. There is no geocoder here, so, as for any fix from GPS alone,
 * the address fields and the list of nearby places are null.
 */
package com.baidu.location;

import java.util.List;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String coorType;

    BDLocation(double latitude, double longitude, float radius, String coorType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy of the fix in metres. */
    public float getRadius() {
        return radius;
    }

    /** The coordinate type named in the client's option. */
    public String getCoorType() {
        return coorType;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    /** Names of nearby places. */
    public List<String> getPoiList() {
        return null;
    }
}
