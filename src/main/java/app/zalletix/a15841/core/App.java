/*
 * Keeps the running Application in a static field from onCreate on, and owns one LiveShowManager
 * that records which media URL is playing.
 */
package app.zalletix.a15841.core;

import android.app.*;

public class App extends Application {
    private static App context;
    private final LiveShowManager liveShowManager = new LiveShowManager();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static App getContext() { return context; }

    public LiveShowManager getLiveShowManager() { return liveShowManager; }

    public static class LiveShowManager {
        private String mediaUrl;

        /**
         * Playing means a URL was passed to play and stop has not cleared it since.
         */
        public boolean isPlaying() { return mediaUrl != null; }

        public void play(String mediaUrl) { this.mediaUrl = mediaUrl; }

        public void stop() { mediaUrl = null; }
    }
}
