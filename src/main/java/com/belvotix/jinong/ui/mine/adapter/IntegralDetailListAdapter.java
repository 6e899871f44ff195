/*
 * Lists points history rows with task name, date, a direction text colored by the record's code,
 * and an optional content line.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.IntegralDetailListBean;
import com.belvotix.jinong.utils.AppUtils;

import java.util.List;

public class IntegralDetailListAdapter extends BaseQuickAdapter<IntegralDetailListBean.DataBean.RecordsBean, BaseViewHolder> {

    public IntegralDetailListAdapter(List<IntegralDetailListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_integral_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_detail_content, item.getTaskName());
        helper.setText(R.id.tv_detail_date, item.getCreateTime());
        TextView textView = helper.getView(R.id.tv_detail_num);
        // Only code "0" gets the text_333333 color; other codes, and a null code, because the
        // constant is on the left, get text_F59A23. Both branches set the same direction text, so
        // the code changes only the color.
        if ("0".equals(item.getCode())) {
            textView.setText(item.getDirection());
            textView.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        } else {
            textView.setText(item.getDirection());
            textView.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
        }
        // tv_detail_integral shows the content when AppUtils.isNull rejects it. Otherwise the
        // view is cleared.
        if (!AppUtils.isNull(item.getContent())) {
            helper.setText(R.id.tv_detail_integral, item.getContent());
        } else {
            helper.setText(R.id.tv_detail_integral, "");
        }
    }
}
