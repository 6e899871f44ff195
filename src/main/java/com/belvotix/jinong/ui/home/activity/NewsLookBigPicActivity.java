/*
 * Shows a swipeable gallery of news images passed in the launching intent, opening at a given
 * index and labelling the page as position/total. initView reads the extras, builds MyImageAdapter
 * over the URL list, and keeps the label in step through a page-change listener. Tapping cl_back
 * closes the screen.
 */
package com.belvotix.jinong.ui.home.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.adapter.MyImageAdapter;
import com.belvotix.jinong.ui.home.entity.ImagesBean;
import com.belvotix.jinong.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/*
 * 新闻详情 轮播图片
 *
 * */
public class NewsLookBigPicActivity extends BaseActivity {

    @BindView(R.id.viewpager_photo)
    PhotoViewPager viewpagerPhoto;

    @BindView(R.id.tv_img_position)
    TextView tvImgPosition;
    @BindView(R.id.cl_back)
    ConstraintLayout clBack;

    /**
     * Replaced by the intent's image list in initView; the label's total is this list's size.
     */
    private List<String> urls = new ArrayList<>();
    private MyImageAdapter adapter;

    /**
     * A zero-based page index, shown one-based: index 2 of five images reads 3/5.
     */
    private int currentPosition; // 当前图片位置


    /**
     * 返回当前页面xml界面
     *
     * @return 布局xml
     */
    @Override
    public int initLayout() {
        return R.layout.activity_news_look_big_pic;
    }

    /**
     * 相关*View控件处理
     */
    @Override
    public void initView() {

        if (getIntent() == null) return;

        Intent intent = getIntent();
        // Defaults to 0, the first image, when the extra is absent.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        ImagesBean imagesBean = (ImagesBean) intent.getSerializableExtra("imagesBean");
        urls = imagesBean.getImages();

        adapter = new MyImageAdapter(urls, this);
        viewpagerPhoto.setAdapter(adapter);
        // false jumps to the start page without a scroll animation; the listener is added only
        // afterwards, so the next line writes the first label directly.
        viewpagerPhoto.setCurrentItem(currentPosition, false);
        tvImgPosition.setText((currentPosition + 1) + "/" + urls.size());
        viewpagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                tvImgPosition.setText((currentPosition + 1) + "/" + urls.size());
            }
        });
    }

    /**
     * 获取数据
     */
    @Override
    public void initData() {

    }


    /**
     * Reached through the listener that the binding class sets on cl_back.
     */
    @OnClick(R.id.cl_back)
    public void onViewClicked() {
        finish();
    }
}
