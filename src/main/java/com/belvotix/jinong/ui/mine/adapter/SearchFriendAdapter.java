/*
 * Shows friend search results as rows with a rounded avatar, nickname and phone. Rows can also
 * show a selection icon driven by each bean's own selected flag. The constructor argument fixes
 * whether that icon is used at all, so one list is either entirely in selection mode or entirely
 * without icons.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.SearchFriendBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import java.util.List;

/**
 * 设置多选
 */
public class SearchFriendAdapter extends BaseQuickAdapter<SearchFriendBean.DataBean, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed afterward. When true, rows show the check icon
     * in its selected or unselected form.
     */
    private boolean isSelected;

    public SearchFriendAdapter(List<SearchFriendBean.DataBean> list, boolean isSelected) {
        super(R.layout.item_search_people, list);
        this.isSelected = isSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFriendBean.DataBean item) {


        ImageView img_avatar = helper.getView(R.id.img_photo);
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getHeadPhoto(), img_avatar);
        OutlineProviderUtil.setBgRadius(img_avatar, 8);

        helper.setText(R.id.item_tv_name, item.getNickName());
        helper.setText(R.id.item_tv_phone, item.getPhone());


        //   true：显示选择状态   false：隐藏选择图标
        if (isSelected) {
            // Only the icon image follows the bean's flag. After the flag changes, the row must be
            // bound again for the picture to update.
            if (item.isSelected()) {
                helper.setBackgroundResource(R.id.item_img_state, R.mipmap.menu_choose_selected);
            } else {
                helper.setBackgroundResource(R.id.item_img_state, R.mipmap.menu_choose_unselected);
            }


        } else {
            helper.setVisible(R.id.item_img_state, false);

        }
    }


}
