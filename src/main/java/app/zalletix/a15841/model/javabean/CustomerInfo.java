/*
 * Customer record parsed with Gson from the stored JSON; AppState.getBusinessId reads businessId
 * through guideBean, so that call needs guideBean to be set.
 */
package app.zalletix.a15841.model.javabean;

public class CustomerInfo {
    private int customerId;
    private GuideBean guideBean;

    public int getCustomerId() { return customerId; }

    public GuideBean getGuideBean() { return guideBean; }

    public static class GuideBean {
        private String storeId;
        private String businessId;
        private String businessName;
        private String businessLogo;

        public String getStoreId() { return storeId; }

        public String getBusinessId() { return businessId; }

        public String getBusinessName() { return businessName; }

        public String getBusinessLogo() { return businessLogo; }
    }
}
