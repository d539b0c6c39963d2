package com.u1city.androidframe.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the maker's image loader: loads a URL's picture off the main thread and hands it on on the
 * main thread.
 */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2);

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, int placeholder, ImageView view) {
        view.setImageResource(placeholder);
        load(url, view::setImageBitmap);
    }

    public static void load(final String url, final Consumer<Bitmap> onLoaded) {
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> onLoaded.accept(bitmap));
                }
            } catch (IOException e) {
                Log.w("ImageLoaderHelper", "no picture at " + url, e);
            }
        });
    }
}
