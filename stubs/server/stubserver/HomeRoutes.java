// Stand-in (replacement) for the app's own server: home banners and posters, regions, system messages and search with its history.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class HomeRoutes {
    static void register(Server s) {
        Store store = s.store;
        // marketFlag 2: the market's banners, else the home ones (1)
        s.route("banner/bannerList", req -> store.where("banners", b -> Store.eq(b, "marketFlag", req.param("marketFlag", "1"))));
        // type 1: home grid, 2: feed banners, 3: shop banners
        s.route("poster/posterApiList", req -> store.where("posters", p -> Store.eq(p, "type", req.param("type"))));
        // provinces with their cities (table "regions": province > city > county > town > village, by longcode)
        s.route("area/provinceCityList", req -> {
            JsonArray provinces = new JsonArray();
            for (JsonObject p : store.table("regions")) provinces.add(node(p, 2));
            return provinces;
        });
        // the counties of a city, with their towns and villages
        s.route("area/countyTownVillageList", req -> {
            JsonObject city = find(store.table("regions"), req.param("longcode", ""));
            JsonArray counties = new JsonArray();
            if (city != null) for (JsonElement c : city.getAsJsonArray("children")) counties.add(node(c.getAsJsonObject(), 3));
            return counties;
        });
        // isRead 0 = not read by me yet (no row in "messageReads")
        s.route("message/messageList", req -> {
            JsonObject user = req.requireUser();
            JsonArray records = new JsonArray();
            List<JsonObject> messages = new ArrayList<>(store.table("messages"));
            messages.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
            for (JsonObject m : messages) {
                JsonObject item = m.deepCopy();
                item.addProperty("isRead", store.count("messageReads", r -> Store.eq(r, "userId", user) && Store.eq(r, "messageId", m)) > 0 ? 1 : 0);
                records.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return data;
        });
        // opening a message marks it read
        s.route("message/messageDetail", req -> {
            JsonObject user = req.requireUser();
            JsonObject m = store.first("messages", r -> Store.eq(r, "id", req.param("id")));
            if (m == null) throw new Fail("消息不存在");
            if (store.count("messageReads", r -> Store.eq(r, "userId", user) && Store.eq(r, "messageId", m)) == 0) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", Store.num(user, "id"));
                read.addProperty("messageId", Store.num(m, "id"));
                store.insert("messageReads", read);
            }
            return m;
        });
        // type 1: articles whose title or content holds the words, 2: users whose nickname does; kept in my history ("searchHistory")
        s.route("history/search", req -> {
            JsonObject user = req.requireUser();
            String name = req.param("name", "").trim();
            if (name.isEmpty()) throw new Fail("请输入搜索内容");
            store.remove("searchHistory", h -> Store.eq(h, "userId", user) && Store.eq(h, "name", name));
            JsonObject history = new JsonObject();
            history.addProperty("userId", Store.num(user, "id"));
            history.addProperty("name", name);
            store.insert("searchHistory", history);
            if ("2".equals(req.param("type"))) {
                return Store.page(store.where("users", u -> Store.str(u, "nickName").contains(name)).stream()
                        .map(u -> ArticleRoutes.person(store, u, user)).collect(Collectors.toList()), req);
            }
            return ArticleRoutes.pageOf(req, ArticleRoutes.newest(store, a -> Store.str(a, "title").contains(name) || Store.str(a, "content").contains(name)));
        });
        s.route("history/historyList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> names = store.where("searchHistory", h -> Store.eq(h, "userId", user)).stream().map(h -> {
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.str(h, "name"));
                return item;
            }).collect(Collectors.toList());
            Collections.reverse(names);
            return names;
        });
        s.route("history/removeHistory", req -> {
            JsonObject user = req.requireUser();
            store.remove("searchHistory", h -> Store.eq(h, "userId", user));
            return null;
        });
    }

    /** A copy of the region with `levels` levels of children (always present, [] at the bottom). */
    static JsonObject node(JsonObject region, int levels) {
        JsonObject copy = new JsonObject();
        copy.add("longcode", region.get("longcode"));
        copy.add("name", region.get("name"));
        JsonArray children = new JsonArray();
        if (levels > 1 && region.has("children")) for (JsonElement c : region.getAsJsonArray("children")) children.add(node(c.getAsJsonObject(), levels - 1));
        copy.add("children", children);
        return copy;
    }

    static JsonObject find(Iterable<? extends JsonElement> regions, String longcode) {
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            if (Store.eq(r, "longcode", longcode)) return r;
            JsonObject found = r.has("children") ? find(r.getAsJsonArray("children"), longcode) : null;
            if (found != null) return found;
        }
        return null;
    }
}
