/*
 * Fills a grid of image cells from a list of image URL strings, loading each image and rounding it
 * to radius 8. Tapping a cell opens NewsLookBigPicActivity with the whole list, positioned at the
 * tapped index.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseYqAdapter;
import com.belvotix.jinong.ui.home.activity.NewsLookBigPicActivity;
import com.belvotix.jinong.ui.home.entity.ImagesBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.ViewHolderUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class NewsGridPicAdapter extends BaseYqAdapter<String> {

    /**
     * Overwritten on every getView call, so it only ever refers to the most recently bound cell.
     */
    private ImageView iv;

    public NewsGridPicAdapter(Context ct, List<String> list) {
        super(ct, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only a new cell is inflated, and it is inflated
        // without a parent.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_image,null,false);
        }

        iv = ViewHolderUtil.get(convertView, R.id.iv_show_pic);
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), list.get(position), iv);
        OutlineProviderUtil.setBgRadius(iv, 8);

        // Opens the activity only when AppUtils.isFastClick(false) returns true. The whole list is
        // wrapped in an ImagesBean and passed under "imagesBean", and the tapped index is passed
        // under "currentPosition"; for example, tapping the third cell passes 2.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick(false)){
                    Intent intent = new Intent(ct, NewsLookBigPicActivity.class);
                    Bundle bundle = new Bundle();
                    ImagesBean imagesBean = new ImagesBean();
                    imagesBean.setImages(list);
                    bundle.putSerializable("imagesBean",imagesBean);
                    intent.putExtra("currentPosition",position);
                    intent.putExtras(bundle);
                    ct.startActivity(intent);
                }
            }
        });

        return convertView;
    }
}
