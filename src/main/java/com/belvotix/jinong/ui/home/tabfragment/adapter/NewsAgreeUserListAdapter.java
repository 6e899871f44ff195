/*
 * Binds each like record to a user row showing the avatar, the nickname, a line with publish and
 * fan counts, and a follow button. The button's look or visibility depends on the record's concern
 * state. convert picks one of the two styling helpers at the bottom for each row, and those
 * helpers are the only code that sets the button's background, color and label.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.tabfragment.entity.NewsAgreeListBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

/**
 * 描述：点赞用户列表
 **/
public class NewsAgreeUserListAdapter
        extends BaseQuickAdapter<NewsAgreeListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * The given records become the adapter's data, and each one is bound to item_agree_list_user.
     */
    public NewsAgreeUserListAdapter(List<NewsAgreeListBean.DataBean.RecordsBean> records) {
        super(R.layout.item_agree_list_user, records);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsAgreeListBean.DataBean.RecordsBean record) {
        ImageView userPhoto = helper.getView(R.id.iv_user_photo);
        // The avatar is rounded to radius 8 only when a photo path is present; a null path drops a
        // previous bind's request and shows the default user photo.
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), record.getHeadPhoto(), userPhoto);
        if (record.getHeadPhoto() != null) {
            OutlineProviderUtil.setBgRadius(userPhoto, 8);
        }
        helper.setText(R.id.tv_user_name, record.getNickName());
        // Builds the info line from the two counts; for example, publishCount 3 and fansCount 12
        // give "发布3篇文章,12个粉丝".
        helper.setText(R.id.tv_user_info, "发布" + record.getPublishCount() + "篇文章," + record.getFansCount()+"个粉丝");

        TextView attention = helper.getView(R.id.tv_attention);
        // Values 1 and 2 show and restyle the button, and 3 hides it. Any other value changes
        // neither visibility nor style, so a recycled row keeps whatever its previous bind left.
        switch (record.getIsConcern()){
            case 1:
                //未关注
                helper.setVisible(R.id.tv_attention,true);
                unAttention(attention);
                break;
            case 2:
                //已关注
                helper.setVisible(R.id.tv_attention,true);
                inAttention(attention);
                break;
            case 3:
                helper.setVisible(R.id.tv_attention,false);
                break;
        }
    }

    /**
     * Followed look: a gray rounded background, text_999999 color and the str_al_attention label.
     */
    private void inAttention(TextView attention) {
        attention.setBackground(MyApplication.getContext().getDrawable(R.drawable.bg_common_gray_round));
        attention.setTextColor(MyApplication.getContext().getResources().getColor(R.color.text_999999));
        attention.setText(MyApplication.getContext().getString(R.string.str_al_attention));
    }

    /**
     * Unfollowed look: the bg_news_attention image as background, white text and the str_attention
     * label.
     */
    private void unAttention(TextView attention){
        attention.setBackground(MyApplication.getContext().getDrawable(R.mipmap.bg_news_attention));
        attention.setTextColor(MyApplication.getContext().getResources().getColor(R.color.white));
        attention.setText(MyApplication.getContext().getString(R.string.str_attention));
    }
}
