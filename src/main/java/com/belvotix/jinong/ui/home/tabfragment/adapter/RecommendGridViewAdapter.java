/*
 * Fills a grid with advertising images, one per DataBean, and passes taps to an
 * OnItemClickListener as the item's position. setNewData refills the adapter's list in place. The
 * listener must be set before any tap, because the click handler calls it directly.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseYqAdapter;
import com.belvotix.jinong.ui.home.entity.AdvertisingBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.ViewHolderUtil;

import java.util.List;

public class RecommendGridViewAdapter extends BaseYqAdapter<AdvertisingBean.DataBean> {

    /**
     * Overwritten on every getView call, so it refers only to the cell bound last.
     */
    private ImageView iv;
    private OnItemClickListener onItemClickListener;
    public RecommendGridViewAdapter(Context ct, List<AdvertisingBean.DataBean> list) {
        super(ct, list);
    }

    /**
     * Clears the adapter's list and copies the new items into it, rather than replacing the
     * reference.
     */
    public void setNewData(List<AdvertisingBean.DataBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_recommend_girdview,null,false);
        }

        iv = ViewHolderUtil.get(convertView, R.id.iv_gird_item);
        final AdvertisingBean.DataBean bean = list.get(position);
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), bean.getImage(), iv);

        // The listener receives the position captured at this bind; for example, tapping the first
        // cell calls itemClick(0).
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemClick(position);
            }
        });

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
