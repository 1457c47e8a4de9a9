/* Part of the app's server stand-in: one decoded request. body() is the JSON the app sent (or, on a plain path,
 * the form fields); data() is its Data when it is a ResponseData envelope {Data, Token}, else the body itself. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Request {

    private final Server server;
    private final String path;
    private final JsonObject body;
    private final JsonObject data;

    Request(Server server, String path, JsonObject body) {
        this.server = server;
        this.path = path;
        this.body = body;
        JsonElement d = body.get("Data");
        boolean envelope = body.has("Token") || body.has("Data");
        this.data = !envelope ? body : d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    public Server server() {
        return server;
    }

    public State state() {
        return server.state();
    }

    public String path() {
        return path;
    }

    public JsonObject body() {
        return body;
    }

    public JsonObject data() {
        return data;
    }

    /** The envelope's Data when it is not an object (e.g. a list), else null. */
    public JsonElement rawData() {
        return body.get("Data");
    }

    public String token() {
        JsonElement t = body.get("Token");
        return t == null || t.isJsonNull() ? null : t.getAsString();
    }

    /** The signed-in user named by the envelope's Token; Failure StrCode 7 when there is none. */
    public User user() {
        User user = state().userByToken(token());
        if (user == null) {
            throw new Failure(7, "登录已失效，请重新登录");
        }
        return user;
    }

    /** A Data field as text (numbers too), or null when absent. */
    public String str(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String key, String def) {
        String s = str(key);
        return s == null ? def : s;
    }

    /** A non-empty (trimmed) Data field, or Failure with {@code message}. */
    public String require(String key, String message) {
        String s = str(key);
        if (s == null || s.trim().isEmpty()) {
            throw new Failure(message);
        }
        return s.trim();
    }

    public int integer(String key, int def) {
        String s = str(key);
        try {
            return s == null || s.trim().isEmpty() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Failure(key + " 格式错误");
        }
    }

    public double number(String key, double def) {
        String s = str(key);
        try {
            return s == null || s.trim().isEmpty() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Failure(key + " 格式错误");
        }
    }
}
