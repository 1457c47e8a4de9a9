/*
 * Carries the preview lines, the delivery address, freight, a total and an item count, and exposes
 * them through getters only. Money values are strings while nums is an int. Nothing here
 * recomputes totalValue from the lines, so it is only as current as whatever filled it.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The order preview of a cart checkout or a buy-now: lines, address (null when the user has
 * none), freight and totals.
 */
public class ShopCartCloseData {

    private List<DataBean> data;
    private AddressBean address;
    private String freight;
    /**
     * The total is a string; deriving it from the price strings of data would need parsing, and
     * nothing here checks that the two agree.
     */
    private String totalValue;
    private int nums;

    public List<DataBean> getData() {
        return data;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public int getNums() {
        return nums;
    }

    public static class DataBean {

        private int cart_id;
        private String images;
        private String title;
        /**
         * stock and inventoryNum are two separate ints that nothing here ties together; read the
         * one the caller means.
         */
        private int stock;
        private String price;
        private int inventoryNum;

        public int getCart_id() {
            return cart_id;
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

        public int getInventoryNum() {
            return inventoryNum;
        }
    }

    /**
     * The address parts are separate strings, so a one-line address has to be joined from
     * province, city, county and address.
     */
    public static class AddressBean {

        /**
         * An identifier string for the address, kept apart from the display fields.
         */
        private String addressGUID;
        private String customerName;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String address;

        public String getAddressGUID() {
            return addressGUID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }
    }
}
