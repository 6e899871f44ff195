/*
 * Shows one page per image URL, each page a new ImageView filled by GlideLoadUtil. The view itself
 * serves as the page key, so isViewFromObject compares identity and destroyItem removes that same
 * view from the pager.
 */
package com.belvotix.jinong.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

/**
 * 查看大图: 每个图片地址一页
 */
public class MyImageAdapter extends PagerAdapter {
    private List<String> urls;
    private Activity activity;

    public MyImageAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null URL list gives no pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // The Context overload loads with fitCenter, so the whole picture shows.
        GlideLoadUtil.getInstance().glideLoad((Context) activity, urls.get(position), imageView);
        // MATCH_PARENT in both directions makes the image fill the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
