/*
 * Presents four fragments in a ViewPager2, with a TabLayout above it. initData builds the fragment
 * list and hands it, together with the titles array, to IndexPagerAdapter. It then sets that
 * adapter on the pager and attaches a TabLayoutMediator, which labels each tab from titles by
 * position. The title bar's back button closes the screen.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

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
import com.belvotix.jinong.ui.mine.fragment.IntegralBillFragment;
import com.belvotix.jinong.ui.mine.fragment.IntegralExpendFragment;
import com.belvotix.jinong.ui.mine.fragment.IntegralIncomeFragment;
import com.belvotix.jinong.ui.mine.fragment.IntegralTakeEffectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细: 全部, 收入, 支出, 待生效
 */
public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout_home_index)
    TabLayout tabLayoutHomeIndex;
    @BindView(R.id.viewpager_home_index)
    ViewPager2 viewpagerHomeIndex;

    /**
     * Index-aligned with the fragments built in initData: titles[i] labels the tab for
     * fragments.get(i). Adding, removing or reordering entries in one list needs the same change
     * in the other, because the mediator reads titles[position] for each page.
     */
    private String[] titles = {"全部", "收入", "支出", "待生效"};
    private IndexPagerAdapter mPagerAdapter;
    private List<Fragment> fragments;

    @Override
    public int initLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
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
        mPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), getLifecycle());
        fragments = new ArrayList<>();
        fragments.add(new IntegralBillFragment());
        fragments.add(new IntegralIncomeFragment());
        fragments.add(new IntegralExpendFragment());
        fragments.add(new IntegralTakeEffectFragment());
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpagerHomeIndex.setAdapter(mPagerAdapter);
        // With four pages and a limit of four, all pages are kept alive alongside the current one,
        // so switching tabs does not recreate them.
        viewpagerHomeIndex.setOffscreenPageLimit(fragments.size());
        // This must come after setAdapter, because attach needs the pager's adapter in place and
        // throws otherwise.
        new TabLayoutMediator(tabLayoutHomeIndex, viewpagerHomeIndex,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(titles[position]);
                    }
                }
        ).attach();
    }
}
