package com.u1city.androidframe.framework.model.analysis;

import com.google.gson.*;
import com.google.gson.reflect.*;

import java.util.*;

/** Stand-in for the maker's JSON analysis, through Gson. */
public class JsonAnalysis<T> {
    private static final Gson GSON = new Gson();

    public T fromJson(String json, Class<T> type) { return json == null ? null : GSON.fromJson(json, type); }

    @SuppressWarnings("unchecked")
    public List<T> listFromJson(String json, Class<T> type) { return json == null ? null : (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType()); }
}
