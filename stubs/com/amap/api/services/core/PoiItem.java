package com.amap.api.services.core;

/** Stand-in for the search SDK's POI. */
public class PoiItem {
    private String title;
    private String snippet;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String adCode;
    private String adName;
    private double latitude;
    private double longitude;

    public LatLonPoint getLatLonPoint() { return new LatLonPoint(latitude, longitude); }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getProvinceName() { return provinceName; }

    public String getProvinceCode() { return provinceCode; }

    public String getCityName() { return cityName; }

    public String getCityCode() { return cityCode; }

    public String getAdCode() { return adCode; }

    public String getAdName() { return adName; }
}
