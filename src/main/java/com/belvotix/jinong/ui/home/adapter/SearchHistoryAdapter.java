/*
 * Binds each search history entry to a row by showing its name.
 */
package com.belvotix.jinong.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.SearchHistoryBean;

import java.util.List;

/**
 * 描述:搜索界面的历史记录
 */
public class SearchHistoryAdapter  extends BaseQuickAdapter<SearchHistoryBean.DataBean, BaseViewHolder> {
    public SearchHistoryAdapter(List<SearchHistoryBean.DataBean> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean.DataBean item) {
        helper.setText(R.id.tv_history,item.getName());
    }
}
