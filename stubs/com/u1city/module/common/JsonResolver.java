package com.u1city.module.common;

import com.u1city.androidframe.framework.model.analysis.*;

import java.util.*;

/** Stand-in for the maker's list parser. */
public class JsonResolver {

    public <T> List<T> parseList(String json, Class<T> type) { return new JsonAnalysis<T>().listFromJson(json, type); }
}
