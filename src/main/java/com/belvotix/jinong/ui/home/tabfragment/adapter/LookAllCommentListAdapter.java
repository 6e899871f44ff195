/*
 * Binds the replies under a news comment into item_look_all_comment_replay rows. Each row shows
 * the creator's rounded photo, name, time, text and like count. A nested "@name reply" block
 * appears when the record has a replier, and the like icon and count color follow isLike.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.NewsDetailBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class LookAllCommentListAdapter extends BaseQuickAdapter<NewsDetailBean.DataBean.CommentMapBean.Map2Bean, BaseViewHolder> {

    public LookAllCommentListAdapter(@Nullable List<NewsDetailBean.DataBean.CommentMapBean.Map2Bean> data) {
        super(R.layout.item_look_all_comment_replay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailBean.DataBean.CommentMapBean.Map2Bean item) {
        ImageView imageView = helper.getView(R.id.iv_user_photo);
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), item.getHeadPhoto(), imageView);
        OutlineProviderUtil.setBgRadius(imageView, 8);
        helper.setText(R.id.tv_user_name, item.getCreatorNickName());
        helper.setText(R.id.tv_publish_date, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getCreatorContent());
        // The like count is set as text here, and its color is chosen further down from isLike.
        helper.setText(R.id.tv_agree_num, String.valueOf(item.getCommentThumbs()));

        // The reply block shows only when replierNickName is non-empty, as "@" plus the nickname,
        // a space and the reply, e.g. "@grower thanks". Otherwise it is set to GONE, so a reused
        // row does not keep the previous reply.
        if (!TextUtils.isEmpty(item.getReplierNickName())) {
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_comment_replay);
            linearLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comment_replay,"@"+item.getReplierNickName()+" "+item.getReplierContent());
        } else {
            helper.getView(R.id.ll_comment_replay).setVisibility(View.GONE);
        }
        // An isLike of 0 is drawn as liked (the filled icon and orange count), and any other value
        // as not liked (an outline icon and dark count).
        TextView like = helper.getView(R.id.tv_agree_num);
        //点赞状态显示
        if (item.getIsLike() == 0) {
            helper.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_true_big);
            like.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
        } else {
            helper.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_false);
            like.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        }

    }
}
