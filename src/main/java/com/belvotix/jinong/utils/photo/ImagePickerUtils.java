/*
 * Wraps ImagePicker.pick for avatar selection: both entry points pass the activity and the
 * listener that receives the chosen images straight to it.
 */
package com.belvotix.jinong.utils.photo;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

/**
 * 选择头像: 拍照或相册, 选中后回调图片
 */
public class ImagePickerUtils {

    public static void takePhotoAndCrop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, listener);
    }

    public static void takeAlbumAndCrop(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, listener);
    }
}
