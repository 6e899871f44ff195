// Stand-in (replacement) for the app's own server: SMS-code and WeChat login, binding WeChat to the wallet (no SMS or WeChat service is called).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

final class LoginRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("set/sendCodeByPhone", req -> {
            String phone = req.param("phone", "");
            if (!phone.matches("\\d{11}")) throw new Fail("请输入正确的手机号");
            store.sendCode(phone);
            req.message("验证码已发送");
            return null;
        });
        s.route("login/loginByCodeZgzy", req -> {
            String phone = req.param("phone");
            store.useCode(phone, req.param("code"));
            JsonObject user = store.userByPhone(phone);
            req.message("登录成功");
            return store.login(user != null ? user : store.newUser(phone));
        });
        s.route("login/loginOut", req -> {
            store.logout(req.token());
            req.message("退出成功");
            return null;
        });
        // the auth code stands for the WeChat account: the openid and unionid are derived from it
        s.route("login/loginByWeiChat", req -> {
            String code = req.param("code", "");
            if (code.isEmpty()) throw new Fail("微信授权失败");
            JsonObject data = new JsonObject();
            data.addProperty("openid", openid(code));
            data.addProperty("unionid", "u" + digest("unionid:" + code));
            JsonObject user = store.first("users", u -> Store.eq(u, "openid", data.get("openid").getAsString()));
            data.addProperty("checkPhone", user != null);
            if (user != null) {
                data.addProperty("token", store.login(user));
            } else {
                req.message("请绑定手机号");
            }
            return data;
        });
        s.route("login/checkByPhoneLogin", req -> {
            String phone = req.param("phone"), openid = req.param("openid", "");
            if (openid.isEmpty()) throw new Fail("微信授权失败");
            store.useCode(phone, req.param("code"));
            JsonObject user = store.userByPhone(phone);
            if (user == null) user = store.newUser(phone);
            user.addProperty("openid", openid);
            user.addProperty("unionid", req.param("unionid", ""));
            req.message("登录成功");
            return store.login(user);
        });
        // wallet binding: the auth code gives the account's openid and an access token for its profile
        s.route("gzh/getAppOpenId", req -> {
            String code = req.param("code", "");
            if (code.isEmpty()) throw new Fail("微信授权失败");
            JsonObject token = new JsonObject();
            token.addProperty("openId", openid(code));
            token.addProperty("accessToken", "a" + digest("token:" + code + System.nanoTime()));
            store.insert("wxAccessTokens", token);
            return token;
        });
        s.route("gzh/getUserInfo", req -> {
            String openid = req.param("openId", "");
            if (store.first("wxAccessTokens", t -> Store.eq(t, "openId", openid) && Store.eq(t, "accessToken", req.param("accessToken"))) == null) {
                throw new Fail("微信授权已失效");
            }
            JsonObject info = new JsonObject();
            info.addProperty("openid", openid);
            info.addProperty("nickname", "微信用户" + openid.substring(1, 5));
            info.addProperty("headimgurl", store.base + "files/wx-" + openid.substring(1, 9) + ".png");
            return info;
        });
        // read back by owner/wallet/bindingWxInfo
        s.route("owner/wallet/bindingWx", req -> {
            JsonObject user = req.requireUser();
            if (req.param("wxOpenid", "").isEmpty()) throw new Fail("微信授权失败");
            for (String key : new String[]{"wxOpenid", "wxHeadPic", "wxNickName"}) user.addProperty(key, req.param(key, ""));
            req.message("绑定成功");
            return null;
        });
    }

    private static String openid(String code) throws NoSuchAlgorithmException {
        return "o" + digest("openid:" + code);
    }

    private static String digest(String s) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))).substring(0, 27);
    }
}
