/*
 * Fills each prize record row with its picture, name and time. It hides the divider under the
 * final row, so the list ends without a trailing line.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.PrizeRecordBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecordBean.DataBean.RecordsBean, BaseViewHolder> {
    public PrizeRecordAdapter(List<PrizeRecordBean.DataBean.RecordsBean> data) {
        super(R.layout.item_prize_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeRecordBean.DataBean.RecordsBean item) {

        ImageView img_avatar = helper.getView(R.id.iv_prize_pic);
        // Loads the prize picture through the shared user-photo loader, passing the application
        // context rather than the adapter's context.
        GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), item.getMainImg(), img_avatar);


        helper.setText(R.id.tv_prize_name, item.getName());

        helper.setText(R.id.tv_get_date, item.getCreateTime());


        // With three records, only the one at index 2 hides view_line. Every earlier row shows it,
        // and because the check runs on every bind, a row's divider follows its position at that
        // moment.
        if (getItemPosition(item) == getData().size() - 1) {   //getData返回的是mdata,getItemPosition得到当前item的position
            helper.setVisible(R.id.view_line, false);

        } else {
            helper.setVisible(R.id.view_line, true);
        }

    }
}
