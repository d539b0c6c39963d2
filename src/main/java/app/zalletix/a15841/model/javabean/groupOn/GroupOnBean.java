/*
 * A group-buy offer as parsed from the server: the group price and group size, plus the items it
 * covers, each with an id, picture, price, title and status.
 */
package app.zalletix.a15841.model.javabean.groupOn;

import java.util.*;

public class GroupOnBean {
    private double groupPrice;
    private int groupNum;
    private List<Item> itemList;

    public double getGroupPrice() { return groupPrice; }

    public int getGroupNum() { return groupNum; }

    public List<Item> getItemList() { return itemList; }

    /**
     * One item of the offer; itemStatus is kept exactly as the server sent it.
     */
    public static class Item {
        private String localItemId;
        private String picUrl;
        private double price;
        private String title;
        private int itemStatus;

        public String getLocalItemId() { return localItemId; }

        public String getPicUrl() { return picUrl; }

        public double getPrice() { return price; }

        public String getTitle() { return title; }

        public int getItemStatus() { return itemStatus; }
    }
}
