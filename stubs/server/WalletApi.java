/* Part of the app's server stand-in: the wallet paths of /api/customerservice (receiving accounts, bank withdrawal
 * accounts, bank list, buying points, withdrawing the incubation balance, coin logs). Balances are whole yuan on the
 * User under the UserInfoData keys BzjAmount (incubation balance) and HlAmount (dividend); each user's records are its
 * lists "receivingAccounts", "withdrawalsAccounts", "recharges", "cashes" and "coinLogs". Seed key "wallet": pay
 * types, banks, the platform's collecting account, the rules' numbers, starting balances and the team tree (extra
 * users and UserPCode = the recommender's phone). Times are China time from a clock that tests may replace (setClock). */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class WalletApi implements Api {

    public static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /** CurrencyType of the coin logs: the incubation balance (BzjAmount) and the dividend (HlAmount). */
    static final int BZJ = 0;
    static final int HL = 1;

    private Clock clock = Clock.system(CHINA);
    JsonObject seed;
    private final List<Map<String, Object>> payTypes = new ArrayList<>();
    private final List<String> banks = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        seed = server.seed("wallet").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("payTypes")) {
            payTypes.add((Map<String, Object>) Server.toJava(e));
        }
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.add(e.getAsString());
        }
        State state = server.state();
        for (String key : new String[]{"balances", "team"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                Map<String, Object> fields = (Map<String, Object>) Server.toJava(e);
                User user = state.userByPhone((String) fields.get("UserCode"));
                if (user == null) {
                    fields.putIfAbsent("is_agree", 1);
                    state.addUser(fields);
                } else {
                    fields.remove("UserCode");
                    user.fields().putAll(fields);
                }
            }
        }
        server.post("/api/customerservice/ReceivingAccount", this::payTypes);
        server.post("/api/customerservice/MyReceivingAccount", this::myAccounts);
        server.post("/api/customerservice/AddReceivingAccount", this::addAccount);
        server.post("/api/customerservice/DelReceivingAccount", this::deleteAccount);
        server.post("/api/customerservice/updatePayNo", this::updatePayNo);
        server.post("/api/customerservice/getbanklist", req -> bankList());
        server.post("/api/customerservice/WithdrawalsAccount", req -> req.user().list("withdrawalsAccounts"));
        server.post("/api/customerservice/AddEditWithdrawalsAccount", this::saveBankAccount);
        server.post("/api/customerservice/DelWithdrawalsAccount", this::deleteBankAccount);
        server.post("/api/customerservice/MyRecharge", this::recharge);
        server.post("/api/customerservice/getrechargedetial", this::rechargeDetail);
        server.post("/api/customerservice/ConfimCz", this::confirm);
        server.post("/api/customerservice/GetCashList", req -> newestFirst(req.user().list("cashes")));
        server.post("/api/customerservice/CheckAddCashTime", req -> checkCashTime(req.user()));
        server.post("/api/customerservice/GetSqCashList", this::cashForm);
        server.post("/api/customerservice/AddCash", this::addCash);
        server.post("/api/customerservice/getcoinslogs", this::coinLogs);
    }

    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        info.put("BzjAmount", balance(user, "BzjAmount"));
        info.put("HlAmount", balance(user, "HlAmount"));
        info.put("IsGrabSheet", (int) user.num("IsGrabSheet"));
        info.putIfAbsent("cardidhtml", "http://203.0.113.1/cardid.html");
        info.putIfAbsent("contracthtml", "http://203.0.113.1/contract.html");
    }

    // ---- time, balances, logs (TradeApi uses these too) ----

    /** Replaces the server's clock (tests: a fixed or shifted clock in China time). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    String nowText() {
        return now().format(TIME);
    }

    long epochSecond() {
        return clock.instant().getEpochSecond();
    }

    int rule(String key) {
        return seed.get(key).getAsInt();
    }

    static String guid() {
        return UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static int balance(User user, String key) {
        return (int) user.num(key);
    }

    static void addBalance(User user, String key, int delta) {
        user.put(key, balance(user, key) + delta);
    }

    /** A positive whole amount of yuan in {@code key}, or Failure with {@code message}. */
    static int wholeAmount(Request req, String key, String message) {
        String s = req.require(key, message);
        try {
            double d = Double.parseDouble(s);
            if (d > 0 && d == Math.rint(d) && d < Integer.MAX_VALUE) {
                return (int) d;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Failure(message);
    }

    /** Adds a coin log (CoinsLogsData keys) of the user's balance {@code currency}. */
    void log(User user, int currency, double amount, String source, String sourceUser) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("LogRecordGUID", guid());
        log.put("UserGUID", user.guid());
        log.put("CzDate", nowText());
        log.put("CurrencyCzNumber", amount);
        log.put("SourceUser", sourceUser);
        log.put("SourceType", source);
        log.put("Status", currency);
        log.put("CurrencyType", currency);
        user.list("coinLogs").add(log);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, Request req) {
        int page = Math.max(1, req.integer("page", 1));
        int size = Math.max(1, req.integer("size", 20));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value, String message) {
        for (Map<String, Object> m : list) {
            if (value != null && value.equals(m.get(key))) {
                return m;
            }
        }
        throw new Failure(message);
    }

    // ---- receiving accounts (W3) ----

    private Map<String, Object> payType(int payOrder) {
        for (Map<String, Object> t : payTypes) {
            if (((Number) t.get("PayOrder")).intValue() == payOrder) {
                return t;
            }
        }
        throw new Failure("收款方式不存在");
    }

    /** The pay types, each with whether the user has an enabled account of it. */
    private Object payTypes(Request req) {
        User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : payTypes) {
            boolean enabled = false;
            for (Map<String, Object> a : user.list("receivingAccounts")) {
                enabled |= t.get("PayOrder").equals(a.get("PayOrder")) && Integer.valueOf(1).equals(a.get("Status"));
            }
            Map<String, Object> row = new LinkedHashMap<>(t);
            row.put("isQy", enabled ? 1 : 0);
            row.put("QyStatus", enabled ? "已启用" : "未启用");
            row.put("UserName", user.str("UserName"));
            list.add(row);
        }
        return list;
    }

    /** The user's accounts of one pay type; with PaymentCodeGUID and Status it first enables (1) or stops (0) one. */
    private Object myAccounts(Request req) {
        User user = req.user();
        int payOrder = req.integer("PayOrder", 0);
        Map<String, Object> type = payType(payOrder);
        String id = req.str("PaymentCodeGUID", "");
        String status = req.str("Status", "");
        if (!id.isEmpty() && !status.isEmpty()) {
            find(user.list("receivingAccounts"), "PaymentCodeGUID", id, "收款账户不存在").put("Status", "1".equals(status) ? 1 : 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (Integer.valueOf(payOrder).equals(a.get("PayOrder"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PaymentCodeGUID", a.get("PaymentCodeGUID"));
                row.put("PayGUID", type.get("PayGUID"));
                row.put("PayOrder", payOrder);
                row.put("PayName", a.get("PayName"));
                row.put("PayID", a.get("PayID"));
                row.put("PayTypePic", type.get("PayTypePic"));
                row.put("Status", a.get("Status"));
                row.put("QyStatus", Integer.valueOf(1).equals(a.get("Status")) ? "已启用" : "未启用");
                row.put("UserName", user.str("UserName"));
                list.add(row);
            }
        }
        return list;
    }

    /** One account per pay type: WeChat (a wxp:// QR text), Alipay (account and UID), Alipay to card and bank card. */
    private Object addAccount(Request req) {
        User user = req.user();
        int payOrder = req.integer("PayOrder", 0);
        payType(payOrder);
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (Integer.valueOf(payOrder).equals(a.get("PayOrder"))) {
                throw new Failure("已添加过该类型的收款账户");
            }
        }
        Map<String, Object> account = new LinkedHashMap<>();
        if (payOrder == 1) {
            account.put("PayName", req.require("PayName", "请填写微信昵称"));
            if (!req.str("PayUrl", "").startsWith("wxp://")) {
                throw new Failure("请上传微信收款二维码");
            }
        } else if (payOrder == 2) {
            account.put("PayName", req.require("PayName", "请填写支付宝账号"));
            account.put("PayID", req.require("PayID", "请填写支付宝账号"));
            req.require("PayUrl", "请填写支付宝UID");
        } else {
            if (!banks.contains(req.str("PayPic", ""))) {
                throw new Failure("请选择开户银行");
            }
            account.put("PayID", cardNumber(req.str("PayID", "")));
            account.put("PayName", req.require("PayName", "请填写开户姓名"));
            req.require("Province", "请选择开户地区");
            req.require("City", "请选择开户地区");
        }
        for (String key : new String[]{"PayUrl", "PayPic", "PayID", "Province", "City", "CardId", "CardXNum", "CardType"}) {
            account.putIfAbsent(key, req.str(key, ""));
        }
        account.put("PaymentCodeGUID", guid());
        account.put("PayOrder", payOrder);
        account.put("Status", 1);
        account.put("CreateDate", nowText());
        user.list("receivingAccounts").add(account);
        return Reply.ok(new LinkedHashMap<String, Object>(), "添加成功");
    }

    private static String cardNumber(String number) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            throw new Failure("请输入正确的银行卡号");
        }
        return digits;
    }

    private Object deleteAccount(Request req) {
        User user = req.user();
        user.list("receivingAccounts").remove(find(user.list("receivingAccounts"), "PaymentCodeGUID",
                req.str("PaymentCodeGUID"), "收款账户不存在"));
        return null;
    }

    private Object updatePayNo(Request req) {
        User user = req.user();
        Map<String, Object> account = find(user.list("receivingAccounts"), "PaymentCodeGUID", req.str("PaymentCodeGUID"), "收款账户不存在");
        String payId = req.require("PayID", "请输入新的账号");
        int payOrder = ((Number) account.get("PayOrder")).intValue();
        account.put("PayID", payOrder >= 3 ? cardNumber(payId) : payId);
        return Reply.ok(new LinkedHashMap<String, Object>(), "修改成功");
    }

    private List<Map<String, Object>> bankList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String bank : banks) {
            list.add(Collections.<String, Object>singletonMap("BankName", bank));
        }
        return list;
    }

    // ---- bank withdrawal accounts (W4) ----

    /** Adds (empty bankGUID) or edits a bank withdrawal account. */
    private Object saveBankAccount(Request req) {
        User user = req.user();
        String id = req.str("bankGUID", "");
        Map<String, Object> account = id.isEmpty() ? new LinkedHashMap<>()
                : find(user.list("withdrawalsAccounts"), "bankGUID", id, "提现账户不存在");
        String bank = req.str("BankName", "");
        if (!banks.contains(bank)) {
            throw new Failure("请选择开户银行");
        }
        String number = cardNumber(req.str("BankNum", ""));
        String holder = req.require("BankUser", "请输入开户人姓名");
        String province = req.require("Province", "请选择开户省市");
        String city = req.require("City", "请选择开户省市");
        account.put("bankGUID", id.isEmpty() ? guid() : id);
        account.put("BankName", bank);
        account.put("BankNum", number);
        account.put("BankUser", holder);
        account.put("Province", province);
        account.put("City", city);
        account.put("IsRzYd", "0");
        if (id.isEmpty()) {
            user.list("withdrawalsAccounts").add(account);
        }
        return Reply.ok(new LinkedHashMap<String, Object>(), id.isEmpty() ? "添加成功" : "修改成功");
    }

    private Object deleteBankAccount(Request req) {
        User user = req.user();
        user.list("withdrawalsAccounts").remove(find(user.list("withdrawalsAccounts"), "bankGUID", req.str("bankGUID"), "提现账户不存在"));
        return null;
    }

    // ---- buying points (W5) ----

    /** A recharge order, unpaid; the answer carries the Alipay order string. */
    private Object recharge(Request req) {
        User user = req.user();
        BigDecimal exact;
        try {
            exact = new BigDecimal(req.require("RcAmount", "请输入购买金额"));
        } catch (NumberFormatException e) {
            throw new Failure("请输入正确的金额");
        }
        double amount = exact.doubleValue();
        if (exact.signum() <= 0 || exact.stripTrailingZeros().scale() > 2) {
            throw new Failure("请输入正确的金额");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("RechargeAndCashGUID", guid());
        order.put("RcAmount", money(amount));
        order.put("Status", 0);
        order.put("StatusName", "待付款");
        order.put("RechargeNum", String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1000000)));
        order.put("CreateDate", nowText());
        order.put("Deadline", epochSecond() + 60L * rule("rechargeMinutes"));
        user.list("recharges").add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("RechargeAndCashGUID", order.get("RechargeAndCashGUID"));
        data.put("Status", 0);
        // The order string holds only out_trade_no, total_amount and subject in plain form, with
        // no app_id, method, charset, timestamp or sign, so unlike an order string built by the
        // Alipay SDK it cannot start a real Alipay payment.
        data.put("AlipayTradeWapPay", "out_trade_no=" + order.get("RechargeAndCashGUID") + "&total_amount="
                + order.get("RcAmount") + "&subject=购买积分");
        return data;
    }

    /** The user's recharge order, marked timed out once its payment time has passed unpaid. */
    private Map<String, Object> rechargeOrder(Request req) {
        Map<String, Object> order = find(req.user().list("recharges"), "RechargeAndCashGUID",
                req.str("RechargeAndCashGUID"), "充值订单不存在");
        if (Integer.valueOf(0).equals(order.get("Status")) && countDown(order) == 0) {
            order.put("Status", 2);
            order.put("StatusName", "已超时");
        }
        return order;
    }

    private int countDown(Map<String, Object> order) {
        return (int) Math.max(0, ((Number) order.get("Deadline")).longValue() - epochSecond());
    }

    private Object rechargeDetail(Request req) {
        Map<String, Object> order = rechargeOrder(req);
        Map<String, Object> data = new LinkedHashMap<>(order);
        data.remove("Deadline");
        data.put("CountDown", countDown(order));
        @SuppressWarnings("unchecked")
        Map<String, Object> collect = (Map<String, Object>) Server.toJava(seed.get("collectAccount"));
        data.putAll(collect);
        return data;
    }

    /** ConfimCz: a trade's received amount (TradeOrderGUID, see TradeApi) or a recharge paid by bank transfer. */
    private Object confirm(Request req) {
        if (req.str("TradeOrderGUID") != null) {
            return req.server().api(TradeApi.class).confirmReceipt(req);
        }
        Map<String, Object> order = rechargeOrder(req);
        int status = ((Number) order.get("Status")).intValue();
        if (status != 0) {
            throw new Failure(status == 2 ? "订单已超时" : "订单已确认付款");
        }
        order.put("Status", 1);
        order.put("StatusName", "已付款，待审核");
        return Reply.ok(null, "已确认付款");
    }

    // ---- withdrawing the incubation balance (W6) ----

    private Object checkCashTime(User user) {
        int[] hours = {seed.getAsJsonArray("cashHours").get(0).getAsInt(), seed.getAsJsonArray("cashHours").get(1).getAsInt()};
        int hour = now().getHour();
        if (hour < hours[0] || hour >= hours[1]) {
            throw new Failure(String.format(Locale.ROOT, "提现时间为%02d:00-%02d:00", hours[0], hours[1]));
        }
        String today = nowText().substring(0, 10);
        for (Map<String, Object> cash : user.list("cashes")) {
            if (String.valueOf(cash.get("CreateDate")).startsWith(today)) {
                throw new Failure("每天只能提现1次");
            }
        }
        return null;
    }

    /** The accounts a withdrawal can go to: the bank withdrawal accounts and the enabled receiving accounts. */
    private List<Map<String, Object>> cashAccounts(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : user.list("withdrawalsAccounts")) {
            list.add(cashAccount(user, (String) a.get("bankGUID"), (String) a.get("BankName"), (String) a.get("BankNum"), (String) a.get("BankUser")));
        }
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (Integer.valueOf(1).equals(a.get("Status"))) {
                int payOrder = ((Number) a.get("PayOrder")).intValue();
                String name = payOrder >= 3 ? (String) a.get("PayPic") : (String) payType(payOrder).get("PayName");
                String number = payOrder == 1 ? (String) a.get("PayName") : (String) a.get("PayID");
                list.add(cashAccount(user, (String) a.get("PaymentCodeGUID"), name, number, (String) a.get("PayName")));
            }
        }
        return list;
    }

    private static Map<String, Object> cashAccount(User user, String id, String name, String number, String holder) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("bankGUID", id);
        row.put("bankName", name);
        row.put("bankNum", number);
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        row.put("bankNumView", name + " (" + tail + ")");
        row.put("bankUser", holder);
        row.put("UserName", user.str("UserName"));
        return row;
    }

    private Object cashForm(Request req) {
        User user = req.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("BzjAmount", String.valueOf(balance(user, "BzjAmount")));
        data.put("HlAmount", String.valueOf(balance(user, "HlAmount")));
        data.put("CashsList", cashAccounts(user));
        return data;
    }

    /** CashType 0 takes the incubation balance, 1 the dividend; multiples of 10 up to cashMax, a fee of cashFeePercent. */
    private Object addCash(Request req) {
        User user = req.user();
        checkCashTime(user);
        String accountId = req.str("bankGUID", "");
        Map<String, Object> account = find(cashAccounts(user), "bankGUID", accountId, "请选择提现账户");
        int amount = wholeAmount(req, "CashAmount", "请输入提现金额");
        if (amount % 10 != 0) {
            throw new Failure("提现金额须为10的倍数");
        }
        if (amount > rule("cashMax")) {
            throw new Failure("单次提现不能超过" + rule("cashMax"));
        }
        int type = req.integer("CashType", 0);
        String key = type == 1 ? "HlAmount" : "BzjAmount";
        if (amount > balance(user, key)) {
            throw new Failure(type == 1 ? "分红余额不足" : "孵化余额不足");
        }
        addBalance(user, key, -amount);
        log(user, type == 1 ? HL : BZJ, -amount, "提现", user.str("NickName"));
        double fee = amount * rule("cashFeePercent") / 100.0;
        Map<String, Object> cash = new LinkedHashMap<>();
        cash.put("RechargeAndCashGUID", guid());
        cash.put("RcAmount", money(amount));
        cash.put("Fee", money(fee));
        cash.put("ActualAmount", money(amount - fee));
        cash.put("CashType", type);
        cash.put("bankGUID", accountId);
        cash.put("bankNumView", account.get("bankNumView"));
        cash.put("Status", 0);
        cash.put("StatusName", "审核中");
        cash.put("CreateDate", nowText());
        cash.put("RefuseReason", "");
        user.list("cashes").add(cash);
        return Reply.ok(null, "提现申请已提交");
    }

    // ---- coin logs (W9) ----

    /** CurrencyType 0/1; daySearch n > 0 keeps the last n days; SourceType other than 0 keeps that source. */
    private Object coinLogs(Request req) {
        User user = req.user();
        int currency = req.integer("CurrencyType", BZJ);
        int days = req.integer("daySearch", 0);
        String source = req.str("SourceType", "0");
        String since = days > 0 ? now().minus(Duration.ofDays(days)).format(TIME) : "";
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> log : newestFirst(user.list("coinLogs"))) {
            if (Integer.valueOf(currency).equals(log.get("CurrencyType"))
                    && ((String) log.get("CzDate")).compareTo(since) >= 0
                    && ("0".equals(source) || source.equals(log.get("SourceType")))) {
                list.add(log);
            }
        }
        return page(list, req);
    }
}
