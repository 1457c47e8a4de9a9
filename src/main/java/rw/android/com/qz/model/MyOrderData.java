/*
 * One page of orders as a read-only list. orderType decides which fields of an OrdersBean apply.
 * Shop orders list their goods in child. Tour orders instead fill goods_name, buy_number and the
 * shipment number and name directly on the order.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One page of my orders. orderType "shop" orders have child lines; "tour" orders are one
 * travel card with its own goods_name, buy_number and shipment.
 */
public class MyOrderData {

    private List<OrdersBean> orders;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {

        private String orderType;
        /**
         * status is the only field with a setter, so a screen can change an order's state locally
         * without reloading the page.
         */
        private int status;
        private String orderNum;
        private String total_price;
        /**
         * Used by shop orders; a tour order carries its goods in the fields below instead.
         */
        private List<ChildBean> child;
        private String goods_name;
        private String add_time;
        /**
         * This count belongs to the whole tour order. Shop orders keep a separate buy_number on
         * each ChildBean line.
         */
        private int buy_number;
        private String shipmentNo;
        private String shipmentName;

        public String getOrderType() {
            return orderType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getBuy_number() {
            return buy_number;
        }

        public String getShipmentNo() {
            return shipmentNo;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        /**
         * One goods line of an order.
         */
        public static class ChildBean {

            private int goods_id;
            private String images;
            private String title;
            /**
             * The line price is text, like total_price on the order.
             */
            private String price;
            private int buy_number;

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

            public int getBuy_number() {
                return buy_number;
            }
        }
    }
}
