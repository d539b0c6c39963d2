/*
 * Requests playback data for a live show and opens the matching player screen, and loads show
 * details and goods lists for an optional listener. playLive and playVod each use their own busy
 * flag to ignore repeat calls, show a loading dialog, stop whatever the app-wide live show manager
 * is playing, and start the player activity with the URL from the response. The flag is cleared
 * and the dialog dismissed on both result and error. loadLiveInfo and loadGoods parse the response
 * into beans for the callback, and trackLiveView sends a request whose reply is ignored.
 */
package app.zalletix.a15841.presenter.liveShow;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.a15841.core.App;
import app.zalletix.a15841.model.javabean.liveShow.LiveBean;
import app.zalletix.a15841.model.javabean.liveShow.LiveShowGoodsBean;
import app.zalletix.a15841.model.modelWork.liveShow.LiveShowWork;
import app.zalletix.a15841.view.liveShow.LiveShowRealTimeActivity;
import app.zalletix.a15841.view.liveShow.VODPlayActivity;

import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.androidframe.framework.model.analysis.JsonAnalysis;
import com.u1city.module.common.JsonResponse;
import com.u1city.module.common.ResponseCallback;

import java.util.List;

public class LiveShowPlayPresenter {
    private Activity activity;
    private LiveShowWork liveShowWork;
    /**
     * True from the start of a playLive request until its result or error arrives; while set,
     * further playLive calls do nothing.
     */
    private boolean playing;
    /**
     * Same guard as playing, but for playVod, so a live request and a replay request can be in
     * flight at once.
     */
    private boolean vodLoading;
    /**
     * May be null when the one-argument constructor is used; the load methods then parse the
     * response but deliver nothing.
     */
    private ILiveShowPlayPresenter callback;

    public LiveShowPlayPresenter(Activity activity) {
        this(activity,null);
    }

    public LiveShowPlayPresenter(Activity activity,ILiveShowPlayPresenter callback) {
        this.activity = activity;
        liveShowWork=new LiveShowWork();
        this.callback=callback;
    }

    public void playLive(final String liveId){
        // A second tap while the first request is pending returns at once, with no second dialog.
        if (!playing) {
            final LoadingDialog dialog=new LoadingDialog(activity);
            dialog.show();
            playing = true;
            liveShowWork.playLive(liveId,new ResponseCallback(activity,true){
                @Override
                public void onResult(JsonResponse result) throws Exception {
                    // Any playback held by the app-wide live show manager is stopped before the
                    // player screen opens.
                    if (App.getContext().getLiveShowManager().isPlaying()) {
                        App.getContext().getLiveShowManager().stop();
                    }
                    Intent intent = new Intent(activity, LiveShowRealTimeActivity.class);
                    intent.putExtra("EXTRA_MEDIA_URL", result.getStringData("rtmpPlayUrl"));
                    // Play type 1 marks a live stream; playVod sends 0 for a replay, and both pass
                    // the same liveId extra.
                    intent.putExtra("EXTRA_PLAY_TYPE", 1);//直播
                    intent.putExtra("EXTRA_LIVE_ID",liveId);
                    activity.startActivity(intent);
                    playing=false;
                    dialog.dismiss();
                }

                @Override
                public void onError(int rCode) {
                    playing=false;
                    dialog.dismiss();
                }
            });
        }
    }

    public void playVod(final String liveId) {
        // Unlike playLive, the flag is set before the dialog is shown and is cleared first in
        // onResult.
        if(!vodLoading) {
            vodLoading=true;
            final LoadingDialog dialog=new LoadingDialog(activity);
            dialog.show();
            liveShowWork.playVod(liveId,new ResponseCallback(activity,true){
                @Override
                public void onResult(JsonResponse result) throws Exception {
                    vodLoading=false;
                    if (App.getContext().getLiveShowManager().isPlaying()) {
                        App.getContext().getLiveShowManager().stop();
                    }
                    Intent intent = new Intent(activity, VODPlayActivity.class);
                    // The replay URL comes from the vodPlayUrl field, where live playback reads
                    // rtmpPlayUrl.
                    intent.putExtra("EXTRA_MEDIA_URL", result.getStringData("vodPlayUrl"));
                    intent.putExtra("EXTRA_PLAY_TYPE", 0);
                    intent.putExtra("EXTRA_LIVE_ID",liveId);
                    activity.startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onError(int rCode) {
                    vodLoading=false;
                    dialog.dismiss();
                }
            });
        }
    }



    public void loadLiveInfo(final String liveId){
        liveShowWork.loadLiveInfo(liveId,new ResponseCallback(activity,true) {
            @Override
            public void onResult(JsonResponse result) throws Exception {
                // The whole result is parsed as one LiveBean and handed to the callback.
                LiveBean liveBean= new JsonAnalysis<LiveBean>().fromJson(result.getResult(),LiveBean.class);
                if (callback!=null){
                    callback.updateLiveInfo(liveBean);
                }
            }

            // Errors are swallowed, so the listener simply gets no updateLiveInfo call.
            @Override
            public void onError(int rCode) {
            }
        });
    }

    public void loadGoods(String liveId){
        liveShowWork.loadGoods(liveId,new ResponseCallback(activity,true) {
            @Override
            public void onResult(JsonResponse result) throws Exception {
                JsonAnalysis<LiveShowGoodsBean> jsonAnalysis=new JsonAnalysis<>();
                // Both lists are read from the same response under separate keys, and are
                // delivered to the callback in that order.
                List<LiveShowGoodsBean> itemList=jsonAnalysis.listFromJson(result.getStringData("itemList"),LiveShowGoodsBean.class);
                List<LiveShowGoodsBean> recommItemList=jsonAnalysis.listFromJson(result.getStringData("recommItemList"),LiveShowGoodsBean.class);
                if (callback!=null){
                    callback.updateLiveShowGoodsList(itemList);
                    callback.updateRecommendGoods(recommItemList);
                }
            }

            @Override
            public void onError(int rCode) {
            }
        });
    }

    public void trackLiveView(String liveId){
        // Fire-and-forget view tracking: both the result and the error handlers are empty.
        liveShowWork.trackLiveView(liveId,new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse result) throws Exception {

            }

            @Override
            public void onError(int rCode) {

            }
        });
    }

    /**
     * Listener for the load methods; each method maps to one request's parsed result.
     */
    public interface ILiveShowPlayPresenter {
        void updateLiveInfo(LiveBean bean);
        void updateLiveShowGoodsList(List<LiveShowGoodsBean> goodslist);
        void updateRecommendGoods(List<LiveShowGoodsBean> goodslist);
    }
}
