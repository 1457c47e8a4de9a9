/*
 * Mutable holder of one goods item, with an id, image, title, price and sales count, each with a
 * getter and setter.
 */
package rw.android.com.qz.model;

/**
 * One goods of a shop home pager.
 */
public class FunToBuyShopData {

    /**
     * Only the id is numeric. Price and sales count are kept as text, so they are shown as given
     * and never computed with.
     */
    private int goods_id;
    private String images;
    private String title;
    private String price;
    private String sales_count;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }
}
