/*
 * Shows purchasable packages as selectable cards. The stored price is converted from hundredths to
 * a two-decimal amount, and each card is styled by the bean's select flag.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.SuzerainMealBean;

import java.text.DecimalFormat;
import java.util.List;

public class SuzerainMealAdapter extends BaseQuickAdapter<SuzerainMealBean.DataBean, BaseViewHolder> {
    public SuzerainMealAdapter(List<SuzerainMealBean.DataBean> list) {
        super(R.layout.item_meal, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuzerainMealBean.DataBean item) {
        // The pattern forces two decimals and at least one integer digit. A packagePrice of 1990
        // shows as "19.90元", and 5 shows as "0.05元".
        DecimalFormat df = new DecimalFormat("#0.00");
        helper.setText(R.id.item_meal_price, df.format((Double.valueOf(item.getPackagePrice()) / 100)) + "元");
        helper.setText(R.id.item_meal_name, item.getPackageName());


        // Both branches set the same four properties, so a recycled card never keeps the highlight
        // of a previously selected package. Which card is marked selected is decided entirely by
        // whoever sets the beans' select flags.
        if (item.getSelect()) {
            //当前选中
            helper.setBackgroundResource(R.id.rl_item_meal, R.mipmap.menu_selected_bg);//背景
            helper.setBackgroundResource(R.id.item_img_selected, R.mipmap.menu_choose_selected);//icon
            helper.setTextColorRes(R.id.item_meal_price, R.color.bg_06851E);//颜色
            helper.setTextColorRes(R.id.item_meal_name, R.color.text_333333);
        } else {
            //其他
            helper.setBackgroundResource(R.id.rl_item_meal, R.mipmap.menu_unselected_bg);//背景
            helper.setBackgroundResource(R.id.item_img_selected, R.mipmap.menu_choose_unselected);//icon
            helper.setTextColorRes(R.id.item_meal_price, R.color.text_999999);//颜色
            helper.setTextColorRes(R.id.item_meal_name, R.color.text_999999);
        }


    }
}
