/*
 * Renders task-center rows with an icon, name, description and a progress line. Each row also gets
 * a button label that depends on whether the task is complete, and a divider that is hidden on the
 * last row.
 */
package com.belvotix.jinong.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.mine.entity.TaskListBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListBean.DataBean.RecordsBean, BaseViewHolder> {
    public TaskListAdapter(List<TaskListBean.DataBean.RecordsBean> list) {
        super(R.layout.item_task_center, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.DataBean.RecordsBean item) {

        ImageView img_avatar = helper.getView(R.id.iv_task_icon);
        // Loads the task icon with the general image loader rather than the user-photo loader.
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), item.getTaskIcon(), img_avatar);

        helper.setText(R.id.tv_task_title, item.getName());
        helper.setText(R.id.tv_task_content, item.getContext());
        // Joins three counts into one line. For example, finish 2, number 5 and aggregate 50 give
        // "完成2/5，共50积分".
        helper.setText(R.id.tv_task_schedule, "完成" + item.getFinish() + "/" + item.getNumber() + "，共" + item.getAggregate() + "积分");

        // Only when the finished count equals the required count does this bind set the button to
        // the accomplished text; otherwise it sets the layout's "do task" text again.
        if (item.getFinish() == item.getNumber()) {
            helper.setText(R.id.tv_do_task, getContext().getString(R.string.str_al_accomplish));
        } else {
            helper.setText(R.id.tv_do_task, getContext().getString(R.string.str_do_task));
        }


        // Same last-row check as the prize list. With four tasks, only index 3 hides view_line,
        // and every other row shows it.
        if (getItemPosition(item) == getData().size() - 1) {    //getData返回的是mdata,getItemPosition得到当前item的position
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }


    }
}
