// Stand-in (replacement) for the app's own server: owner packages, paying for them (balance for real, WeChat never paid),
// the owner member centre, invites, after-sales, and the e-signing service's real-name and contract states as kept here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class OwnerRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    static void register(Server s) {
        Store store = s.store;
        s.route("ownerList/getOwnerEquity", req -> store.record("ownerEquity"));
        s.route("ownerPackage/list", req -> store.where("ownerPackages", p -> Store.eq(p, "packageType", req.intParam("packageType", 0))));
        s.route("order/selectAccountCurrent", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("now", Store.num(req.requireUser(), "balance"));
            return data;
        });
        s.route("ownerList/selInviteOwner", req -> {
            req.requireUser();
            JsonObject owner = store.first("owners", o -> Store.eq(o, "ownerNum", req.param("ownerNum")));
            if (owner == null) throw new Fail("未找到该庄主");
            JsonObject data = new JsonObject();
            data.addProperty("invitedOwnerId", Store.num(owner, "id"));
            data.addProperty("nickName", Store.str(store.user(Store.num(owner, "userId")), "nickName"));
            return data;
        });
        // the package's own price is paid, from the balance (fen), which needs a pay password set
        s.route("ownerOrder/ownerBalancePay", req -> {
            JsonObject user = req.requireUser();
            JsonObject order = order(store, user, req, "余额支付");
            int price = Store.num(order, "payAmount"), balance = Store.num(user, "balance");
            if (Store.str(user, "payPassword").isEmpty()) throw new Fail("请先设置支付密码");
            if (balance < price) throw new Fail("余额不足");
            user.addProperty("balance", balance - price);
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", Store.num(user, "id"));
            bill.addProperty("dealType", 2);
            bill.addProperty("dealReason", 1);
            bill.addProperty("dealReasonStr", "购买庄主套餐");
            bill.addProperty("dealAmount", price);
            bill.addProperty("direction", "-");
            bill.addProperty("dealStatus", 2);
            bill.addProperty("dealNum", Store.str(order, "ownerOrderNum"));
            bill.addProperty("dealTime", Store.now());
            bill.addProperty("createTime", Store.now());
            store.insert("walletBills", bill);
            store.insert("ownerOrders", order);
            return paid(store, user, order);
        });
        // WeChat pay is a billing service: the order is kept unpaid and the prepay fields are the stand-in's own
        s.route("ownerOrder/ownerWxPay", req -> {
            JsonObject order = store.insert("ownerOrders", order(store, req.requireUser(), req, "微信支付"));
            JsonObject data = new JsonObject();
            data.addProperty("appid", Store.str(store.record("wxPay"), "appid"));
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("orderId", Store.str(order, "id"));
            data.addProperty("outTradeNo", Store.str(order, "ownerOrderNum"));
            // A random value, unlike WeChat Pay, where paySign is a signature over the request
            // fields made with the merchant's key.
            data.addProperty("paySign", UUID.randomUUID().toString().replace("-", ""));
            // WeChat issues a real prepayid from its order API, but this one is random, so WeChat
            // knows no such payment.
            data.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return data;
        });
        s.route("ownerOrder/queryOrderNumByWxStatus/{orderNum}", req -> {
            JsonObject user = req.requireUser();
            JsonObject order = store.first("ownerOrders", o -> Store.eq(o, "ownerOrderNum", req.pathVar()) && Store.eq(o, "userId", user));
            if (order == null) throw new Fail("订单不存在");
            if (Store.num(order, "status") != 1) throw new Fail("订单未支付");
            return Store.num(order, "ownerId");
        });
        s.route("ownerOrder/buyHistory", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> paid = store.where("ownerOrders", o -> Store.eq(o, "userId", user) && Store.num(o, "status") == 1);
            Collections.reverse(paid);
            return paid;
        });
        s.route("memberCenter/info", req -> {
            req.requireUser();
            JsonObject owner = owner(store, req.param("ownerId"));
            JsonObject user = store.user(Store.num(owner, "userId"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"ownerNum", "ownerStartTime", "ownerEndTime", "packageType", "packageDescribe"}) data.add(key, owner.get(key));
            data.addProperty("ownerStatus", ended(owner) ? 0 : Store.num(owner, "ownerStatus"));
            data.addProperty("invitePersonNum", store.count("owners", o -> Store.eq(o, "invitedOwnerId", owner)));
            data.addProperty("nickName", Store.str(user, "nickName"));
            data.addProperty("headPhoto", Store.str(user, "headPhoto"));
            boolean identified = Store.eq(user, "ownerIdentified", true);
            data.addProperty("realAuth", identified ? "已实名" : "未实名");
            data.addProperty("contractStatus", !identified ? "未生成" : Store.eq(user, "ownerSigned", true) ? "已签署" : "未签署");
            return data;
        });
        // the owners that this owner invited; isLogin once they opened the member centre (loginRemind/ownerLogin)
        s.route("memberCenter/friendsList", req -> {
            req.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject o : store.where("owners", o -> Store.eq(o, "invitedOwnerId", req.param("ownerId")))) {
                JsonObject user = store.user(Store.num(o, "userId")), friend = new JsonObject();
                friend.addProperty("id", Store.num(o, "id"));
                friend.addProperty("nickname", Store.str(user, "nickName"));
                friend.addProperty("isLogin", user.has("ownerLoginTime") ? 1 : 0);
                friend.addProperty("isRemind", Store.num(o, "reminded"));
                list.add(friend);
            }
            return list;
        });
        // the SMS is printed in the log
        s.route("loginRemind/ownerRemind", req -> {
            req.requireUser();
            JsonObject friend = store.first("owners", o -> Store.eq(o, "id", req.param("inviterOwnerId")) && Store.eq(o, "invitedOwnerId", req.param("ownerId")));
            if (friend == null) throw new Fail("好友不存在");
            friend.addProperty("reminded", 1);
            System.out.println("SMS reminder for " + Store.str(store.user(Store.num(friend, "userId")), "phone") + ": 请登录庄主会员中心");
            return true;
        });
        s.route("owner/wallet/getPhone", req -> Store.str(req.requireUser(), "phone"));
        // The real-name check and the contract are the signing service's pages (not rebuilt); their stand-ins
        // fdd/verify and fdd/contract answer a short page and, once opened, record what the service reports
        // back: the user's ownerIdentified / ownerSigned.
        s.route("fdd/checkVerified", req -> Store.eq(req.requireUser(), "ownerIdentified", true));
        s.route("fdd/getVerifiedUrl", req -> signingPage(store, req.requireUser(), "verify"));
        s.route("fdd/checkContractSignStatus", req -> Store.eq(req.requireUser(), "ownerSigned", true));
        s.route("fdd/getContract", req -> {
            JsonObject user = req.requireUser();
            if (!Store.eq(user, "ownerSigned", true)) throw new Fail("合同未签署");
            return signingPage(store, user, "contract");
        });
        s.route("fdd/verify", req -> signed(req, "ownerIdentified", "实名认证已完成"));
        s.route("fdd/contract", req -> signed(req, "ownerSigned", "合同已签署"));
        // table ownerRefunds is what ownerOrder/ownerRefundInfo shows (ReturnMoneyBean rows); the wallet's bill line (reason 8) opens it
        s.route("ownerOrder/applyOwnerRefund", req -> {
            JsonObject user = req.requireUser();
            JsonObject owner = owner(store, req.param("ownerId"));
            if (!Store.eq(owner, "userId", user)) throw new Fail("庄主不存在");
            List<JsonObject> orders = store.where("ownerOrders", o -> Store.eq(o, "ownerId", owner) && Store.num(o, "status") == 1);
            JsonObject refund = new JsonObject();
            refund.addProperty("ownerId", Store.num(owner, "id"));
            refund.addProperty("userId", Store.num(user, "id"));
            refund.addProperty("status", 0);
            refund.addProperty("refundAmount", orders.isEmpty() ? 0 : Store.num(orders.get(orders.size() - 1), "payAmount"));
            refund.addProperty("refundMethod", 0);
            refund.addProperty("refundCause", req.param("refundCause", ""));
            refund.addProperty("rejectCause", "");
            refund.addProperty("requestRefundNumber", "TK" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + Store.num(owner, "id"));
            refund.addProperty("createTime", Store.now());
            refund.addProperty("updateTime", Store.now());
            store.insert("ownerRefunds", refund);
            WalletRoutes.bill(store, user, 1, 8, "庄主退款", Store.num(refund, "refundAmount"));
            return null;
        });
    }

    /** A new order (not yet stored) for the posted package, at the package's price. */
    private static JsonObject order(Store store, JsonObject user, Request req, String payTypeName) {
        JsonObject pack = store.get("ownerPackages", req.intParam("packageId", 0));
        if (pack == null) throw new Fail("套餐不存在");
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.num(user, "id"));
        order.addProperty("ownerOrderNum", "ZZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (store.table("ownerOrders").size() + 1));
        order.addProperty("packageId", Store.num(pack, "id"));
        order.addProperty("packageName", Store.str(pack, "packageName"));
        order.addProperty("totalAmount", Store.num(pack, "packagePrice"));
        order.addProperty("payAmount", Store.num(pack, "packagePrice"));
        order.addProperty("invitedOwnerId", req.intParam("invitedOwnerId", 0));
        order.addProperty("payTypeName", payTypeName);
        order.addProperty("status", 0);
        order.addProperty("createTime", Store.now());
        return order;
    }

    /** Marks the order paid, makes the user an owner of its package for a year (a renewal extends) and gives its coupons; the owner id. */
    private static int paid(Store store, JsonObject user, JsonObject order) {
        JsonObject pack = store.get("ownerPackages", Store.num(order, "packageId"));
        JsonObject owner = store.first("owners", o -> Store.eq(o, "userId", user));
        if (owner == null) {
            owner = new JsonObject();
            owner.addProperty("userId", Store.num(user, "id"));
            if (Store.num(order, "invitedOwnerId") != 0) owner.addProperty("invitedOwnerId", Store.num(order, "invitedOwnerId"));
            store.insert("owners", owner);
            owner.addProperty("ownerNum", String.format("JN%06d", Store.num(owner, "id")));
        }
        LocalDate from = LocalDate.now();
        if (owner.has("ownerEndTime") && LocalDate.parse(Store.str(owner, "ownerEndTime"), DAY).isAfter(from)) {
            from = LocalDate.parse(Store.str(owner, "ownerEndTime"), DAY);
        } else {
            owner.addProperty("ownerStartTime", from.format(DAY));
        }
        owner.addProperty("ownerEndTime", from.plusYears(1).format(DAY));
        owner.addProperty("ownerStatus", 1);
        owner.addProperty("packageType", Store.num(pack, "packageType"));
        owner.addProperty("packageDescribe", Store.str(pack, "packageDescribe"));
        user.addProperty("ownerId", Store.num(owner, "id"));
        for (JsonElement kind : pack.getAsJsonArray("couponKinds")) CouponRoutes.give(store, user, kind.getAsInt());
        order.addProperty("status", 1);
        order.addProperty("payTime", Store.now());
        order.addProperty("ownerId", Store.num(owner, "id"));
        return Store.num(owner, "id");
    }

    /** The owner's end time has passed. */
    static boolean ended(JsonObject owner) {
        return LocalDate.parse(Store.str(owner, "ownerEndTime"), DAY).isBefore(LocalDate.now());
    }

    private static JsonObject owner(Store store, String id) {
        JsonObject owner = store.first("owners", o -> Store.eq(o, "id", id));
        if (owner == null) throw new Fail("庄主不存在");
        return owner;
    }

    /** A signing page opened for the user of its customerId: records the state and answers a short page. */
    private static Object signed(Request req, String state, String text) {
        JsonObject user = req.store.user(req.intParam("customerId", 0));
        if (user == null) throw new Fail("用户不存在");
        user.addProperty(state, true);
        req.page("<html><body><h3>" + text + "</h3></body></html>");
        return null;
    }

    /** The address of the signing service's page for this user (its host is the service's). */
    private static String signingPage(Store store, JsonObject user, String kind) {
        return store.base + "fdd/" + kind + "?customerId=" + Store.num(user, "id") + "&transactionNo=" + UUID.randomUUID().toString().replace("-", "");
    }
}
