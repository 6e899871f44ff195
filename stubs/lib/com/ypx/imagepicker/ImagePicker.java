// Stand-in for ImagePicker (camera and album are devices): hands back the newest image in the device's picture folder, and nothing when there is none.
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    public static void pick(Activity activity, OnImagePickCompleteListener listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)"));
        File newest = null;
        for (File file : files == null ? new File[0] : files) {
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        if (newest != null) {
            ImageItem item = new ImageItem();
            item.path = newest.getAbsolutePath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            listener.onImagePickComplete(items);
        }
    }
}
