package com.u1city.businessframe.framework.model.image.util;

import com.nostra13.universalimageloader.core.*;

/** Stand-in for the maker's display options helper. */
public class ImageOptionsHelper {

    public static c getOptions(int loadingImage) { return new c(loadingImage); }
}
