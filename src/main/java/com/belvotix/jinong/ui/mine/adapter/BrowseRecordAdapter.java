/*
 * Shows browse-history news rows with a gray category prefix, like and view counts, and a date
 * header shown only at the start of each run of rows sharing a creation time.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.widget.SpannableStringUtil;

import java.util.List;

public class BrowseRecordAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {
    public BrowseRecordAdapter(List<RecordsBean> data) {
        super(R.layout.item_browse_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordsBean item) {
        // Builds "#category#" plus two spaces; for category Crops and title Rain the text is
        // "#Crops#  Rain" and only "#Crops#  " gets the gray color.
        StringBuilder classices = new StringBuilder().append("#").append(item.getCategoryName()).append("#").append("  ");
        String title = classices.toString() + item.getTitle();

        TextView label = holder.getView(R.id.tv_news_title);
        SpannableStringUtil.setSectionTextColor(getContext(), title, classices.toString(), R.color.text_999999, label);

        holder.setText(R.id.tv_news_agree_num, String.valueOf(item.getLikes()));
        holder.setText(R.id.tv_news_browse_num, String.valueOf(item.getBrowse()));

        TextView tv_browse_date = holder.getView(R.id.tv_browse_date);
        tv_browse_date.setText(item.getCreateTime());
        // The header shows for the first row or when the time differs from the row before, so rows
        // with equal times must be adjacent in the data for grouping to work.
        int position = getItemPosition(item);
        if (position == 0) {
            tv_browse_date.setVisibility(View.VISIBLE);
        } else {
            if (item.getCreateTime().equals(getData().get(position - 1).getCreateTime())) {
                tv_browse_date.setVisibility(View.GONE);
            } else {
                tv_browse_date.setVisibility(View.VISIBLE);
            }
        }
    }


}
