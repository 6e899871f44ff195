/*
 * Shows redeemable reward entries as images only, one picture per row loaded from each record's
 * picture address.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.IntegralConversionBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class IntegralConversionAdapter extends BaseQuickAdapter<IntegralConversionBean.DataBean.RecordsBean, BaseViewHolder> {
    public IntegralConversionAdapter(List<IntegralConversionBean.DataBean.RecordsBean> data) {
        super(R.layout.item_integral_conversion, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IntegralConversionBean.DataBean.RecordsBean item) {
        ImageView iv_event = helper.getView(R.id.iv_event);
        // Loads through GlideLoadUtil with the application context instead of the adapter's
        // context, so the request is not tied to the hosting screen.
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), item.getPicture(), iv_event);
    }
}
