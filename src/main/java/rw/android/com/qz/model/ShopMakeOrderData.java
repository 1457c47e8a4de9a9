package rw.android.com.qz.model;

public class ShopMakeOrderData {

    /** The number of the new order. */
    private String data;

    public String getData() {
        return data;
    }
}
