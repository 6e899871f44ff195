/*
 * Lists coupon mailing requests, one row each. A row shows the coupon name, the number of coupons
 * used, and a status badge whose text, colour and background all come from applyState.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.PostRecordBean;

import java.util.List;

public class SuzerainPostAdapter extends BaseQuickAdapter<PostRecordBean.DataBean.ListBean, BaseViewHolder> {
    public SuzerainPostAdapter(List<PostRecordBean.DataBean.ListBean> list) {
        super(R.layout.item_suzerain_post_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostRecordBean.DataBean.ListBean item) {

        helper.setText(R.id.item_post_name, item.getCouponsName());
        // A useNum of 3 displays "x3张".
        helper.setText(R.id.item_post_way, "x" + item.getUseNum() + "张");
        // State 0 means not yet shipped, 1 means shipped, and 2 means finished. Each branch sets
        // the badge text, text colour and background shape together, so the three always match for
        // a given state.
        if (item.getApplyState() == 0) {
            helper.setText(R.id.item_post_state, "未发货");
            helper.setTextColorRes(R.id.item_post_state, R.color.bg_F8AE12);
            helper.setBackgroundResource(R.id.item_post_state, R.drawable.shape_suzerain_post_not);
        } else if (item.getApplyState() == 1) {
            helper.setText(R.id.item_post_state, "已发货");
            helper.setTextColorRes(R.id.item_post_state, R.color.bg_FC6C3D);
            helper.setBackgroundResource(R.id.item_post_state, R.drawable.shape_suzerain_post_in);
        } else if (item.getApplyState() == 2) {
            helper.setText(R.id.item_post_state, "已完成");
            helper.setTextColorRes(R.id.item_post_state, R.color.bg_06851E);
            helper.setBackgroundResource(R.id.item_post_state, R.drawable.shape_suzerain_post_finish);
        }
    }
}
