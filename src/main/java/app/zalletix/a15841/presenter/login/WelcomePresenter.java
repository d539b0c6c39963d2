/*
 * Drives the welcome screen. startWelcome starts a version check and a welcome-ad request, and
 * navigateNext waits on a background thread until the ad request has settled and
 * setMainReady(true) has been called. It then opens the guide, main or login screen, unless an ad
 * was shown or navigation was skipped. The four flags are volatile because callbacks and the
 * screen write them while the waiting thread reads them. When an ad with a picture arrives, the
 * listener is told and further navigation is left to the screen, for example through openAd.
 */
package app.zalletix.a15841.presenter.login;

import android.content.Intent;
import android.os.SystemClock;

import app.zalletix.a15841.center.PageRouter;
import app.zalletix.a15841.core.App;
import app.zalletix.a15841.core.AppState;
import app.zalletix.a15841.core.DatabaseManager;
import app.zalletix.a15841.model.javabean.login.WelcomeAdBean;
import app.zalletix.a15841.model.modelWork.login.WelcomeAdWork;
import app.zalletix.a15841.presenter.VersionUpgradePresenter;
import app.zalletix.a15841.utils.FirstLaunchUtils;
import app.zalletix.a15841.view.MainActivity;
import app.zalletix.a15841.view.login.GuideActivity;
import app.zalletix.a15841.view.login.LoginActivity;

import com.u1city.androidframe.common.text.StringUtil;
import com.u1city.androidframe.framework.model.preference.PreferenceUtil;
import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.JsonResponse;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.base.BaseActivity;

import moncity.umengcenter.push.PushHelper;

public class WelcomePresenter {

    private WelcomeAdWork welcomeAdWork = new WelcomeAdWork();

    private VersionUpgradePresenter upgradePresenter;

    private BaseActivity activity;


    /**
     * adLoaded turns true once the ad request ends or is skipped, mainReady only through
     * setMainReady, and adShown when an ad picture is delivered or through setAdShown.
     */
    private volatile boolean adLoaded = false;
    private volatile boolean mainReady = false;
    private volatile boolean adShown = false;

    /**
     * When true, the navigateNext thread ends without starting any screen.
     */
    private volatile boolean skipNavigation = false;

    public boolean isSkipNavigation() {
        return this.skipNavigation;
    }

    public void setSkipNavigation(boolean skipNavigation) {
        this.skipNavigation = skipNavigation;
    }

    public void startWelcome() {
        // upgradePresenter is created in the constructor, so that must run before this call.
        upgradePresenter.checkVersion(true);
        loadAd();
    }

    private WelcomeAdBean adBean;

    public boolean hasAd() {
        // An ad with a picture but an empty link id counts as no ad here, even though it was
        // shown.
        return adShown && adBean != null && !StringUtil.isEmpty(adBean.getLinkId());
    }

    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public void setMainReady(boolean mainReady) {
        this.mainReady = mainReady;
    }

    private AdShownListener adShownListener;

    public void setAdShownListener(AdShownListener adShownListener) {
        this.adShownListener = adShownListener;
    }

    private void loadAd() {
        ResponseCallback callback = new ResponseCallback(activity, false, false) {
            @Override
            public void onResult(JsonResponse jsonResponse) throws Exception {
                try {
                    adBean = new JsonParser<WelcomeAdBean>().parse(jsonResponse.getResult(), WelcomeAdBean.class);
                    // The ad is marked shown only when a listener is set and the picture URL is
                    // non-empty; otherwise adShown stays false and navigateNext continues as
                    // normal.
                    if (adShownListener != null) {
                        if (adBean != null && !StringUtil.isEmpty(adBean.getAdvertisementPicUrl())) {
                            adShown = true;
                            adShownListener.onAdShown(adBean);
                        }
                    }
                } finally {
                    // adLoaded is set on success, on error and when ads are not allowed, so the wait
                    // loop in navigateNext always ends; here only once adShown is known.
                    adLoaded = true;
                }
            }

            @Override
            public void onError(int rCode) {
                adLoaded = true;
            }
        };
        if (AppState.canLoadWelcomeAd()) {
            welcomeAdWork.loadWelcomeAd(callback);
        } else {
            // When ads are not allowed, no request is sent and the wait in navigateNext is
            // released at once.
            adLoaded = true;
        }
    }


    public void navigateNext() {
        // navigateNext polls every 50 ms on a new thread; if setMainReady(true) is never called,
        // the loop never exits.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 等待广告请求结束且主界面准备完成
                while (!adLoaded || !mainReady) {
                    SystemClock.sleep(50);
                }
                if (!adShown && !skipNavigation) {
                    if (FirstLaunchUtils.isFirstLaunch()) {
                        // The first-launch flag is cleared before the guide opens, so later
                        // launches go straight to the main or login check.
                        FirstLaunchUtils.setFirstLaunch(false);
                        activity.startActivity(new Intent(activity, GuideActivity.class), false);
                        activity.finish();
                    } else {
                        // clearSpecialUserData runs only when no login is needed; if it clears
                        // data, the user is sent to login instead of main.
                        if (!AppState.needLogin(activity) && !clearSpecialUserData()){
                            activity.startActivity(new Intent(activity, MainActivity.class), false);
                            activity.finish();
                        }else {
                            activity.startActivity(new Intent(activity, LoginActivity.class), false);
                            activity.finish();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * <p>特殊处理15752用户数据清理</p>
     */

    private boolean clearSpecialUserData() {
        boolean clearSuccess = false;
        // Only for business id 15752: the preference defaults to true and is set to false at once,
        // so the clear runs at most once while that preference is kept.
        if ("15752".equals(AppState.getBusinessId())){
            clearSuccess = PreferenceUtil.getBoolean(activity, "special2_15752", true);
            //特殊处理只需要处理一次
            PreferenceUtil.save(activity, "special2_15752", false);
            if (clearSuccess){
                // Deletes every row of customerinfo, resets push, sets the member level to 0,
                // deletes the logged-in customer if any, and clears the home page cache.
                DatabaseManager.getInstance(App.getContext()).getDatabase().execSQL("delete from customerinfo ");
                new PushHelper(activity).reset();
                //清除等级信息
                PreferenceUtil.save(activity, "currentMemberLevel", 0);//当前的会员等级
                if (AppState.loginCustomer != null){
                    DatabaseManager.getInstance(App.getContext()).deleteCustomer(AppState.loginCustomer.getCustomerId());//清除用户信息
                }
                PreferenceUtil.save(activity, "CACHE_NEW_HOME", null);//清除新首页缓存
            }
        }
        return clearSuccess;
    }

    private void goToMain() {
        // Uses the one-argument startActivity, unlike the two-argument calls in navigateNext.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public WelcomePresenter(BaseActivity activity, VersionUpgradePresenter.VersionUpdateListener upgradeListener) {
        this.activity = activity;
        upgradePresenter = new VersionUpgradePresenter(this.activity, upgradeListener);
    }

    public void openAd() {
        // Does nothing if no ad was parsed; otherwise it starts main first and then routes to the
        // ad's target.
        if (adBean != null) {
            goToMain();
            PageRouter.route(activity, adBean.transfer2BaseModel());
        }
    }

    public void setUpdateInfo(UpdataInfoModel updateInfo) {
        // Update info is handed straight to the version upgrade presenter.
        upgradePresenter.handleUpdateInfo(updateInfo);
    }

    public interface AdShownListener {
        void onAdShown(WelcomeAdBean adBean);
    }
}
