/*
 * Binds each user of a news detail's user list as one image in item_agree_photo. Only the head
 * photo is loaded, and it gets radius-8 rounding when a photo is present.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.NewsDetailBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class NewsAgreePicListAdapter extends BaseQuickAdapter<NewsDetailBean.DataBean.UserListBean, BaseViewHolder> {

    public NewsAgreePicListAdapter(@Nullable List<NewsDetailBean.DataBean.UserListBean> data) {
        super(R.layout.item_agree_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailBean.DataBean.UserListBean item) {
        // convert binds only this image, so every other view in item_agree_photo keeps whatever
        // state it was inflated or recycled with.
        ImageView imageView = helper.getView(R.id.iv_agree_photo);
        // A null head photo skips rounding; loading null drops a previous bind's request and shows
        // the default user photo.
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getHeadPhoto(), imageView);
        if (item.getHeadPhoto() != null) {
            OutlineProviderUtil.setBgRadius(imageView, 8);
        }
    }
}
