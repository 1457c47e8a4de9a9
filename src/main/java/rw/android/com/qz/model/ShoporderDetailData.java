/*
 * Wraps orderDetail plus two sibling fields. The order's lines reuse MyOrderData's child bean and
 * phy reuses LogisticsinforData's step bean, so the fields of both are defined in those classes.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * One shop order: its lines, address and amounts, the latest trace step (phy) and, while
 * unpaid, the seconds left to pay (orderTime).
 */
public class ShoporderDetailData {

    private OrderDetailBean orderDetail;
    private LogisticsinforData.DataBean phy;
    /**
     * An int, so a value that was never set cannot be told apart from zero seconds left.
     */
    private int orderTime;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public LogisticsinforData.DataBean getPhy() {
        return phy;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public static class OrderDetailBean {

        private String order_no;
        private String add_time;
        private String price;
        private String freight;
        private String total_price;
        private AddressBean address;
        private List<ChildBean> child;

        public String getOrder_no() {
            return order_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPrice() {
            return price;
        }

        public String getFreight() {
            return freight;
        }

        public String getTotal_price() {
            return total_price;
        }

        public AddressBean getAddress() {
            return address;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Uses userName and tel, unlike ShopCartCloseData.AddressBean's customerName and phone, so
         * the two address types are not interchangeable.
         */
        public static class AddressBean {

            private String userName;
            private String tel;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getUserName() {
                return userName;
            }

            public String getTel() {
                return tel;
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

        /**
         * Adds nothing; each line can be used wherever a MyOrderData.OrdersBean.ChildBean is
         * expected.
         */
        public static class ChildBean extends MyOrderData.OrdersBean.ChildBean {
        }
    }
}
