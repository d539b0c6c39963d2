/*
 * A welcome ad with its picture URL; transfer2BaseModel returns this same object as its link.
 */
package app.zalletix.a15841.model.javabean.login;

import app.zalletix.a15841.model.javabean.*;

public class WelcomeAdBean extends BaseModel {
    private String advertisementPicUrl;

    public String getAdvertisementPicUrl() { return advertisementPicUrl; }


    public BaseModel transfer2BaseModel() { return this; }
}
