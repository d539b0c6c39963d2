package moncity.umengcenter.share.engine;

/** Stand-in for the share library's poster picture. */
public class PicEntity {
    private String content;

    public void setContent(String content) { this.content = content; }
}
