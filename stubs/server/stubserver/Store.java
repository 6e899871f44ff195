// Stand-in (replacement) for the app's own server: the in-memory store (tables of JSON rows, users, tokens, SMS codes, files).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** "http://localhost:<port>/"; "{base}" in seed.json is replaced by it. */
    public final String base;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private final Map<String, JsonObject> records = new HashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, String> openCodes = new ConcurrentHashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Store(String base) {
        this.base = base;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
                } else {
                    records.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- tables: rows are live JsonObjects; "id" is given from 1 up when a row has none

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        int next = nextIds.getOrDefault(table, 1);
        if (!row.has("id")) row.addProperty("id", next);
        nextIds.put(table, Math.max(next, num(row, "id") + 1));
        table(table).add(row);
        return row;
    }

    public synchronized JsonObject get(String table, int id) {
        return first(table, r -> num(r, "id") == id);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).findFirst().orElse(null);
    }

    public synchronized int count(String table, Predicate<JsonObject> p) {
        return (int) table(table).stream().filter(p).count();
    }

    public synchronized boolean remove(String table, Predicate<JsonObject> p) {
        return table(table).removeIf(p);
    }

    /** A single seed record (a top-level object in seed.json), live; null when absent. */
    public synchronized JsonObject record(String name) {
        return records.get(name);
    }

    // ---- row helpers

    public static int num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static boolean eq(JsonObject row, String key, Object value) {
        JsonElement e = row.get(key);
        return e != null && !e.isJsonNull() && value != null && e.getAsString().equals(value instanceof JsonObject ? str((JsonObject) value, "id") : String.valueOf(value));
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** MyBatis-Plus page of list from the request's pageNum (from 1) and pageSize (default 10). */
    public static JsonObject page(List<? extends JsonElement> list, Request req) {
        int size = Math.max(1, req.intParam("pageSize", 10)), current = Math.max(1, req.intParam("pageNum", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) records.add(list.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", list.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (list.size() + size - 1) / size);
        return page;
    }

    // ---- users and tokens

    public JsonObject user(int id) {
        return get("users", id);
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public JsonObject userByPhone(String phone) {
        return first("users", u -> eq(u, "phone", phone));
    }

    /** A new user from the seed record "newUser" (its default fields), with this phone. */
    public synchronized JsonObject newUser(String phone) {
        JsonObject user = record("newUser").deepCopy();
        user.addProperty("phone", phone);
        user.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("createTime", now());
        return insert("users", user);
    }

    /** A new token for this user. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(user, "id"));
        return token;
    }

    public void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    // ---- SMS codes: printed in the log instead of sent

    public String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        lastCodes.put(phone, code);
        openCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to this phone (what a user reads in the log), or null. */
    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Uses up the phone's code; a wrong, missing or already used code is refused. */
    public void useCode(String phone, String code) {
        if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
        if (code == null || !code.equals(openCodes.get(phone))) {
            throw new Fail(code != null && code.equals(lastCodes.get(phone)) ? "验证码已失效" : "验证码错误");
        }
        openCodes.remove(phone);
    }

    // ---- served files

    /** Keeps the bytes and answers their URL, served by GET files/<name>. */
    public String putFile(String filename, byte[] bytes, String contentType) {
        String name = UUID.randomUUID().toString().substring(0, 8) + "-" + String.valueOf(filename).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, new StoredFile(contentType, bytes));
        return base + "files/" + name;
    }

    StoredFile file(String name) {
        return files.get(name);
    }
}
