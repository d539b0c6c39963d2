package com.u1city.androidframe.framework.model.preference;

import android.content.*;
import android.preference.*;

/** Stand-in for the maker's preference helper. */
public class PreferenceUtil {

    private static SharedPreferences preferences(Context context) { return PreferenceManager.getDefaultSharedPreferences(context); }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) { return preferences(context).getBoolean(key, defaultValue); }

    public static String getString(Context context, String key, String defaultValue) { return preferences(context).getString(key, defaultValue); }

    public static void save(Context context, String key, boolean value) { preferences(context).edit().putBoolean(key, value).commit(); }

    public static void save(Context context, String key, int value) { preferences(context).edit().putInt(key, value).commit(); }

    public static void save(Context context, String key, String value) { preferences(context).edit().putString(key, value).commit(); }
}
