package com.u1city.androidframe.common.text;

/** Stand-in for the maker's string helper. */
public class StringUtil {

    public static boolean isEmpty(String text) { return text == null || text.trim().isEmpty(); }
}
