// Stand-in (replacement) for the app's own server: one request's params (query, form, multipart, JSON), files and user.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    public static final class Upload {
        public final String field, filename, contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final Store store;
    private final String token, pathVar;
    private final Map<String, String> params = new HashMap<>();
    private final Set<String> queryNames = new HashSet<>();
    private final List<Upload> files = new ArrayList<>();
    private JsonObject json = new JsonObject();
    String message = "操作成功", page;

    Request(HttpExchange ex, Store store, String pathVar) throws IOException {
        this.store = store;
        this.pathVar = pathVar;
        path = pathOf(ex);
        token = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery());
        queryNames.addAll(params.keySet());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type").replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                json = e.getAsJsonObject();
                json.entrySet().forEach(en -> {
                    if (en.getValue().isJsonPrimitive()) params.put(en.getKey(), en.getValue().getAsString());
                });
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The path without leading "/"s ("//a/b" would read as host "a" to URI.getPath()). */
    static String pathOf(HttpExchange ex) {
        String ssp = ex.getRequestURI().getRawSchemeSpecificPart();
        return ssp.replaceFirst("\\?.*", "").replaceFirst("^/+", "");
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), type = TYPE.matcher(head);
            String field = name.find() ? name.group(1) : "";
            if (file.find()) {
                files.add(new Upload(field, file.group(1), type.find() ? type.group(1) : "application/octet-stream", content));
            } else {
                params.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The value sent under this name (query, form, multipart text or top-level JSON value), or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A secret such as a password: taken from the body alone, and refused in the address. */
    public String bodyParam(String name) {
        if (queryNames.contains(name)) throw new Fail("参数错误");
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name, null);
        if (v == null || v.equals("null")) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
    }

    /** The whole JSON body (empty object for other bodies): nested values such as lists. */
    public JsonObject json() {
        return json;
    }

    public List<Upload> files() {
        return files;
    }

    /** The trailing path segment of a prefix route such as "a/b/{n}". */
    public String pathVar() {
        return pathVar;
    }

    public String token() {
        return token;
    }

    /** The user of the "token" header, or null. */
    public JsonObject user() {
        return store.userByToken(token);
    }

    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) throw new Fail("请先登录");
        return user;
    }

    /** Sets the envelope message of a successful answer (default "操作成功"). */
    public void message(String message) {
        this.message = message;
    }

    /** Answers this HTML page instead of the envelope (a page that a browser opens). */
    public void page(String html) {
        this.page = html;
    }
}
