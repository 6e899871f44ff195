// Stand-in for RxHttp 2.x (the generated RxHttp class): builds a request, sends it with OkHttp on Schedulers.io() and parses the body with Gson.
package rxhttp.wrapper.param;

import com.belvotix.jinong.common.ServiceConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RxHttp<R extends RxHttp<R>> {
    static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static Consumer<RxHttp<?>> onParamAssembly;

    private final String path;
    final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(path);
    }

    public static RxHttpJsonParam postJson(String path) {
        return new RxHttpJsonParam(path);
    }

    /** Runs for every request just before it is sent. */
    public static void setOnParamAssembly(Consumer<RxHttp<?>> assembly) {
        onParamAssembly = assembly;
    }

    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addHeader(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    abstract Request.Builder request(HttpUrl url);

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            if (onParamAssembly != null) {
                onParamAssembly.accept(this);
            }
            String base = ServiceConfig.baseUrl.replaceAll("/+$", "");
            // The base URL is put in front of every path, even a path that is already a full URL;
            // RxHttp adds its default domain only to a path that does not start with http.
            Request.Builder builder = request(HttpUrl.get(base + "/" + path.replaceAll("^/+", "")));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.request().url());
                }
                return GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
