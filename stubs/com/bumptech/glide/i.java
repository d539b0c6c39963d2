package com.bumptech.glide;

import android.content.*;

import com.bumptech.glide.request.target.*;
import com.u1city.androidframe.common.image.*;

/** Stand-in for the image library's request builder, under the name the app imports. */
public class i {
    private String url;

    public static i a(Context context) { return new i(); }

    public i a(String url) {
        this.url = url;
        return this;
    }

    public i g() { return this; }

    public i b(int placeholder) { return this; }

    public i f() { return this; }

    public void a(j target) { ImageLoaderHelper.load(url, bitmap -> target.onResourceReady(bitmap, null)); }
}
