/* Part of the app's server stand-in: system bulletins (/api/indexservice/SystemBulletin, SystemBulletinDetial), the
 * help centre's questions (/api/indexservice/Novicehelp by CommonType), the invite posters
 * (/api/SystemService/GetShareImage: JPEGs drawn for the user, with a QR code of its register link), the invite page
 * /ShareStyle.html (its buttons call the app's jsBridge) and the customer-service page /kefu.html. UserInfo gains
 * kefudAddress, RegisterLink and ApliayUid. Seed key "messages" (seed-messages.json): bulletins (Id, Title, Sort,
 * CreateTime, BodyContent), faq (CommonType, CommonName, CommonContent), posters (background, accent colours). */
package server;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class MessageApi implements Api {

    static final String KEFU_URL = "http://203.0.113.10/kefu.html";
    static final String REGISTER_URL = "http://203.0.113.10/Register.html?code=";
    static final String ALIPAY_UID_URL = "http://203.0.113.1/AlipayUid.html";

    private final List<Map<String, Object>> bulletins = new ArrayList<>();
    private final List<Map<String, Object>> faq = new ArrayList<>();
    private final List<Map<String, Object>> posters = new ArrayList<>();

    public List<Map<String, Object>> bulletins() {
        return bulletins;
    }

    public List<Map<String, Object>> faq() {
        return faq;
    }

    public List<Map<String, Object>> posters() {
        return posters;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void install(Server server) {
        JsonElement seed = server.seed("messages");
        if (seed != null) {
            Map<String, Object> all = (Map<String, Object>) Server.toJava(seed);
            bulletins.addAll((List<Map<String, Object>>) all.get("bulletins"));
            faq.addAll((List<Map<String, Object>>) all.get("faq"));
            posters.addAll((List<Map<String, Object>>) all.get("posters"));
        }
        server.post("/api/indexservice/SystemBulletin", this::bulletinList);
        server.post("/api/indexservice/SystemBulletinDetial", this::bulletin);
        server.post("/api/indexservice/Novicehelp", this::noviceHelp);
        server.post("/api/SystemService/GetShareImage", this::shareImages);
        server.html("/ShareStyle.html", this::sharePage);
        server.html("/kefu.html", req -> page("在线客服", "<p>您好，请问有什么可以帮您？</p><p>客服在线时间：每天 9:00-21:00</p>"));
    }

    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        info.putIfAbsent("kefudAddress", KEFU_URL);
        info.putIfAbsent("RegisterLink", registerLink(user));
        info.putIfAbsent("ApliayUid", ALIPAY_UID_URL);
    }

    static String registerLink(User user) {
        return REGISTER_URL + user.str("OwnNumber", user.phone());
    }

    /** The bulletins by Sort, without their bodies. */
    private Object bulletinList(Request req) {
        req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : bulletins) {
            Map<String, Object> row = new LinkedHashMap<>(b);
            row.remove("BodyContent");
            list.add(row);
        }
        list.sort(Comparator.comparingInt(b -> ((Number) b.getOrDefault("Sort", 0)).intValue()));
        return list;
    }

    private Object bulletin(Request req) {
        req.user();
        String id = req.require("Id", "缺少公告编号");
        for (Map<String, Object> b : bulletins) {
            if (id.equals(String.valueOf(b.get("Id")))) {
                return b;
            }
        }
        throw new Failure("公告不存在");
    }

    private Object noviceHelp(Request req) {
        req.user();
        String type = req.require("CommonType", "缺少问题分类");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : faq) {
            if (type.equals(String.valueOf(q.get("CommonType")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CommonName", q.get("CommonName"));
                row.put("CommonContent", q.get("CommonContent"));
                list.add(row);
            }
        }
        return list;
    }

    /** One poster per seeded style: its colours and a QR code of the user's register link. */
    private Object shareImages(Request req) {
        User user = req.user();
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> style : posters) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("shareImg", Base64.getEncoder().encodeToString(poster(style, registerLink(user))));
            images.add(image);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image", images);
        return data;
    }

    private static byte[] poster(Map<String, Object> style, String link) {
        int width = 360;
        int height = 640;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(String.valueOf(style.get("background"))));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.decode(String.valueOf(style.get("accent"))));
        g.fillRoundRect(60, 300, 240, 240, 24, 24);
        try {
            BitMatrix qr = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < qr.getHeight(); y++) {
                for (int x = 0; x < qr.getWidth(); x++) {
                    if (qr.get(x, y)) {
                        image.setRGB(80 + x, 320 + y, 0x000000);
                    }
                }
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("cannot draw the poster", e);
        }
    }

    /** The invite page: the counts the app puts in the address, and buttons that call the app's jsBridge. */
    private Object sharePage(Request req) {
        String number = req.str("number");
        String gold = req.str("maxIncubationGold");
        StringBuilder body = new StringBuilder();
        if (number != null) {
            body.append("<p>已直推好友：<b id=\"number\">").append(escape(number)).append("</b> 人</p>");
        }
        if (gold != null) {
            body.append("<p>最高孵化金：<b id=\"gold\">").append(escape(gold)).append("</b></p>");
        }
        body.append(button("立即邀请", "invitationClick"))
                .append(button("查看团队", "LookDetail"))
                .append(button("去提现", "withdrawalClick"))
                .append(button("开通年卡", "payCard"));
        return page("邀请好友", body.toString());
    }

    /** On the app, window.jsBridge is there; elsewhere the fallback reads window.webkit.messageHandlers. */
    private static String button(String text, String method) {
        return "<p><button onclick=\"if(window.jsBridge){jsBridge." + method + "()}else{window.webkit.messageHandlers."
                + method + ".postMessage(null)}\">" + text + "</button></p>";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
