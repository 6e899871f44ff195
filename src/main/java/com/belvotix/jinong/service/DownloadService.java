/*
 * Downloads the installer on the IntentService worker thread, streams it into a temporary file in
 * the app's files directory, renames it to jinong.apk and opens the system installer on it through
 * a FileProvider URI. A bad HTTP status or a failed rename is logged and stops the work; an
 * exception is logged and the temporary file deleted.
 */
package com.belvotix.jinong.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.common.ServiceConfig;
import com.belvotix.jinong.utils.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载新版本安装包, 保存到应用的 files 目录, 再交给系统安装器
 */
public class DownloadService extends IntentService {

    public static final String APK_NAME = "jinong.apk";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // substring(1) drops the first character of the endpoint constant before it is appended to
        // baseUrl.
        String url = ServiceConfig.baseUrl + Constants.GET_APP_DOWNLOAD_URL.substring(1);
        File apk = new File(getFilesDir(), APK_NAME);
        // Writing to a separate .tmp file means jinong.apk only ever holds a fully downloaded
        // file, because only a finished stream is renamed into place.
        File temp = new File(getFilesDir(), APK_NAME + ".tmp");
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                KLog.e("download failed: " + response.code());
                return;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            if (!temp.renameTo(apk)) {
                KLog.e("download failed: cannot write " + apk);
                return;
            }
            // getUriForFile throws IllegalArgumentException unless the manifest declares a
            // FileProvider with the authority packageName + ".fileprovider" whose paths cover the
            // files directory.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            // A Service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start the
            // installer; FLAG_GRANT_READ_URI_PERMISSION lets it read the content URI.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            KLog.e("download failed: " + e.getMessage());
            temp.delete();
        }
    }
}
