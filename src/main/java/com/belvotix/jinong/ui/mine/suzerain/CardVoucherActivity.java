/*
 * Shows a card-voucher list split into three status tabs, each page a MyCardVoucherFragment
 * created with its index. initData first builds the ViewPager2 pages and links them to the
 * TabLayout, then fills chooseTagBeanList. A page-change callback then keeps that list's check
 * flags in step with the selected page. Tab text switches between a selected and an unselected
 * style as tabs change.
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
import com.belvotix.jinong.ui.mine.fragment.MyCardVoucherFragment;

import java.util.ArrayList;
import java.util.List;

public class CardVoucherActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.tab_layout_home_index)
  TabLayout tabLayoutHomeIndex;
  @BindView(R.id.viewpager_home_index)
  ViewPager2 viewpagerHomeIndex;

  private IndexPagerAdapter mPagerAdapter;
  private List<Fragment> fragments;
  /**
   * Tab titles; their order matches fragment indexes 0 to 2 and the order of chooseTagBeanList.
   */
  private String[] titles = {"未使用", "已使用", "已失效"};
  /**
   * One entry per title, with exactly one checked: the one at the current page.
   */
  private List<ChooseTagBean> chooseTagBeanList = new ArrayList<>();
  @Override
  public void initView() {
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {

      @Override
      public void onLeftClick(View view) {
        finish();
      }

      @Override
      public void onTitleClick(View view) {

      }

      @Override
      public void onRightClick(View view) {

      }
    });
  }

  @Override
  public void initData() {
    initTabViewPagerFragment();
    initChooseTag();
  }

  private void initTabViewPagerFragment() {
    mPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), getLifecycle());
    fragments = new ArrayList<>();
    // Builds three pages, with index i matching titles[i]. The loop bound is the literal 3, not
    // titles.length, so the two must change together.
    for(int i=0; i<3; i++){
      fragments.add(new MyCardVoucherFragment().newInstance(i));
    }
    mPagerAdapter.setTitles(titles);
    mPagerAdapter.setFragments(fragments);
    viewpagerHomeIndex.setAdapter(mPagerAdapter);
    // 初始化TabLayout
    tabLayoutHomeIndex.setTabMode(TabLayout.MODE_SCROLLABLE);
    // A limit equal to the page count keeps all three pages alive when switching tabs.
    viewpagerHomeIndex.setOffscreenPageLimit(fragments.size());
    tabLayoutHomeIndex.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // A tab gets the custom text layout the first time it is selected or unselected; its
        // android.R.id.text1 view is the one restyled.
        if (tab.getCustomView() == null) {
          tab.setCustomView(R.layout.tab_text_layout);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextAppearance(CardVoucherActivity.this, R.style.ArticleTabLayoutTextSelected);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
          tab.setCustomView(R.layout.tab_text_layout);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextAppearance(CardVoucherActivity.this, R.style.ArticleTabLayoutTextUnSelected);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });


    //绑定TabLayout 和 ViewPager 联动
    new TabLayoutMediator(tabLayoutHomeIndex, viewpagerHomeIndex, new TabLayoutMediator.TabConfigurationStrategy() {
      // Each tab's label is taken from titles by position.
      @Override
      public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
      }
    }).attach();


    //显示第一项
    viewpagerHomeIndex.setCurrentItem(0, false);

    //注册页面变化回调
    viewpagerHomeIndex.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

      @Override
      public void onPageSelected(int position) {
        // Leaves only the entry at the selected position checked: selecting page 2 unchecks
        // entries 0 and 1 and checks entry 2. If the callback fires before initChooseTag fills the
        // list, the loop does nothing.
        for(int i=0;i<chooseTagBeanList.size();i++){
          if(i==position){
            chooseTagBeanList.get(i).setCheck(true);
          }else {
            chooseTagBeanList.get(i).setCheck(false);
          }
        }
      }
    });
  }

  private void initChooseTag() {
    for(int i=0;i< titles.length;i++){
      ChooseTagBean chooseTagBean = new ChooseTagBean();
      chooseTagBean.setTag(titles[i]);
      // Runs after setCurrentItem(0), so at start the first tag is the checked one.
      if(viewpagerHomeIndex.getCurrentItem()==i){
        chooseTagBean.setCheck(true);
      }else {
        chooseTagBean.setCheck(false);
      }
      chooseTagBeanList.add(chooseTagBean);
    }
  }

  @Override
  public int initLayout() {
    return R.layout.activity_card_voucher;
  }
}
