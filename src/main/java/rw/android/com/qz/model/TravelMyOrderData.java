/*
 * Wraps a list of OrdersBean entries, each holding text and int values behind plain getters and
 * setters with no validation. getOrders hands back the stored list reference itself and returns
 * null until setOrders runs. Callers must check for null, and any edit to that list shows up here.
 */
package rw.android.com.qz.model;

import java.util.List;

public class TravelMyOrderData {

    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean {

        private String goods_name;
        private String pay_order_no;
        /**
         * trade_date is stored as text and never parsed.
         */
        private String trade_date;
        /**
         * sended and buy_number are ints that default to 0 when never set, so 0 cannot be told
         * apart from an absent value.
         */
        private int sended;
        private int buy_number;
        /**
         * shipmentNo and shipmentName are text and stay null until set.
         */
        private String shipmentNo;
        private String shipmentName;
        private String goods_sys;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getPay_order_no() {
            return pay_order_no;
        }

        public void setPay_order_no(String pay_order_no) {
            this.pay_order_no = pay_order_no;
        }

        public String getTrade_date() {
            return trade_date;
        }

        public void setTrade_date(String trade_date) {
            this.trade_date = trade_date;
        }

        public int getSended() {
            return sended;
        }

        public void setSended(int sended) {
            this.sended = sended;
        }

        public int getBuy_number() {
            return buy_number;
        }

        public void setBuy_number(int buy_number) {
            this.buy_number = buy_number;
        }

        public String getShipmentNo() {
            return shipmentNo;
        }

        public void setShipmentNo(String shipmentNo) {
            this.shipmentNo = shipmentNo;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getGoods_sys() {
            return goods_sys;
        }

        public void setGoods_sys(String goods_sys) {
            this.goods_sys = goods_sys;
        }
    }
}
