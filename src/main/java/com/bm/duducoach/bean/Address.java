/*
 * Parcelable holder for a place name and its two coordinates, all strings. writeToParcel and the
 * Parcel constructor handle the three strings in the same order: address, latitude, longitude.
 * CREATOR is what the platform uses to rebuild an instance on the receiving side, through that
 * constructor.
 */
package com.bm.duducoach.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place handed to the map screens with putExtra: its text and its coordinates, kept as the
 * strings the server sends (the map screens parse them as doubles).
 */
public class Address implements Parcelable {

    private String address;
    private String latitude;
    private String longitude;

    public Address() {
    }

    /**
     * The reads must match writeToParcel's order. Swapping two lines would swap the values
     * silently, for example returning the longitude as the latitude.
     */
    protected Address(Parcel in) {
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
