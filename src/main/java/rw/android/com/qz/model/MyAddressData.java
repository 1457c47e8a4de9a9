/*
 * Wraps a list of address entries. Each AddressListBean stores an id, a name, a phone, a full
 * address, a shorter address and an int IsDefault flag. Getters return what setters stored, with
 * no validation or copying.
 */
package rw.android.com.qz.model;

import java.util.List;

public class MyAddressData {

    private List<AddressListBean> AddressList;

    public List<AddressListBean> getAddressList() {
        // Returns the held list itself, or null if never set.
        return AddressList;
    }

    public void setAddressList(List<AddressListBean> AddressList) {
        this.AddressList = AddressList;
    }

    public static class AddressListBean {

        private String AddressGUID;
        private String CustomerName;
        private String Phone;
        /**
         * FullAddress and Address are two separate strings; this class does not derive either from
         * the other.
         */
        private String FullAddress;
        private String Address;
        /**
         * IsDefault is an int that reads 0 until set; nothing here stops several entries from
         * holding the same value.
         */
        private int IsDefault;

        public String getAddressGUID() {
            return AddressGUID;
        }

        public void setAddressGUID(String AddressGUID) {
            this.AddressGUID = AddressGUID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }
    }
}
