/*
 * Shows coupons the user can apply, with name, validity text, usage rules and a selected or
 * unselected icon taken from each item's isSelect flag.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.SelectCouponsBean;

import java.util.List;

public class CardVoucherCanUseAdapter extends BaseQuickAdapter<SelectCouponsBean.DataBean, BaseViewHolder> {
    public CardVoucherCanUseAdapter(List<SelectCouponsBean.DataBean> data) {
        super(R.layout.item_cardvoucher_can_use, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCouponsBean.DataBean item) {
        helper.setText(R.id.tv_can_use_name, item.getCouponsName());
        // Indate 1 prints the start and end times, 2 prints a permanent term; any other value
        // leaves this view's text as it was.
        if (item.getIndate() == 1) {
            helper.setText(R.id.tv_can_use_time, "有效日期：" + item.getStartTime() + "-" + item.getEndTime());
        } else if (item.getIndate() == 2) {
            helper.setText(R.id.tv_can_use_time, "有效日期：" + "永久期限");
        }
        // The icon follows isSelect each time a row binds, so after changing the flag the adapter
        // must be notified for the icon to update.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.item_img_state, R.mipmap.menu_choose_selected);
        } else {
            helper.setBackgroundResource(R.id.item_img_state, R.mipmap.menu_choose_unselected);
        }
        helper.setText(R.id.item_rule_content, "使用规则:" + item.getInstructions());
    }
}
