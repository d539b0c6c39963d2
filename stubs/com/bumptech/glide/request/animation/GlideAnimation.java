package com.bumptech.glide.request.animation;

/** Stand-in for the image library's transition. */
public interface GlideAnimation {
}
