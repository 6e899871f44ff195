// Stand-in (replacement) for the app's own server: SMS-code and WeChat login (no SMS or WeChat service is called).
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
            data.addProperty("openid", "o" + digest("openid:" + code));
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
    }

    private static String digest(String s) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))).substring(0, 27);
    }
}
