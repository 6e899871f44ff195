/*
 * Lists invited friends with their nickname, whether they have logged in, and a remind button that
 * is enabled only for friends who have neither logged in nor been reminded.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.InviteFriendBean;

import java.util.List;

public class InviteFriendAdapter extends BaseQuickAdapter<InviteFriendBean.DataBean, BaseViewHolder> {
    public InviteFriendAdapter(List<InviteFriendBean.DataBean> data) {
        super(R.layout.item_invite_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendBean.DataBean item) {
        helper.setText(R.id.item_friend_name, item.getNickname());
        // Only 0 and 1 are mapped; other values leave the login text unchanged.
        if (item.getIsLogin() == 0) {
            helper.setText(R.id.item_friend_login, "否");
        } else if (item.getIsLogin() == 1) {
            helper.setText(R.id.item_friend_login, "是");
        }
        // Both conditions must hold for an active button; a friend who logged in, or who was
        // already reminded, gets the disabled background and an unclickable button.
        if (item.getIsLogin() == 0 && item.getIsRemind() == 0) {
            helper.setBackgroundResource(R.id.item_btn_remind, R.drawable.bg_choose_sure);
            // recycled holders may have been made unclickable by an earlier item
            helper.findView(R.id.item_btn_remind).setClickable(true);
        } else {
            helper.setBackgroundResource(R.id.item_btn_remind, R.drawable.bg_invite_hint_false);
            helper.findView(R.id.item_btn_remind).setClickable(false);
        }
    }
}
