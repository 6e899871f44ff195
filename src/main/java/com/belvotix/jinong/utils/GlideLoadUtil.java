/*
 * Wraps Glide loads in overloads keyed on what owns the request: a Context, an Activity, an
 * androidx Fragment or a platform Fragment, with a url or resource id as the source. Each overload
 * first checks that the owner is usable; if it is not, the overload logs and skips the load.
 * Context overloads use fitCenter while Activity and Fragment ones use centerCrop, so framing
 * depends on which overload the argument's static type selects.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belvotix.jinong.R;

public class GlideLoadUtil {

    private int default_image = R.mipmap.iv_defualt_img;
    private int default_user_photo = R.mipmap.icon_news_user_photo;
    private String TAG = "ImageLoader";

    /**
     * The holder class is initialized only on the first call, giving a lazily built single
     * instance made thread-safe by JVM class initialization.
     */
    public static GlideLoadUtil getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private static class GlideLoadUtilsHolder {
        private static final GlideLoadUtil INSTANCE = new GlideLoadUtil();
    }

    public void glideLoad(Context ctx, String url, ImageView iv) {
        if (ctx != null) {
            Glide.with(ctx)
                    .load(url).fitCenter()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    // 加载用户头像
    public void glideUserPhoto(Context ctx, String url, ImageView iv) {
        if (ctx != null) {
            // default_user_photo replaces the generic fallback, and dontAnimate turns off any
            // transition when the avatar arrives.
            Glide.with(ctx)
                    .load(url).centerCrop()
                    .dontAnimate()
                    .error(default_user_photo)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    // 加载圆形图片
    public void glideCirclePhoto(Context ctx, String url, ImageView iv) {
        if (ctx != null) {
            // CircleCrop as a bitmap transform masks the loaded image to a circle.
            Glide.with(ctx)
                    .load(url).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .dontAnimate()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * Chosen over the Context overload whenever the argument's static type is Activity. A null
     * activity throws here because isDestroyed is called directly. The check avoids Glide's
     * rejection of loads for a destroyed activity.
     */
    public void glideLoad(Activity activity, String url, ImageView iv) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url).centerCrop()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * fitCenter keeps the whole resource image visible inside the view.
     */
    public void glideLoad(Context ctx, int resourceId, ImageView iv) {
        if (ctx != null) {
            Glide.with(ctx)
                    .load(resourceId).fitCenter()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    public void glideLoad(Activity activity, int resourceId, ImageView iv) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(resourceId).centerCrop()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    public void glideLoad(Fragment fragment, String url, ImageView iv) {
        // getActivity is null once the fragment is detached, and Glide cannot start a load for an
        // unattached fragment, so both cases only log.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url).centerCrop()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }

    public void glideLoad(Fragment fragment, int resourceId, ImageView iv) {
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(resourceId).centerCrop()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }


    /**
     * Same guard for the platform Fragment class.
     */
    public void glideLoad(android.app.Fragment fragment, String url, ImageView iv) {
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url).centerCrop()
                    .error(default_image)
                    .into(iv);
        } else {
            Log.i(TAG, "Picture loading failed,android.app.Fragment is null");
        }
    }
}
