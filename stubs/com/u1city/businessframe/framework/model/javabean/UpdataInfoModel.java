package com.u1city.businessframe.framework.model.javabean;

/** Stand-in for the maker's version bean. */
public class UpdataInfoModel {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String description;

    public int getVersionCode() { return versionCode; }

    public String getVersionName() { return versionName; }

    public String getDownloadUrl() { return downloadUrl; }

    public String getDescription() { return description; }
}
