/*
 * Renders a product's codes as rounded chips whose colours show whether a code is bought and, if
 * it is not, whether it is selected. The adapter only reads the bean flags, so changing a
 * selection means updating the beans and asking the adapter to redraw.
 */
package com.belvotix.jinong.ui.home.shop;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.ShopDetailBean;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class ShopCodeAdapter extends BaseQuickAdapter<ShopDetailBean.DataBean.SpecificationsBean.ProductCodesBean, BaseViewHolder> {
    public ShopCodeAdapter(@Nullable List<ShopDetailBean.DataBean.SpecificationsBean.ProductCodesBean> data) {
        // Each row inflates the item_shop_code layout.
        super(R.layout.item_shop_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.DataBean.SpecificationsBean.ProductCodesBean item) {
        LinearLayout ll_code = helper.getView(R.id.ll_code);
        //圆角
        OutlineProviderUtil.setBgRadius(ll_code, 5);
        TextView tv_code = helper.getView(R.id.tv_code);
        tv_code.setText(item.getCode());
        // Only codes not yet bought reflect isSelect, in both text and background. A bought code
        // always uses the plain text colour and a light background.
        if (item.isIsBuy()) {
            // Text colour and background are set in every branch, so a recycled row never keeps
            // another code's state.
            tv_code.setTextColor(getContext().getResources().getColor(R.color.text_333333));
            tv_code.setBackgroundColor(getContext().getResources().getColor(R.color.bg_F4F4F4));
        } else {
            tv_code.setTextColor(getContext().getResources().getColor(item.isSelect() ? R.color.white : R.color.text_333333));
            tv_code.setBackgroundColor(getContext().getResources().getColor(item.isSelect() ? R.color.text_F59A23 : R.color.bg_E4E4E4));
        }
    }
}
