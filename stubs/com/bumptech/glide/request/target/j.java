package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

/** Stand-in for the image library's simple target, kept under the short name the app imports. */
public abstract class j {

    /** Integer.MIN_VALUE asks for the picture's own size, the only size the stand-in loads. */
    public j(int width, int height) {
    }

    public abstract void onResourceReady(Object resource, GlideAnimation glideAnimation);
}
