/* Part of the app's server stand-in: the red packet rain (/api/QuzhuanService/*). Seed key "redpacket"
 * (seed-redpacket.json): status (1 = the rain is running), chances (a user's first chances), signInChances (chances a
 * daily sign-in gives), seconds, packets, minMoney, maxMoney (one round), title and activities (the welfare list;
 * "Red" is the rain and takes the rain's status), list_every and list_end (the tasks). Kept per user: chances left,
 * sign-in days, the open round and the money won; a claimed round is credited to the user's "Wallet" and goes into
 * the user's "payLog" list as a "redpack" entry (the travel money records). */
package server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

public class RedPacketApi implements Api {

    private Map<String, Object> seed = new LinkedHashMap<>();
    private int status;
    private final Map<String, Integer> chances = new LinkedHashMap<>();
    private final Map<String, Double> won = new LinkedHashMap<>();
    private final Map<String, TreeSet<LocalDate>> signIns = new LinkedHashMap<>();
    /** The packets of the user's open round (from select until getRedpack). */
    private final Map<String, List<Double>> rounds = new LinkedHashMap<>();
    private final Random random = new Random();

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement s = server.seed("redpacket");
        if (s != null) {
            seed = (Map<String, Object>) Server.toJava(s);
        }
        status = seedInt("status", 1);
        server.post("/api/QuzhuanService/RedEnveloperainIndex", this::index);
        server.post("/api/QuzhuanService/select", this::select);
        server.post("/api/QuzhuanService/getRedpack", this::claim);
        server.post("/api/QuzhuanService/isSignIn", req -> signInState(req.user()));
        server.post("/api/QuzhuanService/SignIn", this::signIn);
        server.post("/api/QuzhuanService/task", req -> tasks());
        server.post("/api/QuzhuanService/activity", req -> activities());
    }

    /** 1 while the red packet rain runs, 0 when it has ended. */
    public int status() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int chances(User user) {
        Integer c = chances.get(user.guid());
        return c == null ? seedInt("chances", 3) : c;
    }

    public void setChances(User user, int count) {
        chances.put(user.guid(), count);
    }

    public double won(User user) {
        Double w = won.get(user.guid());
        return w == null ? 0 : w;
    }

    private int seedInt(String key, int def) {
        Object v = seed.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    private double seedNum(String key, double def) {
        Object v = seed.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    private Object index(Request req) {
        User user = req.user();
        Map<String, Object> d = req.server().userInfo(user);
        d.put("redpacknum", chances(user));
        d.put("total", money(won(user)));
        d.put("frequency", seedInt("chances", 3));
        d.put("pic", user.str("UserPic", ""));
        d.put("status", status);
        return d;
    }

    /** Starts a round: uses a chance and deals the packets; without a chance, no packets (red is absent). */
    private Object select(Request req) {
        User user = req.user();
        if (status != 1) {
            throw new Failure("红包雨福利已结束");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        int left = chances(user);
        if (left <= 0) {
            d.put("time", 0);
            d.put("num", 0);
            return d;
        }
        setChances(user, left - 1);
        List<Double> packets = new ArrayList<>();
        List<Map<String, Object>> red = new ArrayList<>();
        double min = seedNum("minMoney", 0.01);
        double max = seedNum("maxMoney", 0.2);
        for (int i = 0; i < seedInt("packets", 30); i++) {
            double m = Math.round((min + random.nextDouble() * (max - min)) * 100) / 100.0;
            packets.add(m);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("money", m);
            red.add(p);
        }
        rounds.put(user.guid(), packets);
        d.put("red", red);
        d.put("time", seedInt("seconds", 15));
        d.put("num", left - 1);
        return d;
    }

    /** Claims the open round: at most its packets, and no more money than its largest packets of that count hold. */
    private Object claim(Request req) {
        User user = req.user();
        List<Double> packets = rounds.get(user.guid());
        if (packets == null) {
            throw new Failure("本轮红包已领取");
        }
        int count = req.integer("count", 0);
        double money = req.number("money", 0);
        List<Double> sorted = new ArrayList<>(packets);
        Collections.sort(sorted, Collections.reverseOrder());
        double best = 0;
        for (int i = 0; i < Math.min(count, sorted.size()); i++) {
            best += sorted.get(i);
        }
        if (count < 0 || count > packets.size() || money < 0 || money > best + 0.0005) {
            throw new Failure("红包数据异常");
        }
        rounds.remove(user.guid());
        won.put(user.guid(), won(user) + money);
        TravelApi.setMoney(user, "Wallet", TravelApi.money(user, "Wallet").add(BigDecimal.valueOf(money)));
        if (money > 0) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("PayOrderNo", "");
            entry.put("PayAmount", "+" + money(money));
            entry.put("PayTime", State.now());
            entry.put("card_type", "");
            entry.put("FailReason", "");
            entry.put("BonuNickName", "");
            entry.put("PayResult", 1);
            entry.put("PayResultDesc", "红包雨奖励");
            entry.put("PayType", "redpack");
            entry.put("PayMethod", "");
            user.list("payLog").add(entry);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", chances(user));
        return d;
    }

    /** status 1 if signed in today; num = days signed in a row up to today (or yesterday), counted 1 to 7 and again. */
    private Map<String, Object> signInState(User user) {
        TreeSet<LocalDate> days = signIns.computeIfAbsent(user.guid(), k -> new TreeSet<>());
        LocalDate today = LocalDate.now();
        LocalDate day = days.contains(today) ? today : today.minusDays(1);
        int run = 0;
        while (days.contains(day)) {
            run++;
            day = day.minusDays(1);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", days.contains(today) ? 1 : 0);
        d.put("num", run == 0 ? 0 : (run - 1) % 7 + 1);
        return d;
    }

    private Object signIn(Request req) {
        User user = req.user();
        TreeSet<LocalDate> days = signIns.computeIfAbsent(user.guid(), k -> new TreeSet<>());
        if (!days.add(LocalDate.now())) {
            throw new Failure("今日已签到");
        }
        setChances(user, chances(user) + seedInt("signInChances", 1));
        return Reply.ok(signInState(user), "签到成功");
    }

    private Object tasks() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list_every", seed.getOrDefault("list_every", new ArrayList<>()));
        d.put("list_end", seed.getOrDefault("list_end", new ArrayList<>()));
        return d;
    }

    @SuppressWarnings("unchecked")
    private Object activities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) seed.getOrDefault("activities", new ArrayList<>())) {
            Map<String, Object> row = new LinkedHashMap<>(a);
            if ("Red".equals(row.get("activity_name"))) {
                row.put("status", status);
            }
            list.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("month", LocalDate.now().getMonthValue() + "月");
        d.put("title", seed.getOrDefault("title", ""));
        d.put("data", list);
        return d;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.3f", d);
    }
}
