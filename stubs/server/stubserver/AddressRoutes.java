// Stand-in (replacement) for the app's own server: the user's receiving addresses and the default one (isUse 1).
package stubserver;

import com.google.gson.JsonObject;

final class AddressRoutes {
    private static final String[] FIELDS = {"recipient", "phone", "address", "area", "areaIdArr", "areaNameArr", "completeAddr"};

    static void register(Server s) {
        Store store = s.store;
        s.route("user/addressList", req -> {
            JsonObject user = req.requireUser();
            return store.where("addresses", a -> Store.eq(a, "userId", user));
        });
        s.route("user/addressAdd", req -> {
            JsonObject a = new JsonObject();
            a.addProperty("userId", Store.num(req.requireUser(), "id"));
            a.addProperty("isUse", 0);
            fill(a, req);
            store.insert("addresses", a).add("addrId", a.get("id"));
            req.message("保存成功");
            return true;
        });
        s.route("user/addressUpdate", req -> {
            fill(address(req, store), req);
            req.message("保存成功");
            return true;
        });
        s.route("user/addressDel", req -> {
            JsonObject a = address(req, store);
            store.remove("addresses", r -> r == a);
            req.message("删除成功");
            return true;
        });
        s.route("user/addressUse", req -> {
            JsonObject a = address(req, store);
            for (JsonObject r : store.where("addresses", r -> Store.eq(r, "userId", a.get("userId").getAsString()))) r.addProperty("isUse", r == a ? 1 : 0);
            req.message("已设为默认地址");
            return true;
        });
    }

    /** The user's address of param addrId. */
    static JsonObject address(Request req, Store store) {
        JsonObject user = req.requireUser();
        JsonObject a = store.first("addresses", r -> Store.eq(r, "addrId", req.param("addrId")) && Store.eq(r, "userId", user));
        if (a == null) throw new Fail("请选择收货地址");
        return a;
    }

    private static void fill(JsonObject a, Request req) {
        if (req.param("recipient", "").trim().isEmpty()) throw new Fail("请输入收货人姓名");
        if (!req.param("phone", "").trim().matches("\\d{11}")) throw new Fail("请输入正确的手机号");
        for (String k : FIELDS) a.addProperty(k, req.param(k, ""));
    }
}
