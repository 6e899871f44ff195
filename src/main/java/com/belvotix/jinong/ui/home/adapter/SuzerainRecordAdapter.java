/*
 * Binds order records to list rows, showing the package name, the order number, the pay time, the
 * pay method, and the total and paid amounts.
 */
package com.belvotix.jinong.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.SuzerainRecordBean;

import java.util.List;

/**
 * 描述: 订单记录列表
 */
public class SuzerainRecordAdapter extends BaseQuickAdapter<SuzerainRecordBean.DataBean, BaseViewHolder> {

    public SuzerainRecordAdapter(List<SuzerainRecordBean.DataBean> data) {
        super(R.layout.item_suzerain_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuzerainRecordBean.DataBean item) {
        helper.setText(R.id.item_record_name,item.getPackageName());
        // The amount is rounded and then divided by 100, e.g. 1999.6 rounds to 2000 and shows as
        // "20.0". The same total is written into both the price and total-price fields.
        helper.setText(R.id.item_record_price,""+Math.round(item.getTotalAmount())/100.0);
        helper.setText(R.id.item_record_number,item.getOwnerOrderNum());
        helper.setText(R.id.item_record_totalprice, ""+ Math.round(item.getTotalAmount())/100.0);
        // The paid amount uses the same rounding and scaling as the total.
        helper.setText(R.id.item_record_realprice,""+Math.round(item.getPayAmount())/100.0);
        helper.setText(R.id.item_record_time,item.getPayTime());
        helper.setText(R.id.item_record_way,item.getPayTypeName());
    }
}
