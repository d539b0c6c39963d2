package moncity.umengcenter.share;

import android.app.*;
import android.content.*;

/** Stand-in for the share library: hands the link to Android's share sheet. */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() { return INSTANCE; }

    public void share(Activity activity, ShareEntity entity, Platform[] platforms, Object listener, Object poster) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, entity.title)
                .putExtra(Intent.EXTRA_TEXT, entity.linkMsgTitle + " " + entity.linkMsgUrl);
        activity.startActivity(Intent.createChooser(send, entity.title));
    }
}
