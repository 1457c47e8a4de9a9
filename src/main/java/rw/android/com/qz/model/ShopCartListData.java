/*
 * Holds the cart lines plus a string total and an int count. Each line keeps its ids, a price
 * string and three int flags. Because the flags are plain ints, any flag left unset reads as 0.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The cart: its lines and the total of the checked ones.
 */
public class ShopCartListData {

    private List<DataBean> data;
    private String totalValue;
    private int nums;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public int getNums() {
        return nums;
    }

    public static class DataBean {

        private int cart_id;
        private int goods_id;
        private String images;
        private String title;
        private int stock;
        private String price;
        private int is_check;
        private int is_shelves;
        /**
         * Two separate shelf flags are kept here, is_shelves and g_shelves, so code deciding
         * whether a line can be bought has to choose which one it reads.
         */
        private int g_shelves;

        public int getCart_id() {
            return cart_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public int getStock() {
            return stock;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_check() {
            return is_check;
        }

        public int getIs_shelves() {
            return is_shelves;
        }

        public int getG_shelves() {
            return g_shelves;
        }
    }
}
