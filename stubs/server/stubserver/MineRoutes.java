// Stand-in (replacement) for the app's own server: the Mine tab's user data, owner reminders and the daily sign-in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class MineRoutes {
    static final String SIGN_IN = "signIn";

    static void register(Server s) {
        Store store = s.store;
        s.route("user/userDatum", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "phone", "nickName", "headPhoto", "individualResume", "integral"}) data.add(key, user.get(key));
            data.addProperty("isOwner", Store.num(user, "ownerId"));
            data.addProperty("concernCount", String.valueOf(store.count("follows", r -> Store.eq(r, "userId", user))));
            data.addProperty("fansCount", String.valueOf(store.count("follows", r -> Store.eq(r, "followUserId", user))));
            data.addProperty("dynamicCount", String.valueOf(store.count("articles", r -> Store.eq(r, "userId", user))));
            return data;
        });
        // true on an owner's first login
        s.route("loginRemind/ownerLogin", req -> {
            JsonObject user = req.requireUser();
            boolean first = Store.num(user, "ownerId") != 0 && !user.has("ownerLoginTime");
            if (first) user.addProperty("ownerLoginTime", Store.now());
            return first;
        });
        // code 1: nothing to do; 2: owner not verified by real name; 3: owner contract not signed
        s.route("loginRemind/ownerFirstGoMy", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = new JsonObject();
            boolean owner = Store.num(user, "ownerId") != 0;
            if (owner && !Store.eq(user, "ownerIdentified", true)) {
                data.addProperty("code", "2");
                data.addProperty("data", "您已成为业主，请先完成实名认证");
            } else if (owner && !Store.eq(user, "ownerSigned", true)) {
                data.addProperty("code", "3");
                data.addProperty("data", "您已完成实名认证，请签署业主合同");
            } else {
                data.addProperty("code", "1");
                data.addProperty("data", "");
            }
            return data;
        });
        s.route("userClockin/dateIntegral", req -> {
            JsonObject user = req.requireUser();
            Streak st = new Streak(store, user);
            JsonArray list = new JsonArray();
            for (JsonObject day : st.days) {
                JsonObject item = day.deepCopy();
                item.addProperty("signFlag", Store.num(day, "week") <= st.signedInWeek);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("checkToday", st.today ? "1" : "0");
            data.addProperty("signNum", String.valueOf(st.count));
            data.add("list", list);
            return data;
        });
        s.route("statistics/signIn", req -> {
            JsonObject user = req.requireUser();
            Streak st = new Streak(store, user);
            if (st.today) throw new Fail("今日已签到");
            int score = Store.num(st.days.get(st.signedInWeek), "score");
            IntegralRoutes.earn(store, user, SIGN_IN, "每日签到", score);
            req.message("签到成功，获得" + score + "积分");
            return score;
        });
        // code "1" while the newbie tasks are open
        s.route("statistics/userIntegral", req -> {
            JsonObject user = req.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("code", Store.num(user, "newbie") == 1 ? "1" : "0");
            data.addProperty("currentScore", String.valueOf(Store.num(user, "integral")));
            return data;
        });
    }

    /** Consecutive sign-in days up to today (or yesterday), and the place in the 7-day week of the seed table "signInDays". */
    static final class Streak {
        final List<JsonObject> days;
        final boolean today;
        final int count, signedInWeek;

        Streak(Store store, JsonObject user) {
            days = store.table("signInDays").stream().sorted(Comparator.comparingInt(d -> Store.num(d, "week"))).collect(Collectors.toList());
            Set<String> dates = store.where("integralRecords", r -> Store.eq(r, "userId", user) && Store.eq(r, "task", SIGN_IN))
                    .stream().map(r -> Store.str(r, "date")).collect(Collectors.toSet());
            LocalDate d = LocalDate.now();
            today = dates.contains(d.toString());
            if (!today) d = d.minusDays(1);
            int n = 0;
            for (; dates.contains(d.toString()); d = d.minusDays(1)) n++;
            count = n;
            int inWeek = n == 0 ? 0 : (n - 1) % days.size() + 1;
            signedInWeek = !today && inWeek == days.size() ? 0 : inWeek;
        }
    }
}
