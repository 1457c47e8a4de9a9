/* Part of the app's server stand-in: one user, kept as a map under the app's UserInfoData keys (UserGUID, UserCode =
 * phone, NickName, Password, Token, UserPic, ...) plus "is_agree" (0/1) and whatever other areas put there. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class User {

    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();

    public Map<String, Object> fields() {
        return fields;
    }

    /** A named list of this user's records that several areas share, e.g. "orders" (MyOrderData's order keys). */
    public synchronized List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Object get(String key) {
        return fields.get(key);
    }

    public String str(String key) {
        Object v = fields.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public String str(String key, String def) {
        Object v = fields.get(key);
        return v == null ? def : String.valueOf(v);
    }

    public double num(String key) {
        Object v = fields.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(String.valueOf(v));
    }

    public User put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public String guid() {
        return str("UserGUID");
    }

    public String phone() {
        return str("UserCode");
    }

    public String password() {
        return str("Password");
    }

    public String token() {
        return str("Token");
    }

    @Override
    public String toString() {
        return "User" + fields;
    }
}
