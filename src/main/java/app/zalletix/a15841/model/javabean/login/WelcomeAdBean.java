package app.zalletix.a15841.model.javabean.login;

import app.zalletix.a15841.model.javabean.*;

public class WelcomeAdBean {
    private String advertisementPicUrl;
    private String linkType;
    private String linkId;

    public String getAdvertisementPicUrl() { return advertisementPicUrl; }

    public String getLinkId() { return linkId; }

    public BaseModel transfer2BaseModel() { return new BaseModel(linkType, linkId); }
}
