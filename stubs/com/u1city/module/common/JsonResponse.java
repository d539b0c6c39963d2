package com.u1city.module.common;

import com.google.gson.*;

/** Stand-in for the maker's response envelope, parsed with Gson. */
public class JsonResponse {
    private String code;
    private String message;
    private int total;
    private JsonElement result;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public int getTotal() { return total; }

    public boolean isSuccess() { return "000".equals(code); }

    public String getResult() { return result == null || result.isJsonNull() ? null : result.toString(); }

    public String getStringData(String key) {
        JsonElement value = result != null && result.isJsonObject() ? result.getAsJsonObject().get(key) : null;
        if (value == null || value.isJsonNull()) { return null; }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
