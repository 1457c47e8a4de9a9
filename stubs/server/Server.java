/* The app's server stand-in: a small working server on this machine for the paths the app calls.
 * Encrypted paths (registered with post): form fields screctString (DESede, hex) and strAesKey (checksum), header
 * wToken; the answer is BaseResponse JSON {Data, Result, Message, StrCode}, AES-encrypted as hex (the protocol is
 * com.tsy.sdk.myokhttp.util.DESedeEncrypt). Plain paths (registered with plain): form fields in, plain JSON out.
 * Page paths (registered with html): form fields in, the handler's HTML out.
 * A file an area kept (putFile) answers its bytes; any other *.html path a small page, any image path a small PNG.
 * Areas: every class server/<Name>Api.java implementing Api is found and installed on each start.
 * Seed: server/seed.json on the class path, one top-level key per area; a file server/seed-<key>.json, if present,
 * gives that key instead.
 * Standalone: java server.Server (port from the system property qz.server, see Address); in tests: startForTests(). */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tsy.sdk.myokhttp.util.DESedeEncrypt;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

import rw.android.com.qz.common.Constants;

public final class Server {

    /** The shared secrets the app's ApiService.postEncrypted uses. */
    public static final String DESEDE_KEY = "YOUR_DESEDE_KEY";
    public static final String MD5_SALT = "YOUR_MD5_SALT";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state = new State();
    private final Map<String, Handler> posts = new LinkedHashMap<>();
    private final Map<String, Handler> plains = new LinkedHashMap<>();
    private final Map<String, Handler> pages = new LinkedHashMap<>();
    private final Map<Class<?>, Api> apis = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final JsonObject seed;
    private boolean verbose;

    private Server(int port) throws IOException {
        seed = readJson("server/seed.json");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Class<? extends Api> c : apiClasses()) {
            try {
                apis.put(c, c.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + c.getName(), e);
            }
        }
        for (Api api : apis.values()) {
            api.install(this);
        }
    }

    /** Starts a server on {@code port} of 127.0.0.1 (0 = any free port). */
    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    /** Starts a server on a free port and points the setting (Address.PROPERTY) at it. */
    public static Server startForTests() throws IOException {
        Server server = start(0);
        System.setProperty(Address.PROPERTY, "127.0.0.1:" + server.port());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** The running instance of an area, for its state. */
    public <T extends Api> T api(Class<T> area) {
        return area.cast(apis.get(area));
    }

    public List<Api> apis() {
        return new ArrayList<>(apis.values());
    }

    /** Registers an encrypted BaseResponse path (matched without regard to case). */
    public void post(String path, Handler handler) {
        register(posts, path, handler);
    }

    /** Registers a plain JSON path (form fields in, the handler's result as JSON out). */
    public void plain(String path, Handler handler) {
        register(plains, path, handler);
    }

    /** Registers an HTML page path (form fields and query in, the handler's String out as text/html). */
    public void html(String path, Handler handler) {
        register(pages, path, handler);
    }

    private void register(Map<String, Handler> map, String path, Handler handler) {
        String key = path.toLowerCase(Locale.ROOT);
        if (posts.containsKey(key) || plains.containsKey(key) || pages.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + path);
        }
        map.put(key, handler);
    }

    /** Keeps a file (e.g. an uploaded image) that GET {@code path} then answers, before any made-up image. */
    public synchronized void putFile(String path, byte[] content) {
        files.put(path.toLowerCase(Locale.ROOT), content);
    }

    public synchronized byte[] file(String path) {
        return files.get(path.toLowerCase(Locale.ROOT));
    }

    /** An area's seed: server/seed-<key>.json if present, else the key of server/seed.json; null if neither. */
    public JsonElement seed(String key) {
        JsonElement own = readJson("server/seed-" + key + ".json");
        return own != null ? own : seed == null ? null : seed.get(key);
    }

    /** Builds the UserInfo answer of a user: its fields without passwords, then each area's additions. */
    public Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>(user.fields());
        info.remove("Password");
        info.remove("OrderPassword");
        for (Api api : apis.values()) {
            api.addUserInfo(user, info);
        }
        return info;
    }

    /** A JSON value as plain Java values (Map, List, String, Integer/Long/Double, Boolean, null). */
    public static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                long l = (long) d;
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            return d;
        }
        return e.getAsString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path == null ? "/" : path.replaceAll("/{2,}", "/");
            String key = path.toLowerCase(Locale.ROOT);
            if (verbose) {
                System.out.println("[server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            if (posts.containsKey(key)) {
                serveApi(exchange, path, posts.get(key));
            } else if (plains.containsKey(key)) {
                servePlain(exchange, path, plains.get(key), "application/json");
            } else if (pages.containsKey(key)) {
                servePlain(exchange, path, pages.get(key), "text/html");
            } else if (file(key) != null) {
                send(exchange, 200, "application/octet-stream", file(key));
            } else if (key.endsWith(".html") || key.endsWith(".htm")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path, exchange.getRequestURI().getRawQuery()));
            } else if (key.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)")) {
                send(exchange, 200, "image/png", png(path));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", ("no such path " + path).getBytes(UTF8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF8));
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path, Handler handler) throws Exception {
        Map<String, String> form = readForm(exchange);
        String wToken = exchange.getRequestHeaders().getFirst("wToken");
        Map<String, Object> answer;
        String json = null;
        try {
            json = new String(DESedeEncrypt.desedeDecrypt(
                    DESedeEncrypt.BCDDecode(form.getOrDefault("screctString", "")), DESEDE_KEY), UTF8);
        } catch (Exception e) {
            json = null;
        }
        if (json == null) {
            answer = failure(1, "请求数据无法解密");
        } else if (!DESedeEncrypt.checksum(json, MD5_SALT).equals(form.get("strAesKey"))) {
            answer = failure(1, "请求校验失败");
        } else if (wToken == null || wToken.trim().isEmpty()) {
            answer = failure(1, "请求签名缺失");
        } else {
            JsonElement body = new JsonParser().parse(json);
            answer = call(handler, new Request(this, path, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject()));
        }
        if (verbose) {
            System.out.println("[server]   " + json + " -> " + GSON.toJson(answer));
        }
        String text = DESedeEncrypt.aesEncrypt(GSON.toJson(answer), Constants.getAesKey());
        send(exchange, 200, "text/plain; charset=utf-8", text.getBytes(UTF8));
    }

    private Map<String, Object> call(Handler handler, Request request) {
        synchronized (this) {
            try {
                Object result = handler.handle(request);
                Map<String, Object> answer = new LinkedHashMap<>();
                if (result instanceof Reply) {
                    answer.put("Data", ((Reply) result).data);
                    answer.put("Message", ((Reply) result).message);
                } else {
                    answer.put("Data", result);
                    answer.put("Message", "成功");
                }
                answer.put("Result", true);
                answer.put("StrCode", 0);
                return answer;
            } catch (Failure f) {
                return failure(f.strCode, f.getMessage());
            }
        }
    }

    private static Map<String, Object> failure(int strCode, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Result", false);
        answer.put("Message", message);
        answer.put("StrCode", strCode);
        return answer;
    }

    private void servePlain(HttpExchange exchange, String path, Handler handler, String type) throws IOException {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> e : readForm(exchange).entrySet()) {
            body.addProperty(e.getKey(), e.getValue());
        }
        Object result;
        synchronized (this) {
            result = handler.handle(new Request(this, path, body));
        }
        String text = type.equals("text/html") ? String.valueOf(result) : GSON.toJson(result);
        send(exchange, 200, type + "; charset=utf-8", text.getBytes(UTF8));
    }

    /** Form fields of the body, then of the query string. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(new String(readAll(exchange.getRequestBody()), UTF8), form);
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        return form;
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!form.containsKey(name)) {
                form.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }

    // ---- static pages and images ----

    private static final Map<String, String> PAGE_TITLES = new LinkedHashMap<>();

    static {
        PAGE_TITLES.put("xy", "用户协议");
        PAGE_TITLES.put("yszc", "隐私政策");
        PAGE_TITLES.put("agree", "购卡协议");
        PAGE_TITLES.put("oilreadme", "加油说明");
        PAGE_TITLES.put("sharestyle", "邀请好友");
        PAGE_TITLES.put("activityrules", "活动规则");
    }

    private static byte[] page(String path, String rawQuery) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.html?$", "");
        String title = PAGE_TITLES.getOrDefault(name.toLowerCase(Locale.ROOT), name);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(rawQuery, query);
        for (Map.Entry<String, String> e : query.entrySet()) {
            html.append("<p>").append(escape(e.getKey())).append(": ").append(escape(e.getValue())).append("</p>");
        }
        html.append("<p>").append(escape(title)).append("（本地服务页面）</p></body></html>");
        return html.toString().getBytes(UTF8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x64 PNG whose colour comes from the path, so different images differ. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0xFFFFFF).brighter().getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? rgb : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- areas and seed ----

    private static JsonObject readJson(String resource) {
        InputStream in = Server.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try (InputStreamReader reader = new InputStreamReader(in, UTF8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** The classes server.*Api on the class path (beside this class) that implement Api, by name. */
    private static List<Class<? extends Api>> apiClasses() throws IOException {
        ClassLoader loader = Server.class.getClassLoader();
        URL self = loader.getResource("server/Server.class");
        TreeSet<String> names = new TreeSet<>();
        if (self != null && "file".equals(self.getProtocol())) {
            try {
                String[] files = new File(self.toURI()).getParentFile().list();
                if (files != null) {
                    for (String f : files) {
                        names.add(f);
                    }
                }
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        } else if (self != null && "jar".equals(self.getProtocol())) {
            JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile();
            for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                String entry = en.nextElement().getName();
                if (entry.startsWith("server/") && entry.indexOf('/', 7) < 0) {
                    names.add(entry.substring(7));
                }
            }
        }
        List<Class<? extends Api>> classes = new ArrayList<>();
        for (String f : names) {
            if (!f.endsWith("Api.class") || f.contains("$") || f.equals("Api.class")) {
                continue;
            }
            try {
                Class<?> c = Class.forName("server." + f.substring(0, f.length() - 6), true, loader);
                if (Api.class.isAssignableFrom(c) && !c.isInterface()
                        && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    classes.add(c.asSubclass(Api.class));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }

    /** Standalone start: the port comes from the setting (Address.PROPERTY, default Address.DEFAULT_PORT). */
    public static void main(String[] args) throws IOException {
        Server server = start(Address.port());
        server.verbose = true;
        System.out.println("[server] listening on 127.0.0.1:" + server.port() + " with " + server.apis().size()
                + " areas, " + server.state().users().size() + " users; SMS codes are printed here");
    }
}
