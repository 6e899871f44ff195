/*
 * Lists selectable user identities, showing each item's dictLabel as the row's tag text.
 */
package com.belvotix.jinong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.ui.mine.entity.IdentityListBean;

import java.util.List;

public class ChooseIdentityAdapter extends BaseQuickAdapter<IdentityListBean.DataBean, BaseViewHolder> {

    public ChooseIdentityAdapter(List<IdentityListBean.DataBean> data) {
        super(R.layout.item_choose_user_identity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdentityListBean.DataBean item) {
        helper.setText(R.id.tv_tag,item.getDictLabel());
    }
}
