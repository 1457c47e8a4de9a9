/* Part of the app's server stand-in: the third-party travel paths on the .example hosts, plain JSON {status, info,
 * data} (no encryption). Seed key "travel" (seed-travel.json), list "zones": {id, title, img (a path), keywords
 * (level "1" theme park, "2".."5" = nA), rmk1 (introduction), rmk2 (address), lat, lng, cityid (city_data.xml codes)}.
 * searchtxt looks in title and address; a position (lat, lng) lists the zones within NEARBY_KM, nearest first,
 * juli in metres.
 * A user's "utype" field ("0" = no card bound, the default; TravelApi sets "1" on activation) is what
 * /Apppub/myinfo reports. */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PubApi implements Api {

    public static final String APP_ID = "YOUR_APP_ID";

    /** How far (km) a position query reaches. */
    public static final double NEARBY_KM = 100;

    private final List<Map<String, Object>> zones = new ArrayList<>();

    public List<Map<String, Object>> zones() {
        return zones;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement seed = server.seed("travel");
        if (seed != null && seed.getAsJsonObject().has("zones")) {
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("zones")) {
                zones.add((Map<String, Object>) Server.toJava(e));
            }
        }
        server.plain("/Apppub/zonelist", this::zoneList);
        server.plain("/Apppub/myinfo", this::myInfo);
    }

    private static Map<String, Object> answer(int status, String info, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("info", info);
        answer.put("data", data);
        return answer;
    }

    private Object zoneList(Request req) {
        if (!APP_ID.equals(req.str("appid"))) {
            return answer(2, "appid错误", new ArrayList<>());
        }
        String city = req.str("cityid", "");
        String text = req.str("searchtxt", "").trim().toLowerCase(Locale.ROOT);
        final double lat = parse(req.str("lat"));
        final double lng = parse(req.str("lng"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> zone : zones) {
            if (!city.isEmpty() && !city.equals(String.valueOf(zone.get("cityid")))) {
                continue;
            }
            String where = (zone.get("title") + " " + zone.get("rmk2")).toLowerCase(Locale.ROOT);
            if (!text.isEmpty() && !where.contains(text)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"id", "title", "img", "keywords", "rmk1", "rmk2", "lat", "lng"}) {
                item.put(key, zone.get(key) == null ? "" : String.valueOf(zone.get(key)));
            }
            double km = Double.isNaN(lat) || Double.isNaN(lng) ? Double.NaN
                    : distanceKm(lat, lng, parse(item.get("lat").toString()), parse(item.get("lng").toString()));
            if (km > NEARBY_KM) {
                continue;
            }
            // Metres; "0" when no position was sent (the app parses it as a number).
            item.put("juli", Double.isNaN(km) ? "0" : String.valueOf(Math.round(km * 1000)));
            item.put("_km", Double.isNaN(km) ? 0d : km);
            found.add(item);
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get("_km"), (Double) b.get("_km"));
            }
        });
        for (Map<String, Object> item : found) {
            item.remove("_km");
        }
        return answer(1, "成功", found);
    }

    private Object myInfo(Request req) {
        if (!APP_ID.equals(req.str("appid"))) {
            return answer(2, "appid错误", null);
        }
        User user = req.state().userByPhone(req.str("tel"));
        if (user == null) {
            return answer(2, "用户不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("utype", user.str("utype", "0"));
        return answer(1, "成功", data);
    }

    static double parse(String s) {
        try {
            return s == null || s.trim().isEmpty() ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
