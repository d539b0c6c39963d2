/*
 * Screens built on it call initTitle with a layout that holds tv_title and ibt_back, and pair
 * startLoading with stopLoading around their loads.
 */
package app.zalletix.a15841.view;

import android.widget.*;

import app.zalletix.a15841.*;

import com.u1city.androidframe.common.toast.*;
import com.u1city.androidframe.customView.dialog.*;
import com.u1city.module.base.*;

/** The app's base screen: title, a loading dialog from initData to stopLoading, toasts. */
public abstract class RealBaseActivity extends BaseActivity {
    /**
     * Created on the first startLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ibt_back).setOnClickListener(v -> finishAnimation());
    }

    @Override
    public void initData() { startLoading(); }

    public void startLoading() {
        if (loadingDialog == null) { loadingDialog = new LoadingDialog(this); }
        loadingDialog.show();
    }

    public void stopLoading() {
        // Before any startLoading this does nothing.
        if (loadingDialog != null) { loadingDialog.dismiss(); }
    }

    public void showToast(String message) { ToastUtil.showToast(this, message); }
}
