/*
 * Shrinks a picture file to a JPEG on a background thread and reports the result on the main
 * thread through an OnCompressListener. luBan calls onStart, then starts a thread that runs
 * compress. compress first reads only the image's size and picks a power-of-two sample size. It
 * then decodes the reduced bitmap and writes it to a new file in targetDir. The finished file or
 * the exception is posted back to the main looper.
 */
package com.belvotix.jinong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩: 长边缩到 1280 以内, JPEG 质量 60, 结果在主线程回调
 */
public class LuBanUtils {

    private static final int MAX_SIDE = 1280;

    public static void luBan(Context context, String path, String targetDir, OnCompressListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        // onStart runs on the calling thread, before the work starts.
        listener.onStart();
        // A new thread is started for each call.
        new Thread(() -> {
            try {
                File file = compress(path, targetDir);
                handler.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                handler.post(() -> listener.onError(e));
            }
        }).start();
    }

    private static File compress(String path, String targetDir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded. If the file cannot be read, both are -1, the loop below ends at once, and the
        // full decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Integer division decides the step. For a 4000 px long side, 4000 and 2000 both exceed
        // 1280 but 1000 does not, so the sample size is 4; for 2600 px, 1300 still exceeds 1280,
        // so it is also 4 and the result is 650 px.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = new File(targetDir);
        // The result of mkdirs is ignored. If the directory is still missing, createTempFile
        // throws, and onError fires.
        dir.mkdirs();
        // createTempFile puts random characters between the time prefix and '.jpg', so two calls
        // in the same millisecond still get different files.
        File file = File.createTempFile(System.currentTimeMillis() + "_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            // The bitmap is recycled even if writing fails, so its pixels are freed before the
            // exception goes on.
            bitmap.recycle();
        }
        return file;
    }
}
