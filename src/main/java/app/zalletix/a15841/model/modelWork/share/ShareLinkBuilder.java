package app.zalletix.a15841.model.modelWork.share;

import app.zalletix.a15841.core.*;

/** Adds the signed-in customer to a shared link. */
public class ShareLinkBuilder {

    public static String build(String url) {
        if (AppState.needLogin(App.getContext())) { return url; }
        return url + (url.contains("?") ? "&" : "?") + "shareCustomerId=" + AppState.loginCustomer.getCustomerId();
    }
}
