/*
 * Holds a page of goods entries. Its DataBean is also the base of
 * ShopPageDataData.GuessLikeListBean, so a field added here shows up there as well.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One page of goods.
 */
public class ShopHomesubGoodsListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods of a list.
     */
    public static class DataBean {

        private int goods_id;
        private String images;
        private String title;
        private String price;

        public int getGoods_id() {
            return goods_id;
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
