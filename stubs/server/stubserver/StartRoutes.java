// Stand-in (replacement) for the app's own server: what the app asks for when it starts.
package stubserver;

import com.google.gson.JsonObject;

final class StartRoutes {
    static void register(Server s) {
        Store store = s.store;
        s.route("img/getStartImg", req -> store.record("startImage"));
        s.route("elastic/getElastic", req -> store.record("notice"));
        s.route("version/getAppVersion", req -> store.record("appVersion"));
        s.route("articleCategory/getCategoryList", req -> store.table("articleCategories"));
        // true while a system message is not read by the user
        s.route("message/isReadMessage", req -> {
            JsonObject user = req.user();
            return user != null && store.table("messages").stream()
                    .anyMatch(m -> store.count("messageReads", r -> Store.eq(r, "userId", user) && Store.eq(r, "messageId", m)) == 0);
        });
    }
}
