/*
 * Shows the head of a list of followed users as a short horizontal strip of photo-and-name tiles.
 * The first row is always drawn as an "add" tile, whatever bean it holds, and the list is capped
 * at five rows.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.tabfragment.entity.UserAttentionPublishNewsBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class AttentionUserListAdapter extends BaseQuickAdapter<UserAttentionPublishNewsBean.DataBean.ConcernUserBean, BaseViewHolder> {

    public AttentionUserListAdapter(@Nullable List<UserAttentionPublishNewsBean.DataBean.ConcernUserBean> data) {
        super(R.layout.item_attention_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAttentionPublishNewsBean.DataBean.ConcernUserBean item) {
        // getItemPosition looks the bean up in the data list, so the bean at index 0 is drawn as
        // the fixed add-user icon with the str_add label, and its own photo and name are ignored.
        if (getItemPosition(item)==0){
            ImageView imageView = helper.getView(R.id.iv_user_photo);
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), R.mipmap.icon_add_attention_user, imageView);
            helper.setText(R.id.tv_user_name, getContext().getString(R.string.str_add));
        }else {
            ImageView imageView = helper.getView(R.id.iv_user_photo);
            GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getHeadPhoto(), imageView);
            // Only real user photos get the radius-8 rounding; the add icon at position 0 is
            // loaded without it.
            OutlineProviderUtil.setBgRadius(imageView, 8);
            helper.setText(R.id.tv_user_name, item.getNickName());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at five rows, e.g. 8 followed users give 5 rows (the add tile plus data
        // items 1 to 4), and 3 give 3; an empty list gives 0.
        return getData().size()<=5?getData().size():5;
    }
}
