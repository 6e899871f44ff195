// Stand-in (replacement) for the app's own server: owners' coupons, their redemption, mail (delivery) requests and promotion vouchers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Tables: couponKinds (seed: couponsName, couponsType 1 plain / 2 goods by mail / 3 discount, weight, indate,
 * startTime, endTime, instructions, discountLimit in fen, mailLimit = coupons of the kind an owner may mail a month,
 * -1 unlimited), coupons {userId, kindId, couponsCode, couponsState, applyNumber, discountLimit left, useTime},
 * mailApplies {userId, ownerId, applyNumber, couponsName, useNum, applyState, applyTime, deliveryTime, nickName,
 * phone, receptionAddress}, mailTracks {applyId, time, status, context} (kept as the carrier would report them),
 * popularizes (seed: popularizeId = the code, popularizeName, state; phone, useTime once used).
 */
public final class CouponRoutes {
    private static final Random RANDOM = new Random();
    private static final String[] APPLY_STATES = {"待发货", "待收货", "已完成"};

    /** Gives the user a coupon of this kind (for an owner package). */
    public static JsonObject give(Store store, JsonObject user, int kindId) {
        JsonObject kind = store.get("couponKinds", kindId);
        JsonObject c = new JsonObject();
        c.addProperty("userId", Store.num(user, "id"));
        c.addProperty("kindId", kindId);
        c.addProperty("couponsCode", String.format("%04d%08d", store.count("coupons", r -> true) + 1, RANDOM.nextInt(100000000)));
        c.addProperty("couponsState", 0);
        c.addProperty("applyNumber", "");
        c.addProperty("discountLimit", Store.num(kind, "discountLimit"));
        return store.insert("coupons", c);
    }

    /** The coupon as the app reads it: its kind's fields, its own, and its state (99 once a dated kind has ended). */
    private static JsonObject view(Store store, JsonObject c) {
        JsonObject v = store.get("couponKinds", Store.num(c, "kindId")).deepCopy();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) v.add(e.getKey(), e.getValue());
        if (Store.num(v, "couponsState") == 0 && Store.num(v, "indate") == 1 && Store.str(v, "endTime").compareTo(LocalDate.now().toString()) < 0) {
            v.addProperty("couponsState", 99);
        }
        return v;
    }

    private static List<JsonObject> views(Store store, JsonObject user, int state) {
        return store.where("coupons", c -> Store.eq(c, "userId", user)).stream().map(c -> view(store, c))
                .filter(v -> Store.num(v, "couponsState") == state).collect(Collectors.toList());
    }

    private static JsonObject byCode(Store store, String code) {
        return store.first("coupons", c -> Store.eq(c, "couponsCode", code));
    }

    /** Coupons of the same kind the user may still mail this month: -1 unlimited, else at most the unused ones. */
    private static int canUseNum(Store store, JsonObject user, JsonObject coupon) {
        JsonObject kind = store.get("couponKinds", Store.num(coupon, "kindId"));
        int limit = Store.num(kind, "mailLimit");
        if (limit < 0) return -1;
        String month = LocalDate.now().toString().substring(0, 7);
        int mailed = store.count("coupons", c -> Store.eq(c, "userId", user) && Store.eq(c, "kindId", Store.num(kind, "id"))
                && !Store.str(c, "applyNumber").isEmpty() && Store.str(c, "useTime").startsWith(month));
        int unused = (int) views(store, user, 0).stream().filter(v -> Store.eq(v, "kindId", Store.num(kind, "id"))).count();
        return Math.max(0, Math.min(limit - mailed, unused));
    }

    private static void track(Store store, JsonObject apply, String status, String context) {
        JsonObject t = new JsonObject();
        t.addProperty("applyId", Store.num(apply, "id"));
        t.addProperty("time", Store.now());
        t.addProperty("status", status);
        t.addProperty("context", context);
        store.insert("mailTracks", t);
    }

    private static JsonObject list(List<? extends JsonElement> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static void register(Server s) {
        Store store = s.store;
        s.route("OwnerRelationCoupons/selectCouponsList", req -> list(views(store, req.requireUser(), req.intParam("couponsState", 0))));
        s.route("OwnerRelationCoupons/selectCouponsByCode", req -> {
            req.requireUser();
            JsonObject c = byCode(store, req.param("couponsCode"));
            return c == null ? null : view(store, c);
        });
        s.route("OwnerRelationCoupons/selectCouponsByName", req -> {
            String name = req.param("couponsName");
            return views(store, req.requireUser(), 0).stream().filter(v -> Store.eq(v, "couponsName", name)).collect(Collectors.toList());
        });
        s.route("OwnerRelationCoupons/selectCouponsUseNum", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = byCode(store, req.param("couponsCode"));
            if (c == null || !Store.eq(c, "userId", user)) throw new Fail("卡券不存在");
            return canUseNum(store, user, c);
        });
        s.route("OwnerRelationCoupons/abolishCoupons", req -> {
            req.requireUser();
            JsonObject c = usable(store, req.param("couponsCode"));
            c.addProperty("couponsState", 1);
            c.addProperty("useTime", Store.now());
            return null;
        });
        s.route("OwnerRelationCoupons/useDiscountCoupons", req -> {
            req.requireUser();
            JsonObject c = usable(store, req.param("couponsCode"));
            int money = req.intParam("money", 0), left = Store.num(c, "discountLimit");
            if (Store.num(view(store, c), "couponsType") != 3) throw new Fail("该卡券不是折扣券");
            if (money <= 0 || money > left) throw new Fail("可用余额不足");
            c.addProperty("discountLimit", left - money);
            if (left == money) {
                c.addProperty("couponsState", 1);
                c.addProperty("useTime", Store.now());
            }
            return null;
        });
        s.route("OwnerPopularize/getPopularizeByCode", req -> {
            req.requireUser();
            return store.first("popularizes", p -> Store.eq(p, "popularizeId", req.param("popularizeId")));
        });
        s.route("OwnerPopularize/usePopularizeById", req -> {
            req.requireUser();
            JsonObject p = store.get("popularizes", req.intParam("id", 0));
            if (p == null) throw new Fail("推广券不存在");
            if (Store.num(p, "state") != 0) throw new Fail("推广券已使用");
            p.addProperty("state", 1);
            p.addProperty("phone", req.param("phone"));
            p.addProperty("useTime", Store.now());
            return null;
        });
        s.route("user/selressUse", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = store.first("addresses", r -> Store.eq(r, "userId", user) && Store.num(r, "isUse") == 1);
            if (a == null) throw new Fail("暂无收货地址");
            return a;
        });
        s.route("apply/submitMail", req -> {
            JsonObject user = req.requireUser();
            JsonArray lists = req.json().has("lists") ? req.json().getAsJsonArray("lists") : new JsonArray();
            if (lists.size() == 0) throw new Fail("请选择卡券");
            if (req.param("receptionAddress", "").isEmpty()) throw new Fail("请选择收货地址");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement e : lists) {
                JsonObject c = store.get("coupons", Store.num(e.getAsJsonObject(), "id"));
                if (c == null || !Store.eq(c, "userId", user) || Store.num(view(store, c), "couponsState") != 0
                        || Store.num(view(store, c), "couponsType") != 2) throw new Fail("卡券不可邮寄");
                if (!chosen.contains(c)) chosen.add(c);
            }
            int can = canUseNum(store, user, chosen.get(0));
            if (can >= 0 && chosen.size() > can) throw new Fail("已达本月邮寄上限");
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", Store.num(user, "id"));
            apply.addProperty("ownerId", req.intParam("ownerId", 0));
            apply.addProperty("couponsName", Store.str(view(store, chosen.get(0)), "couponsName"));
            apply.addProperty("useNum", chosen.size());
            apply.addProperty("applyState", 0);
            apply.addProperty("applyTime", Store.now());
            apply.addProperty("deliveryTime", "");
            apply.addProperty("nickName", req.param("receptionName"));
            apply.addProperty("phone", req.param("receptionPhone"));
            apply.addProperty("receptionAddress", req.param("receptionAddress"));
            store.insert("mailApplies", apply);
            apply.addProperty("applyNumber", Long.parseLong(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", Store.num(apply, "id"))));
            for (JsonObject c : chosen) {
                c.addProperty("couponsState", 1);
                c.addProperty("applyNumber", Store.str(apply, "applyNumber"));
                c.addProperty("useTime", Store.now());
            }
            track(store, apply, "已申请", "您的邮寄申请已提交，等待发货");
            req.message("申请成功");
            return null;
        });
        s.route("apply/applyListByOwnerId", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> rows = store.where("mailApplies", a -> Store.eq(a, "userId", user) && Store.eq(a, "ownerId", req.param("ownerId")));
            rows.sort(Comparator.comparing((JsonObject a) -> Store.num(a, "id")).reversed());
            return list(rows.stream().map(a -> {
                JsonObject v = a.deepCopy();
                v.addProperty("applyStateStr", APPLY_STATES[Store.num(a, "applyState")]);
                return v;
            }).collect(Collectors.toList()));
        });
        s.route("apply/queryTrackApi", req -> {
            JsonObject user = req.requireUser();
            JsonObject apply = store.get("mailApplies", req.intParam("id", 0));
            if (apply == null || !Store.eq(apply, "userId", user)) throw new Fail("申请不存在");
            List<JsonObject> tracks = store.where("mailTracks", t -> Store.eq(t, "applyId", Store.num(apply, "id")));
            tracks.sort(Comparator.comparing((JsonObject t) -> Store.num(t, "id")).reversed());
            JsonArray data = new JsonArray();
            tracks.forEach(data::add);
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });
        s.route("apply/confirmHarvest", req -> {
            JsonObject user = req.requireUser();
            JsonObject apply = store.first("mailApplies", a -> Store.eq(a, "userId", user) && Store.eq(a, "applyNumber", req.param("applyNumber")));
            if (apply == null) throw new Fail("申请不存在");
            if (Store.num(apply, "applyState") != 1) throw new Fail(Store.num(apply, "applyState") == 0 ? "尚未发货" : "已确认收货");
            apply.addProperty("applyState", 2);
            track(store, apply, "已签收", "您已确认收货");
            req.message("确认收货成功");
            return null;
        });
    }

    /** The coupon of this code while it is unused; refused when unknown, used or expired. */
    private static JsonObject usable(Store store, String code) {
        JsonObject c = byCode(store, code);
        if (c == null) throw new Fail("卡券不存在");
        int state = Store.num(view(store, c), "couponsState");
        if (state != 0) throw new Fail(state == 1 ? "卡券已使用" : "卡券已失效");
        return c;
    }
}
