/*
 * Shows the functions grid for the user's own page, each row an icon loaded from a remote address
 * plus the function's name.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.MineFunctionBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class MineFunctionAdapter extends BaseQuickAdapter<MineFunctionBean, BaseViewHolder> {
    public MineFunctionAdapter(List<MineFunctionBean> data) {
        super(R.layout.item_mine_function, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFunctionBean item) {
        ImageView mFunctionIcon = helper.getView(R.id.iv_function_icon);
        // The icon is loaded with the application context, so the load does not depend on the
        // adapter's context.
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), item.getFunctionIcon(), mFunctionIcon);
        helper.setText(R.id.tv_function_name, item.getFunction());
    }

}
