/*
 * Binds each product review to the item_shop_comment layout through BaseQuickAdapter. convert sets
 * a RatingBar from the integer score and a text view from the review content.
 */
package com.belvotix.jinong.ui.home.shop;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.home.entity.ShopCommentListBean;

import java.util.List;

/**
 * 商品评价: 星级和评价内容
 */
public class ShopCommentListAdapter extends BaseQuickAdapter<ShopCommentListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Every row uses the same layout; data is the initial list handed to BaseQuickAdapter.
     */
    public ShopCommentListAdapter(List<ShopCommentListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_shop_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentListBean.DataBean.RecordsBean item) {
        RatingBar ratingBar = helper.getView(R.id.rating_comment_score);
        // The int score widens to a float rating, so a score of 4 sets a rating of 4.0.
        ratingBar.setRating(item.getScore());
        helper.setText(R.id.tv_comment_content, item.getContent());
    }
}
