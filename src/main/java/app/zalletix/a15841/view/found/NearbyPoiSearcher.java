/*
 * Searches AMap asynchronously for points of interest that match a keyword within 50 km of a given
 * point, then turns the first page of results into MapInfoBean rows for the category view.
 * searchAt stores the centre and keyword and calls doSearch. doSearch builds a new Query for page
 * 0 and starts the search. onPoiSearched, the listener callback, accepts a result only when its
 * query equals the latest one, so a late answer to an earlier search is dropped. The first result
 * also sets the location label, depending on whether it lies inside a delivery polygon.
 */
package app.zalletix.a15841.view.found;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15841.R;
import app.zalletix.a15841.model.javabean.found.MapInfoBean;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class NearbyPoiSearcher implements PoiSearch.OnPoiSearchListener {


    private PoiSearch poiSearch;
    /**
     * AMap result code for success; any other rCode is ignored, and the views keep what they
     * showed before.
     */
    private static final int SUCCESS_CODE = 1000;
    // 搜索的页码
    private int pageNum = 0;
    private LatLonPoint centerPoint = null;
    private double latitude;
    private double longitude;
    private PoiSearch.Query query;
    private Context context;
    private MapInfoBean mapInfo;
    private GetMapCategoryView categoryView;

    /**
     * Optional; when null, the delivery-range label is left untouched.
     */
    private List<Polygon> deliveryPolygons;
    private TextView locationTextView;
    private View emptyView;


    public NearbyPoiSearcher(GetMapAddressesActivity activity, GetMapCategoryView categoryView, MapInfoBean mapInfo,List<Polygon> deliveryPolygons,TextView locationTextView) {
        this.context = activity;
        this.locationTextView = locationTextView;
        this.deliveryPolygons = deliveryPolygons;
        // The host activity's layout must contain bottom_empty_view, or later calls to
        // setVisibility on it fail.
        emptyView = activity.findViewById(R.id.bottom_empty_view);
        this.categoryView = categoryView;
        this.mapInfo = mapInfo;
    }

    private String keyword = "";

    /**
     * This is the only method that sets centerPoint, and doSearch does nothing while it is still
     * null.
     */
    public void searchAt(double latitude, double longitude, String keyword) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.centerPoint = new LatLonPoint(
                latitude,
                longitude);
        this.keyword = keyword;
        doSearch();
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearch() {
        // Each search restarts at page 0 with a new Query object. onPoiSearched compares results
        // against this object by equals.
        pageNum = 0;
        query = new PoiSearch.Query(keyword, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查第一页

        // Without a centre no search starts, so onPoiSearched is never called and the views stay
        // as they were.
        if (centerPoint != null) {
            poiSearch = new PoiSearch(context.getApplicationContext(), query);
            poiSearch.setOnPoiSearchListener(this);

            //设置按范围（当前位置附近50公里）
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                    centerPoint, 50000, true);
            poiSearch.setBound(bound);
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * Single-item lookups are never started here, so this callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == SUCCESS_CODE) {
            // A successful search with no result or no query shows the empty view. A result for a
            // different query changes nothing.
            if (result != null && result.getQuery() != null) {
                // 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    // 是否是同一条
                    List<PoiItem> poiItems = result.getPois();

                    if (poiItems != null && poiItems.size() > 0) {
                        List<MapInfoBean> mapInfos = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {

                            // Only the first POI decides the label. If any polygon contains it,
                            // the label reads plainly; otherwise an underlined blue note is added.
                            // An empty polygon list therefore always gives the note.
                            if (i == 0 && deliveryPolygons != null) {
                                boolean isInDeliveryRange = false;
                                for (Polygon polygon : deliveryPolygons) {
                                    if (polygon.contains(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),poiItems.get(i).getLatLonPoint().getLongitude()))) {
                                        isInDeliveryRange = true;
                                        break;
                                    }
                                }
                                if (isInDeliveryRange) {
                                    locationTextView.setText("当前位置");
                                }else {
                                    String unDeliveryPoint = "当前位置"+"<u><font color=\"#2294fe\">(不在配送范围)</font></u>";
                                    locationTextView.setText(Html.fromHtml(unDeliveryPoint));
                                }
                                locationTextView.setVisibility(View.VISIBLE);
                            }

                            LatLonPoint llp = poiItems.get(i).getLatLonPoint();

                            MapInfoBean mapInfoBean = new MapInfoBean();
                            PoiItem poiItem = poiItems.get(i);
                            mapInfoBean.setLatitude(llp.getLatitude());
                            mapInfoBean.setLongitude(llp.getLongitude());
                            mapInfoBean.setLocationAddress(poiItem.getTitle());
                            // Every row takes its LatLngs from the mapInfo given to the
                            // constructor, not from the POI.
                            mapInfoBean.setLatLngs(mapInfo.getLatLngs());
                            mapInfoBean.setProvince(poiItem.getProvinceName());
                            mapInfoBean.setProvinceCode(poiItem.getProvinceCode());
                            mapInfoBean.setCurrentCity(poiItem.getCityName());
                            mapInfoBean.setCityCode(poiItem.getCityCode());
                            mapInfoBean.setRegionCode(poiItem.getAdCode());
                            mapInfoBean.setSelectedRegionName(poiItem.getAdName());
                            mapInfoBean.setLocationDetailAddress(poiItem.getSnippet());
                            mapInfos.add(mapInfoBean);
                        }
                        emptyView.setVisibility(View.GONE);
                        // The category view gets the whole page, which holds at most the 15 items
                        // set on the query.
                        categoryView.setMapInfos(mapInfos);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

}
