/*
 * Builds a GET URL under the configured base URL from a call name and name/value pairs, then
 * fetches the body on a cached thread pool. The public methods only fix the call name and
 * parameter names, and send does the rest. The callback's onStart runs first on the caller's
 * thread. onResponse runs later with the body text, or with null when the request failed.
 */
package app.zalletix.a15841.api;

import android.os.*;
import android.util.*;

import app.zalletix.a15841.core.*;

import com.u1city.module.common.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.concurrent.*;

/** Sends the app's requests to AppState.getBaseUrl() off the main thread; callbacks run on the main thread. */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    /**
     * Creates threads as requests need them and reuses idle ones, so one slow request does not
     * hold up the others.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ApiClient getInstance() { return INSTANCE; }

    public void getGroupActivityList(String customerId, int indexPage, int pageSize, StandardCallback callback) { send("getGroupActivityList", callback, "customerId", customerId, "indexPage", indexPage, "pageSize", pageSize); }

    public void getGroupOrderList(String customerId, String indexPage, String pageSize, String type, StandardCallback callback) { send("getGroupOrderList", callback, "customerId", customerId, "indexPage", indexPage, "pageSize", pageSize, "type", type); }

    public void getLiveInfo(String liveId, ResponseCallback callback) { send("getLiveInfo", callback, "liveId", liveId); }

    public void playLive(String liveId, ResponseCallback callback) { send("playLive", callback, "liveId", liveId); }

    public void playVod(String liveId, ResponseCallback callback) { send("playVod", callback, "liveId", liveId); }

    public void getLiveGoods(String liveId, ResponseCallback callback) { send("getLiveGoods", callback, "liveId", liveId); }

    public void trackLiveView(String liveId, ResponseCallback callback) { send("trackLiveView", callback, "liveId", liveId); }

    public void getWelcomeAd(String businessId, ResponseCallback callback) { send("getWelcomeAd", callback, "businessId", businessId); }

    public void getNewestVersion(String businessId, ResponseCallback callback) { send("getNewestVersion", callback, "businessId", businessId); }

    public void getStorePickList(int pageNum, String keyWords, double longitude, double latitude, int orderType, int pageSize,
                                 StandardCallback callback) {
        // The page number goes out under the name indexPage, e.g. page 2 sends indexPage=2.
        send("getStorePickList", callback, "indexPage", pageNum, "keyWords", keyWords, "longitude", longitude,
                "latitude", latitude, "orderType", orderType, "pageSize", pageSize);
    }

    /**
     * params must alternate name and value; with an odd count the last name has no value and an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void send(String call, ResponseCallback callback, Object... params) {
        // The base URL is read on every call, so a changed base_url setting applies to the next
        // request.
        StringBuilder url = new StringBuilder(AppState.getBaseUrl()).append('/').append(call);
        for (int i = 0; i < params.length; i += 2) {
            // Names go in as given and values are URL-encoded as UTF-8, e.g. liveId "a b" gives
            // /getLiveInfo?liveId=a+b; a null value becomes the text null.
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
        }
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        pool.execute(() -> {
            String body = null;
            try (InputStream in = new URL(url.toString()).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // Any IOException, such as a failed connection or an HTTP error status, only logs
                // a warning and leaves body null.
                Log.w("ApiClient", "no answer to " + url, e);
            }
            // A final copy of body, which the lambda below needs because body is reassigned.
            String reply = body;
            main.post(() -> callback.onResponse(reply));
        });
    }
}
