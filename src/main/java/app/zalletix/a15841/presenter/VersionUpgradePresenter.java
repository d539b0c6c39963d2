/*
 * Asks the server for the newest version of the business's app and tells the listener only when
 * that version is newer than the installed one. The listener only receives the info;
 * handleUpdateInfo must be called with it separately to show the update dialog.
 */
package app.zalletix.a15841.presenter;

import android.app.*;
import android.content.*;
import android.net.*;

import app.zalletix.a15841.api.*;
import app.zalletix.a15841.core.*;

import com.u1city.businessframe.framework.model.javabean.*;
import com.u1city.module.base.*;
import com.u1city.module.common.*;

public class VersionUpgradePresenter {
    private final BaseActivity activity;
    private final VersionUpdateListener listener;

    public VersionUpgradePresenter(BaseActivity activity, VersionUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void checkVersion(boolean silent) {
        // silent is passed negated as the callback's second constructor argument.
        ApiClient.getInstance().getNewestVersion(AppState.getBusinessId(), new ResponseCallback(activity, !silent) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                UpdataInfoModel info = new JsonParser<UpdataInfoModel>().parse(response.getResult(), UpdataInfoModel.class);
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                // Only a strictly higher versionCode counts: server 12 over installed 11 notifies,
                // while 11 or below does nothing; a null parse result is ignored.
                if (info != null && info.getVersionCode() > installed) { listener.onNewVersion(info); }
            }

            @Override
            public void onError(int code) {
                // The installed version goes on.
            }
        });
    }

    public void handleUpdateInfo(UpdataInfoModel info) {
        // The positive button opens the download URL for viewing; the dialog has no other button.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getDescription())
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl()))))
                .show();
    }

    public interface VersionUpdateListener {
        void onNewVersion(UpdataInfoModel info);
    }
}
