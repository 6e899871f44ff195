/*
 * Binds a page of users who can be followed into item_attention_user_list rows. Each row shows a
 * nickname, a summary of article and fan counts, a rounded head photo and a follow button. The
 * button is styled from the bean's userConcern value.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.ChooseUserAttentionBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class ChooseUserAttentionAdapter extends BaseQuickAdapter<ChooseUserAttentionBean.DataBean.RecordsBean, BaseViewHolder> {

    public ChooseUserAttentionAdapter(@Nullable List<ChooseUserAttentionBean.DataBean.RecordsBean> data) {
        super(R.layout.item_attention_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseUserAttentionBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_user_name, item.getNickName());
        // Builds the summary line from the two counts, e.g. articleCount 3 and fansCount 12 give
        // "发布3篇文章,12个粉丝".
        helper.setText(R.id.tv_user_address, "发布" + item.getArticleCount() + "篇文章," + item.getFansCount() + "个粉丝");
        ImageView imageView = helper.getView(R.id.iv_user_photo);
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getHeadPhoto(), imageView);
        OutlineProviderUtil.setBgRadius(imageView, 8);
        TextView textView = helper.getView(R.id.tv_attention);
        // A userConcern of 1 gives the gray already-following button, and any other value gives
        // the follow button. Each branch sets background, text and color, so a recycled row never
        // keeps the other state's look.
        if (item.getUserConcern() == 1) {
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
            textView.setText(getContext().getResources().getString(R.string.str_al_attention));
            textView.setTextColor(getContext().getResources().getColor(R.color.text_999999));
        } else {
            textView.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_news_attention));
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setText(getContext().getResources().getString(R.string.str_attention));
        }
    }

}
