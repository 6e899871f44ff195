// Stand-in (replacement) for the app's own server: one article's detail, its likers, comments with replies, comment likes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class NewsDetailRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("article/articleDetails", req -> {
            JsonObject article = ArticleRoutes.article(store, req.param("id"));
            JsonObject viewer = req.user();
            JsonObject row = ArticleRoutes.view(store, article, viewer);
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"userId", "nickName", "headPhoto", "title", "content", "images", "categoryName", "createTime"}) vo.add(key, row.get(key));
            vo.add("articleIsLike", row.get("isLikes"));
            vo.add("likesCount", row.get("likes"));
            vo.add("browseCount", row.get("browse"));
            vo.add("shareCount", row.get("share"));
            vo.add("commentCount", row.get("comment"));
            JsonArray comments = new JsonArray();
            List<JsonObject> top = store.where("comments", c -> Store.eq(c, "articleId", article) && Store.eq(c, "level", 1));
            Collections.reverse(top);
            for (JsonObject c : top) comments.add(comment(store, c, viewer));
            JsonObject data = new JsonObject();
            data.add("articleVo", vo);
            data.add("commentMap", comments);
            JsonArray users = new JsonArray();
            likers(store, article, viewer).forEach(users::add);
            data.add("userList", users);
            data.add("isConcern", row.get("isConcern"));
            data.add("recommendArticle", ArticleRoutes.pageOf(req, ArticleRoutes.newest(store, a -> a != article && Store.eq(a, "categoryId", Store.str(article, "categoryId")))));
            return data;
        });
        s.route("article/userListByArticleId", req -> Store.page(likers(store, ArticleRoutes.article(store, req.param("articleId")), req.user()), req));
        s.route("comment/articleComment", req -> {
            JsonObject user = req.requireUser();
            JsonObject article = ArticleRoutes.article(store, req.param("articleId"));
            if (req.param("content", "").trim().isEmpty()) throw new Fail("请输入评论内容");
            int level = req.intParam("level", 1);
            JsonObject row = new JsonObject();
            row.addProperty("articleId", Store.num(article, "id"));
            row.addProperty("userId", Store.num(user, "id"));
            row.addProperty("level", level);
            row.addProperty("content", req.param("content").trim());
            row.addProperty("pid", req.intParam("pid", 0));
            row.addProperty("commentPid", req.intParam("commentPid", 0));
            row.addProperty("createTime", Store.now());
            if (level == 2 && store.first("comments", c -> Store.eq(c, "id", Store.num(row, "commentPid")) && Store.eq(c, "articleId", article)) == null) {
                throw new Fail("评论不存在");
            }
            store.insert("comments", row);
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

    /** The users who liked the article, last first, as user lists show them. */
    private static List<JsonObject> likers(Store store, JsonObject article, JsonObject viewer) {
        List<JsonObject> likes = store.where("articleLikes", l -> Store.eq(l, "articleId", article));
        Collections.reverse(likes);
        return likes.stream().map(l -> ArticleRoutes.person(store, store.user(Store.num(l, "userId")), viewer)).collect(Collectors.toList());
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
        // a reply to a reply (pid is not the top comment) names the one answered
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
            m.addProperty("replierNickName", answered == null ? "" : Store.str(store.user(Store.num(answered, "userId")), "nickName"));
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
