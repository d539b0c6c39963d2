package com.amap.api.services.poisearch;

import android.content.*;
import android.location.*;
import android.os.*;

import com.amap.api.services.core.*;
import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

/** Stand-in for the map SDK's POI search (its service needs its maker's servers), over stubs/amap/pois.json. */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<PoiItem> hits = new ArrayList<>();
            try (FileReader in = new FileReader("stubs/amap/pois.json", StandardCharsets.UTF_8)) {
                for (PoiItem poi : new Gson().fromJson(in, PoiItem[].class)) {
                    if ((poi.getTitle() + poi.getSnippet()).contains(query.keyword) && metres(poi) <= bound.radius) { hits.add(poi); }
                }
            } catch (IOException e) {
                throw new IllegalStateException("no POI data", e);
            }
            if (bound.distanceSort) { hits.sort(Comparator.comparingDouble(this::metres)); }
            int from = Math.min(query.pageNum * query.pageSize, hits.size());
            PoiResult result = new PoiResult(query, hits.subList(from, Math.min(from + query.pageSize, hits.size())));
            main.post(() -> listener.onPoiSearched(result, 1000));
        }).start();
    }

    private double metres(PoiItem poi) {
        float[] metres = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(), poi.getLatLonPoint().getLatitude(),
                poi.getLatLonPoint().getLongitude(), metres);
        return metres[0];
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The category and city arguments are ignored in this stub, while the SDK's query uses
         * them to narrow the search.
         */
        public Query(String keyword, String category, String city) { this.keyword = keyword; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
