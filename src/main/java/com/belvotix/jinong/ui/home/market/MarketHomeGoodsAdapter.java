/*
 * Binds each product record to one cell of the item_market_home_goods layout. Each cell shows the
 * first listed picture, the title, and a price label that combines points (积分) and yuan (元). Every
 * branch sets its view explicitly so a recycled cell does not keep the previous record's values.
 */
package com.belvotix.jinong.ui.home.market;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.ShopListBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class MarketHomeGoodsAdapter extends BaseQuickAdapter<ShopListBean.DataBean.RecordsBean, BaseViewHolder> {
    public MarketHomeGoodsAdapter(List<ShopListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_market_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.RecordsBean item) {
        // Only the first entry of the ';'-separated picture string is loaded, e.g. "a.jpg;b.jpg"
        // shows a.jpg. If the string is empty, any pending load is cleared and the default image
        // is shown.
        if (!AppUtils.isNull(item.getPicture())) {
            ImageView img_goods_resource = helper.getView(R.id.img_goods_resource);
            String[] product_photos = item.getPicture().split(";");
            // A string made only of separators, such as ";", splits to an empty array because
            // split drops trailing empty strings, and then no load is started.
            if (product_photos.length > 0) {
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), product_photos[0], img_goods_resource);
            }
        } else {
            ImageView img_goods_resource = helper.getView(R.id.img_goods_resource);
            Glide.with(MyApplication.getContext()).clear(img_goods_resource);
            img_goods_resource.setImageResource(R.mipmap.iv_defualt_img);
        }

        // An empty title is written as "" so a reused cell drops the previous record's title.
        if (!AppUtils.isNull(item.getTitle())) {
            helper.setText(R.id.tv_goods_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_goods_title, "");
        }

        // When both values are positive, integral 100 and price 9.9 give "100积分+9.9元". When the
        // integral is 0, only the price with 元 is shown. When the price is 0 and the integral is
        // positive, only the points are shown.
        if (item.getPrice() > 0.00 && item.getIntegral() > 0) {
            helper.setText(R.id.tv_goods_price, item.getIntegral() + "积分" + "+" + item.getPrice() + "元");
        } else {
            if (item.getIntegral() == 0) {
                helper.setText(R.id.tv_goods_price, item.getPrice() + "元");
            } else if (item.getPrice() == 0.00) {
                helper.setText(R.id.tv_goods_price, item.getIntegral() + "积分");
            }
        }
    }
}
