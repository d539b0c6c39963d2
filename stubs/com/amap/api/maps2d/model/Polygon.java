package com.amap.api.maps2d.model;

import java.util.*;

/** Stand-in for the map SDK's polygon. */
public class Polygon {
    private final List<LatLng> points;

    public Polygon(List<LatLng> points) { this.points = points; }

    public boolean contains(LatLng point) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
