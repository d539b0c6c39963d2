package app.zalletix.a15841.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15841.R;
import app.zalletix.a15841.model.javabean.login.WelcomeAdBean;
import app.zalletix.a15841.presenter.VersionUpgradePresenter;
import app.zalletix.a15841.presenter.login.WelcomePresenter;

import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.module.base.BaseActivity;

/** The launcher, driven by WelcomePresenter; a splash ad shows for AD_MILLIS. */
public class WelcomeActivity extends BaseActivity implements WelcomePresenter.AdShownListener,
        VersionUpgradePresenter.VersionUpdateListener {
    static final long AD_MILLIS = 3000;
    private WelcomePresenter presenter;
    private ImageView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adView = (ImageView) findViewById(R.id.iv_ad);
        presenter = new WelcomePresenter(this, this);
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
            if (presenter.hasAd()) {
                presenter.setSkipNavigation(true);
                presenter.openAd();
                finish();
            }
        });
        adView.postDelayed(() -> {
            presenter.setAdShown(false);
            presenter.navigateNext();
        }, AD_MILLIS);
    }

    @Override
    public void onNewVersion(UpdataInfoModel info) {
        presenter.setUpdateInfo(info);
    }
}
