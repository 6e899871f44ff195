// Stand-in (replacement) for the app's own server: one article's detail, its likers, comments with replies, comment likes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class NewsDetailRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("article/articleDetails", req -> {
            JsonObject article = article(store, req.param("id"));
            JsonObject viewer = req.user();
            JsonObject author = store.user(Store.num(article, "userId"));
            JsonObject vo = new JsonObject();
            vo.addProperty("userId", Store.num(article, "userId"));
            vo.addProperty("nickName", Store.str(author, "nickName"));
            vo.addProperty("headPhoto", Store.str(author, "headPhoto"));
            for (String key : new String[]{"title", "content", "images", "categoryName", "createTime"}) vo.addProperty(key, Store.str(article, key));
            vo.addProperty("articleIsLike", likes(store, article).contains(viewer == null ? 0 : Store.num(viewer, "id")) ? 0 : 1);
            vo.addProperty("likesCount", Store.num(article, "likes"));
            vo.addProperty("browseCount", Store.num(article, "browse"));
            vo.addProperty("shareCount", Store.num(article, "share"));
            vo.addProperty("commentCount", Store.num(article, "comment"));
            JsonArray comments = new JsonArray();
            List<JsonObject> top = store.where("comments", c -> Store.eq(c, "articleId", article) && Store.eq(c, "level", 1));
            Collections.reverse(top);
            for (JsonObject c : top) comments.add(comment(store, c, viewer));
            JsonArray userList = new JsonArray();
            for (int id : likes(store, article)) userList.add(person(store, store.user(id), viewer));
            JsonObject data = new JsonObject();
            data.add("articleVo", vo);
            data.add("commentMap", comments);
            data.add("userList", userList);
            data.addProperty("isConcern", concern(store, viewer, Store.num(article, "userId")));
            List<JsonObject> related = store.where("articles", a -> Store.eq(a, "categoryId", Store.str(article, "categoryId")) && a != article);
            Collections.reverse(related);
            data.add("recommendArticle", Store.page(related, req));
            return data;
        });
        s.route("article/userListByArticleId", req -> {
            JsonObject viewer = req.user();
            return Store.page(likes(store, article(store, req.param("articleId"))).stream()
                    .map(id -> person(store, store.user(id), viewer)).collect(Collectors.toList()), req);
        });
        s.route("comment/articleComment", req -> {
            JsonObject user = req.requireUser();
            JsonObject article = article(store, req.param("articleId"));
            if (req.param("content", "").trim().isEmpty()) throw new Fail("请输入评论内容");
            int level = req.intParam("level", 1);
            JsonObject row = new JsonObject();
            row.addProperty("articleId", Store.num(article, "id"));
            row.addProperty("userId", Store.num(user, "id"));
            row.addProperty("level", level);
            row.addProperty("content", req.param("content").trim());
            row.addProperty("pid", req.intParam("pid", 0));
            row.addProperty("commentPid", req.intParam("commentPid", 0));
            row.addProperty("replyUserId", req.intParam("userId", 0));
            row.addProperty("createTime", Store.now());
            if (level == 2 && store.first("comments", c -> Store.eq(c, "id", Store.num(row, "commentPid")) && Store.eq(c, "articleId", article)) == null) {
                throw new Fail("评论不存在");
            }
            store.insert("comments", row);
            article.addProperty("comment", Store.num(article, "comment") + 1);
            req.message("评论成功");
            return null;
        });
        // a second tap takes the like back: one like per user and comment
        s.route("thumb/commentThumb", req -> {
            JsonObject user = req.requireUser();
            int id = req.intParam("commentId", 0);
            if (store.get("comments", id) == null) throw new Fail("评论不存在");
            if (!store.remove("commentThumbs", t -> Store.eq(t, "commentId", id) && Store.eq(t, "userId", user))) {
                JsonObject thumb = new JsonObject();
                thumb.addProperty("commentId", id);
                thumb.addProperty("userId", Store.num(user, "id"));
                store.insert("commentThumbs", thumb);
            }
            return null;
        });
    }

    static JsonObject article(Store store, String id) {
        JsonObject article = store.first("articles", a -> Store.eq(a, "id", id));
        if (article == null) throw new Fail("文章不存在");
        return article;
    }

    /** Ids of the users who liked the article, newest first. */
    static Set<Integer> likes(Store store, JsonObject article) {
        List<JsonObject> rows = store.where("articleLikes", l -> Store.eq(l, "articleId", article));
        Collections.reverse(rows);
        return rows.stream().map(l -> Store.num(l, "userId")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** 1 = not followed (or no viewer), 2 = followed, 3 = the viewer himself. */
    static int concern(Store store, JsonObject viewer, int userId) {
        if (viewer == null) return 1;
        if (Store.num(viewer, "id") == userId) return 3;
        return store.count("follows", f -> Store.eq(f, "userId", viewer) && Store.eq(f, "followUserId", userId)) > 0 ? 2 : 1;
    }

    private static JsonObject person(Store store, JsonObject user, JsonObject viewer) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Store.num(user, "id"));
        p.addProperty("nickName", Store.str(user, "nickName"));
        p.addProperty("headPhoto", Store.str(user, "headPhoto"));
        p.addProperty("isConcern", concern(store, viewer, Store.num(user, "id")));
        p.addProperty("fansCount", store.count("follows", f -> Store.eq(f, "followUserId", user)));
        p.addProperty("publishCount", store.count("articles", a -> Store.eq(a, "userId", user)));
        return p;
    }

    private static JsonObject comment(Store store, JsonObject c, JsonObject viewer) {
        JsonObject author = store.user(Store.num(c, "userId"));
        JsonObject g = new JsonObject();
        g.addProperty("id", Store.num(c, "id"));
        g.addProperty("userId", Store.num(c, "userId"));
        g.addProperty("nickName", Store.str(author, "nickName"));
        g.addProperty("userName", Store.str(author, "nickName"));
        g.addProperty("headPhoto", Store.str(author, "headPhoto"));
        g.addProperty("content", Store.str(c, "content"));
        g.addProperty("createTime", Store.str(c, "createTime"));
        g.addProperty("thumbs", thumbs(store, c));
        g.addProperty("isLike", liked(store, c, viewer) ? 0 : 1);
        JsonArray replies = new JsonArray();
        for (JsonObject r : store.where("comments", r -> Store.eq(r, "level", 2) && Store.eq(r, "commentPid", c))) {
            JsonObject creator = store.user(Store.num(r, "userId"));
            JsonObject answered = Store.num(r, "pid") == Store.num(c, "id") ? null : store.get("comments", Store.num(r, "pid"));
            JsonObject m = new JsonObject();
            m.addProperty("id", Store.num(r, "id"));
            m.addProperty("creator", Store.num(r, "userId"));
            m.addProperty("creatorNickName", Store.str(creator, "nickName"));
            m.addProperty("headPhoto", Store.str(creator, "headPhoto"));
            m.addProperty("creatorContent", Store.str(r, "content"));
            m.addProperty("createTime", Store.str(r, "createTime"));
            m.addProperty("replierNickName", answered == null ? "" : Store.str(store.user(Store.num(r, "replyUserId")), "nickName"));
            m.addProperty("replierContent", answered == null ? "" : Store.str(answered, "content"));
            m.addProperty("commentThumbs", thumbs(store, r));
            m.addProperty("isLike", liked(store, r, viewer) ? 0 : 1);
            replies.add(m);
        }
        g.add("map2", replies);
        return g;
    }

    private static int thumbs(Store store, JsonObject c) {
        return store.count("commentThumbs", t -> Store.eq(t, "commentId", c));
    }

    private static boolean liked(Store store, JsonObject c, JsonObject viewer) {
        return viewer != null && store.count("commentThumbs", t -> Store.eq(t, "commentId", c) && Store.eq(t, "userId", viewer)) > 0;
    }
}
