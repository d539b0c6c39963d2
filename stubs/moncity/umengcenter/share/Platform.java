package moncity.umengcenter.share;

/** Stand-in for the share library's platforms. */
public enum Platform {
    WECHAT, WECHAT_MOMENTS, QQ, SMS
}
