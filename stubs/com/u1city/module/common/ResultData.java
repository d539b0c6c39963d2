package com.u1city.module.common;

/** Stand-in for the maker's StandardCallback result. */
public class ResultData extends JsonResponse {

    public String getData() { return getResult(); }

    public String getValue(String key) { return getStringData(key); }
}
