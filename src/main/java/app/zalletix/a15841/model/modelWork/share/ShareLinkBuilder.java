/*
 * Tags a share URL with the signed-in customer's id.
 */
package app.zalletix.a15841.model.modelWork.share;

import app.zalletix.a15841.core.*;

public class ShareLinkBuilder {

    public static String build(String url) {
        if (AppState.needLogin(App.getContext())) { return url; }
        // Example: customer 7 turns a?x=1 into a?x=1&shareCustomerId=7, and a into
        // a?shareCustomerId=7.
        return url + (url.contains("?") ? "&" : "?") + "shareCustomerId=" + AppState.loginCustomer.getCustomerId();
    }
}
