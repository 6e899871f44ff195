/*
 * Shows post categories in a list, one row per PublishNewsTypeBean.DataBean. Each row shows only
 * the category's name; the id is not put on screen.
 */
package com.belvotix.jinong.ui.publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.publish.entity.PublishNewsTypeBean;

import java.util.List;

/**
 * 发帖弹框中的文章分类
 */
public class PublishTypeListAdapter extends BaseQuickAdapter<PublishNewsTypeBean.DataBean, BaseViewHolder> {

    public PublishTypeListAdapter(List<PublishNewsTypeBean.DataBean> data) {
        super(R.layout.item_publish_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishNewsTypeBean.DataBean item) {
        // convert runs every time a row is bound or rebound, so each call must set the text again;
        // a reused row would otherwise show an older name.
        helper.setText(R.id.tv_publish_type, item.getName());
    }
}
