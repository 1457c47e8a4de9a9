/*
 * Describes one draw scheme: an id, a name, an int consume amount and a list of ShoppingDrawDts
 * entries. Each entry holds an id, an int OrderBy, a name and a URL. Both levels are plain
 * holders: getters return the stored values and setters overwrite them without checks.
 */
package rw.android.com.qz.model;

import java.util.List;

public class LuckyDrawSchemePicturesResponseData {

    private String CommodityDrawGUID;
    private String CommodityDrawName;
    /**
     * Reads 0 until set, and the class applies no range check.
     */
    private int ConsumeAmount;
    private List<ShoppingDrawDts> ShoppingDrawDtsList;

    public String getCommodityDrawGUID() {
        return CommodityDrawGUID;
    }

    public void setCommodityDrawGUID(String CommodityDrawGUID) {
        this.CommodityDrawGUID = CommodityDrawGUID;
    }

    public String getCommodityDrawName() {
        return CommodityDrawName;
    }

    public void setCommodityDrawName(String CommodityDrawName) {
        this.CommodityDrawName = CommodityDrawName;
    }

    public int getConsumeAmount() {
        return ConsumeAmount;
    }

    public void setConsumeAmount(int ConsumeAmount) {
        this.ConsumeAmount = ConsumeAmount;
    }

    public List<ShoppingDrawDts> getShoppingDrawDtsList() {
        // Returns the stored list reference, or null if never set; this class does not sort the
        // list by OrderBy.
        return ShoppingDrawDtsList;
    }

    public void setShoppingDrawDtsList(List<ShoppingDrawDts> ShoppingDrawDtsList) {
        this.ShoppingDrawDtsList = ShoppingDrawDtsList;
    }

    public static class ShoppingDrawDts {

        private String CommodityDrawDtsGUID;
        /**
         * OrderBy reads 0 until set, so all unset entries share the same value.
         */
        private int OrderBy;
        private String CommodityName;
        /**
         * CommodityUrl is held as plain text and is not validated.
         */
        private String CommodityUrl;

        public String getCommodityDrawDtsGUID() {
            return CommodityDrawDtsGUID;
        }

        public void setCommodityDrawDtsGUID(String CommodityDrawDtsGUID) {
            this.CommodityDrawDtsGUID = CommodityDrawDtsGUID;
        }

        public int getOrderBy() {
            return OrderBy;
        }

        public void setOrderBy(int OrderBy) {
            this.OrderBy = OrderBy;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String CommodityName) {
            this.CommodityName = CommodityName;
        }

        public String getCommodityUrl() {
            return CommodityUrl;
        }

        public void setCommodityUrl(String CommodityUrl) {
            this.CommodityUrl = CommodityUrl;
        }
    }
}
