package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.*;

/** Stand-in for the share library's share content. */
public class ShareEntity {
    String title;
    private String linkMsgPictureUrl;
    String linkMsgTitle;
    String linkMsgUrl;
    private PicEntity pic;

    public void setTitle(String title) { this.title = title; }

    public void setLinkMsgPictureUrl(String linkMsgPictureUrl) { this.linkMsgPictureUrl = linkMsgPictureUrl; }

    public void setLinkMsgTitle(String linkMsgTitle) { this.linkMsgTitle = linkMsgTitle; }

    public void setLinkMsgUrl(String linkMsgUrl) { this.linkMsgUrl = linkMsgUrl; }

    public void setPic(PicEntity pic) { this.pic = pic; }
}
