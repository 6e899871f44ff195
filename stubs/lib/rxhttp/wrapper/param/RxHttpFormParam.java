// Stand-in for RxHttp 2.x: POST form request, multipart once a file is added.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {
    private final Map<String, File> files = new LinkedHashMap<>();

    RxHttpFormParam(String path) {
        super(path);
    }

    public RxHttpFormParam addFile(String key, File file) {
        files.put(key, file);
        return this;
    }

    @Override
    Request.Builder request(HttpUrl url) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                // Every file goes up as application/octet-stream, where RxHttp guesses the media
                // type from the file name's extension.
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(file.getValue(), MediaType.get("application/octet-stream")));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
