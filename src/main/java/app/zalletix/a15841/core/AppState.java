/*
 * Every customer getter goes through needLogin, which fills loginCustomer from the database only
 * while it is null. The ids fall back to 0 or an empty string when no one is signed in.
 */
package app.zalletix.a15841.core;

import android.content.*;

import app.zalletix.a15841.*;
import app.zalletix.a15841.model.javabean.*;
import app.zalletix.a15841.utils.*;

import com.u1city.androidframe.framework.model.preference.*;

/** The signed-in customer, restored from the database when first asked for, and the settings. */
public class AppState {
    public static CustomerInfo loginCustomer;

    public static boolean needLogin(Context context) {
        // While the table is empty every call queries again; once a customer is cached, the
        // database is not read again.
        if (loginCustomer == null) { loginCustomer = DatabaseManager.getInstance(context).getCustomer(); }
        return loginCustomer == null;
    }

    public static int getCustomerId(Context context) { return needLogin(context) ? 0 : loginCustomer.getCustomerId(); }

    public static String getBusinessId() { return needLogin(App.getContext()) ? "" : loginCustomer.getGuideBean().getBusinessId(); }

    public static boolean canLoadWelcomeAd() { return !FirstLaunchUtils.isFirstLaunch(); }

    public static String getBaseUrl() {
        Context context = App.getContext();
        // A stored base_url setting takes precedence over the R.string.base_url resource.
        return PreferenceUtil.getString(context, "base_url", context.getString(R.string.base_url));
    }
}
