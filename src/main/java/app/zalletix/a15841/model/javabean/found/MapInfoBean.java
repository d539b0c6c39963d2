/*
 * A location chosen on the map, passed between screens as a Serializable extra. It holds a point,
 * its address lines, optional delivery areas, and region names and codes. GetMapAddressesActivity
 * reads it as the mapInfo extra, searches around its latitude and longitude, and builds one
 * Polygon per inner list of latLngs.
 */
package app.zalletix.a15841.model.javabean.found;

import com.amap.api.maps2d.model.*;

import java.io.*;
import java.util.*;

public class MapInfoBean implements Serializable {
    /**
     * Coordinates default to 0 when never set, and searches then run around that point.
     */
    private double latitude;
    private double longitude;
    private String locationAddress;
    private String locationDetailAddress;
    /**
     * The outer list holds the areas and each inner list holds the corner points of one area; when
     * it is null, no Polygon is built.
     */
    private List<List<LatLng>> latLngs;
    /**
     * The region fields from here on have setters only, and this class has no getter for them.
     */
    private String province;
    private String provinceCode;
    private String currentCity;
    private String cityCode;
    private String regionCode;
    private String selectedRegionName;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getLocationAddress() { return locationAddress; }

    public void setLocationAddress(String locationAddress) { this.locationAddress = locationAddress; }

    public String getLocationDetailAddress() { return locationDetailAddress; }

    public void setLocationDetailAddress(String locationDetailAddress) { this.locationDetailAddress = locationDetailAddress; }

    public List<List<LatLng>> getLatLngs() { return latLngs; }

    public void setLatLngs(List<List<LatLng>> latLngs) { this.latLngs = latLngs; }

    public void setProvince(String province) { this.province = province; }

    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public void setRegionCode(String regionCode) { this.regionCode = regionCode; }

    public void setSelectedRegionName(String selectedRegionName) { this.selectedRegionName = selectedRegionName; }
}
