/*
 * Binds message records to list rows, showing the title, the creation time and a small red dot for
 * unread messages.
 */
package com.belvotix.jinong.ui.home.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.MessageListBean;

import java.util.List;

/**
 * 描述:消息列表
 */
public class MessageListAdapter  extends BaseQuickAdapter<MessageListBean.DataBean.RecordsBean, BaseViewHolder> {
    public MessageListAdapter(List<MessageListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean.RecordsBean item) {
        TextView tvTitle = helper.getView(R.id.tv_message_title);
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        tvTitle.setText(Html.fromHtml(item.getTitle()));
        helper.setText(R.id.tv_message_date,item.getCreateTime());
        //isRead为0时显示小红点
        if(item.getIsRead()==0){
            // The dot's visibility is set in both branches, so a recycled row does not keep the
            // dot from an unread message.
            helper.setVisible(R.id.iv_under,true);
        }else {
            helper.setVisible(R.id.iv_under,false);
        }
    }
}
