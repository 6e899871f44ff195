/*
 * Lists the tracking events of a shipment, one row per event, each showing its node status, time
 * and description copied straight from the bean.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.LogisticsBean;

import java.util.List;

public class SuzerainLogisticsAdapter extends BaseQuickAdapter<LogisticsBean.DataBeanX.DataBean, BaseViewHolder> {
    public SuzerainLogisticsAdapter(List<LogisticsBean.DataBeanX.DataBean> list) {
        super(R.layout.item_logistics, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.DataBeanX.DataBean item) {

        helper.setText(R.id.item_status, item.getStatus());//	 	流程节点
        helper.setText(R.id.item_time, item.getTime());//	时间
        // Here getContext is the bean's own getter for the event text. It is not the adapter's
        // getContext.
        helper.setText(R.id.item_content, item.getContext());//	内容
    }
}
