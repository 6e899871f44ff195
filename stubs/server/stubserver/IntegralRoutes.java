// Stand-in (replacement) for the app's own server: points tasks, points records, the points exchange events and won prizes.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

final class IntegralRoutes {
    static void register(Server s) {
        Store store = s.store;
        // code "1": newbie tasks, others: daily tasks; finish counts the user's records of the task (daily: today's)
        s.route("integralTask/taskList", req -> {
            JsonObject user = req.requireUser();
            boolean newbie = "1".equals(req.param("code"));
            String today = LocalDate.now().toString();
            List<JsonObject> tasks = store.where("integralTasks", t -> Store.eq(t, "code", newbie ? "1" : "2"));
            for (int i = 0; i < tasks.size(); i++) {
                JsonObject task = tasks.get(i).deepCopy();
                int done = store.count("integralRecords", r -> Store.eq(r, "userId", user) && Store.eq(r, "task", Store.str(task, "task"))
                        && (newbie || Store.eq(r, "date", today)));
                task.addProperty("finish", Math.min(done, Store.num(task, "number")));
                tasks.set(i, task);
            }
            return Store.page(tasks, req);
        });
        // code 2: all, 1: income, 0: expense; receiveFlag (when sent) 1: received, 0: pending
        s.route("record/userIntegralRecord", req -> {
            JsonObject user = req.requireUser();
            String code = req.param("code", "2"), flag = req.param("receiveFlag", "");
            List<JsonObject> list = store.where("integralRecords", r -> Store.eq(r, "userId", user)
                    && ("2".equals(code) || Store.eq(r, "code", code)) && (flag.isEmpty() || Store.eq(r, "receiveFlag", flag)));
            Collections.reverse(list);
            return Store.page(list, req);
        });
        s.route("event/eventList", req -> Store.page(store.table("events"), req));
        // prize records are made by the lottery H5 page: {userId, prizeId, status 0 to audit / 1 issued / 2 not passed, address "1" = none yet, name, phone}
        s.route("prizeRecord/userPrizeRecord", req -> {
            JsonObject user = req.requireUser();
            boolean audit = req.intParam("code", 0) == 0;
            List<JsonObject> list = store.where("prizeRecords", r -> Store.eq(r, "userId", user) && (Store.num(r, "status") == 0) == audit);
            Collections.reverse(list);
            for (int i = 0; i < list.size(); i++) {
                JsonObject item = detail(store, list.get(i));
                item.add("name", item.get("pName"));
                list.set(i, item);
            }
            return Store.page(list, req);
        });
        s.route("prizeRecord/userPrizeDetail", req -> detail(store, prizeRecord(req)));
        s.route("prizeRecord/operationAddress", req -> {
            JsonObject rec = prizeRecord(req);
            for (String key : new String[]{"name", "phone", "address"}) rec.addProperty(key, req.param(key, ""));
            req.message("保存成功");
            return true;
        });
    }

    /** The user did the task: a record of its share of the task's points (aggregate over number), up to number of them (daily tasks: a day). */
    static void done(Store store, JsonObject user, String task) {
        JsonObject t = store.first("integralTasks", r -> Store.eq(r, "task", task));
        String today = LocalDate.now().toString();
        int number = Store.num(t, "number"), score = Store.num(t, "aggregate") / number;
        if (store.count("integralRecords", r -> Store.eq(r, "userId", user) && Store.eq(r, "task", task) && (Store.eq(t, "code", "1") || Store.eq(r, "date", today))) >= number) return;
        earn(store, user, task, Store.str(t, "name"), score);
    }

    /** Adds the points to the user, with the income record of the task that earned them. */
    static void earn(Store store, JsonObject user, String task, String taskName, int score) {
        user.addProperty("integral", Store.num(user, "integral") + score);
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", Store.num(user, "id"));
        rec.addProperty("task", task);
        rec.addProperty("taskName", taskName);
        rec.addProperty("code", "1");
        rec.addProperty("receiveFlag", 1);
        rec.addProperty("score", score);
        rec.addProperty("direction", "+" + score);
        rec.addProperty("content", "");
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("createTime", Store.now());
        store.insert("integralRecords", rec);
    }

    private static JsonObject prizeRecord(Request req) {
        JsonObject user = req.requireUser();
        JsonObject rec = req.store.get("prizeRecords", req.intParam("id", 0));
        if (rec == null || !Store.eq(rec, "userId", user)) throw new Fail("中奖记录不存在");
        return rec;
    }

    /** The record (name, phone, address: the delivery) with its prize (seed table "prizes"): pName, mainImg, description, prizeType, sendFlag. */
    private static JsonObject detail(Store store, JsonObject rec) {
        JsonObject prize = store.get("prizes", Store.num(rec, "prizeId")), d = rec.deepCopy();
        for (String key : new String[]{"mainImg", "description", "prizeType", "sendFlag"}) d.add(key, prize.get(key));
        d.add("pName", prize.get("name"));
        if (!d.has("address")) d.addProperty("address", "1");
        d.addProperty("number", String.format("NO%06d", Store.num(rec, "id")));
        return d;
    }
}
