/*
 * A goods entry of a live show, holding only its title.
 */
package app.zalletix.a15841.model.javabean.liveShow;

public class LiveShowGoodsBean {
    private String title;

    public String getTitle() { return title; }
}
