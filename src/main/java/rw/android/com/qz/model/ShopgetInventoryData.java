/*
 * A single DataBean type serves both layouts that the type field chooses between, so each layout
 * fills only some of its fields. Product fields such as product_id, price and inventoryNum apply
 * per entry in the one-product-per-entry layout, and name with children applies in the spec-group
 * layout. defaults gives the values to show before a choice. ShopisInventoryData.DataBean extends
 * DefaultsBean and adds product_id and shelf state for the product found.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The specs of a goods. type 0: each data entry is one product. Otherwise data holds the
 * spec groups (name and children values) and a product is looked up by its values.
 */
public class ShopgetInventoryData {

    private int type;
    private List<DataBean> data;
    private DefaultsBean defaults;

    public int getType() {
        return type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public DefaultsBean getDefaults() {
        return defaults;
    }

    public static class DataBean {

        private int product_id;
        private String title;
        private String images;
        private String good_Name;
        private String price;
        private int inventoryNum;
        /**
         * The group name is used in the spec-group layout, where the product fields stay 0 or
         * null.
         */
        private String name;
        /**
         * The values of one spec group; null in the one-product-per-entry layout.
         */
        private List<ChildrenBean> children;

        public int getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getGood_Name() {
            return good_Name;
        }

        public String getPrice() {
            return price;
        }

        public int getInventoryNum() {
            return inventoryNum;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            private String title;
            /**
             * Each child holds a title and an attr_value string for one spec value.
             */
            private String attr_value;

            public String getTitle() {
                return title;
            }

            public String getAttr_value() {
                return attr_value;
            }
        }
    }

    /**
     * The product shown before a spec is picked.
     */
    public static class DefaultsBean {

        private String images;
        private String good_Name;
        private String price;
        /**
         * An int, so a count that was never set reads as 0, the same as no stock.
         */
        private int inventoryNum;

        public String getImages() {
            return images;
        }

        public String getGood_Name() {
            return good_Name;
        }

        public String getPrice() {
            return price;
        }

        public int getInventoryNum() {
            return inventoryNum;
        }
    }
}
