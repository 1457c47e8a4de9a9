/* Part of the app's server stand-in: the account paths (log in, SMS codes, register, reset password, user info,
 * agreement, and for a signed-in user: change password, phone, nickname, profile fields and avatar; an uploaded
 * avatar is kept by the server and served at its UserPic address). Seed key "users": a list of user objects under
 * the app's UserInfoData keys (UserCode = phone, Password, NickName, ...; optional "is_agree" 0/1, default 1). */
package server;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi implements Api {

    /** The agreement a user who has not agreed yet is shown at login (LoginData.data). */
    static final String AGREEMENT_LINK = "《用户服务协议》";
    static final String AGREEMENT_URL = "http://203.0.113.1/xy.html";

    private int avatars;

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
        server.post("/api/customerservice/updateuserpassword", this::updatePassword);
        server.post("/api/Customerservice/GetSms", this::newPhoneCode);
        server.post("/api/customerservice/UpdPhone", this::updatePhone);
        server.post("/api/customerservice/UpdateNickname", this::updateNickname);
        server.post("/api/customerservice/updateuserpersoninfo", this::updatePersonInfo);
    }

    @Override
    public void addUserInfo(User user, Map<String, Object> info) {
        // What a user without cards, orders or profit has; the areas that own them put their values.
        info.putIfAbsent("MyProfit", "0.00");
        info.putIfAbsent("eqiuty", "0");
        Map<String, Object> tourCard = new LinkedHashMap<>();
        tourCard.put("card_level", 0);
        tourCard.put("have_acted", 0);
        tourCard.put("profit", "0.00");
        info.putIfAbsent("tourCard", tourCard);
        Map<String, Object> oilCard = new LinkedHashMap<>();
        oilCard.put("oilCardValue", "0.00");
        info.putIfAbsent("oilCard", oilCard);
        // The Mine tab's badges: orders to ship and to receive, as My Orders' tabs 2 and 3 list them.
        info.put("daifa", OrderApi.count(user, 2));
        info.put("daishou", OrderApi.count(user, 3));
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

    /** A new password for the signed-in user, checked with the SMS code sent to its phone (Type "1"). */
    private Object updatePassword(Request req) {
        User user = req.user();
        String code = req.require("ValidCode", "请输入验证码");
        String password = req.require("PassWord", "请输入新密码");
        String again = req.require("RePassword", "请再次输入新密码");
        if (!password.equals(again)) {
            throw new Failure("两次输入的密码不一致");
        }
        if (!password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{6,12}")) {
            throw new Failure("请设置6-12位英文字母+数字组合的密码");
        }
        if (!req.state().useSmsCode(user.phone(), code)) {
            throw new Failure("验证码错误");
        }
        user.put("Password", password);
        return Reply.ok(null, "密码修改成功");
    }

    /** An SMS code to the phone number the signed-in user wants to move to. */
    private Object newPhoneCode(Request req) {
        req.user();
        String phone = req.require("NewUserCode", "请输入手机号");
        if (req.state().userByPhone(phone) != null) {
            throw new Failure("该手机号已注册");
        }
        String code = req.state().newSmsCode(phone);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return Reply.ok(new LinkedHashMap<String, Object>(), "验证码已发送");
    }

    private Object updatePhone(Request req) {
        User user = req.user();
        String phone = req.require("NewUserCode", "请输入手机号");
        String code = req.require("ValidCode", "请输入验证码");
        if (req.state().userByPhone(phone) != null) {
            throw new Failure("该手机号已注册");
        }
        if (!req.state().useSmsCode(phone, code)) {
            throw new Failure("验证码错误");
        }
        user.put("UserCode", phone);
        return Reply.ok(null, "手机号修改成功");
    }

    private Object updateNickname(Request req) {
        User user = req.user();
        String guid = req.str("UserGUID", "");
        if (!guid.isEmpty() && !guid.equals(user.guid())) {
            throw new Failure("用户信息不符");
        }
        user.put("NickName", req.require("NickName", "请输入昵称"));
        return Reply.ok(req.server().userInfo(user), "修改成功");
    }

    /** sType "0": UserName; "1": UserPic (a base64 image, kept and served); "2": QQ. */
    private Object updatePersonInfo(Request req) {
        User user = req.user();
        String type = req.require("sType", "缺少参数sType");
        if ("0".equals(type)) {
            user.put("UserName", req.require("UserName", "请输入姓名"));
        } else if ("2".equals(type)) {
            user.put("QQ", req.require("QQ", "请输入内容"));
        } else if ("1".equals(type)) {
            byte[] image;
            try {
                image = java.util.Base64.getMimeDecoder().decode(req.require("UserPic", "请选择头像"));
            } catch (IllegalArgumentException e) {
                throw new Failure("头像数据错误");
            }
            if (image.length == 0) {
                throw new Failure("请选择头像");
            }
            String path = "/upload/avatar/" + user.guid() + "-" + (++avatars) + ".jpg";
            req.server().putFile(path, image);
            user.put("UserPic", "http://203.0.113.1" + path);
        } else {
            throw new Failure("未知的修改类型");
        }
        return Reply.ok(new LinkedHashMap<String, Object>(), "修改成功");
    }
}
