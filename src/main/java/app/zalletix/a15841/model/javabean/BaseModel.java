package app.zalletix.a15841.model.javabean;

/** A link as PageRouter.route takes it: type 1 a goods detail, 2 a live show, else a web page. */
public class BaseModel {
    /**
     * PageRouter compares this as the strings "1" and "2".
     */
    private String linkType;
    private String linkId;

    public String getLinkType() { return linkType; }

    public String getLinkId() { return linkId; }
}
