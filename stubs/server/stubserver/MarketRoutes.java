// Stand-in (replacement) for the app's own server: market and shop products, categories, the points check and product reviews.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class MarketRoutes {
    static void register(Server s) {
        Store store = s.store;
        // products of type 1 (adoption shop) and 2 (market); each with "specifications"
        s.route("product/productList", req -> Store.page(records(store, 1, p -> true), req));
        s.route("product/marketProductList", req -> {
            String cateId = req.param("cateId", null);
            // the app's "只看有货" (in stock only) tab sends haveGoods=false, its "全部商品" tab true
            boolean inStockOnly = "false".equals(req.param("haveGoods"));
            List<JsonObject> list = records(store, 2, p -> (cateId == null || Store.eq(p, "cateId", cateId)
                    || store.count("marketCategories", c -> Store.eq(c, "cateId", p.get("cateId").getAsString()) && Store.eq(c, "fatherCateId", cateId)) > 0)
                    && (!inStockOnly || specs(p).stream().anyMatch(sp -> left(sp) > 0)));
            int order = req.intParam("priceOrder", 0);
            if (order != 0) list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("price").getAsDouble() * (order == 2 ? -1 : 1)));
            return Store.page(list, req);
        });
        Server.Handler detail = req -> {
            JsonObject p = store.get("products", req.intParam("productId", 0));
            if (p == null) throw new Fail("商品不存在");
            JsonObject d = p.deepCopy();
            for (JsonObject sp : specs(d)) {
                sp.addProperty("productId", Store.str(p, "id"));
                sp.addProperty("select", false);
                if (!sp.has("productCodes")) sp.add("productCodes", new JsonArray());
            }
            return d;
        };
        s.route("product/productDetail", detail);
        s.route("product/marketProductDetail", detail);
        s.route("product/marketCateList", req -> store.table("marketCategories"));
        s.route("product/getFirstLevelCategory", req -> levels(store, c -> Store.num(c, "level") == 1));
        s.route("product/getSecondLevelCategory", req -> levels(store, c -> Store.eq(c, "fatherCateId", req.param("cateId"))));
        // refused when the user's points don't cover count units of the spec
        s.route("product/marketCheckIntegral", req -> {
            JsonObject user = req.requireUser();
            JsonObject sp = spec(store, req.param("specId"));
            if (Store.num(user, "integral") < Store.num(sp, "integral") * req.intParam("count", 1)) throw new Fail("积分不足");
            return true;
        });
        s.route("product/commentList", req -> {
            List<JsonObject> list = store.where("productComments", c -> Store.eq(c, "productId", req.param("productId")));
            list.sort(Comparator.comparingInt((JsonObject c) -> Store.num(c, "id")).reversed());
            return Store.page(list, req);
        });
    }

    static List<JsonObject> specs(JsonObject product) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : product.getAsJsonArray("specifications")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Units of a spec still for sale. */
    static int left(JsonObject spec) {
        return Store.num(spec, "stock") - Store.num(spec, "saleNum");
    }

    /** The spec of this id (live). */
    static JsonObject spec(Store store, String specId) {
        for (JsonObject p : store.table("products")) {
            for (JsonObject sp : specs(p)) if (Store.eq(sp, "specId", specId)) return sp;
        }
        throw new Fail("规格不存在");
    }

    static JsonObject productOf(Store store, String specId) {
        return store.first("products", p -> specs(p).stream().anyMatch(sp -> Store.eq(sp, "specId", specId)));
    }

    /** A list row: the first spec's price after discount and its points. */
    private static List<JsonObject> records(Store store, int type, Predicate<JsonObject> p) {
        return store.where("products", r -> Store.num(r, "type") == type && p.test(r)).stream().map(r -> {
            JsonObject sp = specs(r).get(0), row = new JsonObject();
            row.addProperty("productId", Store.str(r, "id"));
            row.add("title", r.get("title"));
            row.add("picture", r.get("picture"));
            row.addProperty("price", price(sp));
            row.addProperty("integral", Store.num(sp, "integral"));
            return row;
        }).collect(Collectors.toList());
    }

    static double price(JsonObject spec) {
        return BigDecimal.valueOf(spec.get("price").getAsDouble()).subtract(BigDecimal.valueOf(spec.get("discount").getAsDouble())).doubleValue();
    }

    private static List<JsonObject> levels(Store store, Predicate<JsonObject> p) {
        return store.where("marketCategories", p).stream().map(c -> {
            JsonObject o = new JsonObject();
            o.add("cateId", c.get("cateId"));
            o.add("cateName", c.get("name"));
            o.addProperty("check", false);
            return o;
        }).collect(Collectors.toList());
    }
}
