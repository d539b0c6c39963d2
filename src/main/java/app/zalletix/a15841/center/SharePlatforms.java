/*
 * Offers the same four share targets for every entity; its argument is not read.
 */
package app.zalletix.a15841.center;

import moncity.umengcenter.share.*;

public class SharePlatforms {

    public static Platform[] getPlatforms(ShareEntity shareEntity) { return new Platform[]{Platform.WECHAT, Platform.WECHAT_MOMENTS, Platform.QQ, Platform.SMS}; }
}
