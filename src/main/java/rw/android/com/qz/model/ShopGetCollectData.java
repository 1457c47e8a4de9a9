/*
 * Holds a page of collected goods, each with an id, an image, a title and a price as strings.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One page of my collected goods.
 */
public class ShopGetCollectData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Here the goods id is a string, while ShopHomesubGoodsListData uses an int goods_id, so
         * convert before comparing the two.
         */
        private String good_id;
        private String images;
        private String title;
        private String price;

        public String getGood_id() {
            return good_id;
        }

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
