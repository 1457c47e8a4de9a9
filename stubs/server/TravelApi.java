/* Part of the app's server stand-in: the travel card area (/api/TravelCardService/*, BannerList, H5toString).
 * State: cards (number, password, buyer, holder, gifts, activation), each user's card term, reservations, the
 * number of cards each user bought. Shared keys on the User:
 *  - balances "Wallet" (account balance, withdrawable), "BzjAmount" (incubation balance) and "FrozzeAmount";
 *    a PayTypeList row with merchantId 1 shows BzjAmount, merchantId 2 shows Wallet (PayType 1 / 2 here);
 *  - "utype" "1" once a card is activated (PubApi's myinfo);
 *  - list "payLog": the payment log, oldest first, maps under TravelPayLogListData.PayLogListBean's keys
 *    (PayType bought/transfer/bonu/redpack/shop/refund); other areas may append to it;
 *  - list "orders": a physical card purchase adds an order with orderType "tour" (status 0 to ship, 1 to receive,
 *    2 done, as OrderListAdapter reads tour orders); electronic cards go to the card bag;
 *  - list "addresses" (AddressGUID) for the physical card's delivery, list "receivingAccounts" (AccountListData
 *    keys: PaymentCodeGUID, PayName, PayID, PayOrder, Status 0 = disabled) for withdrawals;
 *  - "UserPCode": the phone of the user's recommender (the team tree).
 * Seed key "travel" (seed-travel.json): "cities" [{id, catename}], "zones" (PubApi), "balances" {phone: {key: n}}
 * (set only where the user has no such field); seed key "banners" (seed-banners.json): {Identifier: [BannerList]}.
 * The recommender (UserPCode) of a buyer who pays from a balance earns BONUS_RATE of the price. */
package server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class TravelApi implements Api {

    public static final BigDecimal PRICE = new BigDecimal("268");
    public static final int MAX_CARDS = 50;
    public static final BigDecimal BONUS_RATE = new BigDecimal("0.10");
    static final String IMAGE_HOST = "http://203.0.113.1";
    static final String HOTLINE = "400-000-0000";
    static final int PAGE_SIZE = 10;

    /** One travel card. */
    public static class Card {
        public String number;
        public String password;
        public String buyer;
        public String holder;
        public String activatedBy;
        public String activatedTime;
        /** Gifts in order: {from guid, to guid, time}. */
        public final List<String[]> gifts = new ArrayList<>();
    }

    /** A user's card term once a card is activated. */
    static class Term {
        String card;
        String realName;
        String idCard;
        String from;
        String expire;
    }

    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Term> terms = new LinkedHashMap<>();
    private final Map<String, Integer> bought = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> reservations = new LinkedHashMap<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private Map<String, Object> banners = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private Server server;
    private int nextCard = 10000001;
    private int nextOrder = 1;
    private int nextReserve = 1;

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server s) {
        server = s;
        JsonElement seed = s.seed("travel");
        if (seed != null) {
            Map<String, Object> travel = (Map<String, Object>) Server.toJava(seed);
            if (travel.get("cities") != null) {
                cities.addAll((List<Map<String, Object>>) travel.get("cities"));
            }
            Map<String, Object> balances = (Map<String, Object>) travel.get("balances");
            if (balances != null) {
                for (Map.Entry<String, Object> e : balances.entrySet()) {
                    User user = s.state().userByPhone(e.getKey());
                    if (user != null) {
                        for (Map.Entry<String, Object> b : ((Map<String, Object>) e.getValue()).entrySet()) {
                            user.fields().putIfAbsent(b.getKey(), b.getValue());
                        }
                    }
                }
            }
        }
        JsonElement bannerSeed = s.seed("banners");
        if (bannerSeed != null) {
            banners = (Map<String, Object>) Server.toJava(bannerSeed);
        }
        s.post("/api/SystemService/BannerList", this::bannerList);
        s.post("/api/SystemService/H5toString", this::ticketInfo);
        s.post("/api/TravelCardService/TourIndex", this::tourIndex);
        s.post("/api/TravelCardService/GetUserInfo", req -> cardInfo(req.user()));
        s.post("/api/TravelCardService/Pay", this::pay);
        s.post("/api/TravelCardService/MyCards", this::myCards);
        s.post("/api/TravelCardService/handselCard", this::giveCard);
        s.post("/api/TravelCardService/ActiveTravelCard", this::activate);
        s.post("/api/TravelCardService/NearlyPoints", this::nearlyPoints);
        s.post("/api/TravelCardService/AllCitys", this::allCities);
        s.post("/api/TravelCardService/getPoints", this::cityPoints);
        s.post("/api/TravelCardService/searchPoints", this::searchPoints);
        s.post("/api/TravelCardService/reservePoint", this::reserve);
        s.post("/api/TravelCardService/reserveLog", req -> reserveLog(req.user()));
        s.post("/api/TravelCardService/cancelReserve", this::cancelReserve);
        s.post("/api/TravelCardService/MyTeam", this::myTeam);
        s.post("/api/TravelCardService/GetPayLogListV2", this::payLog);
        s.post("/api/TravelCardService/EnableAmount", req -> enableAmount(req.user()));
        s.post("/api/TravelCardService/Withdraw", this::withdraw);
        // The oil card's value is the user's oil points, kept by the oil area.
        s.post("/api/TravelCardService/OilCardValue", req -> Collections.singletonMap("oilCardValue",
                (int) req.server().api(OilApi.class).points(req.user())));
    }

    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        Term term = terms.get(user.guid());
        Map<String, Object> tourCard = new LinkedHashMap<>();
        tourCard.put("card_level", cardLevel(user));
        tourCard.put("expire_date", term == null ? "" : term.expire);
        tourCard.put("from_date", term == null ? "" : term.from);
        tourCard.put("have_acted", term == null ? 0 : 1);
        tourCard.put("profit", text(profit(user)));
        info.put("tourCard", tourCard);
    }

    // ---- state read by tests and other areas ----

    /** A new electronic card in the user's bag (what a paid purchase makes). */
    public Card newCard(User buyer) {
        Card card = new Card();
        card.number = String.valueOf(nextCard++);
        card.password = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        card.buyer = buyer.guid();
        card.holder = buyer.guid();
        cards.put(card.number, card);
        bought.merge(buyer.guid(), 1, Integer::sum);
        return card;
    }

    public Card card(String number) {
        return cards.get(number);
    }

    /** The cards a user holds (bought or received, not given away). */
    public List<Card> cardsHeldBy(User user) {
        List<Card> held = new ArrayList<>();
        for (Card c : cards.values()) {
            if (user.guid().equals(c.holder)) {
                held.add(c);
            }
        }
        return held;
    }

    public boolean isActive(User user) {
        Term term = terms.get(user.guid());
        return term != null && term.expire.compareTo(day(0)) >= 0;
    }

    public List<Map<String, Object>> reservationsOf(User user) {
        return reservations.computeIfAbsent(user.guid(), k -> new ArrayList<>());
    }

    // ---- money and the payment log ----

    public static BigDecimal money(User user, String key) {
        return BigDecimal.valueOf(user.num(key)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Keeps a whole amount as a whole number (UserInfoData reads BzjAmount as an int). */
    public static void setMoney(User user, String key, BigDecimal value) {
        BigDecimal v = value.setScale(2, RoundingMode.HALF_UP);
        boolean whole = v.signum() == 0 || v.stripTrailingZeros().scale() <= 0;
        user.put(key, whole ? (Object) v.longValue() : (Object) v.doubleValue());
    }

    static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> logEntry(String payType, String orderNo, String amount, String desc) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("PayOrderNo", orderNo);
        entry.put("PayAmount", amount);
        entry.put("PayTime", State.now());
        entry.put("card_type", "");
        entry.put("FailReason", "");
        entry.put("BonuNickName", "");
        entry.put("PayResult", 1);
        entry.put("PayResultDesc", desc);
        entry.put("PayType", payType);
        entry.put("PayMethod", "");
        return entry;
    }

    private BigDecimal profit(User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> e : user.list("payLog")) {
            if ("bonu".equals(e.get("PayType"))) {
                sum = sum.add(new BigDecimal(String.valueOf(e.get("PayAmount")).replace("+", "")));
            }
        }
        return sum;
    }

    // ---- banners, ticket info ----

    private Object bannerList(Request req) {
        req.user();
        Object list = banners.get(req.str("Identifier", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BannerList", list == null ? new ArrayList<>() : list);
        return data;
    }

    /** The ticket of one of the user's reservations (H5 = its id). */
    private Object ticketInfo(Request req) {
        User user = req.user();
        String key = req.require("H5", "票务信息不存在");
        for (Map<String, Object> r : reservationsOf(user)) {
            if (key.equals(String.valueOf(r.get("id")))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ticket_info", r.get("point_title") + " 年卡预约");
                data.put("ticket_method", "凭身份证及年卡入园");
                data.put("ticket_url", "");
                data.put("ticket_code", r.get("ticket_code"));
                data.put("ticket_address", r.get("ticket_address"));
                data.put("ticket_date", r.get("booking_time"));
                data.put("consumer_hotline", HOTLINE);
                return data;
            }
        }
        throw new Failure("票务信息不存在");
    }

    // ---- card home and card info ----

    private int cardLevel(User user) {
        return isActive(user) ? 1 : 0;
    }

    private Object tourIndex(Request req) {
        User user = req.user();
        Term term = terms.get(user.guid());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("expire_date", term == null ? "" : term.expire);
        data.put("from_date", term == null ? "" : term.from);
        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("appid", PubApi.APP_ID);
        sys.put("appsec", "");
        data.put("tourSysInfo", sys);
        data.put("profit", text(profit(user)));
        data.put("card_level", cardLevel(user));
        data.put("have_acted", term == null ? 0 : 1);
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("UserPic", user.str("UserPic", State.DEFAULT_PIC));
        who.put("NickName", user.str("NickName", ""));
        data.put("user", who);
        return data;
    }

    /** card_type 1: the user holds or has activated a card of this app; active_status 1: a card term runs. */
    private Map<String, Object> cardInfo(User user) {
        Term term = terms.get(user.guid());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("UserCode", user.phone());
        info.put("ActiveUserIdCard", term == null ? "" : term.idCard);
        info.put("ActiveUserName", term == null ? "" : term.realName);
        info.put("active_status", isActive(user) ? 1 : 0);
        info.put("card_type", term != null || !cardsHeldBy(user).isEmpty() ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        return data;
    }

    // ---- buying ----

    private Object pay(Request req) {
        User user = req.user();
        try {
            if (new BigDecimal(req.require("UnitPrice", "价格错误")).compareTo(PRICE) != 0) {
                throw new Failure("价格错误");
            }
        } catch (NumberFormatException e) {
            throw new Failure("价格错误");
        }
        String cardType = req.require("CardType", "请选择年卡类型");
        if (!"0".equals(cardType) && !"1".equals(cardType)) {
            throw new Failure("请选择年卡类型");
        }
        return purchase(user, cardType, req.integer("CardNumber", 0), req.integer("PayType", 0),
                req.str("AddressGUID", ""));
    }

    /** Buys cards of a type ("1" electronic, "0" physical to an address) with a pay type (0 Alipay, 1 BzjAmount,
     * 2 Wallet); Alipay answers its order string and leaves the purchase unpaid. */
    public Reply purchase(User user, String cardType, int count, int payType, String addressGuid) {
        if (count < 1 || count > MAX_CARDS) {
            throw new Failure("购买数量为1-" + MAX_CARDS + "张");
        }
        Map<String, Object> address = null;
        if ("0".equals(cardType)) {
            String guid = addressGuid == null ? "" : addressGuid;
            for (Map<String, Object> a : user.list("addresses")) {
                if (guid.equals(a.get("AddressGUID"))) {
                    address = a;
                }
            }
            if (address == null) {
                throw new Failure("请选择收货人信息");
            }
        }
        BigDecimal total = PRICE.multiply(BigDecimal.valueOf(count));
        String orderNo = "T" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", nextOrder++);
        String goods = "1".equals(cardType) ? "畅游年卡-电子卡" : "畅游年卡-实体卡";
        Map<String, Object> data = new LinkedHashMap<>();
        // Unlike the order string a real server hands to Alipay's app payment, this one has no
        // sign, sign_type, charset, timestamp or version, and it puts out_trade_no, total_amount
        // and subject at the top level instead of inside biz_content. Alipay requires all of those
        // fields and a valid signature, so its SDK would turn this string down rather than open a
        // payment.
        if (payType == 0) {
            // Alipay: the order is paid when Alipay says so, which its stand-in never does.
            data.put("SignOrderInfo", "app_id=" + PubApi.APP_ID + "&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + text(total) + "&subject=" + goods);
            return Reply.ok(data, "请在支付宝中完成支付");
        }
        String key;
        if (payType == 1) {
            key = "BzjAmount";
        } else if (payType == 2) {
            key = "Wallet";
        } else {
            throw new Failure("请选择支付方式");
        }
        BigDecimal balance = money(user, key);
        if (balance.compareTo(total) < 0) {
            throw new Failure(payType == 1 ? "孵化金余额不足" : "账户余额不足");
        }
        setMoney(user, key, balance.subtract(total));
        Map<String, Object> entry = logEntry("bought", orderNo, "-" + text(total), "购买成功");
        entry.put("card_type", cardType);
        entry.put("PayMethod", String.valueOf(payType));
        user.list("payLog").add(entry);
        if ("1".equals(cardType)) {
            for (int i = 0; i < count; i++) {
                newCard(user);
            }
        } else {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderType", "tour");
            order.put("status", 0);
            order.put("orderNum", orderNo);
            order.put("total_price", text(total));
            order.put("child", new ArrayList<>());
            order.put("goods_name", goods);
            order.put("add_time", State.now());
            order.put("buy_number", count);
            order.put("shipmentNo", "");
            order.put("shipmentName", "");
            order.put("AddressGUID", address.get("AddressGUID"));
            user.list("orders").add(order);
            bought.merge(user.guid(), count, Integer::sum);
        }
        User referrer = server.state().userByPhone(user.str("UserPCode"));
        if (referrer != null && referrer != user) {
            BigDecimal bonus = total.multiply(BONUS_RATE).setScale(2, RoundingMode.HALF_UP);
            setMoney(referrer, "Wallet", money(referrer, "Wallet").add(bonus));
            Map<String, Object> b = logEntry("bonu", orderNo, "+" + text(bonus), "直推奖励");
            b.put("BonuNickName", user.str("NickName", user.phone()));
            referrer.list("payLog").add(b);
        }
        data.put("SignOrderInfo", "");
        return Reply.ok(data, "支付成功");
    }

    // ---- card bag, gifts, activation ----

    private Object myCards(Request req) {
        User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card c : cards.values()) {
            String[] received = null;
            String[] given = null;
            for (String[] g : c.gifts) {
                if (user.guid().equals(g[1])) {
                    received = g;
                }
                if (user.guid().equals(g[0])) {
                    given = g;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TravelCardNumber", c.number);
            item.put("TravelCardPwd", c.password);
            if (user.guid().equals(c.holder)) {
                String[] from = received;
                item.put("HandselUserPhone", from == null ? "" : phone(from[0]));
                item.put("HandselTime", from == null ? "" : from[2]);
                item.put("ActivedTime", c.activatedTime == null ? "" : c.activatedTime);
                item.put("IsActived", c.activatedBy == null ? 0 : 1);
                item.put("TravelCardStatus", from == null ? "0" : "1");
            } else if (given != null) {
                item.put("HandselUserPhone", phone(given[1]));
                item.put("HandselTime", given[2]);
                item.put("ActivedTime", c.activatedTime == null ? "尚未" : c.activatedTime);
                item.put("IsActived", 0);
                item.put("TravelCardStatus", "-1");
            } else {
                continue;
            }
            list.add(item);
        }
        Collections.reverse(list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }

    private String phone(String guid) {
        User u = server.state().userByGuid(guid);
        return u == null ? "" : u.phone();
    }

    private Object giveCard(Request req) {
        User user = req.user();
        Card card = cards.get(req.require("card_number", "请选择年卡"));
        String phone = req.require("user_phone", "请输入手机号");
        if (card == null || !user.guid().equals(card.holder)) {
            throw new Failure("该年卡不在您的卡包中");
        }
        if (card.activatedBy != null) {
            throw new Failure("已激活的年卡不能转赠");
        }
        User to = server.state().userByPhone(phone);
        if (to == null) {
            throw new Failure("该手机号未注册");
        }
        if (to == user) {
            throw new Failure("不能转赠给自己");
        }
        card.gifts.add(new String[]{user.guid(), to.guid(), State.now()});
        card.holder = to.guid();
        return Reply.ok(new LinkedHashMap<String, Object>(), "转赠成功");
    }

    /** Activates a card for the user (name and ID number needed), or renews a running term by a year. */
    private Object activate(Request req) {
        User user = req.user();
        Card card = cards.get(req.require("card_number", "请输入年卡卡号"));
        String password = req.require("card_sec", "请输入年卡密码");
        if (card == null || !card.password.equals(password)) {
            throw new Failure("卡号或密码错误");
        }
        if (card.activatedBy != null) {
            throw new Failure("该年卡已激活");
        }
        if (!user.guid().equals(card.holder)) {
            for (String[] g : card.gifts) {
                if (user.guid().equals(g[0])) {
                    throw new Failure("该年卡已转赠他人");
                }
            }
        }
        String name = req.str("realname", "").trim();
        String idCard = req.str("idcard", "").trim();
        if (!isActive(user)) {
            if (name.isEmpty()) {
                throw new Failure("请输入您的真实姓名");
            }
            if (idCard.isEmpty()) {
                throw new Failure("请输入18位身份证号码");
            }
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new Failure("请输入正确的身份证号码");
            }
        }
        return Reply.ok(new LinkedHashMap<String, Object>(), activate(user, card, name, idCard));
    }

    /** Starts the user's term with this card (a year from today), or renews a running term by a year. */
    public String activate(User user, Card card, String name, String idCard) {
        Term term = terms.get(user.guid());
        String message;
        if (isActive(user)) {
            term.expire = plusYear(term.expire);
            message = "续费成功";
        } else {
            term = new Term();
            term.realName = name;
            term.idCard = idCard.toUpperCase(Locale.ROOT);
            term.from = day(0);
            term.expire = plusYear(day(-1));
            terms.put(user.guid(), term);
            message = "激活成功";
        }
        term.card = card.number;
        card.holder = user.guid();
        card.activatedBy = user.guid();
        card.activatedTime = State.now();
        user.put("utype", "1");
        return message;
    }

    /** yyyy-MM-dd, {@code offset} days from today. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static String plusYear(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.YEAR, 1);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- scenic spots ----

    private List<Map<String, Object>> zones() {
        return server.api(PubApi.class).zones();
    }

    private static Map<String, Object> point(Map<String, Object> zone, String juli) {
        Map<String, Object> p = new LinkedHashMap<>();
        for (String key : new String[]{"id", "title", "keywords", "rmk1", "rmk2", "lat", "lng"}) {
            p.put(key, String.valueOf(zone.get(key)));
        }
        p.put("img", IMAGE_HOST + zone.get("img"));
        p.put("juli", juli);
        return p;
    }

    private static Map<String, Object> scene(String key, List<Map<String, Object>> points) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, points);
        return data;
    }

    private Object nearlyPoints(Request req) {
        req.user();
        double lat = PubApi.parse(req.str("lat"));
        double lng = PubApi.parse(req.str("lon"));
        List<Map<String, Object>> found = new ArrayList<>();
        List<Double> kms = new ArrayList<>();
        for (Map<String, Object> zone : zones()) {
            double km = Double.isNaN(lat) || Double.isNaN(lng) ? Double.NaN : PubApi.distanceKm(lat, lng,
                    PubApi.parse(String.valueOf(zone.get("lat"))), PubApi.parse(String.valueOf(zone.get("lng"))));
            if (km > PubApi.NEARBY_KM) {
                continue;
            }
            int at = 0;
            while (!Double.isNaN(km) && at < kms.size() && kms.get(at) <= km) {
                at++;
            }
            if (Double.isNaN(km)) {
                at = found.size();
            }
            found.add(at, point(zone, Double.isNaN(km) ? "" : String.valueOf(Math.round(km * 1000))));
            kms.add(at, km);
        }
        return scene("nearlyPoints", found);
    }

    private Object allCities(Request req) {
        req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            for (Map<String, Object> zone : zones()) {
                if (String.valueOf(city.get("id")).equals(String.valueOf(zone.get("cityid")))) {
                    list.add(city);
                    break;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("citys", list);
        return data;
    }

    private Object cityPoints(Request req) {
        req.user();
        String city = req.require("city_id", "请选择城市");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> zone : zones()) {
            if (city.equals(String.valueOf(zone.get("cityid")))) {
                list.add(point(zone, ""));
            }
        }
        return scene("allPoints", list);
    }

    private Object searchPoints(Request req) {
        req.user();
        String text = req.str("search", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> zone : zones()) {
            if ((zone.get("title") + " " + zone.get("rmk2")).toLowerCase(Locale.ROOT).contains(text)) {
                list.add(point(zone, ""));
            }
        }
        return scene("points", list);
    }

    // ---- reservations ----

    private Object reserve(Request req) {
        User user = req.user();
        reserve(user, req.require("point_id", "景区不存在"), req.require("booking_time", "请选择预约日期"));
        return Reply.ok(cardInfo(user), "预约成功");
    }

    /** Books a visit to a spot on a date (yyyy-MM-dd) within the user's card term; it starts under review (0). */
    public Map<String, Object> reserve(User user, String pointId, String date) {
        if (!isActive(user)) {
            throw new Failure("该用户未绑卡,请前往年卡激活处绑定");
        }
        Map<String, Object> zone = null;
        for (Map<String, Object> z : zones()) {
            if (pointId.equals(String.valueOf(z.get("id")))) {
                zone = z;
            }
        }
        if (zone == null) {
            throw new Failure("景区不存在");
        }
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(day(0)) < 0) {
            throw new Failure("请选择今天及以后的日期");
        }
        if (date.compareTo(terms.get(user.guid()).expire) > 0) {
            throw new Failure("预约日期超出年卡有效期");
        }
        List<Map<String, Object>> mine = reservationsOf(user);
        for (Map<String, Object> r : mine) {
            if (pointId.equals(String.valueOf(r.get("point_id"))) && date.equals(r.get("booking_time"))
                    && ((Integer) r.get("review_status") == 0 || (Integer) r.get("review_status") == 1)) {
                throw new Failure("您已预约该景区当天的门票");
            }
        }
        int id = nextReserve++;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("faild_reson", "");
        r.put("id", id);
        r.put("point_id", Integer.parseInt(pointId));
        r.put("point_title", zone.get("title"));
        r.put("point_img", IMAGE_HOST + zone.get("img"));
        r.put("point_add", zone.get("rmk2"));
        r.put("point_lat", String.valueOf(zone.get("lat")));
        r.put("point_lng", String.valueOf(zone.get("lng")));
        r.put("booking_time", date);
        r.put("created_at", (int) (System.currentTimeMillis() / 1000));
        r.put("review_status", 0);
        r.put("ticket_type", 1);
        r.put("ticket_address", zone.get("rmk2"));
        r.put("ticket_code", String.format(Locale.ROOT, "YY%08d", id));
        mine.add(r);
        return r;
    }

    private Object reserveLog(User user) {
        List<Map<String, Object>> list = new ArrayList<>(reservationsOf(user));
        Collections.reverse(list);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("reserveLog", list);
        return data;
    }

    /** Only a reservation still under review (0) can be cancelled; it then reads 3. */
    private Object cancelReserve(Request req) {
        User user = req.user();
        String id = req.require("reserve_id", "预约记录不存在");
        for (Map<String, Object> r : reservationsOf(user)) {
            if (id.equals(String.valueOf(r.get("id")))) {
                if ((Integer) r.get("review_status") != 0) {
                    throw new Failure("该预约已处理，不能取消");
                }
                r.put("review_status", 3);
                return Reply.ok(reserveLog(user), "已取消预约");
            }
        }
        throw new Failure("预约记录不存在");
    }

    // ---- team ----

    private List<User> directs(User user) {
        List<User> list = new ArrayList<>();
        for (User u : server.state().users()) {
            if (u != user && user.phone().equals(u.str("UserPCode"))) {
                list.add(u);
            }
        }
        return list;
    }

    private int boughtBy(User user) {
        return bought.getOrDefault(user.guid(), 0);
    }

    /** Cards bought by everyone below the user's direct members (level 2 and deeper). */
    private int deeperCards(User user) {
        int sum = 0;
        Set<User> seen = new HashSet<>();
        seen.add(user);
        Deque<User> queue = new ArrayDeque<>();
        for (User d : directs(user)) {
            seen.add(d);
            queue.add(d);
        }
        while (!queue.isEmpty()) {
            for (User u : directs(queue.poll())) {
                if (seen.add(u)) {
                    sum += boughtBy(u);
                    queue.add(u);
                }
            }
        }
        return sum;
    }

    private Object myTeam(Request req) {
        User user = req.user();
        int page = Math.max(1, req.integer("page", 1));
        boolean second = "level2".equals(req.str("type", "level1"));
        List<User> level1 = directs(user);
        List<User> level2 = new ArrayList<>();
        int level1Cards = 0;
        for (User d : level1) {
            level1Cards += boughtBy(d);
            level2.addAll(directs(d));
        }
        Map<String, Object> tourInfo = new LinkedHashMap<>();
        tourInfo.put("level1_card_count", level1Cards);
        tourInfo.put("levelmore_card_count", deeperCards(user));
        tourInfo.put("card_level", cardLevel(user));
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("UserPic", user.str("UserPic", State.DEFAULT_PIC));
        who.put("NickName", user.str("NickName", ""));
        who.put("tourInfo", tourInfo);
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("L1_count", level1.size());
        total.put("L2_count", level2.size());
        List<User> members = second ? level2 : level1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(members.size(), page * PAGE_SIZE); i++) {
            User m = members.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("UserCode", m.phone());
            item.put("UserPic", m.str("UserPic", State.DEFAULT_PIC));
            item.put("NickName", m.str("NickName", ""));
            item.put("buy_count", boughtBy(m));
            item.put("levelmore_card_count", deeperCards(m) + directCards(m));
            item.put("card_level", cardLevel(m));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", who);
        data.put("total", total);
        data.put("list", list);
        return data;
    }

    private int directCards(User user) {
        int sum = 0;
        for (User d : directs(user)) {
            sum += boughtBy(d);
        }
        return sum;
    }

    // ---- wallet: records and withdrawal ----

    private Object payLog(Request req) {
        User user = req.user();
        int page = Math.max(1, req.integer("Page", 1));
        int limit = Math.max(1, req.integer("Limit", PAGE_SIZE));
        List<Map<String, Object>> all = new ArrayList<>(user.list("payLog"));
        Collections.reverse(all);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            list.add(all.get(i));
        }
        BigDecimal frozen = money(user, "FrozzeAmount");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("FrozzeAmount", text(frozen));
        data.put("Wallet", text(money(user, "Wallet")));
        data.put("PayLogList", list);
        data.put("isShowFrozzeAmount", frozen.signum() > 0 ? 1 : 0);
        return data;
    }

    private Map<String, Object> enableAmount(User user) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (Integer.valueOf(0).equals(a.get("Status"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("PaymentCodeGUID", a.get("PaymentCodeGUID"));
            item.put("PayType", String.valueOf(a.get("PayOrder")));
            item.put("PayName", a.get("PayName"));
            item.put("PayID", a.get("PayID"));
            accounts.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("EnableAmount", text(money(user, "Wallet")));
        data.put("FeeMark", "");
        data.put("AccountList", accounts);
        return data;
    }

    private Object withdraw(Request req) {
        User user = req.user();
        String guid = req.require("AccountGUID", "请选择提现账号");
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.require("WithdrawAmount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Failure("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Failure("请输入正确的提现金额");
        }
        Map<String, Object> account = null;
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (guid.equals(a.get("PaymentCodeGUID")) && !Integer.valueOf(0).equals(a.get("Status"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new Failure("提现账号不存在");
        }
        BigDecimal wallet = money(user, "Wallet");
        if (amount.compareTo(wallet) > 0) {
            throw new Failure("可提现金额不足");
        }
        setMoney(user, "Wallet", wallet.subtract(amount));
        user.list("payLog").add(logEntry("transfer", "", "-" + text(amount),
                "提现到" + account.get("PayName") + "(" + account.get("PayID") + ")"));
        return Reply.ok(enableAmount(user), "提现成功");
    }
}
