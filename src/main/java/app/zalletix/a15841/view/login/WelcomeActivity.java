/*
 * Splash screen that lets WelcomePresenter drive the start: it begins the welcome flow, marks the
 * main screen ready and asks to move on at once. When the presenter reports an ad, the picture is
 * shown and a tap opens the ad and closes this screen. Otherwise the end of the ad time sends a
 * second move-on request. A newer version found by VersionUpgradePresenter is handed to the
 * presenter.
 */
package app.zalletix.a15841.view.login;

import android.os.*;
import android.view.*;
import android.widget.*;

import app.zalletix.a15841.*;
import app.zalletix.a15841.model.javabean.login.*;
import app.zalletix.a15841.presenter.*;
import app.zalletix.a15841.presenter.login.*;

import com.u1city.androidframe.common.image.*;
import com.u1city.businessframe.framework.model.javabean.*;
import com.u1city.module.base.*;

public class WelcomeActivity extends BaseActivity implements WelcomePresenter.AdShownListener,
        VersionUpgradePresenter.VersionUpdateListener {
    /**
     * 3000 ms, so the ad stays for three seconds before the second navigateNext.
     */
    public static final long AD_MILLIS = 3000;
    private WelcomePresenter presenter;
    private ImageView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adView = findViewById(R.id.iv_ad);
        presenter = new WelcomePresenter(this, this);
        // Registered before startWelcome, so it is already in place for any ad that call reports.
        presenter.setAdShownListener(this);
        presenter.startWelcome();
        presenter.setMainReady(true);
        presenter.navigateNext();
    }

    @Override
    public void onAdShown(WelcomeAdBean adBean) {
        adView.setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().displayImage(adBean.getAdvertisementPicUrl(), R.drawable.list_loading_goods2, adView);
        adView.setOnClickListener(v -> {
            // A tap acts only while the presenter still holds an ad.
            if (presenter.hasAd()) {
                presenter.setSkipNavigation(true);
                presenter.openAd();
                finish();
            }
        });
        // The ad's time counts from when the presenter has finished loading it.
        adView.post(() -> adView.postDelayed(() -> {
            presenter.setAdShown(false);
            presenter.navigateNext();
        }, AD_MILLIS));
    }

    @Override
    public void onNewVersion(UpdataInfoModel info) { presenter.setUpdateInfo(info); }
}
