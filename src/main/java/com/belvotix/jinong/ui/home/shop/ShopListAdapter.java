/*
 * Binds shop product rows to item_shop_list in BaseQuickAdapter's convert. The photo is loaded
 * through GlideLoadUtil with the application context, and the title and price text are set.
 */
package com.belvotix.jinong.ui.home.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

/**
 * 商城商品列表: 图片取 ';' 分隔的第一张, 价格按元显示
 */
public class ShopListAdapter extends BaseQuickAdapter<ShopListBean.DataBean.RecordsBean, BaseViewHolder> {
    public ShopListAdapter(List<ShopListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.RecordsBean item) {
        // The image load is skipped when AppUtils.isNull reports the picture string.
        if (!AppUtils.isNull(item.getPicture())) {
            ImageView ivShopPic = helper.getView(R.id.iv_shop_pic);
            // "a.jpg;b.jpg" loads a.jpg; a string without ';' loads as a whole.
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), item.getPicture().split(";")[0], ivShopPic);
        }
        helper.setText(R.id.tv_shop_title, item.getTitle());
        // Double concatenation keeps the decimal, so a price of 12 shows "12.0元" and 12.5 shows
        // "12.5元".
        helper.setText(R.id.tv_shop_price, item.getPrice() + "元");
    }
}
