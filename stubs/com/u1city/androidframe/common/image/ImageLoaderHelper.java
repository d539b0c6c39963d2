package com.u1city.androidframe.common.image;

import android.graphics.*;
import android.os.*;
import android.util.*;
import android.widget.*;

import java.io.*;
import java.net.*;
import java.util.function.*;

/** Stand-in for the maker's image loader: loads a URL's picture off the main thread. */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() { return INSTANCE; }

    public void displayImage(String url, int placeholder, ImageView view) {
        view.setImageResource(placeholder);
        load(url, view::setImageBitmap);
    }

    public static void load(String url, Consumer<Bitmap> onLoaded) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) { main.post(() -> onLoaded.accept(bitmap)); }
            } catch (IOException e) {
                Log.w("ImageLoaderHelper", "no picture at " + url, e);
            }
        }).start();
    }
}
