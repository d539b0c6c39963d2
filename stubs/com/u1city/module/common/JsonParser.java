package com.u1city.module.common;

import com.u1city.androidframe.framework.model.analysis.*;

/** Stand-in for the maker's bean parser. */
public class JsonParser<T> {

    public T parse(String json, Class<T> type) { return new JsonAnalysis<T>().fromJson(json, type); }
}
