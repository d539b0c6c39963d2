package com.u1city.androidframe.common.text;

import android.widget.*;

/** Stand-in for the maker's text helper. */
public class TextHelper {

    public static void setText(TextView view, String text) { view.setText(text == null ? "" : text); }

    public static boolean isEmpty(String text) { return StringUtil.isEmpty(text); }
}
