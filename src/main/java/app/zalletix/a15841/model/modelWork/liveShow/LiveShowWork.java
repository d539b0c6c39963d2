/*
 * Forwards each live-show request to the shared ApiClient, sending the id as liveId. The
 * callback's onResponse comes later on the main thread, with null when the request failed.
 * loadLiveInfo and loadGoods map to getLiveInfo and getLiveGoods.
 */
package app.zalletix.a15841.model.modelWork.liveShow;

import app.zalletix.a15841.api.*;

import com.u1city.module.common.*;

public class LiveShowWork {

    public void playLive(String liveId, ResponseCallback callback) { ApiClient.getInstance().playLive(liveId, callback); }

    public void playVod(String liveId, ResponseCallback callback) { ApiClient.getInstance().playVod(liveId, callback); }

    public void loadLiveInfo(String liveId, ResponseCallback callback) { ApiClient.getInstance().getLiveInfo(liveId, callback); }

    public void loadGoods(String liveId, ResponseCallback callback) { ApiClient.getInstance().getLiveGoods(liveId, callback); }

    public void trackLiveView(String liveId, ResponseCallback callback) { ApiClient.getInstance().trackLiveView(liveId, callback); }
}
