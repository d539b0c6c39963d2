package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.*;

/** Stand-in for the image library's simple target, under the name the app imports. */
public abstract class j {

    /** The stand-in loads the picture at its own size, which Integer.MIN_VALUE asks for. */
    public j(int width, int height) {
    }

    public abstract void onResourceReady(Object resource, GlideAnimation glideAnimation);
}
