/*
 * Order-list screen: a tab strip over a ViewPager2 with five pages, one MyorderFragment for each
 * entry in titles. initData builds the pager, tabs and page-change callback first, and only then
 * fills chooseTagBeanList, whose check flags follow the selected page. Tab text switches between a
 * selected and an unselected style through a custom tab view.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.tabfragment.adapter.IndexPagerAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.ChooseTagBean;
import com.belvotix.jinong.ui.mine.fragment.MyorderFragment;

import java.util.ArrayList;
import java.util.List;

public class Myorder extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout_home_index)
    TabLayout tabLayoutHomeIndex;
    @BindView(R.id.viewpager_home_index)
    ViewPager2 viewpagerHomeIndex;
    private IndexPagerAdapter mPagerAdapter;
    private List<Fragment> fragments;
    /**
     * Tab titles. Their order sets the index passed to each fragment and the text of each tab.
     */
    private String[] titles = new String[]{"全部", "待付款","待发货","待收货","待评价"};

    /**
     * One entry per title, with check true only for the current page. The list is empty until
     * initChooseTag runs.
     */
    private List<ChooseTagBean> chooseTagBeanList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {//返回按键
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        initTabViewPagerFragment();
        initChooseTag();//选中标签集合

    }

    /**
     * 选中标签集合
     */
    private void initChooseTag() {
        // This runs after the pager has been set to item 0, so the first tag starts checked and
        // the rest unchecked.
        for (int i = 0; i < titles.length; i++) {
            ChooseTagBean chooseTagBean = new ChooseTagBean();
            chooseTagBean.setTag(titles[i]);
            if (viewpagerHomeIndex.getCurrentItem() == i) {
                chooseTagBean.setCheck(true);
            } else {
                chooseTagBean.setCheck(false);
            }
            chooseTagBeanList.add(chooseTagBean);
        }
    }

    /**
     * 设置ViewPager2加载fragment
     */
    private void initTabViewPagerFragment() {
        mPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), getLifecycle());
        fragments = new ArrayList<>();
        // Fragment i gets index i, matching titles[i]. The count 5 must stay equal to
        // titles.length, because onConfigureTab reads titles by position.
        for (int i = 0; i < 5; i++) {
            fragments.add(new MyorderFragment().newInstance(i));
        }
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpagerHomeIndex.setAdapter(mPagerAdapter);
        tabLayoutHomeIndex.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit equal to the page count keeps all five pages created on both sides of the
        // current one instead of recreating them while swiping.
        viewpagerHomeIndex.setOffscreenPageLimit(fragments.size());
        tabLayoutHomeIndex.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is attached lazily on the first select or unselect. TabLayout
                // puts the tab text into the view with id android.R.id.text1, which is why the
                // style is set on that TextView.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(Myorder.this, R.style.ArticleTabLayoutTextSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(Myorder.this, R.style.ArticleTabLayoutTextUnSelected);
            }
        });
        // The mediator creates one tab per adapter page and calls onConfigureTab to set its text.
        // attach links tab selection and page swipes in both directions.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayoutHomeIndex, viewpagerHomeIndex, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        tabLayoutMediator.attach();
        // Passing false jumps to the first page without a scroll animation.
        viewpagerHomeIndex.setCurrentItem(0, false);
        viewpagerHomeIndex.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                //标签选中状态更新
                for (int i = 0; i < chooseTagBeanList.size(); i++) {
                    // Only the entry at position ends up checked. Before initChooseTag has run the
                    // list is empty, so nothing changes.
                    if (i == position) {
                        chooseTagBeanList.get(i).setCheck(true);
                    } else {
                        chooseTagBeanList.get(i).setCheck(false);
                    }
                }
            }
        });
    }
}
