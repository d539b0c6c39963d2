package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.*;

/** Stand-in for the image library's simple target, under the name the app imports. */
public abstract class j {

    public j(int width, int height) {
    }

    public abstract void onResourceReady(Object resource, GlideAnimation glideAnimation);
}
