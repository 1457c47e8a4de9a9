/* Part of the app's server stand-in: the oil area (/api/AddoilService/*, /api/UniversalService/integral_list) and the
 * partner's fuel page that getAccessCode hands out (AccessUrl, with its pay form). Seed key "oil" (seed-oil.json):
 * types (oil kinds and their numbers), cities, places (search targets), stations (each with its oils: oilNo,
 * priceYfq = partner price, priceGun = the station's own price, priceOfficial = national price, guns), and users
 * (by phone: integral = oil points, ledger = point records, oldest first). Each user's oil points, point records and
 * oil orders are kept here; paying on the partner page spends points on the discount and adds an order. The user's
 * UserInfo carries the points as oilCard.oilCardValue (the Mine tab's oil panel). */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class OilApi implements Api {

    /** The partner page (AccessUrl); the app adds platformType, authCode, gasId and gunNo. */
    public static final String ACCESS_URL = "http://203.0.113.1/czb/gas.html";
    public static final String PLATFORM_TYPE = "YOUR_PLATFORM_TYPE";
    static final int POINT_PAGE = 10;

    private final List<Map<String, Object>> types = new ArrayList<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final List<Map<String, Object>> places = new ArrayList<>();
    private final List<Map<String, Object>> stations = new ArrayList<>();
    private final Map<String, Double> points = new LinkedHashMap<>();
    /** By user GUID, newest first. */
    private final Map<String, List<Map<String, Object>>> ledgers = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> orders = new LinkedHashMap<>();
    /** Access code -> user GUID. */
    private final Map<String, String> accessCodes = new LinkedHashMap<>();
    private int orderSeq;

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement seed = server.seed("oil");
        if (seed != null) {
            Map<String, Object> s = (Map<String, Object>) Server.toJava(seed);
            types.addAll((List<Map<String, Object>>) s.get("types"));
            cities.addAll((List<Map<String, Object>>) s.get("cities"));
            places.addAll((List<Map<String, Object>>) s.get("places"));
            stations.addAll((List<Map<String, Object>>) s.get("stations"));
            Map<String, Object> users = (Map<String, Object>) s.get("users");
            for (Map.Entry<String, Object> e : users.entrySet()) {
                User user = server.state().userByPhone(e.getKey());
                if (user == null) {
                    continue;
                }
                Map<String, Object> u = (Map<String, Object>) e.getValue();
                points.put(user.guid(), Double.parseDouble(String.valueOf(u.get("integral"))));
                List<Map<String, Object>> ledger = new ArrayList<>((List<Map<String, Object>>) u.get("ledger"));
                Collections.reverse(ledger);
                ledgers.put(user.guid(), ledger);
            }
        }
        server.post("/api/AddoilService/gassta_find", req -> data(types));
        server.post("/api/AddoilService/oil_city", req -> data(cities));
        server.post("/api/AddoilService/gassta_lists", this::stationList);
        server.post("/api/AddoilService/gassta_select", this::search);
        server.post("/api/AddoilService/gassta_content", this::content);
        server.post("/api/AddoilService/getAccessCode", this::accessCode);
        server.post("/api/AddoilService/oil_integral", this::integral);
        server.post("/api/AddoilService/oil_order", req -> data(page(orderList(req.user()),
                req.integer("pageIndex", 1), req.integer("pageSize", 20))));
        server.post("/api/UniversalService/integral_list", req -> data(page(ledger(req.user()),
                req.integer("page", 1), POINT_PAGE)));
        server.html("/czb/gas.html", this::partnerPage);
        server.html("/czb/pay", this::partnerPay);
    }

    /** The Mine tab's oil panel shows the oil points (its tap opens their record). */
    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        Map<String, Object> oilCard = new LinkedHashMap<>();
        oilCard.put("oilCardValue", money(points(user)));
        info.put("oilCard", oilCard);
    }

    public double points(User user) {
        Double p = points.get(user.guid());
        return p == null ? 0 : p;
    }

    /** The user's point records, newest first. */
    public List<Map<String, Object>> ledger(User user) {
        return ledgers.computeIfAbsent(user.guid(), k -> new ArrayList<>());
    }

    /** The user's oil orders, newest first (Oiloil_orderData keys). */
    public List<Map<String, Object>> orderList(User user) {
        return orders.computeIfAbsent(user.guid(), k -> new ArrayList<>());
    }

    /** Adds (or, negative, spends) oil points with a record; from/to as integral_listData reads them. */
    public void addPoints(User user, double amount, String title, int from, int to) {
        points.put(user.guid(), points(user) + amount);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("integral", money(Math.abs(amount)));
        row.put("use_type", amount >= 0 ? 1 : 2);
        row.put("from", from);
        row.put("to", to);
        row.put("time", State.now());
        ledger(user).add(0, row);
    }

    private static Map<String, Object> data(Object list) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", list);
        return d;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private Object integral(Request req) {
        double p = points(req.user());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("integral", money(p));
        d.put("status", p > 0 ? 1 : 0);
        return d;
    }

    /** Stations that sell oil number oiltype within radius metres of (lat, lon); status 1 = nearest first, else cheapest. */
    private Object stationList(Request req) {
        double lat = req.number("lat", 0);
        double lon = req.number("lon", 0);
        int oilNo = req.integer("oiltype", 92);
        double radiusKm = req.integer("radius", 50000) / 1000.0;
        boolean byDistance = req.integer("status", 1) == 1;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> st : stations) {
            Map<String, Object> oil = oil(st, oilNo);
            double km = distanceKm(lat, lon, num(st.get("lat")), num(st.get("lng")));
            if (oil == null || km > radiusKm) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gasId", st.get("gasId"));
            row.put("gasName", st.get("gasName"));
            row.put("gasLogoBig", logo(st));
            for (String key : new String[]{"provinceName", "cityName", "countyName", "gasAddress"}) {
                row.put(key, st.get(key));
            }
            row.put("gasAddressLatitude", st.get("lat"));
            row.put("gasAddressLongitude", st.get("lng"));
            row.put("distance", String.format(Locale.ROOT, "%.2fkm", km));
            row.put("priceYfq", oil.get("priceYfq"));
            row.put("priceOfficial", oil.get("priceOfficial"));
            row.put("youhui", money(num(oil.get("priceOfficial")) - num(oil.get("priceYfq"))));
            row.put("_key", byDistance ? km : num(oil.get("priceYfq")));
            found.add(row);
        }
        found.sort((a, b) -> Double.compare((Double) a.get("_key"), (Double) b.get("_key")));
        for (Map<String, Object> row : found) {
            row.remove("_key");
        }
        return data(found);
    }

    /** Places and stations of the city whose name holds the destination text. */
    private Object search(Request req) {
        String city = req.str("city", "");
        String text = req.str("destination", "").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        if (text.isEmpty()) {
            return data(found);
        }
        for (Map<String, Object> p : places) {
            if ((city.isEmpty() || city.equals(p.get("city"))) && String.valueOf(p.get("name")).contains(text)) {
                found.add(place(p.get("name"), num(p.get("lat")), num(p.get("lng"))));
            }
        }
        for (Map<String, Object> st : stations) {
            if ((city.isEmpty() || city.equals(st.get("cityName"))) && String.valueOf(st.get("gasName")).contains(text)) {
                found.add(place(st.get("gasName"), num(st.get("lat")), num(st.get("lng"))));
            }
        }
        return data(found);
    }

    private static Map<String, Object> place(Object name, double lat, double lng) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", lat);
        location.put("lng", lng);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("location", location);
        return p;
    }

    /** One station's oils grouped by kind, each number with its prices and guns (Oilgassta_contentData). */
    @SuppressWarnings("unchecked")
    private Object content(Request req) {
        Map<String, Object> st = station(req.require("gasId", "请选择加油站"));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> type : types) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : (List<Map<String, Object>>) type.get("list")) {
                Map<String, Object> oil = oil(st, ((Number) t.get("oilNo")).intValue());
                if (oil == null) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("oilName", t.get("oilName"));
                row.put("oilNo", t.get("oilNo"));
                row.put("priceYfq", oil.get("priceYfq"));
                row.put("priceOfficial", oil.get("priceOfficial"));
                row.put("bz_yh", money(num(oil.get("priceGun")) - num(oil.get("priceYfq"))));
                row.put("gj_yh", money(num(oil.get("priceOfficial")) - num(oil.get("priceYfq"))));
                List<Map<String, Object>> guns = new ArrayList<>();
                for (Object g : (List<Object>) oil.get("guns")) {
                    Map<String, Object> gun = new LinkedHashMap<>();
                    gun.put("gunNo", g);
                    guns.add(gun);
                }
                row.put("gunNos", guns);
                list.add(row);
            }
            if (!list.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("oilType", type.get("name"));
                group.put("list", list);
                groups.add(group);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gasName", st.get("gasName"));
        d.put("oilPriceList", groups);
        return d;
    }

    private Object accessCode(Request req) {
        User user = req.user();
        String code = UUID.randomUUID().toString().replace("-", "");
        accessCodes.put(code, user.guid());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("AccessCode", code);
        d.put("AccessUrl", ACCESS_URL);
        return d;
    }

    // ---- the partner's page ----

    /** The fuel page: the station, the gun's oil and price, an amount to pay, and navigation through window.czb. */
    @SuppressWarnings("unchecked")
    private Object partnerPage(Request req) {
        Object[] ctx;
        try {
            if (!PLATFORM_TYPE.equals(req.str("platformType"))) {
                throw new Failure("未知的接入平台");
            }
            ctx = partnerContext(req);
        } catch (Failure f) {
            return html("加油", "<p class=\"error\">" + esc(f.getMessage()) + "</p>");
        }
        Map<String, Object> st = (Map<String, Object>) ctx[1];
        Map<String, Object> oil = (Map<String, Object>) ctx[2];
        String gun = req.str("gunNo");
        String body = "<h2 id=\"gas\">" + esc(st.get("gasName")) + "</h2>"
                + "<p id=\"address\">" + esc(st.get("cityName")) + esc(st.get("countyName")) + esc(st.get("gasAddress")) + "</p>"
                + "<p id=\"gun\">" + esc(gun) + "号油枪 · " + esc(oilName(((Number) oil.get("oilNo")).intValue())) + "</p>"
                + "<p id=\"price\">￥" + esc(oil.get("priceYfq")) + "/L（国标价￥" + esc(oil.get("priceOfficial")) + "）</p>"
                + "<form method=\"post\" action=\"/czb/pay\">"
                + hidden("authCode", req.str("authCode")) + hidden("gasId", req.str("gasId")) + hidden("gunNo", gun)
                + "<input name=\"amount\" type=\"number\" placeholder=\"输入金额\"><button type=\"submit\">立即支付</button></form>"
                + "<a href=\"javascript:window.czb.startNavigate('','','','" + esc(st.get("lat")) + "','"
                + esc(st.get("lng")) + "','" + esc(st.get("gasName")) + "')\">导航到这里</a>";
        return html(String.valueOf(st.get("gasName")), body);
    }

    /** Pays an amount at the gun: litres at the partner price, the discount to the national price taken from oil points. */
    @SuppressWarnings("unchecked")
    private Object partnerPay(Request req) {
        try {
            Object[] ctx = partnerContext(req);
            User user = (User) ctx[0];
            Map<String, Object> st = (Map<String, Object>) ctx[1];
            Map<String, Object> oil = (Map<String, Object>) ctx[2];
            double amount = req.number("amount", 0);
            if (amount <= 0) {
                throw new Failure("请输入金额");
            }
            double litre = amount / num(oil.get("priceYfq"));
            double discount = Math.round(litre * (num(oil.get("priceOfficial")) - num(oil.get("priceYfq"))) * 100) / 100.0;
            if (points(user) < discount) {
                throw new Failure("悦购积分不足，请充值");
            }
            addPoints(user, -discount, "加油抵扣", 0, 1);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderId", String.format(Locale.ROOT, "CZB%tY%<tm%<td%05d", new java.util.Date(), ++orderSeq));
            order.put("payTime", State.now());
            order.put("gasName", st.get("gasName"));
            order.put("oilNo", oilName(((Number) oil.get("oilNo")).intValue()));
            order.put("litre", money(litre));
            order.put("amountPay", money(amount));
            order.put("amountDiscounts", money(discount));
            order.put("payType", "微信支付");
            orderList(user).add(0, order);
            return html("支付成功", "<p id=\"result\">支付成功</p><p>订单号 " + order.get("orderId") + "</p>");
        } catch (Failure f) {
            return html("支付失败", "<p class=\"error\">" + esc(f.getMessage()) + "</p>");
        }
    }

    /** {user, station, oil of the gun} of a partner request, or Failure. */
    private Object[] partnerContext(Request req) {
        User user = req.state().userByGuid(accessCodes.get(req.str("authCode", "")));
        if (user == null) {
            throw new Failure("授权已失效，请重新进入");
        }
        Map<String, Object> st = station(req.str("gasId", ""));
        int gun = req.integer("gunNo", -1);
        for (Map<String, Object> oil : oils(st)) {
            for (Object g : (List<?>) oil.get("guns")) {
                if (((Number) g).intValue() == gun) {
                    return new Object[]{user, st, oil};
                }
            }
        }
        throw new Failure("该加油站没有" + gun + "号油枪");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    private static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    // ---- seed lookups ----

    private Map<String, Object> station(String gasId) {
        for (Map<String, Object> st : stations) {
            if (st.get("gasId").equals(gasId)) {
                return st;
            }
        }
        throw new Failure("加油站不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> oils(Map<String, Object> st) {
        return (List<Map<String, Object>>) st.get("oils");
    }

    private static Map<String, Object> oil(Map<String, Object> st, int oilNo) {
        for (Map<String, Object> oil : oils(st)) {
            if (((Number) oil.get("oilNo")).intValue() == oilNo) {
                return oil;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private String oilName(int oilNo) {
        for (Map<String, Object> type : types) {
            for (Map<String, Object> t : (List<Map<String, Object>>) type.get("list")) {
                if (((Number) t.get("oilNo")).intValue() == oilNo) {
                    return String.valueOf(t.get("oilName"));
                }
            }
        }
        return oilNo + "#";
    }

    private static String logo(Map<String, Object> st) {
        return "http://203.0.113.1/upload/oil/" + st.get("gasId") + ".png";
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
