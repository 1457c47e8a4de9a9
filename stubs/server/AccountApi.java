/* Part of the app's server stand-in: the account paths (log in, SMS codes, register, reset password, user info,
 * agreement). Seed key "users": a list of user objects under the app's UserInfoData keys (UserCode = phone,
 * Password, NickName, ...; optional "is_agree" 0/1, default 1). */
package server;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi implements Api {

    /** The agreement a user who has not agreed yet is shown at login (LoginData.data). */
    static final String AGREEMENT_LINK = "《用户服务协议》";
    static final String AGREEMENT_URL = "http://203.0.113.1/xy.html";

    @Override
    public void install(Server server) {
        JsonElement users = server.seed("users");
        if (users != null) {
            for (JsonElement e : users.getAsJsonArray()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) Server.toJava(e);
                fields.putIfAbsent("is_agree", 1);
                server.state().addUser(fields);
            }
        }
        server.post("/api/customerservice/login", this::login);
        server.post("/api/customerservice/getsmsvalidcode", this::smsCode);
        server.post("/api/customerservice/getregister", this::register);
        server.post("/api/customerservice/resetpassword", this::resetPassword);
        server.post("/api/UserService/UserInfo", req -> req.server().userInfo(req.user()));
        server.post("/api/customerservice/IsAgree", this::agree);
    }

    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        // What a user without cards, orders or profit has; the areas that own them put their values.
        info.putIfAbsent("MyProfit", "0.00");
        Map<String, Object> tourCard = new LinkedHashMap<>();
        tourCard.put("card_level", 0);
        tourCard.put("have_acted", 0);
        tourCard.put("profit", "0.00");
        info.putIfAbsent("tourCard", tourCard);
        Map<String, Object> oilCard = new LinkedHashMap<>();
        oilCard.put("oilCardValue", "0.00");
        info.putIfAbsent("oilCard", oilCard);
    }

    private Object login(Request req) {
        String phone = req.require("NickName", "请输入手机号");
        String password = req.require("Password", "请输入密码");
        User user = req.state().userByPhone(phone);
        if (user == null || !password.equals(user.password())) {
            throw new Failure("账号或密码错误");
        }
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("UserGUID", user.guid());
        login.put("Token", req.state().newToken(user));
        login.put("is_agree", (int) user.num("is_agree"));
        String content = "欢迎使用！继续使用前，请阅读并同意" + AGREEMENT_LINK + "。";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "用户服务协议");
        data.put("content", content);
        data.put("url", AGREEMENT_URL);
        data.put("start", content.indexOf(AGREEMENT_LINK));
        data.put("length", AGREEMENT_LINK.length());
        login.put("data", data);
        return Reply.ok(login, "登录成功");
    }

    /** Type "0": a code to register a new phone; "1": a code for a registered phone (reset / change password). */
    private Object smsCode(Request req) {
        String phone = req.require("UserCode", "请输入手机号");
        String type = req.str("Type", "0");
        boolean registered = req.state().userByPhone(phone) != null;
        if ("0".equals(type) && registered) {
            throw new Failure("该手机号已注册");
        }
        if (!"0".equals(type) && !registered) {
            throw new Failure("该手机号未注册");
        }
        String code = req.state().newSmsCode(phone);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return Reply.ok(new LinkedHashMap<String, Object>(), "验证码已发送");
    }

    private Object register(Request req) {
        String nickName = req.require("NickName", "请输入昵称");
        String phone = req.require("UserCode", "请输入手机号码");
        String code = req.require("ValidCode", "请输入验证码");
        String password = req.require("Password", "请输入密码");
        String referrer = req.require("RecommendationPhone", "请输入推荐码");
        if (req.state().userByPhone(phone) != null) {
            throw new Failure("该手机号已注册");
        }
        User recommender = req.state().userByPhone(referrer);
        if (recommender == null) {
            throw new Failure("推荐人不存在");
        }
        if (!req.state().useSmsCode(phone, code)) {
            throw new Failure("验证码错误");
        }
        User user = req.state().addUser(phone, password, nickName);
        user.put("RecommendationPhone", recommender.phone());
        user.put("RecommendationCode", recommender.str("OwnNumber", recommender.phone()));
        user.put("UserPCode", recommender.phone());
        return Reply.ok(new LinkedHashMap<String, Object>(), "注册成功");
    }

    private Object resetPassword(Request req) {
        String phone = req.require("Usercode", "请输入手机号");
        String password = req.require("Password", "请输入登录密码");
        String code = req.require("ValidCode", "请输入验证码");
        User user = req.state().userByPhone(phone);
        if (user == null) {
            throw new Failure("该手机号未注册");
        }
        if (!req.state().useSmsCode(phone, code)) {
            throw new Failure("验证码错误");
        }
        user.put("Password", password);
        return Reply.ok(new LinkedHashMap<String, Object>(), "密码重置成功");
    }

    private Object agree(Request req) {
        User user = req.user();
        user.put("is_agree", 1);
        return Reply.ok(req.server().userInfo(user), "已同意");
    }
}
