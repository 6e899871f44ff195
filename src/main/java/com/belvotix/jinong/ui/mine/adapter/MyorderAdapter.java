/*
 * Renders each order record as a list row. convert writes the status, an HTML-styled price, the
 * quantity, title, spec and picture. It also uses the status text itself to decide whether the
 * action button appears and what it says. The priceStr field is scratch space that is rebuilt on
 * every bind before it is read, so no value carries over between rows.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.OrderListBean;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

public class MyorderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Holds the price markup for the row being bound, and is overwritten near the top of each
     * convert call.
     */
    private String priceStr;

    public MyorderAdapter(List<OrderListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.RecordsBean item) {


        helper.setText(R.id.tv_state, item.getStatus());

        //根据字符串拼接
        //                                    商品金额/0积分＋商品金额
        if (item.getIntegral() == 0) {
            priceStr = "<big><big>" + item.getPayAmount() + "</big></big>元";
        } else {
            if (item.getPayAmount() > 0) {
                priceStr = "<big><big>" + item.getIntegral() + "</big></big>积分+<big><big>" +
                        +item.getPayAmount() + "</big></big>元";
            } else {
                priceStr = "<big><big>" + item.getIntegral() + "</big></big>积分";
            }

        }

        //价格区域
        helper.setText(R.id.tv_money, Html.fromHtml(priceStr));


        //商品购买数量
        helper.setText(R.id.tv_number, "x" + item.getCount());

        //商品标题
        helper.setText(R.id.tv_title, item.getTitle());
        //商品规格
        helper.setText(R.id.tv_position, item.getCateName() + item.getSpecName());
        // The same status string shown in tv_state also picks the button. The four listed statuses
        // make it visible with a matching label, and any other string hides it, so the labels
        // depend on these exact status texts.
        switch (item.getStatus()) {

            case "待付款":
                helper.setGone(R.id.bu_or, false);
                helper.setText(R.id.bu_or, getContext().getResources().getString(R.string.str_topay));
                break;
            case "待发货":
                helper.setGone(R.id.bu_or, false);
                helper.setText(R.id.bu_or, getContext().getResources().getString(R.string.str_modify_address));
                break;

            case "待收货":
                helper.setGone(R.id.bu_or, false);
                helper.setText(R.id.bu_or, getContext().getResources().getString(R.string.str_confirm_receipt));

                break;
            case "待评价":
                helper.setText(R.id.bu_or, getContext().getResources().getString(R.string.str_evaluate));


                helper.setGone(R.id.bu_or, false);


                break;
            default:
                helper.setGone(R.id.bu_or, true);
                break;

        }


        //商品图片
        ImageView ivImg = helper.getView(R.id.iv_commodity);
        Glide.with(getContext()).load(item.getPicture()).into(ivImg);
        // Rounds the picture view's corners with a radius of 10 once Glide has been given the
        // image to load.
        OutlineProviderUtil.setBgRadius(helper.getView(R.id.iv_commodity), 10);

    }
}
