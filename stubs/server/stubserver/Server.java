// Stand-in (replacement) for the app's own server: HTTP routing and the {success,message,data} envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class Server {
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();
    public final Store store;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://localhost:" + http.getAddress().getPort() + "/");
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        route("upload/upload", req -> {
            if (req.files().isEmpty()) throw new Fail("请选择文件");
            Request.Upload f = req.files().get(0);
            return store.putFile(f.filename, f.bytes, f.contentType);
        });
        Routes.registerAll(this);
    }

    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** path without leading "/"; a last segment "{x}" makes it a prefix route read by req.pathVar(). */
    public void route(String path, Handler handler) {
        int brace = path.indexOf("/{");
        if (brace >= 0) prefixRoutes.put(path.substring(0, brace + 1), handler);
        else routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = Request.pathOf(ex);
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring(6));
                return;
            }
            if (path.equals("version1/jinong1")) { // the APK of the newest version: shipped beside seed.json, or uploaded under its name
                String apk = Store.str(store.record("appVersion"), "apk");
                try (InputStream in = Server.class.getResourceAsStream(apk)) {
                    if (in != null) send(ex, 200, "application/vnd.android.package-archive", in.readAllBytes());
                    else serveFile(ex, apk);
                }
                return;
            }
            Handler handler = routes.get(path);
            String pathVar = null;
            if (handler == null) {
                int slash = path.lastIndexOf('/');
                handler = slash < 0 ? null : prefixRoutes.get(path.substring(0, slash + 1));
                pathVar = slash < 0 ? null : path.substring(slash + 1);
            }
            if (handler == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = 200;
            JsonObject env = new JsonObject();
            try {
                Request req = new Request(ex, store, pathVar);
                Object data = handler.handle(req);
                if (req.page != null) {
                    send(ex, 200, "text/html; charset=utf-8", req.page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                env.addProperty("success", true);
                env.addProperty("message", req.message);
                env.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty("success", false);
                env.addProperty("message", f.getMessage());
                env.add("data", JsonNull.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                env.addProperty("success", false);
                env.addProperty("message", "服务器错误: " + e);
                env.add("data", JsonNull.INSTANCE);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.StoredFile f = store.file(name);
        if (f != null) {
            send(ex, 200, f.contentType, f.bytes);
        } else if (name.matches(".+\\.(png|jpe?g)")) {
            // placeholder art for seed image names: one solid colour per name
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server listening on " + server.baseUrl());
    }
}
