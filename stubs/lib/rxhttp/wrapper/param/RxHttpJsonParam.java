// Stand-in for RxHttp 2.x: POST request with a JSON object body.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {
    RxHttpJsonParam(String path) {
        super(path);
    }

    /** Adds every member of a JSON object. */
    public RxHttpJsonParam addAll(String json) {
        for (Map.Entry<String, JsonElement> member : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            params.put(member.getKey(), member.getValue());
        }
        return this;
    }

    @Override
    Request.Builder request(HttpUrl url) {
        return new Request.Builder().url(url)
                .post(RequestBody.create(GSON.toJson(params), MediaType.get("application/json; charset=utf-8")));
    }
}
