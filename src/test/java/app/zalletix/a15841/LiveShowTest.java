/*
 * Checks how live shows are routed from their ids, and how the play presenter behaves against the
 * test server behind AppTest. The first test expects one screen or toast per show id and checks
 * that two quick play calls start only one screen. The second uses this class as the presenter's
 * view, records each goods list it receives, then reads the server's live info to see that one
 * view was counted.
 */
package app.zalletix.a15841;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;

import app.zalletix.a15841.model.javabean.liveShow.*;
import app.zalletix.a15841.presenter.liveShow.*;
import app.zalletix.a15841.view.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.net.*;
import java.util.*;

public class LiveShowTest extends AppTest implements LiveShowPlayPresenter.ILiveShowPlayPresenter {
    /**
     * Each goods callback adds one value: the goods list adds its size, the recommend list its
     * first title.
     */
    private final List<Object> lists = new ArrayList<>();

    @Test
    public void showsRouteByTheirStatusAndOnePlayRequestRunsAtATime() {
        Activity activity = open(MainActivity.class, null);
        // A stream already playing must be stopped once a real-time show opens.
        app.getLiveShowManager().play("rtmp://another/show");
        LiveShowRouter.create(activity, "1").start();
        assertEquals(".view.liveShow.LiveShowRealTimeActivity Bundle[{EXTRA_MEDIA_URL=rtmp://live/1, EXTRA_PLAY_TYPE=1, EXTRA_LIVE_ID=1}]", started());
        assertFalse(app.getLiveShowManager().isPlaying());
        LiveShowRouter.create(activity, "2").start();
        assertEquals(".view.liveShow.VODPlayActivity Bundle[{EXTRA_MEDIA_URL=http://vod/2.mp4, EXTRA_PLAY_TYPE=0, EXTRA_LIVE_ID=2}]", started());
        LiveShowRouter.create(activity, "3").start();
        waitFor(() -> "该视频暂时无法播放".equals(ShadowToast.getTextOfLatestToast()));
        LiveShowRouter.create(activity, "4").start();
        assertEquals(".view.goods.GoodsDetailActivity Bundle[{localItemId=101}]", started());
        LiveShowRouter.create(activity, "9").start();
        waitFor(() -> "直播不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The toasts for shows 3 and 9 must come with no screen start.
        assertNull(shadowOf(app).getNextStartedActivity());
        LiveShowPlayPresenter presenter = new LiveShowPlayPresenter(activity);
        // started() takes the one screen the first call starts; after the pause nothing more has
        // started, so the second call was not acted on while the first ran.
        presenter.playLive("1");
        presenter.playLive("1");
        started();
        settle(300);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loadsBothGoodsListsAndCountsAView() throws Exception {
        LiveShowPlayPresenter presenter = new LiveShowPlayPresenter(open(MainActivity.class, null), this);
        presenter.loadGoods("1");
        presenter.trackLiveView("2");
        waitFor(() -> lists.size() == 2);
        // The order in the expected string requires the goods list callback to arrive before the
        // recommend one.
        assertEquals("[2, 台灯]", lists.toString());
        settle(300);
        // The server's live info is read straight over HTTP, bypassing the app, to see that the
        // view was counted once.
        assertTrue(new Scanner(new URL(server.url() + "/getLiveInfo?liveId=2").openStream()).nextLine().contains("\"viewCount\":1"));
    }

    @Override
    public void updateLiveInfo(LiveBean bean) {
    }

    @Override
    public void updateLiveShowGoodsList(List<LiveShowGoodsBean> goods) { lists.add(goods.size()); }

    @Override
    public void updateRecommendGoods(List<LiveShowGoodsBean> goods) { lists.add(goods.get(0).getTitle()); }
}
