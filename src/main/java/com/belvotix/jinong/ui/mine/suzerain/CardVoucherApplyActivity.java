/*
 * Hosts a card-voucher application screen with two modes, search and scan, shown as pages of a
 * ViewPager2. Swiping is disabled, so the radio group is the only way to move between the search
 * page at index 0 and the scan page at index 1.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.fragment.ScanFragment;
import com.belvotix.jinong.ui.mine.fragment.SearchCardVoucherFragment;

import java.util.ArrayList;
import java.util.List;

public class CardVoucherApplyActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.rg_card)
  RadioGroup rgCard;
  @BindView(R.id.vp_card)
  ViewPager2 vpCard;

  /**
   * Filled once in initView, before the adapter is set; the adapter hands out these same instances
   * rather than creating new ones.
   */
  private List<Fragment> fragments = new ArrayList<>();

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

    fragments.add(new SearchCardVoucherFragment());
    fragments.add(new ScanFragment());
    vpCard.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        return fragments.get(position);
      }

      @Override
      public int getItemCount() {
        return fragments.size();
      }
    });
    vpCard.setUserInputEnabled(false);
    rgCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the current page unchanged.
        switch (checkedId) {
          case R.id.rb_search:

            vpCard.setCurrentItem(0);
            break;
          case R.id.rb_scan:
            vpCard.setCurrentItem(1);
            break;
        }
      }
    });
  }

  @Override
  public void initData() {

  }

  @Override
  public int initLayout() {
    return R.layout.activity_card_voucher_apply;
  }
}
