/*
 * Binds each day of the sign-in rewards to one of two card layouts. Type 0 uses a short card and
 * type 1 a long card. Every card shows the score and day number, styled by whether that day is
 * signed in. The card background is chosen from the row's view type and, for short cards, from the
 * row's position.
 */
package com.belvotix.jinong.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.SignInIntegralBean;

import java.util.List;

/**
 * 描述:签到积分适配器
 */
public class SignInIntegralAdapter extends BaseMultiItemQuickAdapter<SignInIntegralBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The context is held only to look up colors in convert.
     */
    private Context context;

    public SignInIntegralAdapter(List<SignInIntegralBean.DataBean.ListBean> data, Context context) {
        super(data);
        this.context = context;
        // The view type comes from each item's own type value, so 0 and 1 are the only values that
        // get a layout.
        addItemType(0, R.layout.item_integral_short);
        addItemType(1,  R.layout.item_integral_long);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInIntegralBean.DataBean.ListBean item) {
        // For example, a score of 5 for week 3 shows "+5" and "第3天".
        helper.setText(R.id.tv_integral,"+"+item.getScore());//积分
        helper.setText(R.id.tv_days,"第"+item.getWeek()+"天");
        if(item.isSignFlag()){ //已签到
            helper.setBackgroundResource(R.id.tv_integral,R.drawable.bg_button_orange_corner);
            helper.setTextColor(R.id.tv_integral, context.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_days,  context.getResources().getColor(R.color.white));
            TextView daysV=helper.getView(R.id.tv_days);
            // Signed-in days use 12 for the day label and other days use 10, so the size must be
            // set in both branches for recycled rows.
            daysV.setTextSize(12);
        }else { //未签到
            helper.setBackgroundResource(R.id.tv_integral,R.drawable.bg_integral_round);
            helper.setTextColor(R.id.tv_integral, context.getResources().getColor(R.color.text_999999));
            helper.setTextColor(R.id.tv_days,  context.getResources().getColor(R.color.text_999999));
            TextView daysV=helper.getView(R.id.tv_days);
            daysV.setTextSize(10);
        }

        //背景图片是否加载红色渐变  ,getViewType-->因为RecyclerView中的小部件可以重用，那么如果一个adapter有多种布局，那么会出现相同的正在使用的小部件被传递去绑定另一种布局的数据，
        //这会导致布局混乱
        switch (helper.getItemViewType()){
            case 0: //短布局0
                if(item.isSignFlag()){
                    //item 取模
                    int mod = getItemPosition(item) % 2;
                    helper.setBackgroundResource(R.id.cl_integral_bg,  mod == 0 ?  R.mipmap.iv_integral_card_red_one  : R.mipmap.iv_integral_card_red_two);
                }else { //未签到
                    int mod = getItemPosition(item) % 2;
                    helper.setBackgroundResource(R.id.cl_integral_bg, mod == 0 ? R.mipmap.iv_integral_card_gray_one  : R.mipmap.iv_integral_card_gray_two);
                }
                break;

            case 1: //长布局1
                // Long cards have a single red or gray background and no alternation.
                helper.setBackgroundResource(R.id.cl_integral_bg, item.isSignFlag()  ? R.mipmap.iv_integral_card_red_three  : R.mipmap.iv_integral_card_gray_three);
                break;
        }

    }




}
