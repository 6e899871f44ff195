/*
 * Runs the search screen, which has two panels: a history panel of past terms loaded from the
 * server, and a results panel with two tabbed pages, one for general results and one for users.
 * initView builds the ViewPager2 pages and the tab strip, then the flexbox history list, and
 * initData loads the history. A search starts either from the search button or from a tapped
 * history chip. Either way, showType(2) swaps the panels and the same term goes to both fragments,
 * each of which runs its own query. Clearing history posts to the server and then reloads the
 * list, instead of emptying it locally.
 */
package com.belvotix.jinong.ui.home.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.adapter.SearchHistoryAdapter;
import com.belvotix.jinong.ui.home.entity.SearchHistoryBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.IndexPagerAdapter;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.recy_search_history)
    RecyclerView recySearchHistory;
    @BindView(R.id.cl_search_history)
    ConstraintLayout clSearchHistory;
    @BindView(R.id.search_tab_layout)
    TabLayout searchTabLayout;
    @BindView(R.id.viewpager_search)
    ViewPager2 viewpagerSearch;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;

    /**
     * Holds the history rows shown as chips. getSearchHistory replaces it with the server list, so
     * a click position is looked up in the list most recently handed to the adapter.
     */
    private List<SearchHistoryBean.DataBean> searchHistoryList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;

    private IndexPagerAdapter mPagerAdapter;

    /**
     * Tab labels, in the same order as the fragments list: index 0 labels SearchAllFragment and
     * index 1 labels SearchUserFragment. onConfigureTab reads them by position.
     */
    private String[] titles = {"综合", "用户"};

    private List<Fragment> fragments;

    private SearchAllFragment searchAllFragment;

    private SearchUserFragment searchUserFragment;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. The instanceof check
        // guards against a different child before changing its overscroll mode.
        View view = viewpagerSearch.getChildAt(0);
        if(view instanceof RecyclerView){
            //去除滑动流波效果
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        initTabViewPagerFragment();

        initSearchHistoryList();
    }

    private void initTabViewPagerFragment() {
        mPagerAdapter = new IndexPagerAdapter(getSupportFragmentManager(), getLifecycle());
        fragments = new ArrayList<>();
        searchAllFragment = new SearchAllFragment();
        fragments.add(searchAllFragment);
        searchUserFragment = new SearchUserFragment();
        fragments.add(searchUserFragment);
        mPagerAdapter.setTitles(titles);
        mPagerAdapter.setFragments(fragments);
        viewpagerSearch.setAdapter(mPagerAdapter);
        // The limit equals the page count (2), so both fragments stay created while either is
        // shown, and both can receive setSearchContent.
        viewpagerSearch.setOffscreenPageLimit(fragments.size());

        // A tab gets a custom view from tab_text_layout the first time it changes state. TabLayout
        // writes the tab's text into a custom view's android.R.id.text1, so the TextView styled
        // here is the one that shows the title.
        searchTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView tvText= tab.getCustomView().findViewById(android.R.id.text1);
                tvText.setTextAppearance(mContext,R.style.ArticleTabLayoutTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView tvText= tab.getCustomView().findViewById(android.R.id.text1);
                tvText.setTextAppearance(mContext,R.style.ArticleTabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab count comes from the pager adapter and position indexes titles, so titles must have
        // at least as many entries as fragments.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(searchTabLayout, viewpagerSearch, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        //要执行这一句才是关联起来
        tabLayoutMediator.attach();
        // Opens on the general results page.
        viewpagerSearch.setCurrentItem(0);
        searchTabLayout.getTabAt(0).select();
    }

    @Override
    public void initData() {
        getSearchHistory();
    }

    private void initSearchHistoryList() {
        // Chips are laid out left to right and wrap to a new row when the width runs out.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        recySearchHistory.setLayoutManager(flexboxLayoutManager);
        searchHistoryAdapter = new SearchHistoryAdapter(searchHistoryList);
        recySearchHistory.setAdapter(searchHistoryAdapter);

        // A tapped chip acts like a typed search: it fills the box, shows the results panel and
        // sends the term to both fragments, each of which resets to page 1.
        searchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            editSearch.setText(searchHistoryList.get(position).getName());
            showType(2);
            searchAllFragment.setSearchContent(searchHistoryList.get(position).getName());
            searchUserFragment.setSearchContent(searchHistoryList.get(position).getName());
        });
    }

    /**
     * Loads past terms from the server. On a success flag the list and adapter are replaced; on a
     * failure flag nothing changes; a network or parse error shows the error message as a toast.
     */
    private void getSearchHistory(){
        RxHttp.get("/history/historyList")
                .asClass(SearchHistoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(searchHistoryBean -> {
                    if(searchHistoryBean.isSuccess()){
                        searchHistoryList = searchHistoryBean.getData();
                        searchHistoryAdapter.setList(searchHistoryList);
                    }
                },throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Asks the server to delete the history and reloads it only on success, so the chips show
     * whatever the server now holds.
     */
    private void clearSearchHistory(){
        RxHttp.postForm("/history/removeHistory")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(baseBean -> {
                    if(baseBean.isSuccess()){
                        getSearchHistory();
                    }
                },throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The input is trimmed, so text of only spaces counts as empty, shows the prompt
                // and does not search.
                String content = editSearch.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    MyToastUtils.showShort(getString(R.string.str_please_input_search_content));
                    return;
                }
                showType(2);
                searchAllFragment.setSearchContent(content);
                searchUserFragment.setSearchContent(content);
                SoftInputUtils.showKeyboard(mContext,false);
                break;
            case R.id.tv_clear:
                clearSearchHistory();
                break;
            default:
                break;
        }
    }
    /**
     * @desc   根据类型调整页面显示
     */
    private void showType(int type) {

        // Type 1 shows the history panel and hides the results; type 2 does the reverse; any other
        // value changes nothing.
        switch (type){
            case 1:
                clSearchHistory.setVisibility(View.VISIBLE);
                clSearch.setVisibility(View.GONE);
                break;
            case 2:
                clSearchHistory.setVisibility(View.GONE);
                clSearch.setVisibility(View.VISIBLE);
                break;
                default:
                    break;
        }
    }
}
