package moncity.umengcenter.push;

import android.content.*;

/** Stand-in for the push service. */
public class PushHelper {
    private final Context context;

    public PushHelper(Context context) { this.context = context; }

    public void reset() { context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().clear().commit(); }
}
