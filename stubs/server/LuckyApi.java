/* Part of the app's server stand-in: the lucky draw (/api/shoppingservice/getluckdrawlist, getluckdraw,
 * getmyluckdrawlist). Seed key "lucky" (seed-lucky.json): draws (a user's first draws) and prizes (the eight panel
 * cells under LuckyListData.PLuckdrawListBean's keys; WinningProb is the prize's weight, SType "0" is no prize).
 * Kept per user: draws left and the prizes drawn. */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LuckyApi implements Api {

    private final List<Map<String, Object>> prizes = new ArrayList<>();
    private int firstDraws = 3;
    private final Map<String, Integer> draws = new LinkedHashMap<>();
    /** By user GUID, newest first (LuckyHistoryData keys). */
    private final Map<String, List<Map<String, Object>>> history = new LinkedHashMap<>();
    private final Random random = new Random();

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement s = server.seed("lucky");
        if (s != null) {
            Map<String, Object> seed = (Map<String, Object>) Server.toJava(s);
            prizes.addAll((List<Map<String, Object>>) seed.get("prizes"));
            firstDraws = ((Number) seed.get("draws")).intValue();
        }
        server.post("/api/shoppingservice/getluckdrawlist", this::list);
        server.post("/api/shoppingservice/getluckdraw", this::draw);
        server.post("/api/shoppingservice/getmyluckdrawlist", this::myDraws);
    }

    public int draws(User user) {
        Integer d = draws.get(user.guid());
        return d == null ? firstDraws : d;
    }

    public void setDraws(User user, int count) {
        draws.put(user.guid(), count);
    }

    public List<Map<String, Object>> history(User user) {
        return history.computeIfAbsent(user.guid(), k -> new ArrayList<>());
    }

    private Object list(Request req) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("LuckCount", draws(req.user()));
        d.put("pLuckdrawList", prizes);
        return d;
    }

    /** Uses a draw and picks a prize by the prizes' weights. */
    private Object draw(Request req) {
        User user = req.user();
        int left = draws(user);
        if (left <= 0) {
            throw new Failure("抽奖次数不足");
        }
        double total = 0;
        for (Map<String, Object> p : prizes) {
            total += weight(p);
        }
        double r = random.nextDouble() * total;
        Map<String, Object> prize = prizes.get(prizes.size() - 1);
        for (Map<String, Object> p : prizes) {
            r -= weight(p);
            if (r < 0) {
                prize = p;
                break;
            }
        }
        setDraws(user, left - 1);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("LuckdrawName", prize.get("LuckdrawName"));
        record.put("CreateDate", State.now());
        history(user).add(0, record);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("IsLuck", !"0".equals(String.valueOf(prize.get("SType"))));
        d.put("LuckdrawGUID", prize.get("LuckdrawGUID"));
        d.put("Award", prize.get("AwardAmount"));
        return d;
    }

    private Object myDraws(Request req) {
        List<Map<String, Object>> all = history(req.user());
        int page = Math.max(1, req.integer("page", 1));
        int size = Math.max(1, req.integer("size", 20));
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private static double weight(Map<String, Object> prize) {
        return Double.parseDouble(String.valueOf(prize.get("WinningProb")));
    }
}
