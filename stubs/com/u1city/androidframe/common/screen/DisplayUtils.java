package com.u1city.androidframe.common.screen;

import android.content.*;

/** Stand-in for the maker's screen helper. */
public class DisplayUtils {

    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }

    public static int dpToPx(Context context, float dp) { return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f); }
}
