/* Part of the app's server stand-in: incubation and trades (/api/tradeservice), trade history, profit reports and the
 * incubation team (/api/customerservice HisOrder, GetPersonReport, GetTeamReport). Starting an incubation moves
 * MatchAmt from the user's BzjAmount into a trade order (list "tradeOrders") that counts down hatchSeconds; when the
 * time is up, or when the user confirms the received amount, the order pays: the amount goes back to BzjAmount, the
 * dividend (hatchRatePercent, whole yuan) to HlAmount, and the recommender (UserPCode) gets rebatePercent of it.
 * History records are the list "tradeHistory" (OrderType 0 own dividends, 1 team rebates). Numbers: seed "wallet". */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TradeApi implements Api {

    private WalletApi wallet;
    private State state;

    @Override
    public void install(Server server) {
        wallet = server.api(WalletApi.class);
        state = server.state();
        server.post("/api/tradeservice/tradeorderindex", this::index);
        server.post("/api/tradeservice/TradeOrderTurnOnOff", this::start);
        server.post("/api/tradeservice/DividendTransfer", this::dividendTransfer);
        server.post("/api/tradeservice/AmountError", this::amountError);
        server.post("/api/customerservice/HisOrder", this::history);
        server.post("/api/customerservice/GetPersonReport", req -> report(req.user(), req.integer("daySearch", 0)));
        server.post("/api/customerservice/GetTeamReport", this::team);
    }

    // ---- incubation (W8) and trades (W10) ----

    /** Pays every order of the user whose time is up. */
    private void settleDue(User user) {
        for (Map<String, Object> order : user.list("tradeOrders")) {
            if (status(order) == 0 && countDown(order) == 0) {
                settle(user, order);
            }
        }
    }

    private static int status(Map<String, Object> order) {
        return ((Number) order.get("Status")).intValue();
    }

    private int countDown(Map<String, Object> order) {
        return status(order) != 0 ? 0 : (int) Math.max(0, ((Number) order.get("EndsAt")).longValue() - wallet.epochSecond());
    }

    private void settle(User user, Map<String, Object> order) {
        int amount = ((Number) order.get("Amount")).intValue();
        int dividend = ((Number) order.get("Dividend")).intValue();
        order.put("Status", 1);
        order.put("StatusName", "已分红");
        user.put("IsGrabSheet", 0);
        user.put("MatchAmt", 0);
        WalletApi.addBalance(user, "BzjAmount", amount);
        WalletApi.addBalance(user, "HlAmount", dividend);
        wallet.log(user, WalletApi.BZJ, amount, "孵化完成", user.str("NickName"));
        wallet.log(user, WalletApi.HL, dividend, "孵化分红", user.str("NickName"));
        addHistory(user, 0, order.get("TradeOrderGUID"), dividend, "孵化分红");
        User parent = state.userByPhone(user.str("UserPCode"));
        int rebate = dividend * wallet.rule("rebatePercent") / 100;
        if (parent != null && rebate > 0) {
            WalletApi.addBalance(parent, "HlAmount", rebate);
            wallet.log(parent, WalletApi.HL, rebate, "团队回馈", user.str("NickName"));
            addHistory(parent, 1, order.get("TradeOrderGUID"), rebate, "团队回馈");
        }
    }

    private void addHistory(User user, int type, Object orderId, int amount, String name) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("TradeOrderGUID", orderId);
        record.put("OrderType", type);
        record.put("MatchAmt", amount);
        record.put("HlAmount", amount);
        record.put("CreateDate", wallet.nowText());
        record.put("StatusName", name);
        user.list("tradeHistory").add(record);
    }

    /** The incubation page: balances, the running incubation and the trade orders (newest first). */
    private Object index(Request req) {
        User user = req.user();
        settleDue(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserGUID", user.guid());
        data.put("NickName", user.str("NickName"));
        data.put("UserPic", user.str("UserPic"));
        data.put("LevelGUID", user.str("LevelGUID"));
        data.put("OwnNumber", performance(user));
        data.put("BzjAmount", String.valueOf(WalletApi.balance(user, "BzjAmount")));
        data.put("HlAmount", String.valueOf(WalletApi.balance(user, "HlAmount")));
        data.put("contracthtml", "http://203.0.113.1/contract.html");
        int running = (int) user.num("IsGrabSheet");
        data.put("IsGrabSheet", running);
        int amount = (int) user.num("MatchAmt");
        data.put("MatchAmt", String.valueOf(amount));
        data.put("MatchAmt_fenhong", String.valueOf(amount * wallet.rule("hatchRatePercent") / 100));
        List<Map<String, Object>> orders = new ArrayList<>();
        int left = 0;
        for (Map<String, Object> order : WalletApi.newestFirst(user.list("tradeOrders"))) {
            Map<String, Object> row = new LinkedHashMap<>(order);
            row.remove("EndsAt");
            row.put("Count", countDown(order));
            left = Math.max(left, countDown(order));
            orders.add(row);
        }
        data.put("OrderCount", running == 1 ? left : 0);
        data.put("TradeOrderList", orders);
        return data;
    }

    /** TradeOrderTurnOnOff: starts incubating MatchAmt (whole yuan, at most the incubation balance). */
    private Object start(Request req) {
        User user = req.user();
        settleDue(user);
        if (user.num("IsGrabSheet") == 1) {
            throw new Failure("正在孵化中，请等待本次孵化结束");
        }
        int amount = WalletApi.wholeAmount(req, "MatchAmt", "请输入正确的孵化金额");
        if (amount > WalletApi.balance(user, "BzjAmount")) {
            throw new Failure("孵化余额不足");
        }
        WalletApi.addBalance(user, "BzjAmount", -amount);
        user.put("IsGrabSheet", 1);
        user.put("MatchAmt", amount);
        wallet.log(user, WalletApi.BZJ, -amount, "开始孵化", user.str("NickName"));
        String payType = "";
        String payName = "";
        for (Map<String, Object> a : user.list("receivingAccounts")) {
            if (payType.isEmpty() && Integer.valueOf(1).equals(a.get("Status"))) {
                payType = a.get("PayOrder").equals(1) ? "微信" : a.get("PayOrder").equals(2) ? "支付宝" : String.valueOf(a.get("PayPic"));
                payName = String.valueOf(a.get("PayName"));
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("TradeOrderGUID", WalletApi.guid());
        order.put("PayType", payType);
        order.put("PayName", payName);
        order.put("Amount", amount);
        order.put("Dividend", amount * wallet.rule("hatchRatePercent") / 100);
        order.put("MatchAmt", String.valueOf(amount));
        order.put("HlAmount", String.valueOf(order.get("Dividend")));
        order.put("BzjAmount", String.valueOf(WalletApi.balance(user, "BzjAmount")));
        order.put("MatchDate", wallet.nowText());
        order.put("EndsAt", wallet.epochSecond() + wallet.rule("hatchSeconds"));
        order.put("Status", 0);
        order.put("StatusName", "待分红");
        user.list("tradeOrders").add(order);
        return Reply.ok(null, "已开始孵化");
    }

    private Map<String, Object> openOrder(Request req) {
        User user = req.user();
        settleDue(user);
        Map<String, Object> order = WalletApi.find(user.list("tradeOrders"), "TradeOrderGUID", req.str("TradeOrderGUID"), "订单不存在");
        if (status(order) != 0) {
            throw new Failure("订单已处理");
        }
        return order;
    }

    /** ConfimCz with TradeOrderGUID: the received amount must be the order's; the order pays at once. */
    Object confirmReceipt(Request req) {
        Map<String, Object> order = openOrder(req);
        String amount = req.require("MatchAmount", "请输入金额");
        try {
            if (Double.parseDouble(amount) != ((Number) order.get("Amount")).doubleValue()) {
                throw new Failure("确认金额与订单金额不符");
            }
        } catch (NumberFormatException e) {
            throw new Failure("确认金额与订单金额不符");
        }
        settle(req.user(), order);
        return Reply.ok(null, "确认成功");
    }

    /** A payment proof (ErrorStatus 1) or an amount complaint (2) with a picture; the order waits for review. */
    private Object amountError(Request req) {
        Map<String, Object> order = openOrder(req);
        req.require("ErrorPic", "请上传图片");
        String kind = req.require("ErrorStatus", "请选择申诉类型");
        order.put("Status", 2);
        order.put("StatusName", "2".equals(kind) ? "金额异常，申诉中" : "凭证已上传，待核实");
        order.put("ErrorStatus", kind);
        order.put("ErrorPic", req.str("ErrorPic"));
        return Reply.ok(new LinkedHashMap<String, Object>(), "提交成功");
    }

    /** W7: moves HlAmount (whole yuan) from the dividend to the incubation balance. */
    private Object dividendTransfer(Request req) {
        User user = req.user();
        int amount = WalletApi.wholeAmount(req, "HlAmount", "请输入正确的金额");
        if (amount > WalletApi.balance(user, "HlAmount")) {
            throw new Failure("分红余额不足");
        }
        WalletApi.addBalance(user, "HlAmount", -amount);
        WalletApi.addBalance(user, "BzjAmount", amount);
        wallet.log(user, WalletApi.HL, -amount, "分红转移", user.str("NickName"));
        wallet.log(user, WalletApi.BZJ, amount, "分红转入", user.str("NickName"));
        return Reply.ok(new LinkedHashMap<String, Object>(), "转移成功");
    }

    // ---- history and reports (W11) ----

    private Object history(Request req) {
        User user = req.user();
        settleDue(user);
        int type = req.integer("OrderType", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : WalletApi.newestFirst(user.list("tradeHistory"))) {
            if (Integer.valueOf(type).equals(record.get("OrderType"))) {
                list.add(record);
            }
        }
        return WalletApi.page(list, req);
    }

    /** One user's day (daySearch 0 today, 1 yesterday): incubations started, recharges, withdrawals, dividends. */
    private Map<String, Object> report(User user, int daysAgo) {
        settleDue(user);
        String day = wallet.now().minusDays(daysAgo).format(WalletApi.TIME).substring(0, 10);
        int trades = 0;
        double dividends = 0;
        for (Map<String, Object> log : user.list("coinLogs")) {
            if (String.valueOf(log.get("CzDate")).startsWith(day)) {
                trades += "开始孵化".equals(log.get("SourceType")) ? 1 : 0;
                boolean earned = "孵化分红".equals(log.get("SourceType")) || "团队回馈".equals(log.get("SourceType"));
                dividends += earned ? ((Number) log.get("CurrencyCzNumber")).doubleValue() : 0;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("UserName", user.str("NickName"));
        data.put("TradeCount", String.valueOf(trades));
        data.put("CzAmount", WalletApi.money(sum(user.list("recharges"), day, 1)));
        data.put("TxAmount", WalletApi.money(sum(user.list("cashes"), day, -1)));
        data.put("HlAmount", WalletApi.money(dividends));
        return data;
    }

    /** The RcAmount of the records made that day, those of status {@code status} only (-1: all). */
    private static double sum(List<Map<String, Object>> records, String day, int status) {
        double total = 0;
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.get("CreateDate")).startsWith(day) && (status < 0 || status(r) == status)) {
                total += Double.parseDouble(String.valueOf(r.get("RcAmount")));
            }
        }
        return total;
    }

    // ---- the team (Tm2, Tm3) ----

    private List<User> directMembers(User user) {
        List<User> list = new ArrayList<>();
        for (User u : state.users()) {
            if (user.phone().equals(u.str("UserPCode"))) {
                list.add(u);
            }
        }
        return list;
    }

    private List<User> downline(User user) {
        List<User> all = new ArrayList<>();
        for (User member : directMembers(user)) {
            if (!all.contains(member) && member != user) {
                all.add(member);
                all.addAll(downline(member));
            }
        }
        return all;
    }

    /** Personal performance: the whole amount the user has put into incubations. */
    private static int performance(User user) {
        int total = 0;
        for (Map<String, Object> order : user.list("tradeOrders")) {
            total += ((Number) order.get("Amount")).intValue();
        }
        return total;
    }

    private static int teamPerformance(List<User> team) {
        int total = 0;
        for (User u : team) {
            total += performance(u);
        }
        return total;
    }

    /**
     * GetTeamReport serves two calls: with daySearch, the day's report of each direct member (YLBBFragment); else
     * the team of UserGUID (the user or one of its downline; empty = the user) with a page of its direct members.
     */
    private Object team(Request req) {
        User me = req.user();
        if (req.str("daySearch") != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User member : directMembers(me)) {
                rows.add(report(member, req.integer("daySearch", 0)));
            }
            return WalletApi.page(rows, req);
        }
        String id = req.str("UserGUID", "");
        User user = id.isEmpty() ? me : req.state().userByGuid(id);
        if (user == null || (user != me && !downline(me).contains(user))) {
            throw new Failure("只能查看自己团队的成员");
        }
        List<User> team = downline(user);
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("UserGUID", user.guid());
        customer.put("NickName", user.str("NickName"));
        customer.put("UserCode", user.phone());
        customer.put("UserPic", user.str("UserPic"));
        customer.put("LevelGUID_hz", performance(user) > 0 ? "经济人" : "趣玩家");
        List<Map<String, Object>> members = new ArrayList<>();
        for (User member : directMembers(user)) {
            List<User> theirs = downline(member);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserGUID", member.guid());
            row.put("NickName", member.str("NickName"));
            row.put("UserCode", member.phone());
            row.put("UserPic", member.str("UserPic", "").replace("http://203.0.113.1", ""));
            row.put("TeamTotal", theirs.size());
            row.put("OwnNumber", String.valueOf(performance(member)));
            row.put("teamOwnNumber", String.valueOf(teamPerformance(theirs)));
            members.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer", customer);
        data.put("OneTotal", members.size());
        data.put("TeamTotal", team.size());
        data.put("OwnNumber", String.valueOf(performance(user)));
        data.put("teamOwnNumber", String.valueOf(teamPerformance(team)));
        data.put("directPushList", WalletApi.page(members, req));
        return data;
    }
}
