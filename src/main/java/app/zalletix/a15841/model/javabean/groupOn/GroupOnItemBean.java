/*
 * One group-buy order row. GroupOnListAdapter uses status as an index into its labels, so status
 * must be 0 to 3.
 */
package app.zalletix.a15841.model.javabean.groupOn;

public class GroupOnItemBean {
    private String title;
    private double groupPrice;
    private int groupNum;
    private int status;

    public String getTitle() { return title; }

    public double getGroupPrice() { return groupPrice; }

    public int getGroupNum() { return groupNum; }

    public int getStatus() { return status; }
}
