// Stand-in (replacement) for the app's own server: the owner wallet (balance, bills, transfer, withdrawal, pay password).
// User row: balance (fen), payPassword ("" = none), ownerId (0 = no wallet; owners row with packageType),
// wxOpenid/wxNickName/wxHeadPic (WeChat bound to the wallet by owner/wallet/bindingWx).
// Bill rows, table walletBills (groups that pay from or into the balance add one with bill(...)):
//   {id, userId, dealType 1 income / 2 expense, dealReason, dealReasonStr, dealAmount (fen), dealNum,
//    dealStatus 1 paid out / 2 paid by balance, dealTime} plus transferPerson, transferPhone (reason 6) and
//    withdrawAccount, withdrawWayStr, withdrawStatus 1 applied / 2 paid / 3 failed, withdrawStatusStr, remark (reason 7).
//   dealReason: 1-5 payments (1 owner package), 6 transfer, 7 withdrawal, 8 owner refund.
// ownerOrder/ownerRefundInfo reads table ownerRefunds {ownerId, userId, status 0-3, refundAmount (fen), refundMethod,
//   refundCause, rejectCause, requestRefundNumber, createTime, updateTime}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class WalletRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("owner/wallet/myWallet", req -> {
            JsonObject user = owner(req);
            JsonObject owner = store.get("owners", Store.num(user, "ownerId"));
            int balance = Store.num(user, "balance"), packageType = owner == null ? 0 : Store.num(owner, "packageType");
            boolean withdrawn = store.count("walletBills", b -> Store.eq(b, "userId", user) && Store.num(b, "dealReason") == 7) > 0;
            JsonObject data = new JsonObject();
            data.addProperty("accountCurrent", balance);
            // the first withdrawal of a package-1 owner needs 10000 yuan
            data.addProperty("accountWithdrawn", packageType != 1 || withdrawn || balance >= 1000000 ? balance : 0);
            data.addProperty("withdrawPermission", withdrawn ? 1 : 0);
            data.addProperty("packageType", packageType);
            data.addProperty("wxBinding", Store.str(user, "wxOpenid").isEmpty() ? "未绑定" : "已绑定");
            return data;
        });
        s.route("owner/wallet/listAccount", req -> {
            JsonObject user = owner(req);
            int dealType = req.intParam("dealType", 0);
            List<JsonObject> bills = store.where("walletBills", b -> Store.eq(b, "userId", user) && (dealType == 0 || Store.num(b, "dealType") == dealType));
            bills.sort(Comparator.comparing((JsonObject b) -> Store.num(b, "id")).reversed());
            JsonObject data = new JsonObject();
            data.add("list", Server.GSON.toJsonTree(bills));
            return data;
        });
        s.route("owner/wallet/accountDetail", req -> {
            JsonObject user = owner(req);
            JsonObject bill = store.get("walletBills", req.intParam("id", 0));
            if (bill == null || !Store.eq(bill, "userId", user)) throw new Fail("账单不存在");
            return bill;
        });
        s.route("ownerOrder/ownerRefundInfo", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> list = store.where("ownerRefunds", r -> Store.eq(r, "userId", user) && Store.eq(r, "ownerId", req.param("ownerId")));
            list.sort(Comparator.comparing((JsonObject r) -> Store.num(r, "id")).reversed());
            return list;
        });
        s.route("owner/wallet/selectPayee", req -> {
            JsonObject user = owner(req);
            String key = req.param("param", "");
            if (key.isEmpty()) throw new Fail("请输入收款人");
            return people(store.where("users", u -> Store.num(u, "ownerId") != 0 && !u.equals(user)
                    && (Store.str(u, "phone").contains(key) || Store.str(u, "nickName").contains(key))));
        });
        // friends: the owners that I follow
        s.route("owner/wallet/selectFriends", req -> {
            JsonObject user = owner(req);
            return people(store.where("users", u -> Store.num(u, "ownerId") != 0
                    && store.count("follows", f -> Store.eq(f, "userId", user) && Store.eq(f, "followUserId", u)) > 0));
        });
        s.route("owner/wallet/transferBalance", req -> {
            JsonObject user = owner(req);
            checkPassword(user, req.bodyParam("password"));
            int amount = req.intParam("balance", 0);
            JsonObject payee = store.user(req.intParam("userId", 0));
            if (payee == null || Store.num(payee, "ownerId") == 0 || payee.equals(user)) throw new Fail("收款人不存在");
            pay(user, amount);
            payee.addProperty("balance", Store.num(payee, "balance") + amount);
            transferBill(store, user, 2, "转赠给" + Store.str(payee, "nickName"), amount, payee);
            transferBill(store, payee, 1, "收到" + Store.str(user, "nickName") + "的转赠", amount, user);
            req.message("转赠成功");
            return null;
        });
        s.route("owner/wallet/requestWithdraw", req -> {
            JsonObject user = owner(req);
            int amount = req.intParam("withdrawAmount", 0), type = req.intParam("withdrawType", 1);
            if (type == 1 && Store.str(user, "wxOpenid").isEmpty()) throw new Fail("请先绑定微信");
            pay(user, amount);
            JsonObject bill = bill(store, user, 2, 7, "余额提现", amount);
            bill.addProperty("dealStatus", 1);
            bill.addProperty("withdrawAccount", req.param("withdrawAccount", ""));
            bill.addProperty("withdrawWayStr", type == 1 ? "微信" : "线下");
            bill.addProperty("withdrawStatus", 1);
            bill.addProperty("withdrawStatusStr", "审核中");
            req.message("提现申请已提交");
            return Store.str(bill, "dealNum");
        });
        s.route("owner/wallet/bindingWxInfo", req -> {
            JsonObject user = owner(req);
            if (Store.str(user, "wxOpenid").isEmpty()) throw new Fail("未绑定微信");
            JsonObject data = new JsonObject();
            data.addProperty("openid", Store.str(user, "wxOpenid"));
            data.addProperty("wxNickName", Store.str(user, "wxNickName"));
            data.addProperty("wxHeadPic", Store.str(user, "wxHeadPic"));
            return data;
        });
        s.route("owner/wallet/unBindingWx", req -> {
            JsonObject user = owner(req);
            for (String key : new String[]{"wxOpenid", "wxNickName", "wxHeadPic"}) user.remove(key);
            req.message("解绑成功");
            return null;
        });
        s.route("owner/wallet/setPayPassword", req -> {
            JsonObject user = req.requireUser();
            if (!Store.str(user, "payPassword").isEmpty()) throw new Fail("已设置支付密码");
            user.addProperty("payPassword", sixDigits(req.bodyParam("password")));
            return null;
        });
        s.route("owner/wallet/updatePayPassword", req -> {
            req.requireUser().addProperty("payPassword", sixDigits(req.bodyParam("newPassword")));
            return null;
        });
        s.route("owner/wallet/sendCode", req -> {
            store.sendCode(ownPhone(req));
            req.message("验证码已发送");
            return null;
        });
        s.route("owner/wallet/verifyCode", req -> {
            store.useCode(ownPhone(req), req.param("code"));
            return null;
        });
    }

    /** Adds a bill line for this user (dealType 1 income / 2 expense, amount in fen) and answers it. */
    static JsonObject bill(Store store, JsonObject user, int dealType, int dealReason, String dealReasonStr, int amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", Store.num(user, "id"));
        bill.addProperty("dealType", dealType);
        bill.addProperty("dealReason", dealReason);
        bill.addProperty("dealReasonStr", dealReasonStr);
        bill.addProperty("dealAmount", amount);
        bill.addProperty("dealStatus", 2);
        bill.addProperty("dealTime", Store.now());
        store.insert("walletBills", bill);
        bill.addProperty("dealNum", Store.now().replaceAll("\\D", "") + String.format("%04d", Store.num(bill, "id")));
        return bill;
    }

    private static void transferBill(Store store, JsonObject user, int dealType, String reason, int amount, JsonObject other) {
        JsonObject bill = bill(store, user, dealType, 6, reason, amount);
        bill.addProperty("transferPerson", Store.str(other, "nickName"));
        bill.addProperty("transferPhone", Store.str(other, "phone"));
    }

    private static JsonObject owner(Request req) {
        JsonObject user = req.requireUser();
        if (Store.num(user, "ownerId") == 0) throw new Fail("您还不是业主");
        return user;
    }

    private static void checkPassword(JsonObject user, String password) {
        if (Store.str(user, "payPassword").isEmpty()) throw new Fail("请先设置支付密码");
        if (!Store.str(user, "payPassword").equals(password)) throw new Fail("支付密码错误");
    }

    /** Takes the amount off the balance, or refuses and changes nothing. */
    private static void pay(JsonObject user, int amount) {
        if (amount <= 0) throw new Fail("请输入正确的金额");
        if (amount > Store.num(user, "balance")) throw new Fail("余额不足");
        user.addProperty("balance", Store.num(user, "balance") - amount);
    }

    private static String sixDigits(String password) {
        if (password == null || !password.matches("\\d{6}")) throw new Fail("请输入6位数字密码");
        return password;
    }

    private static String ownPhone(Request req) {
        String phone = Store.str(req.requireUser(), "phone");
        if (!phone.equals(req.param("phone"))) throw new Fail("手机号不一致");
        return phone;
    }

    private static JsonArray people(List<JsonObject> users) {
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject p = new JsonObject();
            for (String key : new String[]{"id", "nickName", "phone", "headPhoto"}) p.add(key, u.get(key));
            list.add(p);
        }
        return list;
    }
}
