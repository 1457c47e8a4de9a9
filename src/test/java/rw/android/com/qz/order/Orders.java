/*
 * Builds order records in the shape the test server keeps them and appends each to the user's
 * orders list. It returns the same map, so tests can change fields such as created, or read status
 * after the app acts. Shop orders carry one child item, a fixed address and an empty express list.
 * Tour orders start at status 0 with empty shipment fields and no child items.
 */
package rw.android.com.qz.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.User;

/** Orders as the server keeps them after checking out (shop) or buying a physical travel card (tour). */
final class Orders {

    private Orders() {
    }

    /**
     * price goes to both price and total_price with freight "0.00", so the recorded total ignores
     * count: a count of 2 at 699.00 still records 699.00.
     */
    static Map<String, Object> shop(User user, String orderNum, int status, int goodsId, int productId, String price, int count) {
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("goods_id", goodsId);
        child.put("product_id", productId);
        child.put("images", "http://203.0.113.1/upload/goods/" + goodsId + ".png");
        child.put("title", "商品" + goodsId);
        child.put("price", price);
        child.put("buy_number", count);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("userName", "张三");
        address.put("tel", "13812345678");
        address.put("province", "浙江省");
        address.put("city", "杭州市");
        address.put("county", "西湖区");
        address.put("address", "文三路1号");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderType", "shop");
        order.put("status", status);
        order.put("orderNum", orderNum);
        order.put("price", price);
        order.put("freight", "0.00");
        order.put("total_price", price);
        // Copied into an ArrayList so the stored child list is mutable, unlike the singleton list.
        order.put("child", new ArrayList<>(Collections.singletonList(child)));
        order.put("goods_name", child.get("title"));
        order.put("add_time", "2024-05-01 10:00:00");
        // created holds epoch milliseconds at seeding time, separate from the fixed add_time text.
        // The countdown and late-order tests overwrite it to backdate an order.
        order.put("created", System.currentTimeMillis());
        order.put("buy_number", count);
        order.put("address", address);
        order.put("express", new ArrayList<>());
        // Appending in call order is what lets tests index the list by position.
        user.list("orders").add(order);
        return order;
    }

    static Map<String, Object> tour(User user, String orderNum) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderType", "tour");
        order.put("status", 0);
        order.put("orderNum", orderNum);
        order.put("total_price", "268.00");
        order.put("child", new ArrayList<>());
        order.put("goods_name", "畅游年卡-实体卡");
        order.put("add_time", "2024-05-01 09:00:00");
        order.put("buy_number", 1);
        order.put("shipmentNo", "");
        order.put("shipmentName", "");
        user.list("orders").add(order);
        return order;
    }

    static List<Map<String, Object>> all(User user) {
        return user.list("orders");
    }
}
