/* Part of the app's server stand-in: the state shared by all areas (users, tokens, SMS codes). Areas keep their own
 * state in their Api instance (server.api(XxxApi.class)). */
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class State {

    /** The avatar the app shows as its default portrait. */
    public static final String DEFAULT_PIC = "http://203.0.113.1//upload/404.png";

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.trim().equals(u.phone())) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByGuid(String guid) {
        return guid == null ? null : users.get(guid);
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token())) {
                return u;
            }
        }
        return null;
    }

    /** A new user with the defaults a fresh account has; more keys may be put on it. */
    public synchronized User addUser(String phone, String password, String nickName) {
        User u = new User();
        u.put("UserGUID", UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
        u.put("UserCode", phone);
        u.put("NickName", nickName);
        u.put("UserName", nickName);
        u.put("Password", password);
        u.put("UserPic", DEFAULT_PIC);
        u.put("OwnNumber", phone);
        u.put("RegistDate", now());
        u.put("LevelName", "普通会员");
        u.put("is_agree", 0);
        users.put(u.guid(), u);
        return u;
    }

    /** A new user with the defaults, then {@code fields} (e.g. from the seed) over them. */
    public synchronized User addUser(Map<String, Object> fields) {
        String phone = String.valueOf(fields.get("UserCode"));
        Object nickName = fields.get("NickName");
        User u = addUser(phone, String.valueOf(fields.get("Password")), nickName == null ? phone : String.valueOf(nickName));
        users.remove(u.guid());
        u.fields().putAll(fields);
        users.put(u.guid(), u);
        return u;
    }

    /** Issues a new token to the user (the previous one stops working). */
    public synchronized String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        user.put("Token", token);
        return token;
    }

    /** Makes and keeps a new 6-digit SMS code for the phone. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True if {@code code} is the phone's SMS code; the code is then used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
