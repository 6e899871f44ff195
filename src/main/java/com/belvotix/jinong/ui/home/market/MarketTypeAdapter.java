package com.belvotix.jinong.ui.home.market;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseYqAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.CategoryBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.ViewHolderUtil;

import java.util.List;

/**
 * Grid/list adapter for market categories, showing a circular photo and a name per row.
 */
public class MarketTypeAdapter extends BaseYqAdapter<CategoryBean.CategoryData> {
    private ImageView ivCatePhoto;
    private TextView tvCateName;

    public MarketTypeAdapter(Context context, List<CategoryBean.CategoryData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is given. A recycled row is rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_market_type, null, false);
        }

        // The view fields are reassigned on every call, so they only refer to the row currently
        // being bound.
        ivCatePhoto = ViewHolderUtil.get(convertView, R.id.iv_cate_photo);
        tvCateName = ViewHolderUtil.get(convertView, R.id.tv_cate_name);

        CategoryBean.CategoryData categoryData = list.get(position);
        // The photo and name are set when present; otherwise any pending load is cleared and the
        // default image and an empty name are shown.
        if (!AppUtils.isNull(categoryData.getPicture())) {
            GlideLoadUtil.getInstance().glideCirclePhoto(MyApplication.getContext(), categoryData.getPicture(), ivCatePhoto);
        } else {
            Glide.with(MyApplication.getContext()).clear(ivCatePhoto);
            ivCatePhoto.setImageResource(R.mipmap.iv_defualt_img);
        }

        if (!AppUtils.isNull(categoryData.getName())) {
            tvCateName.setText(categoryData.getName());
        } else {
            tvCateName.setText("");
        }
        return convertView;
    }
}
