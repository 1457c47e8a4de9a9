/*
 * The packages of an order, each pairing express_id with express_number, both held as strings.
 */
package rw.android.com.qz.model;

import java.util.List;

/**
 * The packages of one shop order.
 */
public class LookExpressListData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String express_id;
        private String express_number;

        public String getExpress_id() {
            return express_id;
        }

        public String getExpress_number() {
            return express_number;
        }
    }
}
