/*
 * Decides how to open a live show from its status. create builds a router around a
 * LiveShowPlayPresenter and start loads the show info; the reply arrives in updateLiveInfo, which
 * plays the live stream, plays the replay, shows a toast, or hands the bean to PageRouter.
 */
package app.zalletix.a15841.presenter.liveShow;

import android.app.Activity;
import android.content.Context;

import app.zalletix.a15841.center.PageRouter;
import app.zalletix.a15841.model.javabean.liveShow.LiveBean;
import app.zalletix.a15841.model.javabean.liveShow.LiveShowGoodsBean;

import com.u1city.androidframe.common.toast.ToastUtil;

import java.util.List;

public class LiveShowRouter implements LiveShowPlayPresenter.ILiveShowPlayPresenter {

    private LiveShowPlayPresenter presenter;
    /**
     * Holds the router from the most recent create call; each call replaces it.
     */
    private static LiveShowRouter instance;
    Context context;
    String liveId;

    private LiveShowRouter(Context context, String liveId) {
        this.context = context;
        this.liveId = liveId;
        // The context is cast to Activity, so passing any other Context type throws
        // ClassCastException.
        presenter=new LiveShowPlayPresenter((Activity) context,this);
    }

    public static LiveShowRouter create(Context context,String liveId) {
        instance=new LiveShowRouter(context,liveId);
        return instance;
    }

    public void start(){
        presenter.loadLiveInfo(liveId);
    }

    @Override
    public void updateLiveInfo(LiveBean liveBean) {
        if (liveBean!=null){
            // Status "3" plays live, "4" plays the replay, "5" shows a cannot-play toast, and any
            // other value is routed by PageRouter; a null bean does nothing.
            switch (liveBean.getLiveStatus()){

                case "3":
                    presenter.playLive(liveId);//正在直播视频;
                    break;

                case "4":
                    presenter.playVod(liveId);//视频回放;
                    break;

                case "5":
                    ToastUtil.showToast(context, "该视频暂时无法播放");
                    break;

                default:
                    PageRouter.route(context,liveBean);
                    break;
            }
        }
    }

    /**
     * Goods updates are not needed for routing, so both goods callbacks are empty.
     */
    @Override
    public void updateLiveShowGoodsList(List<LiveShowGoodsBean> goodslist) {

    }

    @Override
    public void updateRecommendGoods(List<LiveShowGoodsBean> goodslist) {

    }
}
