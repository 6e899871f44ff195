/*
 * Shows wallet transactions, each with its reason text, time and a signed amount whose colour
 * marks whether money came in or went out.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.WalletBillBean;

import java.util.List;

public class WalletDetailAdapter extends BaseQuickAdapter<WalletBillBean.DataBean.ListBean, BaseViewHolder> {
    public WalletDetailAdapter(List<WalletBillBean.DataBean.ListBean> list) {
        super(R.layout.item_wallet_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBillBean.DataBean.ListBean item) {
        helper.setText(R.id.item_detail_type, item.getDealReasonStr());//名称
        helper.setText(R.id.item_detail_time, item.getDealTime());//时间
        if (item.getDealType() == 1) {
            //dealtype（1 增加 ，2，减少）
            helper.setText(R.id.tv_detail_count, "+" + Math.round(item.getDealAmount()) / 100.0);
            helper.setTextColorRes(R.id.tv_detail_count, R.color.text_F59A23);

        } else if (item.getDealType() == 2) {
            // Type 2 uses the same rounding and division as type 1, but shows a minus sign in the
            // darker text colour.
            helper.setText(R.id.tv_detail_count, "-" + Math.round(item.getDealAmount()) / 100.0);
            helper.setTextColorRes(R.id.tv_detail_count, R.color.text_333333);
        }


    }
}
