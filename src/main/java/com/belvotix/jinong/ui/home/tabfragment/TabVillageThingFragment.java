/*
 * A lazily loaded home tab that lists articles of one category, filtered by region and by tags,
 * under an advertising banner. loadData starts five independent steps: the one-time guide, the
 * banner request, page one of the articles, the province/city picker data and the
 * county/town/village picker data for the current cityCode. The paging fields, region codes and
 * labelIds are shared by pull-to-refresh, load-more, both pickers and the tag event, and
 * getVillageThingNewsData reads them when it sends each request. Choosing a city clears the lower
 * region codes, reloads page one and rebuilds the area picker, with the area button disabled until
 * that data returns.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.SkeletonScreen;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.entity.AdvertisingBean;
import com.belvotix.jinong.ui.home.entity.AttentionBean;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.NewestNewsBean;
import com.belvotix.jinong.ui.home.tabfragment.entity.ProvidedCityBean;
import com.belvotix.jinong.ui.home.tabfragment.event.ChangeTagEvent;
import com.belvotix.jinong.ui.home.tabfragment.event.ChooseSubjectEvent;
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.ui.publish.activity.PublishChooseTagActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.BitmapUtils;
import com.belvotix.jinong.utils.CityPickerUtils;
import com.belvotix.jinong.utils.KLog;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopNewsShare;
import com.belvotix.jinong.widget.SkeletonScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 乡里乡亲
 */
public class TabVillageThingFragment extends BaseLazyFragment implements IRefreshListener {

    private String TAG = "TabNewestFragment";
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.newest_scroll_view)
    NestedScrollView newestScrollView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_news_data)
    ConstraintLayout clNewsData;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;

    private HomeNewsAdapter newsAdapter;
    /**
     * List given to the adapter when it is built; the click handlers read it by adapter position,
     * so its order must match what the adapter shows. Page one replaces it with the response
     * records, and later pages append to it.
     */
    private List<RecordsBean> villageThingNewsList = new ArrayList<>();

    private CityPickerUtils cityPickerUtils;
    private CustomCityPicker mPicker = null;
    /**
     * Stays null until getProviderData succeeds, and showCityPicker does nothing while it is null.
     * areaConfig is rebuilt by each successful getAreaTownData call for the current cityCode.
     */
    private CustomConfig cityConfig;
    private CustomConfig areaConfig;

    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;

    private SkeletonScreen skeletonScreen;

    /**
     * One-based page index. A value of 1 makes the next response replace the list, and a larger
     * value makes it append; failed loads roll it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Sent as the province parameter until the city picker sets it. A selection with no province
     * sets it to an empty string.
     */
    private String provinceCode = "13";
    private String cityCode = "";
    /**
     * These stay null until the area picker sets them, and the request sends an empty string for
     * null. areaCode goes out as county and countyCode as town.
     */
    private String areaCode, countyCode, villageCode;
    /**
     * Comma-free handling is left to the server: the value arrives from ChooseSubjectEvent as a
     * single string and is sent unchanged as label.
     */
    private String labelIds;

    private List<AdvertisingBean.DataBean> advertisingList = new ArrayList<>();
    /**
     * Raw list of the image values of the current ads, cleared and refilled on each initBanner
     * call.
     */
    private List mBannerPicList = new ArrayList();

    /**
     * Category id sent as categoryId, matched against ChooseSubjectEvent, and passed to the tag
     * picker.
     */
    private int id;
    /**
     * Set when the tag picker is opened: true if tags were already selected. An empty result from
     * the picker then triggers a reload only if it really cleared a previous selection.
     */
    private boolean isClearTag;

    /**
     * Android recreates the fragment with this constructor; initView reads id from the arguments.
     */
    public TabVillageThingFragment() {
    }

    /**
     * Stores the id only in the field. initView overwrites it when the fragment has arguments.
     */
    public TabVillageThingFragment(int id) {
        this.id = id;
    }

    /**
     * Handles tag choices on the main thread, but only those for this category with fromType 2,
     * which is the value onViewClicked passes to the tag picker. A non-empty label and name are
     * stored, shown and reloaded from page one. Otherwise the label is cleared and the default
     * text restored, with a reload only when isClearTag shows that tags were selected before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSubjectEvent(ChooseSubjectEvent event) {
        if (event.getCategoryId() == id && event.getFromType() == 2) {
            if (!TextUtils.isEmpty(event.getLabels()) && !TextUtils.isEmpty(event.getLabelName())) {
                labelIds = event.getLabels();
                tvChooseSubject.setText(event.getLabelName());
                pageNum = 1;
                getVillageThingNewsData();
            } else {
                labelIds = "";
                tvChooseSubject.setText(getString(R.string.str_choose_subject));
                if (isClearTag) {
                    pageNum = 1;
                    getVillageThingNewsData();
                }
            }
        }
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_village_thing;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        // initNews has to run before loadData, because the news request callbacks use the adapter
        // and the skeletonScreen that it creates.
        cityPickerUtils = CityPickerUtils.getInstance(3);
        initNews();
    }

    @Override
    protected void loadData() {
        // The requests below run concurrently and complete in any order. getAreaTownData goes out
        // with the initial empty cityCode.
        showGuideView();
        //获取广告位
        getAdvertisingData();
        getVillageThingNewsData();
        getProviderData();
        getAreaTownData();
    }


    /**
     * 新手引导页
     */
    private void showGuideView() {
        // Shown at most once for the label guide4 because of setShowCounts(1).
        NewbieGuide.with(this)
                .setLabel("guide4")
                .setShowCounts(1)//控制显示次数
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_village_thing)
                )
                .show();
    }

    @Override
    protected void initData() {
        // Lets load-more fire even when fewer rows than the screen height are loaded.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always returns to the first page, so the response replaces the whole
                // list.
                pageNum = 1;
                pageSize = 10;
                getVillageThingNewsData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If it fails, the failure branch steps
                // it back, so the next pull asks for the same page again: page 3 failing leaves
                // pageNum at 2, and the next load-more requests 3.
                pageNum++;
                pageSize = 10;
                getVillageThingNewsData();
            }
        });
    }

    /**
     * Ends only the indicator that is active. It is called from doFinally so that success and
     * error both stop the spinner.
     */
    private void stopRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Asks for ads of type 2. On success the list is replaced and the banner rebuilt; on failure
     * only a toast is shown and the banner keeps its state.
     */
    private void getAdvertisingData() {
        RxHttp.get("/poster/posterApiList")
                .add("type", 2)
                .asClass(AdvertisingBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        advertisingList = bean.getData();
                        initBanner();
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void getVillageThingNewsData() {
        // Clearing the no-more-data flag on page one lets load-more work again after an earlier
        // page reached the end.
        if (pageNum == 1) {
            smartRefreshLayout.setNoMoreData(false);
        }
        RxHttp.get("/article/articleListByCategoryId")
                .add("categoryId", id)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("province", provinceCode)
                .add("city", !TextUtils.isEmpty(cityCode) ? cityCode : "")
                .add("county", !TextUtils.isEmpty(areaCode) ? areaCode : "")
                .add("town", !TextUtils.isEmpty(countyCode) ? countyCode : "")
                .add("village", !TextUtils.isEmpty(villageCode) ? villageCode : "")
                .add("label", !TextUtils.isEmpty(labelIds) ? labelIds : "")
                .asClass(NewestNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    // Hides the skeleton after the first response or error. Later calls repeat the
                    // hide on the same screen.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // A non-empty page ensures the list is visible and then either replaces
                        // the list (page one) or appends to it.
                        if (bean.getData().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            if (pageNum == 1) {
                                villageThingNewsList = bean.getData().getRecords();
                                newsAdapter.setList(villageThingNewsList);
                            } else {
                                villageThingNewsList.addAll(bean.getData().getRecords());
                                newsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            // An empty first page means no results for the filters. An empty later
                            // page only marks the end and keeps the rows already shown.
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else {
                        // On a server-reported failure a later page is rolled back for retry,
                        // while a failed first page shows the empty layout; both cases toast the
                        // message.
                        if (pageNum > 1) pageNum--;
                        else showEmptyLayout(true);
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, e -> {
                    // Network or parse errors follow the same rollback rule as a server-reported
                    // failure.
                    if (pageNum > 1) pageNum--;
                    else showEmptyLayout(true);
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * Fills the banner with the image of each ad, auto-playing every 3000 ms. With no ads the
     * banner is hidden.
     */
    private void initBanner() {
        mBannerPicList.clear();
        if (advertisingList.size() > 0) {
            for (int i = 0; i < advertisingList.size(); i++) {
                mBannerPicList.add(advertisingList.get(i).getImage());
            }
            xbanner.setBannerData(mBannerPicList);
            xbanner.setAutoPalyTime(3000);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    BitmapUtils.bitmapBanner2(getActivity(), (ImageView) view, model);
                }
            });
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Jump type 1 posts a ChangeTagEvent with the ad code, and type 2 opens the ad
                    // link in the web view. Other types do nothing when tapped.
                    if (advertisingList.get(position).getJumpType() == 1) {
                        //内部跳转
                        ChangeTagEvent event = new ChangeTagEvent(advertisingList.get(position).getCode());
                        EventBus.getDefault().post(event);
                    } else if (advertisingList.get(position).getJumpType() == 2) {
                        //跳转外链
                        Bundle bundle = new Bundle();
                        bundle.putString("url", advertisingList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle);
                    }
                }
            });
        } else {
            xbanner.setVisibility(View.GONE);
        }
    }

    private void initNews() {
        // The adapter is built on villageThingNewsList so that positions match the list the click
        // handlers index.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(manager);
        newsAdapter = new HomeNewsAdapter(mActivity, villageThingNewsList);
        recyclerViewNews.setAdapter(newsAdapter);
        // Inflated without a parent, so the layout parameters come from the adapter's footer
        // container.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more, null);
        newsAdapter.addFooterView(footerView);

        // Only child views registered here are delivered to onItemChildClick.
        newsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo, R.id.iv_news_images);
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap when the quick-click check returns false. Every action after that
                // requires a login and otherwise opens the login screen.
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_user_photo:
                        //查看用户主页
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", villageThingNewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                    case R.id.tv_attention:
                        //关注用户
                        attentionUser(String.valueOf(villageThingNewsList.get(position).getUserId()));
                        break;
                    case R.id.ll_agree_click:
                        //点赞
                        agreeNews(String.valueOf(villageThingNewsList.get(position).getId()), "2", position);
                        break;
                    case R.id.ll_share_click:
                        //分享
                        showSharePop(String.valueOf(villageThingNewsList.get(position).getId()),
                                villageThingNewsList.get(position).getIsPassages(), villageThingNewsList.get(position).getTitle(), villageThingNewsList.get(position).getContent());
                        break;
                    case R.id.iv_news_images:
                        // Tapping the image records operation status 1 and opens the article link
                        // in the web view, without waiting for that request.
                        agreeNews(String.valueOf(villageThingNewsList.get(position).getId()), "1", position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", villageThingNewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle1);
                        break;
                }
            }
        });
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Only item types 0 and 1 open the detail page, which receives isPassages as
                // newsType. Tapping a row of any other type does nothing.
                int itemType = villageThingNewsList.get(position).getItemType();
                if (itemType == 0 || itemType == 1) {
                    //去新闻详情
                    Bundle newsBundle = new Bundle();
                    newsBundle.putInt("newsType", villageThingNewsList.get(position).getIsPassages());
                    newsBundle.putString("id", String.valueOf(villageThingNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, newsBundle);
                }
            }
        });
        // Covers the list with skeleton rows until the first news request finishes.
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, newsAdapter, R.layout.item_skeleton_news);
    }

    /**
     * Follows or unfollows a user. On success every loaded row by that user, except rows whose
     * isPassages is 1, gets the new concern state. Those rows are then rebound with the attention
     * payload, so a user appearing at rows 0 and 5 updates both.
     */
    private void attentionUser(String userId) {
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(AttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        for (int i = 0; i < villageThingNewsList.size(); i++) {
                            if (String.valueOf(villageThingNewsList.get(i).getUserId()).equals(userId) && villageThingNewsList.get(i).getIsPassages() != 1) {
                                villageThingNewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                newsAdapter.notifyItemChanged(i, "attention");
                            }
                        }
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    /**
     * Sends an article operation. Only status 2 leads to a partial rebind with the agree payload;
     * no field of the record is changed here.
     */
    private void agreeNews(String articleId, String status, int position) {
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", articleId)
                .add("status", status)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if ("2".equals(status)) {
                            newsAdapter.notifyItemChanged(position, "agree");
                        }
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    /**
     * 新闻分享弹窗
     */
    private void showSharePop(String articleId, int isPassages, String title, String content) {
        // A new popup is built for each share tap, and the fields keep only the latest one.
        popNewsShare = new PopNewsShare(mContext, mActivity, articleId, isPassages, title, content);
        newsSharePop = new XPopup.Builder(mContext).asCustom(popNewsShare).show();
    }

    /**
     * Shows exactly one of the empty-state layout and the list.
     */
    private void showEmptyLayout(boolean isEmpty) {
        if (isEmpty) {
            clNoData.setVisibility(View.VISIBLE);
            recyclerViewNews.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recyclerViewNews.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_choose_area, R.id.tv_choose_city, R.id.tv_choose_subject})
    public void onViewClicked(View view) {
        // Both pickers and the tag screen require a login.
        if (!LoginManager.isLogin(mActivity)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_area:
                showAreaPicker(areaConfig);
                break;
            case R.id.tv_choose_city:
                showCityPicker(cityConfig);
                break;
            case R.id.tv_choose_subject:
                Bundle bundle = new Bundle();
                // fromType 2 and the category id are what onChangeSubjectEvent later checks on the
                // returned event.
                bundle.putString("categoryId", String.valueOf(id));
                bundle.putString("title", getString(R.string.str_village_thing));
                bundle.putInt("fromType", 2);
                bundle.putString("labelIds", !TextUtils.isEmpty(labelIds) ? labelIds : "");
                // Remembers whether tags were selected before opening the picker, so that an empty
                // result only reloads when it clears them.
                isClearTag = !TextUtils.isEmpty(labelIds) ? true : false;
                startActivity(PublishChooseTagActivity.class, bundle);
                break;
        }
    }

    /**
     * Loads the province/city tree. cityConfig is built only from a non-empty successful response,
     * and the city picker stays unavailable otherwise.
     */
    private void getProviderData() {
        RxHttp.get("/area/provinceCityList")
                .asClass(ProvidedCityBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        cityConfig = cityPickerUtils.initCityPicker(mContext, bean);
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void getAreaTownData() {
        // Loads the county/town/village tree for the current cityCode, which is empty on first
        // load. On success the area button is enabled again; on failure it stays unclickable and
        // areaConfig keeps its previous value.
        RxHttp.get("/area/countyTownVillageList")
                .add("longcode", cityCode)
                .asClass(ProvidedCityBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        areaConfig = cityPickerUtils.initAreaPicker(mContext, bean);
                        tvChooseArea.setClickable(true);
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    /**
     * The parameter shadows the field of the same name. Each call opens a new picker.
     */
    public void showCityPicker(CustomConfig cityConfig) {
        if (cityConfig == null) {
            KLog.e("cityConfig == null");
            return;
        }
        CustomCityPicker mPicker = new CustomCityPicker(mContext);
        mPicker.setCustomConfig(cityConfig);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The deepest level with an id wins. Choosing a city sets both the province and
                // city codes; choosing only a province clears cityCode; choosing neither clears
                // all codes. Every branch clears county, town and village, because they belong to
                // the old city.
                if (city != null && !TextUtils.isEmpty(city.getId())) {
                    tvChooseCity.setText(city.getName());
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = province.getId();
                    cityCode = city.getId();
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                } else if (province != null && !TextUtils.isEmpty(province.getId())) {
                    tvChooseCity.setText(province.getName());
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = province.getId();
                    cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                } else {
                    tvChooseCity.setText(getString(R.string.str_choose_city));
                    tvChooseArea.setText(getString(R.string.str_choose_area));//重置选择区县街道村
                    provinceCode = "";
                    cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // Any selection reloads from page one, even if it is unchanged.
                pageNum = 1;
                getVillageThingNewsData();
                //刷新选择区县街道村
                tvChooseArea.setClickable(false);
                getAreaTownData();
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Returns the picker that was shown, or null when no area data has loaded yet.
     */
    public CustomCityPicker showAreaPicker(CustomConfig areaConfig) {
        if (areaConfig == null) {
            KLog.e("areaConfig == null");
            return null;
        }
        CustomCityPicker mPicker = new CustomCityPicker(mContext);
        mPicker.setCustomConfig(areaConfig);
        mPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData area, CustomCityData town, CustomCityData village) {
                // The deepest level with an id wins, and its parents fill the higher codes.
                // Choosing a town, for example, sets areaCode and countyCode and clears
                // villageCode. The province and city codes are left untouched.
                if (village != null && !TextUtils.isEmpty(village.getId())) {
                    tvChooseArea.setText(village.getName());
                    areaCode = area.getId();
                    countyCode = town.getId();
                    villageCode = village.getId();
                } else if (town != null && !TextUtils.isEmpty(town.getId())) {
                    tvChooseArea.setText(town.getName());
                    areaCode = area.getId();
                    countyCode = town.getId();
                    villageCode = "";
                } else if (area != null && !TextUtils.isEmpty(area.getId())) {
                    tvChooseArea.setText(area.getName());
                    areaCode = area.getId();
                    countyCode = "";
                    villageCode = "";
                } else {
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // Any area choice reloads the list from page one.
                pageNum = 1;
                getVillageThingNewsData();
            }
        });
        mPicker.showCityPicker();
        return mPicker;
    }

    @Override
    public void dispatchMoveTop() {
        // Scrolls the whole content, banner and list together, back to the top.
        newestScrollView.fullScroll(View.FOCUS_UP);
    }
}
