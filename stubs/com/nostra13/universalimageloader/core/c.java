package com.nostra13.universalimageloader.core;

/** Stand-in for the image library's display options, under the name the app imports. */
public class c {
    public final int imageOnLoading;

    public c(int imageOnLoading) { this.imageOnLoading = imageOnLoading; }
}
