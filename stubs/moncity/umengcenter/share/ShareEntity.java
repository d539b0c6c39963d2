package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.PicEntity;

/** Stand-in for the share library's share content. */
public class ShareEntity {
    private String title;
    private String linkMsgPictureUrl;
    private String linkMsgTitle;
    private String linkMsgUrl;
    private PicEntity pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkMsgPictureUrl(String linkMsgPictureUrl) {
        this.linkMsgPictureUrl = linkMsgPictureUrl;
    }

    public String getLinkMsgTitle() {
        return linkMsgTitle;
    }

    public void setLinkMsgTitle(String linkMsgTitle) {
        this.linkMsgTitle = linkMsgTitle;
    }

    public String getLinkMsgUrl() {
        return linkMsgUrl;
    }

    public void setLinkMsgUrl(String linkMsgUrl) {
        this.linkMsgUrl = linkMsgUrl;
    }

    public void setPic(PicEntity pic) {
        this.pic = pic;
    }
}
