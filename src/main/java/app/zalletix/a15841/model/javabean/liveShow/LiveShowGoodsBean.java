package app.zalletix.a15841.model.javabean.liveShow;

public class LiveShowGoodsBean {
    private String localItemId;
    private String title;
    private double price;

    public String getTitle() { return title; }
}
