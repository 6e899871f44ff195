/*
 * Fills each specification row: the container gets rounded corners of radius 5, the text shows the
 * spec name, and the text background colour shows whether the item is selected.
 */
package com.belvotix.jinong.ui.home.shop;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.ShopDetailBean;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class ShopSpecificationAdapter extends BaseQuickAdapter<ShopDetailBean.DataBean.SpecificationsBean, BaseViewHolder> {
    public ShopSpecificationAdapter(List<ShopDetailBean.DataBean.SpecificationsBean> data) {
        super(R.layout.item_shop_specification,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.DataBean.SpecificationsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_specification);
        OutlineProviderUtil.setBgRadius(linearLayout, 5);
        TextView textView = helper.getView(R.id.tv_area_name);
        textView.setText(item.getName());
        // A selected spec uses bg_FCE0BC and any other uses bg_F4F4F4. The colour is only set when
        // a row is bound, so the adapter must be notified after isSelect changes for the colour to
        // follow.
        textView.setBackgroundColor(getContext().getResources().getColor(item.isSelect()? R.color.bg_FCE0BC:R.color.bg_F4F4F4));
    }
}
