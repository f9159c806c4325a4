/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData, which no registry
 * serves: the device's own position, shown on the map as a blue dot.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    final double latitude;
    final double longitude;
    /** Radius of the fix in metres; drawn as a pale circle round the dot. */
    final float accuracy;
    /** Heading in degrees clockwise from north; kept, not drawn. */
    final float direction;

    private MyLocationData(Builder b) {
        this.latitude = b.latitude;
        this.longitude = b.longitude;
        this.accuracy = b.accuracy;
        this.direction = b.direction;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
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
