/*
 * Lists address entries for picking, showing only each entry's name in item_repair_address_list
 * rows.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.AddressInfoBean;

import java.util.List;

public class AddressInfoChooseAdapter extends BaseQuickAdapter<AddressInfoBean.DataBean, BaseViewHolder> {
    public AddressInfoChooseAdapter(List<AddressInfoBean.DataBean> data) {
        super(R.layout.item_repair_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean.DataBean item) {
        helper.setText(R.id.tv_repair_address,item.getName());
    }
}
