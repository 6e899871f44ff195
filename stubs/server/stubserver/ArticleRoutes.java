// Stand-in (replacement) for the app's own server: articles (feeds, views, likes, shares, deletion), follows and user pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Table "articles": RecordsBean-shaped rows as stored: id, userId (author), categoryId, labelIds ("1,2" of
 * "articleLabels"), title, content, images (comma-separated), link, isPassages (1 = web article, shown as itemType 1;
 * else itemType 0 = user post, 2 = video/link), itemType, isTop, browse, share, createTime, articleArea and the region
 * codes province, city, county, town, village. {@link #view} adds the fields computed for the viewer. Likes in
 * "articleLikes" {userId, articleId}, follows in "follows" {userId, followUserId}, views in "articleBrowses"
 * {userId, articleId, createTime}, comments (counted) in "comments" {articleId, ...}.
 */
final class ArticleRoutes {
    private static final String[] TEXTS = {"title", "content", "images", "link", "articleArea", "labelIds", "createTime"};
    private static final String[] REGION = {"province", "city", "county", "town", "village"};

    static void register(Server s) {
        Store store = s.store;
        s.route("article/recommendTopArticle", req -> pageOf(req, newest(store, a -> Store.num(a, "isTop") == 1)));
        s.route("article/recommendArticle", req -> pageOf(req, newest(store, a -> Store.num(a, "isTop") != 1)));
        s.route("article/newestArticle", req -> pageOf(req, newest(store, filter(req))));
        s.route("article/articleListByCategoryId", req -> {
            String category = req.param("categoryId", "");
            return pageOf(req, newest(store, filter(req).and(a -> Store.eq(a, "categoryId", category))));
        });
        // type 1: most browsed, 2: most shared; num is that count
        s.route("billboard/selectBrowseBillboardList", req -> {
            String key = req.intParam("type", 1) == 2 ? "share" : "browse";
            List<JsonObject> list = newest(store, a -> true);
            list.sort(Comparator.comparingInt((JsonObject a) -> Store.num(a, key)).reversed());
            JsonObject page = pageOf(req, list);
            for (JsonElement e : page.getAsJsonArray("records")) e.getAsJsonObject().add("num", e.getAsJsonObject().get(key));
            return page;
        });
        s.route("label/getArticleLabelList", req -> {
            JsonArray labels = new JsonArray();
            for (JsonObject l : store.where("articleLabels", l -> Store.eq(l, "categoryId", req.param("categoryId")))) {
                JsonObject item = new JsonObject();
                item.addProperty("cateId", Store.str(l, "id"));
                item.addProperty("cateName", Store.str(l, "name"));
                item.addProperty("check", false);
                labels.add(item);
            }
            return labels;
        });
        // status 1: viewed, 2: like / take the like back, 3: shared
        s.route("operation/articleOperation", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = article(store, req.param("articleId"));
            int id = Store.num(a, "id");
            switch (req.param("status", "")) {
                case "1":
                    a.addProperty("browse", Store.num(a, "browse") + 1);
                    store.remove("articleBrowses", b -> Store.eq(b, "userId", user) && Store.eq(b, "articleId", id));
                    JsonObject browse = new JsonObject();
                    browse.addProperty("userId", Store.num(user, "id"));
                    browse.addProperty("articleId", id);
                    browse.addProperty("createTime", Store.now());
                    store.insert("articleBrowses", browse);
                    IntegralRoutes.done(store, user, "read");
                    break;
                case "2":
                    if (!store.remove("articleLikes", l -> Store.eq(l, "userId", user) && Store.eq(l, "articleId", id))) {
                        JsonObject like = new JsonObject();
                        like.addProperty("userId", Store.num(user, "id"));
                        like.addProperty("articleId", id);
                        store.insert("articleLikes", like);
                    }
                    break;
                case "3":
                    a.addProperty("share", Store.num(a, "share") + 1);
                    break;
                default:
                    throw new Fail("参数错误");
            }
            return null;
        });
        s.route("article/deleteArticle", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = article(store, req.param("articleId"));
            if (!Store.eq(a, "userId", user)) throw new Fail("只能删除自己的文章");
            int id = Store.num(a, "id");
            store.remove("articles", r -> r == a);
            store.remove("articleLikes", l -> Store.eq(l, "articleId", id));
            store.remove("comments", c -> Store.eq(c, "articleId", id));
            return null;
        });
        // follows the user, or stops following; userConcern 2 = now followed, 1 = not
        s.route("concern/userConcern", req -> {
            JsonObject user = req.requireUser();
            int other = req.intParam("userId", 0);
            if (store.user(other) == null) throw new Fail("用户不存在");
            if (other == Store.num(user, "id")) throw new Fail("不能关注自己");
            JsonObject data = new JsonObject();
            if (store.remove("follows", f -> Store.eq(f, "userId", user) && Store.eq(f, "followUserId", other))) {
                data.addProperty("userConcern", 1);
                req.message("已取消关注");
            } else {
                JsonObject follow = new JsonObject();
                follow.addProperty("userId", Store.num(user, "id"));
                follow.addProperty("followUserId", other);
                follow.addProperty("createTime", Store.now());
                store.insert("follows", follow);
                data.addProperty("userConcern", 2);
                req.message("关注成功");
            }
            return data;
        });
        // the users I follow and a page of their articles
        s.route("user/userConcern", req -> {
            JsonObject user = req.requireUser();
            List<Integer> followed = followed(store, user);
            JsonObject data = new JsonObject();
            data.add("concernUser", Store.page(followed.stream().map(id -> person(store, store.user(id), user)).collect(Collectors.toList()), req).get("records"));
            data.add("userConcernArticle", pageOf(req, newest(store, a -> followed.contains(Store.num(a, "userId")))));
            return data;
        });
        s.route("user/concernList", req -> {
            JsonObject user = req.requireUser();
            return Store.page(followed(store, user).stream().map(id -> person(store, store.user(id), user)).collect(Collectors.toList()), req);
        });
        // my fans; isConcern 1 = I follow them too, 2 = not
        s.route("user/fansList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> fans = store.where("follows", f -> Store.eq(f, "followUserId", user)).stream()
                    .map(f -> person(store, store.user(Store.num(f, "userId")), user)).collect(Collectors.toList());
            for (JsonObject fan : fans) fan.addProperty("isConcern", Store.num(fan, "isConcern") == 2 ? 1 : 2);
            Collections.reverse(fans);
            return Store.page(fans, req);
        });
        // users who have published, most articles first; userConcern 1 = followed by me
        s.route("user/publishUserList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> authors = store.table("users").stream()
                    .filter(u -> u != user && store.count("articles", a -> Store.eq(a, "userId", u)) > 0)
                    .map(u -> person(store, u, user))
                    .sorted(Comparator.comparingInt((JsonObject p) -> -Store.num(p, "articleCount"))).collect(Collectors.toList());
            return Store.page(authors, req);
        });
        // a user's page (userId 0 = my own): counts, follow state and a page of their articles (isDel 1 on my own)
        s.route("user/homepage", req -> {
            JsonObject viewer = req.user();
            int uid = req.intParam("userId", 0);
            JsonObject owner = uid == 0 ? req.requireUser() : store.user(uid);
            if (owner == null) throw new Fail("用户不存在");
            List<JsonObject> mine = newest(store, a -> Store.eq(a, "userId", owner));
            JsonObject data = new JsonObject();
            data.addProperty("id", Store.num(owner, "id"));
            for (String key : new String[]{"nickName", "headPhoto", "individualResume"}) data.addProperty(key, Store.str(owner, key));
            data.addProperty("browse", mine.stream().mapToInt(a -> Store.num(a, "browse")).sum());
            data.addProperty("share", mine.stream().mapToInt(a -> Store.num(a, "share")).sum());
            data.addProperty("sendCount", mine.size());
            data.addProperty("isConcern", concern(store, viewer, Store.num(owner, "id")));
            JsonObject page = pageOf(req, mine);
            if (owner == viewer) for (JsonElement e : page.getAsJsonArray("records")) e.getAsJsonObject().addProperty("isDel", 1);
            data.add("articleList", page);
            return data;
        });
    }

    static JsonObject article(Store store, String id) {
        JsonObject a = store.first("articles", r -> Store.eq(r, "id", id));
        if (a == null) throw new Fail("文章不存在");
        return a;
    }

    /** isConcern: 3 = the viewer himself, 2 = followed by the viewer, 1 = not. */
    static int concern(Store store, JsonObject viewer, int userId) {
        if (viewer == null) return 1;
        if (Store.num(viewer, "id") == userId) return 3;
        return store.count("follows", f -> Store.eq(f, "userId", viewer) && Store.eq(f, "followUserId", userId)) > 0 ? 2 : 1;
    }

    /** Ids of the users this user follows, last followed first. */
    static List<Integer> followed(Store store, JsonObject user) {
        List<Integer> ids = store.where("follows", f -> Store.eq(f, "userId", user)).stream().map(f -> Store.num(f, "followUserId")).collect(Collectors.toList());
        Collections.reverse(ids);
        return ids;
    }

    /** A user as the user lists show them (NewsAgreeListBean, ChooseUserAttentionBean, MyAttentionBean, concernUser rows). */
    static JsonObject person(Store store, JsonObject u, JsonObject viewer) {
        JsonObject p = new JsonObject();
        int id = Store.num(u, "id");
        p.addProperty("id", id);
        p.addProperty("userId", id);
        p.addProperty("nickName", Store.str(u, "nickName"));
        p.addProperty("headPhoto", Store.str(u, "headPhoto"));
        p.addProperty("homeArea", Store.str(u, "home"));
        int articles = store.count("articles", a -> Store.eq(a, "userId", id));
        p.addProperty("articleCount", articles);
        p.addProperty("publishCount", articles);
        p.addProperty("fansCount", store.count("follows", f -> Store.eq(f, "followUserId", id)));
        int concern = concern(store, viewer, id);
        p.addProperty("isConcern", concern);
        p.addProperty("userConcern", concern == 2 ? 1 : 2);
        return p;
    }

    /** The article row as the viewer (null = not logged in) sees it: a RecordsBean with author, category, labels, counts and states. */
    static JsonObject view(Store store, JsonObject a, JsonObject viewer) {
        JsonObject v = a.deepCopy();
        for (String key : TEXTS) if (!a.has(key)) v.addProperty(key, "");
        int id = Store.num(a, "id");
        JsonObject author = store.user(Store.num(a, "userId")), category = store.get("articleCategories", Store.num(a, "categoryId"));
        v.addProperty("articleId", id);
        v.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
        v.addProperty("headPhoto", author == null ? "" : Store.str(author, "headPhoto"));
        v.addProperty("categoryName", category == null ? "" : Store.str(category, "name"));
        v.addProperty("labels", store.where("articleLabels", l -> labelIds(a).contains(Store.str(l, "id"))).stream().map(l -> Store.str(l, "name")).collect(Collectors.joining(",")));
        v.addProperty("likes", store.count("articleLikes", l -> Store.eq(l, "articleId", id)));
        v.addProperty("comment", store.count("comments", c -> Store.eq(c, "articleId", id)));
        v.addProperty("isLikes", viewer != null && store.count("articleLikes", l -> Store.eq(l, "articleId", id) && Store.eq(l, "userId", viewer)) > 0 ? 0 : 1);
        v.addProperty("isConcern", concern(store, viewer, Store.num(a, "userId")));
        v.addProperty("isDel", 0);
        v.addProperty("num", 0);
        return v;
    }

    static List<String> labelIds(JsonObject a) {
        return Arrays.asList(Store.str(a, "labelIds").split(","));
    }

    /** Articles matching p, newest first. */
    static List<JsonObject> newest(Store store, Predicate<JsonObject> p) {
        List<JsonObject> list = store.where("articles", p);
        list.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createTime")).thenComparingInt(a -> Store.num(a, "id")).reversed());
        return list;
    }

    /** The region codes sent (empty = any) and any of the label ids sent ("label", comma-separated). */
    static Predicate<JsonObject> filter(Request req) {
        return a -> {
            for (String key : REGION) if (!req.param(key, "").isEmpty() && !Store.eq(a, key, req.param(key))) return false;
            String label = req.param("label", "");
            return label.isEmpty() || Arrays.stream(label.split(",")).anyMatch(labelIds(a)::contains);
        };
    }

    /** A page of the articles, as the request's user sees them. */
    static JsonObject pageOf(Request req, List<JsonObject> articles) {
        JsonObject page = Store.page(articles, req);
        JsonArray records = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("records")) records.add(view(req.store, e.getAsJsonObject(), req.user()));
        page.add("records", records);
        return page;
    }
}
