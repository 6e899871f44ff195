// Stand-in for RxHttp 2.x GsonUtil: object to JSON with Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

public class GsonUtil {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
