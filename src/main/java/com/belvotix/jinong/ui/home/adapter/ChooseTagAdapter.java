/*
 * Binds tag entries to a list row, showing a checked tag as white text on an orange background and
 * an unchecked tag as black text on a gray rounded background.
 */
package com.belvotix.jinong.ui.home.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.tabfragment.entity.ChooseTagBean;

import java.util.List;

/**
 * 描述:选择标签
 */
public class ChooseTagAdapter extends BaseQuickAdapter<ChooseTagBean, BaseViewHolder> {
    public ChooseTagAdapter( List<ChooseTagBean> data) {
        super(R.layout.item_choose_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseTagBean item) {
        helper.setText(R.id.tv_tag,item.getTag());
        // Both branches set color and background, so a recycled row never keeps the look of a
        // previously checked tag.
        if(item.isCheck()){
            helper.setTextColor(R.id.tv_tag, Color.WHITE);
            helper.setBackgroundResource(R.id.tv_tag,R.drawable.bg_button_orange_corner);
        }else {
            helper.setTextColor(R.id.tv_tag, Color.BLACK);
            helper.setBackgroundResource(R.id.tv_tag,R.drawable.bg_common_gray_round);
        }
    }
}
