package com.amap.api.maps2d.model;

import java.io.*;

/** Stand-in for the map SDK's point. */
public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
