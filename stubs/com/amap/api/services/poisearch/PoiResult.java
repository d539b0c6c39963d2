package com.amap.api.services.poisearch;

import com.amap.api.services.core.*;

import java.util.*;

/** Stand-in for the search SDK's result. */
public class PoiResult {
    private final PoiSearch.Query query;
    private final List<PoiItem> pois;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois) {
        this.query = query;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() { return query; }

    public List<PoiItem> getPois() { return pois; }
}
