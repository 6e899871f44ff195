/*
 * Shows the owner's wallet history as three swipeable pages: all, income and expense entries. Each
 * page is a WalletDetailFragment created with its index. initData builds the ViewPager2 with its
 * tabs and only then builds a list of tag beans, one per title. A page-change callback keeps each
 * bean's check flag in step with the selected page. The title bar's left button closes the screen.
 */
package com.belvotix.jinong.ui.mine.suzerain;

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
import com.belvotix.jinong.ui.mine.fragment.WalletDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包(业主)  明细
 */
public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout_home_index)
    TabLayout tabLayoutHomeIndex;
    @BindView(R.id.viewpager_home_index)
    ViewPager2 viewpagerHomeIndex;

    /**
     * Tab labels indexed by page position. Index 0 is the first page, and the same index is passed
     * to WalletDetailFragment.newInstance.
     */
    private String[] titles = {"全部", "收入", "支出"};
    private IndexPagerAdapter mPagerAdapter;
    private List<Fragment> fragments;

    /**
     * One ChooseTagBean per title. Exactly one bean is checked, the one matching the current page.
     * The list stays empty until initChooseTag runs.
     */
    private List<ChooseTagBean> chooseTagBeanList = new ArrayList<>();

    @Override
    public void initView() {

        // Only the left (back) button does anything: it finishes the activity. Title and right
        // clicks are ignored.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The order matters: the pager must exist and be set to page 0 before initChooseTag reads
        // getCurrentItem to decide which bean is checked.
        initTabViewPagerFragment();
        initChooseTag();
    }

    private void initTabViewPagerFragment() {
        mPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), getLifecycle());
        fragments = new ArrayList<>();
        // The fixed count of 3 must match titles.length, because the mediator below reads
        // titles[position] for each page the adapter reports.
        for (int i = 0; i < 3; i++) {
            fragments.add(new WalletDetailFragment().newInstance(i));
        }
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpagerHomeIndex.setAdapter(mPagerAdapter);
        tabLayoutHomeIndex.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A limit equal to the page count (3) keeps every wallet page alive once it is created, so
        // swiping back does not rebuild it.
        viewpagerHomeIndex.setOffscreenPageLimit(fragments.size());
        tabLayoutHomeIndex.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is inflated on demand. tab_text_layout must contain a
                // TextView with the id android.R.id.text1, or the lookup below returns null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(WalletDetailActivity.this, R.style.ArticleTabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextAppearance(WalletDetailActivity.this, R.style.ArticleTabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // attach creates one tab per adapter page and links tab selection to paging in both
        // directions. Each tab's text is taken from titles by position.
        new TabLayoutMediator(tabLayoutHomeIndex, viewpagerHomeIndex,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(titles[position]);
                    }
                }
        ).attach();
        // Jumps to the first page without animation.
        viewpagerHomeIndex.setCurrentItem(0, false);
        viewpagerHomeIndex.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Marks only the bean at the new position as checked. Before initChooseTag fills
                // the list, the loop has nothing to visit, so an early callback has no effect.
                for (int i = 0; i < chooseTagBeanList.size(); i++) {
                    if (i == position) {
                        chooseTagBeanList.get(i).setCheck(true);
                    } else {
                        chooseTagBeanList.get(i).setCheck(false);
                    }
                }
            }
        });
    }

    private void initChooseTag() {
        for (int i = 0; i < titles.length; i++) {
            ChooseTagBean chooseTagBean = new ChooseTagBean();
            chooseTagBean.setTag(titles[i]);
            // With the pager at page 0 here, the first bean (index 0) is checked and the other two
            // are not.
            if (viewpagerHomeIndex.getCurrentItem() == i) {
                chooseTagBean.setCheck(true);
            } else {
                chooseTagBean.setCheck(false);
            }
            chooseTagBeanList.add(chooseTagBean);

        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_wallet_detail;
    }
}
