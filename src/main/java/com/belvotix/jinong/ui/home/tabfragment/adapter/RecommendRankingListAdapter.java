/*
 * Binds hot-list records to ranked rows that show a title and a view count. An item's rank is its
 * one-based position in the adapter's data. Ranks 1 to 3 show one of three rank images loaded
 * through GlideLoadUtil, and later ranks hide the image and show the number as text.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

import java.util.List;

public class RecommendRankingListAdapter extends BaseQuickAdapter<RecordsBean, BaseViewHolder> {

    private int currentHotListType;

    public RecommendRankingListAdapter(List<RecordsBean> data){
        super(R.layout.item_hot_list,data);
    }

    public void setCurrentHotListType(int currentHotListType){
        this.currentHotListType = currentHotListType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean item) {
        helper.setText(R.id.tv_ranking_list_title,item.getTitle());
        helper.setText(R.id.tv_ranking_list_browse_num,String.valueOf(item.getNum()));

        // Every bind first resets the row to image mode, since a recycled row may have been left
        // in text mode by a rank above 3.
        ImageView num = helper.getView(R.id.iv_ranking_list_num);
        helper.setVisible(R.id.tv_ranking_list_num,false);
        helper.setVisible(R.id.iv_ranking_list_num,true);
        // getItemPosition gives a zero-based index, so the first item has rank 1 and the fifth has
        // rank 5.
        int currentPosition = getItemPosition(item)+1;

        switch (currentPosition){
            case 1:
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(),R.mipmap.ic_hot_list_one,num);
                break;
            case 2:
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(),R.mipmap.ic_hot_list_two,num);
                break;
            case 3:
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(),R.mipmap.ic_hot_list_three,num);
                break;
            // Ranks from 4 up switch back to text mode; the fifth item, for example, shows "5".
            default:
                helper.setVisible(R.id.tv_ranking_list_num,true);
                helper.setVisible(R.id.iv_ranking_list_num,false);
                helper.setText(R.id.tv_ranking_list_num,String.valueOf(getItemPosition(item)+1));
                break;
        }
    }
}
