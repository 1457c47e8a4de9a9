/* Part of the app's server stand-in: the home tab (/api/SystemService/HomePageData, /api/SystemService/Quzuan) and
 * the invite counts (/api/UniversalService/PushCount). Seed key "home" (seed-home.json): versions (the newest
 * version of each app type: version_code, version, content, url), innerPop, bannerList, bulletinList, hatchStatus,
 * activeShow, dailyOilPrice, quzuan (the incubation gate a user has unless its field "Quzuan" says otherwise),
 * goodsSubject and goodsLimit (the home goods: that many on-shelf goods of that subject of the shop's catalogue,
 * ShopApi). page() is the live state; a change to it shows on the next load. */
package server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeApi implements Api {

    private final Map<String, Object> page = new LinkedHashMap<>();

    /** The home page settings (the seed's keys), to change for tests. */
    public Map<String, Object> page() {
        return page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement seed = server.seed("home");
        if (seed != null) {
            page.putAll((Map<String, Object>) Server.toJava(seed));
        }
        server.post("/api/SystemService/HomePageData", this::homePage);
        server.post("/api/SystemService/Quzuan", this::quzuan);
        server.post("/api/UniversalService/PushCount", this::pushCount);
    }

    @SuppressWarnings("unchecked")
    private Object homePage(Request req) {
        req.user();
        String type = req.require("type", "缺少参数type");
        Map<String, Object> versions = (Map<String, Object>) page.get("versions");
        Object version = versions == null ? null : versions.get(type);
        if (version == null) {
            throw new Failure("未知的应用类型");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionInfo", version);
        data.put("innerPop", page.get("innerPop"));
        data.put("bannerList", page.get("bannerList"));
        data.put("bulletinList", page.get("bulletinList"));
        data.put("hatchStatus", page.get("hatchStatus"));
        data.put("activeShow", page.get("activeShow"));
        data.put("goodsList", req.server().api(ShopApi.class).goodsCards(
                ((Number) page.get("goodsSubject")).intValue(), ((Number) page.get("goodsLimit")).intValue()));
        data.put("dailyOilPrice", page.get("dailyOilPrice"));
        return data;
    }

    /** The incubation gate: data "1" lets the user in. */
    private Object quzuan(Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", req.user().str("Quzuan", String.valueOf(page.get("quzuan"))));
        return data;
    }

    /** How many users this user referred, and the referral bonus it earned (the shared "payLog" list, PayType bonu). */
    private Object pushCount(Request req) {
        User user = req.user();
        int direct = 0;
        for (User u : req.state().users()) {
            if (user.phone().equals(u.str("UserPCode"))) {
                direct++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("DirectPushUserCount", direct);
        BigDecimal bonus = BigDecimal.ZERO;
        for (Map<String, Object> entry : user.list("payLog")) {
            if ("bonu".equals(entry.get("PayType"))) {
                bonus = bonus.add(new BigDecimal(String.valueOf(entry.get("PayAmount")).replace("+", "")));
            }
        }
        data.put("AllBonuCount", bonus.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return data;
    }
}
