package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** Accounts: SMS codes, login by phone or WeChat, tokens, binding a phone, the user's profile. */
final class AccountApi {
    /** getUserMsg's codes the app reacts to: the profile of a new account is missing; of a WeChat account, the same. */
    static final String NO_PROFILE = "040001";
    static final String NO_PROFILE_WECHAT = "040008";

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.on("getYZM", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError("010001", "手机号格式不正确");
            }
            store.sendSms(phone);
            return new StubServer.Raw(new JsonObject());
        });
        s.on("login", req -> {
            User u;
            if (req.intParam("loginWay", 2) == 3) {
                String openId = store.takeWechatCode(req.param("username"));
                if (openId == null) {
                    throw new ApiError("010003", "微信授权失败，请重试");
                }
                u = store.userByOpenId(openId);
                if (u == null) {
                    u = store.newUser();
                    u.openId = openId;
                    u.nickName = "微信用户";
                }
            } else {
                String phone = req.param("username");
                if (!store.checkSms(phone, req.param("password"))) {
                    throw new ApiError("010002", "验证码错误");
                }
                u = store.userByPhone(phone);
                if (u == null) {
                    u = store.newUser();
                    u.phoneNo = phone;
                    u.nickName = "用户" + phone.substring(7);
                }
            }
            return new StubServer.Raw(tokens(store, u));
        });
        s.on("RefToken", req -> {
            User u = store.takeRefreshToken(req.param("refresh_token"));
            if (u == null) {
                throw new ApiError(ApiError.EXPIRED, "登录失效");
            }
            return new StubServer.Raw(tokens(store, u));
        });
        s.on("BindPhone", req -> {
            User u = req.user();
            String phone = req.param("phone");
            Map<String, Integer> r = new LinkedHashMap<>();
            if (!store.checkSms(phone, req.param("code"))) {
                r.put("validFlag", -1);
                r.put("refreshFlag", -1);
                return r;
            }
            User owner = store.userByPhone(phone);
            if (owner == null || owner == u) {
                u.phoneNo = phone;
                r.put("refreshFlag", -1);
            } else {
                // the phone has an account already: the WeChat account joins it, and the app must refresh its tokens
                owner.openId = u.openId;
                store.moveTokens(u, owner);
                store.removeUser(u);
                r.put("refreshFlag", 1);
            }
            r.put("validFlag", 1);
            return r;
        });
        s.on("getUserMsg", req -> {
            User u = req.user();
            if (!u.hasProfile()) {
                throw new ApiError(u.openId != null ? NO_PROFILE_WECHAT : NO_PROFILE, "请先完善孕期信息");
            }
            return u.toMsg(store);
        });
        s.on("SaveUserMsg1", req -> {
            User u = req.user();
            String expected = req.bodyString("expectedDate");
            LocalDate due = LocalDate.parse(expected);
            u.expectedDate = expected;
            u.pregnancyDate = due.minusDays(280).toString();
            u.stage = req.body.has("stage") ? req.body.get("stage").getAsInt() : 2;
            // the basics send every field; a change of the due date sends it alone
            String v;
            if ((v = req.bodyString("weight")) != null) u.weight = v;
            if ((v = req.bodyString("height")) != null) u.height = v;
            if ((v = req.bodyString("callName")) != null) u.callName = v;
            return "保存成功";
        });
        s.on("SaveUserMsg", req -> {
            User u = req.user();
            String v;
            if ((v = req.bodyString("nickName")) != null) u.nickName = v;
            if ((v = req.bodyString("photoUrl")) != null) u.photoUrl = v;
            if ((v = req.bodyString("gender")) != null) u.gender = v;
            // the profile screen sends the picked or stored birthday, empty while none was ever set
            if ((v = req.bodyString("birthday")) != null && v.matches("\\d{4}-\\d{2}-\\d{2}")) u.birthday = v;
            if ((v = req.bodyString("height")) != null) u.height = v;
            if ((v = req.bodyString("weight")) != null) u.weight = v;
            return "保存成功";
        });
    }

    private static Map<String, String> tokens(Store store, User u) {
        String[] t = store.issueTokens(u);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("access_token", t[0]);
        m.put("refresh_token", t[1]);
        m.put("token_type", "bearer");
        m.put("scope", "read");
        m.put("phoneNo", u.phoneNo);
        m.put("userId", String.valueOf(u.userId));
        return m;
    }
}
