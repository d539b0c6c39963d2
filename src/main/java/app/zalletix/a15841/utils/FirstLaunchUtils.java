/*
 * Keeps the first-launch flag in preferences under first_launch. It reads true until
 * setFirstLaunch(false) is saved, and AppState offers no welcome ad while it is true.
 */
package app.zalletix.a15841.utils;

import app.zalletix.a15841.core.*;

import com.u1city.androidframe.framework.model.preference.*;

public class FirstLaunchUtils {
    private static final String KEY = "first_launch";

    public static boolean isFirstLaunch() { return PreferenceUtil.getBoolean(App.getContext(), KEY, true); }

    public static void setFirstLaunch(boolean firstLaunch) { PreferenceUtil.save(App.getContext(), KEY, firstLaunch); }
}
