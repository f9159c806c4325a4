/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData, which no registry
 * serves: the device's own position, shown on the map as a blue dot.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    final double latitude;
    final double longitude;

    private MyLocationData(Builder b) {
        this.latitude = b.latitude;
        this.longitude = b.longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        /** Radius of the fix in metres; not drawn here. */
        public Builder accuracy(float accuracy) {
            return this;
        }

        /** Heading in degrees; not drawn here. */
        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
