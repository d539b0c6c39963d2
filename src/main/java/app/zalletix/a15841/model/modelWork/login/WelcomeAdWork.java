/*
 * Requests the welcome ad for the signed-in customer's business; when no one is signed in,
 * businessId is sent empty.
 */
package app.zalletix.a15841.model.modelWork.login;

import app.zalletix.a15841.api.*;
import app.zalletix.a15841.core.*;

import com.u1city.module.common.*;

public class WelcomeAdWork {

    public void loadWelcomeAd(ResponseCallback callback) { ApiClient.getInstance().getWelcomeAd(AppState.getBusinessId(), callback); }
}
