/*
 * Shows one saved address per row, with recipient, phone and full address, and marks the row that
 * is the default address with its own label, color and selected icon.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.AddressListBean;

import java.util.List;

public class AddressAddAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {
    public AddressAddAdapter(List<AddressListBean.DataBean> data) {
        super(R.layout.item_address_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
       helper.setText(R.id.tv_name,item.getRecipient());
       helper.setText(R.id.tv_phone,item.getPhone());
       helper.setText(R.id.tv_address,item.getCompleteAddr());
       // The null check comes before the comparison because getIsUse is compared with null; null
       // and any value other than 1 both fall to the not-default branch. Both branches set the
       // same three views, so a recycled row never keeps the previous item's state.
       if (item.getIsUse()!=null && item.getIsUse()==1){
           helper.setText(R.id.tv_state,"已设置默认");
           helper.setTextColor(R.id.tv_state,getContext().getResources().getColor(R.color.tab_F59A23));
           helper.setImageResource(R.id.iv_state,R.mipmap.icon_selected);
       }else {
           helper.setText(R.id.tv_state,"默认");
           helper.setTextColor(R.id.tv_state,getContext().getResources().getColor(R.color.text_999999));
           helper.setImageResource(R.id.iv_state,R.mipmap.icon_unselect);
       }
    }
}
