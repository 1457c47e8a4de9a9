/* Part of the app's server stand-in: checking out and the orders (settle a cart or one product, place, pay, the
 * pay types, my orders in five tabs, cancel, confirm receipt, the order detail, parcels and their traces).
 * Orders live in each user's list "orders" under MyOrderData.OrdersBean's keys. A shop order (orderType "shop"):
 * status 1 unpaid, 2 to ship, 3 to receive, 4 done, 5 cancelled (not listed); also price, freight, address
 * (ShoporderDetailData's address keys), created (ms), express [{express_id, express_number, traces}], child
 * [{goods_id, product_id, images, title, price, buy_number}]. A tour order (TravelApi): 0 to ship, 1 to receive,
 * 2 done; shipmentNo, shipmentName, traces. Nothing in the app ships: ship(user, orderNum) does (tests, console).
 * Unpaid shop orders time out after PAY_MINUTES; GoPay then cancels them. Payment: PayType 0 answers an Alipay
 * order string (its stand-in answers unpaid), 1 takes the incubation balance BzjAmount, 2 the balance Wallet. */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderApi implements Api {

    public static final int PAY_MINUTES = 30;
    /** Orders of at least this much ship free; below it the freight is FREIGHT. */
    public static final BigDecimal FREE_FREIGHT_FROM = new BigDecimal("99");
    public static final BigDecimal FREIGHT = new BigDecimal("10");

    private int nextOrder = 1;
    private int nextParcel = 1;
    private ShopApi shop;

    @Override
    public void install(Server s) {
        shop = s.api(ShopApi.class);
        s.post("/api/ShopService/CartClose", this::settle);
        s.post("/api/ShopService/MakeOrder", this::makeOrder);
        s.post("/api/SystemService/PayTypeList", this::payTypes);
        s.post("/api/ShopService/Pay", this::pay);
        s.post("/api/ShopService/GoPay", this::goPay);
        s.post("/api/TravelCardService/MyOrder", this::myOrders);
        s.post("/api/ShopService/CancelOrder", this::cancel);
        s.post("/api/ShopService/affirmGoods", this::affirmGoods);
        s.post("/api/UniversalService/ConfireReceipt", this::confirmTour);
        s.post("/api/ShopService/orderDetail", this::detail);
        s.post("/api/ShopService/expressList", this::expressList);
        s.post("/api/ShopService/expressInfo", this::expressInfo);
        s.post("/api/customerservice/getTranSport", this::transport);
    }

    // ---- settling and placing ----

    /** One line to buy: a product and how many. */
    private static class Line {
        ShopApi.Product product;
        int count;
        Map<String, Object> cartRow;
    }

    private static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    private List<Line> cartLines(User user, List<Integer> only) {
        List<Line> lines = new ArrayList<>();
        for (Map<String, Object> row : shop.cart(user)) {
            ShopApi.Product p = shop.product(num(row.get("product_id")));
            boolean wanted = only == null ? num(row.get("is_check")) == 1 : only.contains(num(row.get("cart_id")));
            if (wanted && p.onShelf && p.goods.onShelf) {
                Line line = new Line();
                line.product = p;
                line.count = num(row.get("stock"));
                line.cartRow = row;
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Failure("购物车数据未选中");
        }
        return lines;
    }

    private Line single(int productId, int count) {
        ShopApi.Product p = shop.product(productId);
        if (p == null) {
            throw new Failure("请选择商品规格");
        }
        if (!p.onShelf || !p.goods.onShelf) {
            throw new Failure("该商品已下架");
        }
        if (count < 1) {
            throw new Failure("最小购买数量不能少于1");
        }
        Line line = new Line();
        line.product = p;
        line.count = count;
        return line;
    }

    private static BigDecimal goodsTotal(List<Line> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines) {
            total = total.add(l.product.price.multiply(BigDecimal.valueOf(l.count)));
        }
        return total;
    }

    public static BigDecimal freight(BigDecimal goodsTotal) {
        return goodsTotal.compareTo(FREE_FREIGHT_FROM) >= 0 ? BigDecimal.ZERO : FREIGHT;
    }

    /** closeType 1: the checked cart rows; otherwise one product_id × stock. Address: the one named, else the
     * default, else none. */
    private Object settle(Request req) {
        User user = req.user();
        List<Line> lines = new ArrayList<>();
        if (req.integer("closeType", 0) == 1) {
            lines.addAll(cartLines(user, null));
        } else {
            lines.add(single(req.integer("product_id", 0), req.integer("stock", 0)));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        int nums = 0;
        for (Line l : lines) {
            if (l.count > l.product.stock) {
                throw new Failure("库存不足");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cart_id", l.cartRow == null ? l.product.id : l.cartRow.get("cart_id"));
            m.put("images", l.product.image());
            m.put("title", l.product.goods.title + " " + l.product.title);
            m.put("stock", l.count);
            m.put("price", ShopApi.money(l.product.price));
            m.put("inventoryNum", l.product.stock);
            items.add(m);
            nums += l.count;
        }
        Map<String, Object> address = AddressApi.address(user, req.str("Address", ""));
        if (address == null) {
            address = AddressApi.defaultAddress(user);
        }
        Map<String, Object> a = null;
        if (address != null) {
            a = new LinkedHashMap<>();
            a.put("addressGUID", address.get("AddressGUID"));
            a.put("customerName", address.get("CustomerName"));
            a.put("phone", address.get("Phone"));
            a.put("province", address.get("province"));
            a.put("city", address.get("city"));
            a.put("county", address.get("county"));
            a.put("address", address.get("Address"));
        }
        BigDecimal goods = goodsTotal(lines);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", items);
        d.put("address", a);
        d.put("freight", ShopApi.money(freight(goods)));
        d.put("totalValue", ShopApi.money(goods.add(freight(goods))));
        d.put("nums", nums);
        return d;
    }

    /** submit_type "cart" orders the cart rows in cartStr ("3,5,"), "single" one product; takes the stock. */
    private Object makeOrder(Request req) {
        User user = req.user();
        Map<String, Object> address = AddressApi.address(user, req.str("AddressGUID", ""));
        if (address == null) {
            throw new Failure("请选择收货地址");
        }
        List<Line> lines = new ArrayList<>();
        if ("cart".equals(req.str("submit_type"))) {
            List<Integer> ids = new ArrayList<>();
            for (String id : req.str("cartStr", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            lines.addAll(cartLines(user, ids));
        } else {
            lines.add(single(req.integer("product_id", 0), req.integer("stock", 0)));
        }
        for (Line l : lines) {
            if (l.count > l.product.stock) {
                throw new Failure(l.product.goods.title + " 库存不足");
            }
        }
        List<Map<String, Object>> child = new ArrayList<>();
        int count = 0;
        for (Line l : lines) {
            l.product.stock -= l.count;
            if (l.cartRow != null) {
                shop.cart(user).remove(l.cartRow);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("goods_id", l.product.goods.id);
            c.put("product_id", l.product.id);
            c.put("images", l.product.image());
            c.put("title", l.product.goods.title + " " + l.product.title);
            c.put("price", ShopApi.money(l.product.price));
            c.put("buy_number", l.count);
            child.add(c);
            count += l.count;
        }
        BigDecimal goods = goodsTotal(lines);
        String orderNum = "S" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", nextOrder++);
        Map<String, Object> addr = new LinkedHashMap<>();
        addr.put("userName", address.get("CustomerName"));
        addr.put("tel", address.get("Phone"));
        addr.put("province", address.get("province"));
        addr.put("city", address.get("city"));
        addr.put("county", address.get("county"));
        addr.put("address", address.get("Address"));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderType", "shop");
        order.put("status", 1);
        order.put("orderNum", orderNum);
        order.put("price", ShopApi.money(goods));
        order.put("freight", ShopApi.money(freight(goods)));
        order.put("total_price", ShopApi.money(goods.add(freight(goods))));
        order.put("child", child);
        order.put("goods_name", child.get(0).get("title"));
        order.put("add_time", State.now());
        order.put("created", System.currentTimeMillis());
        order.put("buy_number", count);
        order.put("address", addr);
        order.put("express", new ArrayList<>());
        user.list("orders").add(order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", orderNum);
        return Reply.ok(d, "下单成功");
    }

    // ---- paying ----

    /** The pay types of a scene (special "shop" or "tour"): Alipay, the incubation balance (merchantId 1) and the
     * wallet (merchantId 2) with what each holds. */
    private Object payTypes(Request req) {
        User user = req.user();
        String special = req.str("special", "");
        if (!"shop".equals(special) && !"tour".equals(special)) {
            throw new Failure("不支持的支付场景");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(payType("支付宝支付", "0", 0, null));
        list.add(payType("孵化金支付", "1", 1, TravelApi.money(user, "BzjAmount")));
        list.add(payType("余额支付", "2", 2, TravelApi.money(user, "Wallet")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("alipayType", 1);
        d.put("funEarnType", 1);
        d.put("walletType", 1);
        d.put("list", list);
        return d;
    }

    private static Map<String, Object> payType(String name, String type, int merchant, BigDecimal balance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PayName", name);
        m.put("PayType", type);
        m.put("merchantId", merchant);
        m.put("enableBalance", balance == null ? "" : ShopApi.money(balance));
        return m;
    }

    private Map<String, Object> shopOrder(User user, String orderNum) {
        for (Map<String, Object> o : user.list("orders")) {
            if ("shop".equals(o.get("orderType")) && o.get("orderNum").equals(orderNum)) {
                return o;
            }
        }
        throw new Failure("订单不存在");
    }

    private static boolean timedOut(Map<String, Object> order) {
        return System.currentTimeMillis() - ((Number) order.get("created")).longValue() >= PAY_MINUTES * 60000L;
    }

    private void cancelOrder(Map<String, Object> order) {
        order.put("status", 5);
        for (Object o : (List<?>) order.get("child")) {
            Map<?, ?> c = (Map<?, ?>) o;
            ShopApi.Product p = shop.product(num(c.get("product_id")));
            p.stock += num(c.get("buy_number"));
        }
    }

    private Object pay(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("PayOrderNo", "订单不存在"));
        if (num(order.get("status")) != 1) {
            throw new Failure("订单已支付或已取消");
        }
        if (timedOut(order)) {
            cancelOrder(order);
            throw new Failure("订单已超时,请重新下单购买！");
        }
        int payType = req.integer("PayType", -1);
        BigDecimal total = new BigDecimal(String.valueOf(order.get("total_price")));
        Map<String, Object> d = new LinkedHashMap<>();
        if (payType == 0) {
            // Alipay's app payment expects an order string whose business fields (out_trade_no,
            // total_amount, subject) sit inside a biz_content JSON parameter, alongside charset,
            // timestamp, version, sign_type and sign. This one sends those fields as plain
            // parameters and carries no signature.
            d.put("SignOrderInfo", "app_id=" + PubApi.APP_ID + "&method=alipay.trade.app.pay&out_trade_no="
                    + order.get("orderNum") + "&total_amount=" + ShopApi.money(total) + "&subject=" + order.get("goods_name"));
            return Reply.ok(d, "请在支付宝中完成支付");
        }
        String key = payType == 1 ? "BzjAmount" : payType == 2 ? "Wallet" : null;
        if (key == null) {
            throw new Failure("请选择支付方式");
        }
        BigDecimal balance = TravelApi.money(user, key);
        if (balance.compareTo(total) < 0) {
            throw new Failure(payType == 1 ? "孵化金余额不足" : "账户余额不足");
        }
        TravelApi.setMoney(user, key, balance.subtract(total));
        order.put("status", 2);
        order.put("pay_time", State.now());
        order.put("PayType", payType);
        for (Object o : (List<?>) order.get("child")) {
            Map<?, ?> c = (Map<?, ?>) o;
            shop.goods(num(c.get("goods_id"))).sales += num(c.get("buy_number"));
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("PayOrderNo", order.get("orderNum"));
        log.put("PayAmount", "-" + ShopApi.money(total));
        log.put("PayTime", State.now());
        log.put("card_type", "");
        log.put("FailReason", "");
        log.put("BonuNickName", "");
        log.put("PayResult", 1);
        log.put("PayResultDesc", "商城购物");
        log.put("PayType", "shop");
        log.put("PayMethod", String.valueOf(payType));
        user.list("payLog").add(log);
        d.put("SignOrderInfo", "");
        return Reply.ok(d, "支付成功");
    }

    /** data 1: the order's pay time ran out, and it is cancelled; 0: it may be paid. */
    private Object goPay(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("OrderNum", "订单不存在"));
        if (num(order.get("status")) != 1) {
            throw new Failure("订单已支付或已取消");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        if (timedOut(order)) {
            cancelOrder(order);
            d.put("data", 1);
        } else {
            d.put("data", 0);
        }
        return d;
    }

    // ---- my orders ----

    /** Tab 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 done; shop and tour orders, newest first. */
    private static boolean inTab(Map<String, Object> order, int tab) {
        int s = num(order.get("status"));
        if ("tour".equals(order.get("orderType"))) {
            return tab == 0 || tab == s + 2;
        }
        if (s == 5) {
            return false;
        }
        return tab == 0 || tab == s || (tab == 3 && s == 7);
    }

    /** How many of the user's orders a tab of My Orders lists (tab as in MyOrder's status). */
    public static int count(User user, int tab) {
        int n = 0;
        for (Map<String, Object> o : user.list("orders")) {
            n += inTab(o, tab) ? 1 : 0;
        }
        return n;
    }

    private Object myOrders(Request req) {
        User user = req.user();
        int tab = req.integer("status", 0);
        int page = Math.max(1, req.integer("page", 1));
        int limit = Math.max(1, req.integer("limit", 20));
        List<Map<String, Object>> all = user.list("orders");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (inTab(all.get(i), tab)) {
                found.add(all.get(i));
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < found.size() && i < page * limit; i++) {
            items.add(found.get(i));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orders", items);
        return d;
    }

    private Object cancel(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("OrderNum", "订单不存在"));
        if (num(order.get("status")) != 1) {
            throw new Failure("该订单无法取消");
        }
        cancelOrder(order);
        return Reply.ok(new LinkedHashMap<>(), "取消订单成功");
    }

    @SuppressWarnings("unchecked")
    private Object affirmGoods(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("OrderNum", "订单不存在"));
        int s = num(order.get("status"));
        if (s != 3 && s != 7) {
            throw new Failure("订单未发货，无法确认收货");
        }
        order.put("status", 4);
        for (Object o : (List<?>) order.get("express")) {
            signed(((Map<String, Object>) o));
        }
        return Reply.ok(new LinkedHashMap<>(), "确认收货成功");
    }

    private Map<String, Object> tourOrder(User user, String orderNum) {
        for (Map<String, Object> o : user.list("orders")) {
            if ("tour".equals(o.get("orderType")) && orderNum.equals(o.get("orderNum"))) {
                return o;
            }
        }
        throw new Failure("订单不存在");
    }

    private Object confirmTour(Request req) {
        User user = req.user();
        Map<String, Object> order = tourOrder(user, req.require("pay_order_no", "订单不存在"));
        if (num(order.get("status")) != 1) {
            throw new Failure("订单未发货，无法确认收货");
        }
        order.put("status", 2);
        signed(order);
        return Reply.ok(new LinkedHashMap<>(), "确认收货成功");
    }

    // ---- detail and parcels ----

    @SuppressWarnings("unchecked")
    private Object detail(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("OrderNum", "订单不存在"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", order.get("orderNum"));
        o.put("add_time", order.get("add_time"));
        o.put("price", order.get("price"));
        o.put("freight", order.get("freight"));
        o.put("total_price", order.get("total_price"));
        o.put("address", order.get("address"));
        o.put("child", order.get("child"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderDetail", o);
        List<Map<String, Object>> parcels = (List<Map<String, Object>>) order.get("express");
        d.put("phy", parcels.isEmpty() ? null : ((List<Object>) parcels.get(0).get("traces")).get(0));
        long left = 0;
        if (num(order.get("status")) == 1) {
            left = PAY_MINUTES * 60L - (System.currentTimeMillis() - ((Number) order.get("created")).longValue()) / 1000;
        }
        d.put("orderTime", Math.max(0, left));
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object expressList(Request req) {
        User user = req.user();
        Map<String, Object> order = shopOrder(user, req.require("OrderNum", "订单不存在"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) order.get("express")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("express_id", p.get("express_id"));
            m.put("express_number", p.get("express_number"));
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", list);
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object expressInfo(Request req) {
        User user = req.user();
        String id = req.require("express_id", "包裹不存在");
        String number = req.str("express_number", "");
        for (Map<String, Object> o : user.list("orders")) {
            if ("shop".equals(o.get("orderType"))) {
                for (Map<String, Object> p : (List<Map<String, Object>>) o.get("express")) {
                    if (id.equals(p.get("express_id")) && number.equals(p.get("express_number"))) {
                        return traces(p);
                    }
                }
            }
        }
        throw new Failure("暂无物流信息");
    }

    private Object transport(Request req) {
        User user = req.user();
        String number = req.require("shipmentNo", "暂无物流信息");
        for (Map<String, Object> o : user.list("orders")) {
            if ("tour".equals(o.get("orderType")) && number.equals(o.get("shipmentNo"))) {
                return traces(o);
            }
        }
        throw new Failure("暂无物流信息");
    }

    private static Map<String, Object> traces(Map<String, Object> parcel) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", parcel.get("traces"));
        return d;
    }

    private static Map<String, Object> trace(String context) {
        Map<String, Object> t = new LinkedHashMap<>();
        String now = State.now();
        t.put("context", context);
        t.put("time", now);
        t.put("ftime", now);
        return t;
    }

    /** Adds the "signed for" trace (newest first) to a parcel or tour order. */
    @SuppressWarnings("unchecked")
    private static void signed(Map<String, Object> parcel) {
        if (parcel.get("traces") != null) {
            ((List<Object>) parcel.get("traces")).add(0, trace("快件已签收，感谢使用顺丰速运"));
        }
    }

    /** Ships an order as the merchant would: a shop order to ship (status 2) becomes one parcel and waits for
     * receipt (3); a tour order to ship (0) gets its shipment number (1). Returns the waybill number. */
    @SuppressWarnings("unchecked")
    public String ship(User user, String orderNum) {
        for (Map<String, Object> o : user.list("orders")) {
            if (!orderNum.equals(o.get("orderNum"))) {
                continue;
            }
            boolean tour = "tour".equals(o.get("orderType"));
            if (num(o.get("status")) != (tour ? 0 : 2)) {
                throw new Failure("订单不是待发货状态");
            }
            String number = String.format(Locale.ROOT, "SF%010d", nextParcel);
            List<Object> traces = new ArrayList<>();
            traces.add(trace("快件已发出，正在运往目的地"));
            traces.add(trace("顺丰速运已揽收"));
            if (tour) {
                o.put("status", 1);
                o.put("shipmentNo", number);
                o.put("shipmentName", "顺丰速运");
                o.put("traces", traces);
            } else {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("express_id", String.valueOf(nextParcel));
                p.put("express_number", number);
                p.put("traces", traces);
                ((List<Object>) o.get("express")).add(p);
                o.put("status", 3);
            }
            nextParcel++;
            return number;
        }
        throw new Failure("订单不存在");
    }
}
