// Stand-in (replacement) for the app's own server: product orders, their states, payment from the balance or points, WeChat pay requests (never paid) and reviews.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class OrderRoutes {
    static final String TO_PAY = "待付款", TO_SHIP = "待发货", TO_RECEIVE = "待收货", TO_REVIEW = "待评价", DONE = "已完成";

    static void register(Server s) {
        Store store = s.store;
        s.route("order/addOrder", req -> Store.str(newOrder(req, store, false), "orderId"));
        // points only: paid at once
        s.route("order/addOrderByIntegral", req -> {
            JsonObject o = newOrder(req, store, true);
            paid(store, req.requireUser(), o);
            return Store.str(o, "orderId");
        });
        s.route("order/accountCurrentPay", req -> {
            JsonObject user = req.requireUser(), o = order(req, store, TO_PAY);
            int fen = (int) Math.round(o.get("payAmount").getAsDouble() * 100);
            if (Store.str(user, "payPassword").isEmpty()) throw new Fail("请先设置支付密码");
            if (Store.num(user, "balance") < fen) throw new Fail("余额不足");
            if (Store.num(user, "integral") < Store.num(o, "integral")) throw new Fail("积分不足");
            if (Store.num(o, "count") > MarketRoutes.left(MarketRoutes.spec(store, Store.str(o, "specId")))) throw new Fail("库存不足");
            user.addProperty("balance", Store.num(user, "balance") - fen);
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", Store.num(user, "id"));
            bill.addProperty("dealType", 2);
            bill.addProperty("dealReason", 2);
            bill.addProperty("dealReasonStr", "商城购物");
            bill.addProperty("dealAmount", fen);
            bill.addProperty("dealStatus", 2);
            bill.addProperty("dealNum", Store.str(o, "orderId"));
            bill.addProperty("direction", "-");
            bill.addProperty("dealTime", Store.now());
            bill.addProperty("createTime", Store.now());
            store.insert("walletBills", bill);
            paid(store, user, o);
            req.message("支付成功");
            return true;
        });
        // WeChat pay: hands out a prepay request; only the WeChat service could pay it, so the order stays unpaid
        s.route("order/wxPay", req -> {
            JsonObject o = order(req, store, TO_PAY), data = new JsonObject();
            String nonce = UUID.randomUUID().toString().replace("-", "");
            o.addProperty("outTradeNo", "T" + Store.str(o, "orderId") + nonce.substring(0, 6));
            data.add("appid", store.record("wxPay").get("appid"));
            // A real prepayid is issued by WeChat's order API; here it is cut from the same random
            // nonce, so WeChat has no such payment to open.
            data.addProperty("prepayid", "wx" + nonce.substring(6));
            data.addProperty("noncestr", nonce);
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay checks paySign as a signature of the request fields made with the
            // merchant's key, but here it is only the hex of a Java string hash of the nonce and
            // trade number, so the WeChat client would turn this request down.
            data.addProperty("paySign", Integer.toHexString((nonce + o.get("outTradeNo")).hashCode()));
            data.add("orderId", o.get("orderId"));
            data.add("outTradeNo", o.get("outTradeNo"));
            return data;
        });
        s.route("order/checkPayByTradeNo", req -> {
            JsonObject o = store.first("orders", r -> Store.eq(r, "outTradeNo", req.param("outTradeNo")));
            if (o == null) throw new Fail("订单不存在");
            if (Store.eq(o, "status", TO_PAY)) throw new Fail("订单未支付");
            req.message("支付成功");
            return true;
        });
        s.route("product/orderList", req -> {
            JsonObject user = req.requireUser();
            String status = req.param("status", null);
            List<JsonObject> list = store.where("orders", o -> Store.eq(o, "userId", user) && (status == null || Store.eq(o, "status", status)));
            list.sort(Comparator.comparingInt((JsonObject o) -> Store.num(o, "id")).reversed());
            return Store.page(list, req);
        });
        s.route("order/orderDetail", req -> order(req, store, null));
        s.route("order/confirmReceipt", req -> {
            JsonObject o = order(req, store, TO_RECEIVE);
            o.addProperty("status", TO_REVIEW);
            o.addProperty("finishTime", Store.now());
            req.message("已确认收货");
            return true;
        });
        s.route("order/orderAddress", req -> {
            JsonObject o = order(req, store, null);
            if (!Store.eq(o, "status", TO_PAY) && !Store.eq(o, "status", TO_SHIP)) throw new Fail("订单已发货，不能修改地址");
            deliverTo(o, AddressRoutes.address(req, store));
            req.message("修改成功");
            return true;
        });
        s.route("product/commentAdd", req -> {
            JsonObject user = req.requireUser(), o = order(req, store, TO_REVIEW), c = new JsonObject();
            c.addProperty("userId", Store.num(user, "id"));
            c.add("nickName", user.get("nickName"));
            for (String k : new String[]{"productId", "specId", "orderId"}) c.add(k, o.get(k));
            c.addProperty("content", req.param("content", ""));
            c.addProperty("score", Math.max(1, Math.min(5, req.intParam("score", 5))));
            c.addProperty("createTime", Store.now());
            store.insert("productComments", c);
            o.addProperty("status", DONE);
            req.message("评价成功");
            return true;
        });
        s.route("owner/wallet/havePayPassword", req -> !Store.str(req.requireUser(), "payPassword").isEmpty());
        s.route("owner/wallet/checkPayPassword", req -> {
            String pass = Store.str(req.requireUser(), "payPassword");
            if (pass.isEmpty()) throw new Fail("请先设置支付密码");
            if (!pass.equals(req.bodyParam("password"))) throw new Fail("支付密码错误");
            return true;
        });
    }

    /** A new unpaid order of the user for count units (or the chosen codes) of a spec; amounts come from the spec. */
    private static JsonObject newOrder(Request req, Store store, boolean pointsOnly) {
        JsonObject user = req.requireUser();
        String specId = req.param("specId");
        JsonObject sp = MarketRoutes.spec(store, specId), p = MarketRoutes.productOf(store, specId), o = new JsonObject();
        int count = Math.max(1, req.intParam("count", 1)), integral = Store.num(sp, "integral") * count;
        if (count > MarketRoutes.left(sp)) throw new Fail("库存不足");
        if (Store.num(user, "integral") < integral) throw new Fail("积分不足");
        if (pointsOnly && MarketRoutes.price(sp) > 0) throw new Fail("该订单需支付金额");
        String codes = req.param("productCodeId", "");
        if (!codes.isEmpty()) {
            for (String code : codes.split(",")) {
                JsonObject c = code(sp, code);
                if (c == null || Store.eq(c, "isBuy", true)) throw new Fail("编号" + code + "已售出");
            }
        }
        JsonObject cate = store.first("marketCategories", c -> Store.eq(c, "cateId", Store.str(p, "cateId")));
        o.addProperty("userId", Store.num(user, "id"));
        o.addProperty("productId", Store.str(p, "id"));
        o.addProperty("specId", specId);
        o.add("title", p.get("title"));
        o.addProperty("picture", req.param("picture", Store.str(p, "picture").split(";")[0]));
        o.addProperty("cateName", cate == null ? "" : Store.str(cate, "name"));
        o.add("specName", sp.get("name"));
        o.addProperty("specPrice", MarketRoutes.price(sp));
        o.addProperty("count", count);
        o.addProperty("integral", integral);
        o.addProperty("payAmount", Math.round(MarketRoutes.price(sp) * count * 100) / 100.0);
        o.addProperty("totalAmount", Math.round(sp.get("price").getAsDouble() * count * 100) / 100.0);
        o.addProperty("productCodeId", codes);
        o.addProperty("isPost", Store.num(p, "isPost") == 1);
        o.addProperty("recipient", req.param("userName", ""));
        for (String k : new String[]{"recPhone", "completeAddr", "payTime", "deliveryTime", "finishTime", "deliveryCode"}) o.addProperty(k, "");
        if (Store.num(p, "isPost") == 1) deliverTo(o, AddressRoutes.address(req, store));
        o.addProperty("status", TO_PAY);
        o.addProperty("createTime", Store.now());
        store.insert("orders", o);
        o.addProperty("orderId", Store.str(o, "createTime").replaceAll("\\D", "") + Store.num(o, "id"));
        return o;
    }

    /** The user's order of param orderId, in the given state when one is given. */
    private static JsonObject order(Request req, Store store, String status) {
        JsonObject user = req.requireUser();
        JsonObject o = store.first("orders", r -> Store.eq(r, "orderId", req.param("orderId")) && Store.eq(r, "userId", user));
        if (o == null) throw new Fail("订单不存在");
        if (status != null && !Store.eq(o, "status", status)) throw new Fail("订单状态不符：" + Store.str(o, "status"));
        return o;
    }

    private static void deliverTo(JsonObject o, JsonObject address) {
        o.add("addrId", address.get("addrId"));
        o.add("recipient", address.get("recipient"));
        o.add("recPhone", address.get("phone"));
        o.add("completeAddr", address.get("completeAddr"));
    }

    private static JsonObject code(JsonObject spec, String code) {
        if (!spec.has("productCodes")) return null;
        for (JsonElement e : spec.getAsJsonArray("productCodes")) if (Store.eq(e.getAsJsonObject(), "code", code)) return e.getAsJsonObject();
        return null;
    }

    /** Takes the points, counts the sale, marks the codes bought and moves the order on to shipping. */
    private static void paid(Store store, JsonObject user, JsonObject o) {
        int integral = Store.num(o, "integral");
        user.addProperty("integral", Store.num(user, "integral") - integral);
        if (integral > 0) {
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", Store.num(user, "id"));
            rec.addProperty("task", "conversion");
            rec.addProperty("taskName", "积分兑换");
            rec.addProperty("code", "0");
            rec.addProperty("receiveFlag", 1);
            rec.addProperty("score", integral);
            rec.addProperty("direction", "-" + integral);
            rec.add("content", o.get("title"));
            rec.addProperty("date", LocalDate.now().toString());
            rec.addProperty("createTime", Store.now());
            store.insert("integralRecords", rec);
        }
        JsonObject sp = MarketRoutes.spec(store, Store.str(o, "specId"));
        sp.addProperty("saleNum", Store.num(sp, "saleNum") + Store.num(o, "count"));
        for (String code : Store.str(o, "productCodeId").split(",")) {
            JsonObject c = code(sp, code);
            if (c != null) c.addProperty("isBuy", true);
        }
        o.addProperty("status", TO_SHIP);
        o.addProperty("payTime", Store.now());
    }
}
