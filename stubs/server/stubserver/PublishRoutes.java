// Stand-in (replacement) for the app's own server: the categories a user may publish in, and publishing a post.
package stubserver;

import com.google.gson.JsonObject;

final class PublishRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("articleCategory/getArticleCategoryList", req -> store.where("articleCategories", c -> Store.eq(c, "publish", true)));
        s.route("article/publishArticle", req -> {
            JsonObject user = req.requireUser();
            JsonObject category = store.first("articleCategories", c -> Store.eq(c, "id", req.param("categoryId")) && Store.eq(c, "publish", true));
            if (category == null) throw new Fail("请选择分类");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) throw new Fail("请输入内容");
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.num(user, "id"));
            row.addProperty("categoryId", Store.num(category, "id"));
            row.addProperty("labelIds", req.param("labels", ""));
            row.addProperty("itemType", 0);
            row.addProperty("isPassages", 0);
            row.addProperty("isTop", 0);
            row.addProperty("title", "");
            row.addProperty("content", content);
            row.addProperty("images", req.param("images", ""));
            row.addProperty("browse", 0);
            row.addProperty("share", 0);
            row.addProperty("createTime", Store.now());
            store.insert("articles", row);
            IntegralRoutes.done(store, user, "publish");
            req.message("发布成功");
            return null;
        });
    }
}
