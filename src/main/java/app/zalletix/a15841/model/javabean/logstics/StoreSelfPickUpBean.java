/*
 * One pick-up store from storeList; SelfPickUpActivity shows distance to one decimal followed by
 * km.
 */
package app.zalletix.a15841.model.javabean.logstics;

public class StoreSelfPickUpBean {
    private String storeName;
    private String address;
    private double distance;

    public String getStoreName() { return storeName; }

    public String getAddress() { return address; }

    public double getDistance() { return distance; }
}
