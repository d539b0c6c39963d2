package app.zalletix.a15841.model.javabean.liveShow;

/** A goods row of a live show. */
public class LiveShowGoodsBean {
    private String localItemId;
    private String title;
    private double price;

    public String getTitle() {
        return title;
    }
}
