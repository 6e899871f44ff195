/*
 * Binds each coupon record to one row of the card-voucher list. The library adapter inflates the
 * item layout for each row and calls convert with that row's bean. convert fills in the name,
 * validity and rules, then uses the coupon state to choose a background and which action view to
 * show.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.CardVoucherBean;

import java.util.List;

public class MyCardCoucherAdapter extends BaseQuickAdapter<CardVoucherBean.DataBean.ListBean, BaseViewHolder> {

    public MyCardCoucherAdapter(List<CardVoucherBean.DataBean.ListBean> data) {
        super(R.layout.item_my_cardvoucher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardVoucherBean.DataBean.ListBean item) {


        helper.setText(R.id.item_card_type, item.getCouponsName());

        // An indate of 1 shows the start and end times joined by a hyphen, for example "有效日期:A-B".
        // An indate of 2 shows the permanent-term text instead.
        if (item.getIndate() == 1) {
            helper.setText(R.id.item_card_validity, "有效日期:" + item.getStartTime() + "-" + item.getEndTime());
        } else if (item.getIndate() == 2) {
            helper.setText(R.id.item_card_validity, "有效日期:" + "永久期限");
        }


        helper.setText(R.id.item_card_rule, "使用规则:" + item.getInstructions());

        // Each state sets the background and both action views together, so a recycled row keeps
        // nothing from the coupon it showed before. State 0 shows only the use button, 1 shows
        // only the detail view, and 99 shows neither.
        if (item.getCouponsState() == 0) {
            //未使用
            helper.setBackgroundResource(R.id.rl_cardvoucher, R.mipmap.card_normal);
            helper.setVisible(R.id.tv_to_use, true);
            helper.setVisible(R.id.item_card_detail, false);
        } else if (item.getCouponsState() == 1) {
            //已使用
            helper.setBackgroundResource(R.id.rl_cardvoucher, R.mipmap.card_used);
            helper.setVisible(R.id.tv_to_use, false);
            helper.setVisible(R.id.item_card_detail, true);
        } else if (item.getCouponsState() == 99) {
            //已过期
            helper.setBackgroundResource(R.id.rl_cardvoucher, R.mipmap.card_expired);
            helper.setVisible(R.id.tv_to_use, false);
            helper.setVisible(R.id.item_card_detail, false);
        }

    }
}
