/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption, which no
 * registry serves: the options the screens set. LocationClient uses the scan span and the
 * coordinate type; the others have no effect here.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private String coorType = "gcj02";
    private int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    /** Coordinate type that each fix reports. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    String getCoorType() {
        return coorType;
    }

    int getScanSpan() {
        return scanSpan;
    }
}
