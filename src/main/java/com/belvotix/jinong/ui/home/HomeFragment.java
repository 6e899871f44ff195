/*
 * Builds the home screen: a scrollable tab row tied to a ViewPager2 whose pages come from
 * server-supplied article categories, plus search, message, task-center and refresh buttons.
 * loadData fetches the category list. On success, titleList and titles are filled,
 * initTabViewPagerFragment builds one page per category, and initChooseTag builds the check-state
 * list used by the tag chooser popup. onPageSelected keeps exactly one tag checked and refetches
 * when no categories arrived, and onHiddenChanged does the same after a first attempt. onResume
 * refreshes the unread-message marker for logged-in users, and ChangeTagEvent moves the pager to a
 * chosen tag.
 */
package com.belvotix.jinong.ui.home;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.DialogManager;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.home.activity.MessageListActivity;
import com.belvotix.jinong.ui.home.entity.TabTitleBean;
import com.belvotix.jinong.ui.home.search.SearchActivity;
import com.belvotix.jinong.ui.home.tabfragment.FragmentFactory;
import com.belvotix.jinong.ui.home.tabfragment.adapter.IndexPagerAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.ChooseTagBean;
import com.belvotix.jinong.ui.home.tabfragment.event.ChangeTagEvent;
import com.belvotix.jinong.ui.home.tabfragment.event.StopRefreshEvent;
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.activity.TaskCenterActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopChooseTag;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment {

    private String TAG = "HomeFragment";

    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.iv_home_message)
    ImageView ivHomeMessage;
    @BindView(R.id.iv_under)
    ImageView ivUnder;
    @BindView(R.id.tab_layout_home_index)
    TabLayout tabLayoutHomeIndex;
    @BindView(R.id.viewpager_home_index)
    ViewPager2 viewpagerHomeIndex;
    @BindView(R.id.iv_home_tab_more)
    ImageView ivHomeTabMore;
    private IndexPagerAdapter mPagerAdapter;
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Starts empty and is replaced by the server list on success; an empty list is the signal used
     * to fetch the categories again.
     */
    private List<TabTitleBean.DataBean> titleList = new ArrayList<>();
    /**
     * Set in doFinally after the first category request, whether it succeeded or failed, so
     * onHiddenChanged retries only after a fetch has completed.
     */
    private boolean titlesLoaded;

    @Override
    public int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // 获取recyclerview
        View childAt = viewpagerHomeIndex.getChildAt(0);
        // 取消过渡滑动效果
        if (childAt instanceof RecyclerView) {
            // ViewPager2's first child is its internal RecyclerView; the over-scroll effect is
            // turned off on it when the child is one.
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches the titles when the fragment becomes visible again after a completed fetch
        // that left no categories.
        if (titlesLoaded && !hidden && titleList.size() <= 0) {
            getTabTitle();
        }
    }

    @Override
    protected void initData() {

    }


    private Handler handler = new Handler();

    /**
     * 获取未读消息状态
     */
    private void getUnreadMessage() {
        RxHttp.get("/message/isReadMessage")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData() != null) {
                            // data is cast to Boolean: true shows the unread marker and false
                            // hides it, while null data leaves the marker unchanged.
                            boolean isUnderRead = (Boolean) bean.getData();
                            if (isUnderRead) {
                                ivUnder.setVisibility(View.VISIBLE);
                            } else {
                                ivUnder.setVisibility(View.GONE);
                            }
                        }
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 初始化顶部导航
     */
    private void initChooseTag() {
        // Builds one ChooseTagBean per category, with tag text from titles[i], checked only for
        // the pager's current page, and appends it to the list shared with the popup and the page
        // callback.
        for (int i = 0; i < titleList.size(); i++) {
            ChooseTagBean chooseTagBean  = new ChooseTagBean();
            chooseTagBean.setTag(titles[i]);
            if (viewpagerHomeIndex.getCurrentItem() == i) {
                chooseTagBean.setCheck(true);
            }else{
                chooseTagBean.setCheck(false);
            }
            chooseTagBeanList.add(chooseTagBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread check needs a logged-in user; otherwise it is skipped and the marker keeps
        // its last state.
        if (LoginManager.isLogin(mActivity)){
            // 获取未读消息状态
            getUnreadMessage();
        }
    }

    @Override
    protected void loadData() {
        // The first lazy load fetches the categories; later retries come from onHiddenChanged and
        // onPageSelected.
        getTabTitle();
    }

    /**
     * 获取顶部标题
     */
    private void getTabTitle() {
        RxHttp.get("/articleCategory/getCategoryList")
                .asClass(TabTitleBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // The loading dialog opens on subscribe and closes in doFinally, which runs
                    // after both success and error.
                    DialogManager.showLoading(mActivity);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading(mActivity);
                    titlesLoaded = true;
                })
                .subscribe(bean -> {
                    // Only a successful, non-empty list builds tabs; otherwise the server message
                    // is toasted. titles gets one slot more than the list, so three categories
                    // give a length-4 array whose last entry stays null.
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        titleList = bean.getData();
                        titles = new String[titleList.size() + 1];
                        for (int i = 0; i < titleList.size(); i++) {
                            titles[i] = titleList.get(i).getName();
                        }
                        if (titleList.size() > 0 && titles.length > 0) {
                            initTabViewPagerFragment();
                            initChooseTag();
                        }

                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 初始化ViewPager2适配器
     */
    private void initTabViewPagerFragment() {
        //创建适配器
        mPagerAdapter = new IndexPagerAdapter(getChildFragmentManager(), getLifecycle());
        // One page per category is created by FragmentFactory from the category id, in server
        // order, so page i matches titles[i].
        fragments = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(FragmentFactory.createFragment(titleList.get(i).getId()));
        }
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpagerHomeIndex.setAdapter(mPagerAdapter);
        //设置TabLayout滚动模式
        tabLayoutHomeIndex.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置预加载页面数
        viewpagerHomeIndex.setOffscreenPageLimit(5);
        tabLayoutHomeIndex.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab布局
                if (tab.getCustomView() == null) {
                    // A tab gets the custom layout the first time it is selected or unselected;
                    // its text1 view is then restyled to show the selected or unselected state.
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                //设置选中样式
                textView.setTextAppearance(mActivity, R.style.ArticleTabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //设置tab布局
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                //设置未选中样式
                textView.setTextAppearance(mActivity, R.style.ArticleTabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout与Viewapger结合
        new TabLayoutMediator(tabLayoutHomeIndex, viewpagerHomeIndex, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Labels each tab with the title at its pager position.
                tab.setText(titles[position]);
            }
        }).attach();
        // 刷新时的默认显示
        viewpagerHomeIndex.setCurrentItem(1, false);
        // 切换滑动事件
        viewpagerHomeIndex.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Unchecks every tag and then checks the selected one, so the list mirrors the
                // visible page; the list must hold at least position + 1 entries.
                for (int i = 0; i < chooseTagBeanList.size(); i++) {
                    chooseTagBeanList.get(i).setCheck(false);
                }
                chooseTagBeanList.get(position).setCheck(true);

                // If the category list is still empty, the titles are fetched again.
                if (titleList.size() <= 0) {
                    getTabTitle();
                }
            }
        });
    }

    @OnClick({R.id.tv_home_search, R.id.iv_calendar, R.id.iv_home_message, R.id.iv_suspension_refresh,R.id.iv_home_tab_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                // Every button first passes the click throttle; the header buttons pass false and
                // the floating refresh button passes true.
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                // Search, task center and messages require login; logged-out users are sent to
                // LoginActivity instead.
                if (LoginManager.isLogin(mActivity)){
                    startActivity(SearchActivity.class);
                }else{
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_home_tab_more:
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                showChooseTagPop();
                break;
            case R.id.iv_calendar:
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (LoginManager.isLogin(mActivity)){
                    startActivity(TaskCenterActivity.class);
                }else{
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_home_message:
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                if (LoginManager.isLogin(mActivity)){
                    startActivity(MessageListActivity.class);
                }else{
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_suspension_refresh:
                // 用户快速点击悬浮菜单按钮拦截
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                // Asks the visible page to scroll to the top, if that page supports it.
                dispatchMoveTop(viewpagerHomeIndex.getCurrentItem());
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param position
     */
    private void dispatchMoveTop(int position) {
        // 仅当fragments为有效数据时去执行刷新
        if (fragments == null || fragments.size() <= 0 || fragments.get(position) == null) {
            // Nothing is dispatched before the tabs are built or when the page slot is null.
            return;
        } else {
            // Pages that do not implement IRefreshListener ignore the refresh button.
            if (fragments.get(position) instanceof IRefreshListener) {
                ((IRefreshListener) fragments.get(position)).dispatchMoveTop();

            }
        }
    }

    private BasePopupView chooseTagPop;

    /**
     * The same list object is handed to each new PopChooseTag, and initChooseTag and
     * onPageSelected update it.
     */
    private List<ChooseTagBean> chooseTagBeanList = new ArrayList<>();

    public void showChooseTagPop() {
        // Each tap builds a new popup; the last one is kept so onDestroy can dismiss it if it is
        // still showing.
        chooseTagPop = new XPopup.Builder(mContext)
                .asCustom(new PopChooseTag(mContext, chooseTagBeanList))
                .show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chooseTagPop && chooseTagPop.isShow()) {
            chooseTagPop.dismiss();
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRefreshEvent(StopRefreshEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTagEvent(ChangeTagEvent event) {
        // Switches pages without animation to the index carried by the event; the page callback
        // then updates the check state.
        viewpagerHomeIndex.setCurrentItem(event.getPosition(), false);
    }
}
