/*
 * Loads images into ImageViews through Glide. Each static method is a preset that pairs a source
 * type with caching, placeholder and shape choices, and all of them show error_img when loading
 * fails. Every method builds fresh RequestOptions, stores them in the shared static requestOptions
 * field, and starts an asynchronous Glide request bound to the given context, so the image appears
 * later.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belvotix.jinong.R;

import java.io.File;

public final class BitmapUtils {

    /**
     * Drawable shown by every preset when a load fails; it is public and non-final, so reassigning
     * it changes the fallback for all later calls.
     */
    public static int error_img = R.mipmap.iv_defualt_img;
    /**
     * Overwritten by each call, so it holds only the options of the most recent request.
     */
    public static RequestOptions requestOptions;

    /**
     * Caches the decoded resource on disk and keeps memory caching on, so repeat loads of the same
     * url skip the network. thumbnail(0.5f) shows a half-size version first while the full image
     * decodes.
     */
    public static void bitmap(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }

    /**
     * Takes Object so one call can load a url, resource id or file. Disk caching is off, so each
     * load returns to the source unless the memory cache still holds the image.
     */
    public static void bitmapBanner(Context context, final ImageView iv, Object object) {
        requestOptions = new RequestOptions()
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }
    /**
     * Builds the same request as bitmapBanner.
     */
    public static void bitmapBanner2(Context context, final ImageView iv, Object object) {
        requestOptions = new RequestOptions()
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        Glide.with(context)
                .load(object)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }


    /**
     * Skips both memory and disk caches, so the image is fetched fresh every time, with the
     * progressbar drawable shown until it arrives.
     */
    public static void bitmapReal(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.progressbar)
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * asGif decodes the source as an animated GIF, so a url that is not a GIF ends in the error
     * drawable.
     */
    public static void GifBitmap(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.progressbar)
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }

    /**
     * centerCrop fills the view and trims the overflow, and no circular mask is applied here. Both
     * caches are bypassed.
     */
    public static void CropCirclePhoto(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.progressbar)
                .error(error_img)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * The radius is in pixels. The second apply merges onto the first, adding the progressbar
     * placeholder and error_img while keeping the rounded-corner transform and cache settings.
     */
    public static void RoundedCorners(Activity activity, final ImageView iv, int radius, String url) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.progressbar).error(error_img);
        requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity)
                .load(url)
                .apply(requestOptions)
                .apply(options)
                .into(iv);
    }

    /**
     * Caches are bypassed, so a file rewritten at the same path is read again instead of served
     * from cache.
     */
    public static void Local(Context context, final ImageView iv, File file) {
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.progressbar)
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(file)//加载本地文件
                .apply(requestOptions)
                .into(iv);
    }

    public static void bitmapLoad(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .error(error_img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }


    /**
     * circleCrop masks the result to a circle. With RESOURCE disk caching, the already-cropped
     * circle is what gets cached and reused.
     */
    public static void bitmapCircle(Context context, final ImageView iv, String url) {
        requestOptions = new RequestOptions()
                .error(error_img)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(iv);
    }

}
