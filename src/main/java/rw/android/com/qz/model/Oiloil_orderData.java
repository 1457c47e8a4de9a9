/*
 * Holds a page of oil orders as a list of DataBean rows. Each row keeps its id, pay time, station,
 * oil number and amounts as strings. Only getters exist, and data stays null if nothing filled it.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One page of my oil orders.
 */
public class Oiloil_orderData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        private String payTime;
        private String gasName;
        private String oilNo;
        /**
         * Litres, paid amount and discount all arrive as strings, so any sum or comparison must
         * parse them first.
         */
        private String litre;
        private String amountPay;
        private String amountDiscounts;
        private String payType;

        public String getOrderId() {
            return orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getGasName() {
            return gasName;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getLitre() {
            return litre;
        }

        public String getAmountPay() {
            return amountPay;
        }

        public String getAmountDiscounts() {
            return amountDiscounts;
        }

        public String getPayType() {
            return payType;
        }
    }
}
