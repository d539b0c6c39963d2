package com.u1city.businessframe.framework.model.image.util;

import android.content.*;

/** Stand-in for the maker's image URL helper. */
public class ImageUrlHelper {

    public static String getSizedUrl(Context context, String url, int width) { return url + "?width=" + width; }
}
