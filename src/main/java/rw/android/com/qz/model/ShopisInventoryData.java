package rw.android.com.qz.model;

/**
 * The product of the picked spec values.
 */
public class ShopisInventoryData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends ShopgetInventoryData.DefaultsBean {

        private int product_id;
        /** 0 = off the shelves. */
        private int is_shelves;

        public int getProduct_id() {
            return product_id;
        }

        public int getIs_shelves() {
            return is_shelves;
        }
    }
}
