/*
 * Binds category entries to a list row, showing the name in orange when the entry is checked and
 * in dark gray otherwise.
 */
package com.belvotix.jinong.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.tabfragment.entity.LevelCategoryBean;

import java.util.List;

/**
 * 描述:选择分类
 */
public class ChooseClassifyAdapter extends BaseQuickAdapter<LevelCategoryBean.levelCategoryData, BaseViewHolder> {
    public ChooseClassifyAdapter( List<LevelCategoryBean.levelCategoryData> data) {
        super(R.layout.item_choose_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCategoryBean.levelCategoryData item) {
        TextView itemClassify = helper.getView(R.id.item_classify);
        itemClassify.setText(item.getCateName());
        // The color is set in both branches because recycled rows keep the color of the item they
        // showed last.
        if (item.isCheck()) {
            itemClassify.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
        } else {
            itemClassify.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        }
    }
}
