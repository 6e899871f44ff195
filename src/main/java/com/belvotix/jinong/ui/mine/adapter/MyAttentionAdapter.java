/*
 * Lists followed or following users with name, home area, rounded photo and a follow-state button
 * whose look depends on the list type and on mutual following.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.MyAttentionBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<MyAttentionBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Fixed by the constructor; 1 gives every row the same cancel-style button, and any other
     * value lets each item's isConcern choose the style.
     */
    private int type;

    public MyAttentionAdapter(List<MyAttentionBean.DataBean.RecordsBean> data, int type) {
        super(R.layout.item_attention_user_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyAttentionBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_user_name, item.getNickName());
        holder.setText(R.id.tv_user_address, item.getHomeArea());
        ImageView iv_user_photo = holder.getView(R.id.iv_user_photo);
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getHeadPhoto(), iv_user_photo);
        // Rounds the photo's corners with radius 8 after the load starts, so the outline applies
        // whatever image arrives.
        OutlineProviderUtil.setBgRadius(iv_user_photo, 8);
        TextView tv_attention = holder.getView(R.id.tv_attention);
        // Every branch sets background, text color and text together, so a recycled row never
        // mixes styles from two items.
        if (type == 1) {
            tv_attention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
            tv_attention.setTextColor(getContext().getResources().getColor(R.color.text_999999));
            tv_attention.setText(getContext().getResources().getString(R.string.str_cancel));
        } else {
            // IsConcern 1 shows the mutual-follow style with white text on the bg_news_attention
            // image; any other value shows the gray already-followed style.
            if (item.getIsConcern() == 1) {
                tv_attention.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_news_attention));
                tv_attention.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_attention.setText(getContext().getResources().getString(R.string.str_each_other_attention));
            } else {
                tv_attention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
                tv_attention.setTextColor(getContext().getResources().getColor(R.color.text_999999));
                tv_attention.setText(getContext().getResources().getString(R.string.str_al_attention));
            }
        }
    }
}
