// Stand-in (replacement) for the app's own server: my profile, regions, dictionaries, browse history, feedback, owner contract.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class ProfileRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("set/getUserInfo", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"headPhoto", "nickName", "gender", "birthday", "individualResume", "identity", "industryInvolved", "home"}) {
                data.add(key, user.get(key));
            }
            data.addProperty("ownerId", Store.num(user, "ownerId"));
            // 0: not an owner, 1: an owner, 2: the owner's end time has passed
            JsonObject owner = store.get("owners", Store.num(user, "ownerId"));
            data.addProperty("ownerStatus", owner == null ? 0 : OwnerRoutes.ended(owner) ? 2 : 1);
            return data;
        });
        // only the keys the app changed carry values; userBirthday is kept as birthday, the region's longCode as home
        s.route("set/changeUserInfo", req -> {
            JsonObject user = req.requireUser(), body = req.json();
            String longCode = req.param("longCode");
            if (longCode != null) {
                JsonObject area = store.first("areas", a -> Store.eq(a, "longcode", longCode));
                if (area == null) throw new Fail("地区不存在");
                StringBuilder home = new StringBuilder();
                for (; area != null; area = store.get("areas", Store.num(area, "pid"))) home.insert(0, Store.str(area, "name"));
                user.addProperty("home", home.toString());
            }
            for (String key : new String[]{"nickName", "gender", "userBirthday", "individualResume", "identity", "industryInvolved"}) {
                JsonElement value = body.get(key);
                if (value != null && !value.isJsonNull()) user.add(key.equals("userBirthday") ? "birthday" : key, value);
            }
            IntegralRoutes.done(store, user, "userInfo");
            req.message("保存成功");
            return null;
        });
        s.route("set/changeHeadImg", req -> {
            JsonObject user = req.requireUser();
            Request.Upload photo = req.files().stream().filter(f -> f.field.equals("headImg")).findFirst().orElseThrow(() -> new Fail("请选择图片"));
            user.addProperty("headPhoto", store.putFile(photo.filename, photo.bytes, photo.contentType));
            IntegralRoutes.done(store, user, "headPhoto");
            return Store.str(user, "headPhoto");
        });
        s.route("area/getAreaList", req -> store.where("areas", a -> Store.eq(a, "pid", req.param("pid"))));
        s.route("dict/dictDataList", req -> store.where("dictData", d -> Store.eq(d, "dictType", req.param("dictType"))));
        // newest first, one row per article; createTime is the day it was viewed (the list groups by it)
        s.route("browse/articleBrowseLog", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> logs = store.where("articleBrowses", b -> Store.eq(b, "userId", user));
            List<JsonObject> records = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (int i = logs.size() - 1; i >= 0; i--) {
                int articleId = Store.num(logs.get(i), "articleId");
                JsonObject article = store.get("articles", articleId);
                if (article == null || seen.contains(articleId)) continue;
                seen.add(articleId);
                JsonObject record = article.deepCopy();
                record.addProperty("articleId", articleId);
                record.addProperty("createTime", Store.str(logs.get(i), "createTime").substring(0, 10));
                JsonObject category = store.get("articleCategories", Store.num(article, "categoryId"));
                if (!record.has("categoryName") && category != null) record.addProperty("categoryName", Store.str(category, "name"));
                records.add(record);
            }
            return Store.page(records, req);
        });
        s.route("feedback/addFeedback", req -> {
            JsonObject user = req.requireUser();
            String content = req.param("content", "").trim();
            if (content.isEmpty()) throw new Fail("请输入反馈内容");
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.num(user, "id"));
            row.addProperty("content", content);
            row.addProperty("createTime", Store.now());
            store.insert("feedbacks", row);
            req.message("提交成功，感谢您的反馈");
            return null;
        });
        // the contract is signed on the signing service's page (not rebuilt; its stand-in fdd/contract records ownerSigned)
        s.route("fdd/contractSign", req -> {
            JsonObject user = req.requireUser();
            if (Store.num(user, "ownerId") == 0 || !Store.eq(user, "ownerId", req.param("ownerId"))) throw new Fail("您还不是业主");
            if (Store.eq(user, "ownerSigned", true)) throw new Fail("合同已签署");
            return store.base + "fdd/contract?customerId=" + Store.num(user, "id") + "&transactionNo=" + UUID.randomUUID().toString().replace("-", "");
        });
    }
}
