package app.zalletix.a15841.model.modelWork.login;

import app.zalletix.a15841.api.ApiClient;
import app.zalletix.a15841.core.AppState;

import com.u1city.module.common.ResponseCallback;

/** Loads the current splash ad of the customer's business. */
public class WelcomeAdWork {

    public void loadWelcomeAd(ResponseCallback callback) {
        ApiClient.getInstance().getWelcomeAd(AppState.getBusinessId(), callback);
    }
}
