/*
 * Shows one article category as a paged list with a banner, filtered by region codes and subject
 * labels. loadData starts five independent steps: the one-time guide, the banner request, page one
 * of the articles, the province/city tree and the county/town/village tree. The filter fields,
 * pageNum and customRecordNewsList are shared state. Pickers, the ChooseSubjectEvent subscriber,
 * pull-to-refresh and load-more all change them and then call getCustomRecordNewsData, which
 * replaces the list on page 1 and appends on later pages. initNews creates newsAdapter and
 * skeletonScreen, and that request's callbacks use both, so initView must run before any request.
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
 * Implements IRefreshListener so a host can ask this tab to jump back to the top through
 * dispatchMoveTop.
 */
public class TabCustomRecordFragment extends BaseLazyFragment implements IRefreshListener {

    private String TAG = "TabNewestFragment";
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.newest_scroll_view)
    NestedScrollView newestScrollView;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.cl_news_data)
    ConstraintLayout clNewsData;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private CityPickerUtils cityPickerUtils;

    private CustomCityPicker mPicker = null;

    /**
     * The adapter is built over this list. Positions passed to the click listeners index into it,
     * so it must stay in step with the adapter's rows: page 1 replaces it and later pages add to
     * it and to the adapter together.
     */
    private List<RecordsBean> customRecordNewsList = new ArrayList<>();


    /**
     * One-based page counter. Refresh and every filter change reset it to 1, load-more raises it
     * before requesting, and a failed later page lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Starts at "13", so the first request is filtered to that province before the user picks
     * anything. The lower-level codes start empty and are sent as empty strings.
     */
    private String provinceCode = "13";
    private String cityCode = "";
    private String areaCode = "";
    private String countyCode = "";
    private String villageCode = "";
    /**
     * Stays null until a subject is chosen. The request sends it as an empty string while it is
     * null or empty.
     */
    private String labelIds;

    private List<AdvertisingBean.DataBean> advertisingList = new ArrayList<>();
    /**
     * Raw list of the image values taken from advertisingList in the same order, so a banner
     * position is also an index into advertisingList.
     */
    private List mBannerPicList = new ArrayList<>();


    /**
     * Category id sent as categoryId with each article request and compared against
     * ChooseSubjectEvent so events for other tabs are ignored.
     */
    private int id;
    private HomeNewsAdapter newsAdapter;
    private CustomConfig cityConfig;
    private CustomConfig areaConfig;
    private BasePopupView newsSharePop;
    private PopNewsShare popNewsShare;
    /**
     * Records whether labels were set when the subject screen was opened. An event that comes back
     * with no labels then reloads only if that clears an earlier selection.
     */
    private boolean isClearTag;
    private SkeletonScreen skeletonScreen;

    public TabCustomRecordFragment() {
    }

    /**
     * Keeps the id only in the field, which initView overwrites from the arguments when they
     * exist.
     */
    public TabCustomRecordFragment(int id) {
        this.id = id;
    }


    /**
     * Accepts only events for this category with fromType 2, the value onViewClicked passes to the
     * subject screen. A label set plus a name applies the filter and reloads page 1. Anything else
     * clears the label and restores the placeholder text, reloading only when isClearTag shows
     * labels were set before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSubjectEvent(ChooseSubjectEvent event) {
        if (event.getCategoryId() == id && event.getFromType() == 2) {
            if (!TextUtils.isEmpty(event.getLabels()) && !TextUtils.isEmpty(event.getLabelName())) {
                labelIds = event.getLabels();
                tvChooseSubject.setText(event.getLabelName());
                pageNum = 1;
                getCustomRecordNewsData();
            } else {
                labelIds = "";
                tvChooseSubject.setText(getString(R.string.str_choose_subject));
                if (isClearTag) {
                    pageNum = 1;
                    getCustomRecordNewsData();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_custom_record;
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        initNews();
    }

    @Override
    protected void loadData() {
        // The county/town/village request here uses cityCode, which is still empty on the first
        // load.
        showGuideView();
        getAdvertisingData();
        getCustomRecordNewsData();
        getProviderData();
        getAreaTownData();
    }

    @Override
    protected void initData() {
        // Lets load-more trigger even when the first page doesn't fill the screen, so a short page
        // can still be extended.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 with the current filters, discarding
                // appended pages once the response arrives.
                pageNum = 1;
                pageSize = 10;
                getCustomRecordNewsData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getCustomRecordNewsData lowers it again
                // if this page fails, so the next load-more asks for the same page.
                pageNum++;
                pageSize = 10;
                getCustomRecordNewsData();
            }
        });
    }

    /**
     * Ends whichever indicator is active. It is called from doFinally, so it runs after success
     * and after errors alike.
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
     * 获取轮播图
     */
    private void getAdvertisingData() {
        // Asks for the posters of type 2. Success replaces advertisingList and rebuilds the
        // banner; an error only shows its message and leaves the old banner.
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
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 获取定制现状新闻列表
     */
    private void getCustomRecordNewsData() {
        // Builds the query from the current filter fields. Note the shift in names: areaCode goes
        // out as county, countyCode as town and villageCode as village. After choosing only a
        // city, for example, province and city carry codes while county, town, village and label
        // are empty strings.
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
                    // Runs after both success and error, so the skeleton is hidden and the refresh
                    // or load-more spinner stops whatever the outcome.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Non-empty records on page 1 replace the list and clear the no-more flag;
                        // on later pages they are appended. An empty page 1 shows the empty
                        // layout. An empty later page marks no more data and keeps pageNum, so
                        // load-more stops instead of retrying.
                        if (bean.getData().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            if (pageNum == 1) {
                                customRecordNewsList = bean.getData().getRecords();
                                newsAdapter.setList(customRecordNewsList);
                                smartRefreshLayout.setNoMoreData(false);
                            } else {
                                customRecordNewsList.addAll(bean.getData().getRecords());
                                newsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else {
                        // On a server-side failure a later page rolls pageNum back, so a failed
                        // page 3 becomes 2 and the next load-more asks for 3 again. Page 1 shows
                        // the empty layout instead. The error branch below applies the same rule.
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            showEmptyLayout(true);
                        }
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    if (pageNum > 1) {
                        pageNum--;
                    } else {
                        showEmptyLayout(true);
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 创建轮播图
     */
    private void initBanner() {
        // Cleared first so a repeated banner request doesn't stack duplicate images.
        mBannerPicList.clear();
        if (advertisingList.size() > 0) {
            for (int i = 0; i < advertisingList.size(); i++) {
                mBannerPicList.add(advertisingList.get(i).getImage());
            }
            xbanner.setBannerData(mBannerPicList);
            // Auto-play interval in milliseconds: 3 * 1000 gives three seconds per slide.
            xbanner.setAutoPalyTime(3 * 1000);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    BitmapUtils.bitmapBanner2(getActivity(), (ImageView) view, model);
                }
            });

            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {

                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Jump type 1 posts a ChangeTagEvent carrying the poster's code. Type 2 opens
                    // the poster link in WebViewActivity. Any other type does nothing.
                    if (advertisingList.get(position).getJumpType() == 1) {
                        int code = advertisingList.get(position).getCode();
                        ChangeTagEvent event = new ChangeTagEvent(code);
                        EventBus.getDefault().post(event);
                    }else if(advertisingList.get(position).getJumpType() == 2){
                        Bundle bundle = new Bundle();
                        bundle.putString("url",advertisingList.get(position).getLink());
                        startActivity(WebViewActivity.class,bundle);
                    }
                }
            });
        } else {
            // With no posters the banner is hidden, and no other line here makes it visible again.
            xbanner.setVisibility(View.GONE);
        }
    }

    private void initNews() {
        cityPickerUtils = CityPickerUtils.getInstance(5);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(manager);
        newsAdapter = new HomeNewsAdapter(mActivity, customRecordNewsList);
        recyclerViewNews.setAdapter(newsAdapter);
        // Footer shown under the last article row.
        newsAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more, null));

        // Registers the child views whose taps reach the listener below. Each tap is dropped when
        // AppUtils.isFastClick(true) returns false, and sends a logged-out user to LoginActivity.
        newsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo, R.id.iv_news_images);
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isFastClick(true)) {
                    return;
                }

                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Follows or unfollows the article's author; attentionUser then updates
                        // every row by that author.
                        attentionUser(String.valueOf(customRecordNewsList.get(position).getUserId()));
                        break;

                    case R.id.ll_agree_click:
                        // Sends status "2" and refreshes this row's agree part once the server
                        // accepts.
                        agreeNews(String.valueOf(customRecordNewsList.get(position).getId()), "2", position);
                        break;

                    case R.id.ll_share_click:
                        // The share popup gets the article id, its isPassages value, its title and
                        // its content.
                        showSharePop(String.valueOf(customRecordNewsList.get(position).getId()), customRecordNewsList.get(position).getIsPassages(), customRecordNewsList.get(position).getTitle(), customRecordNewsList.get(position).getContent());
                        break;

                    case R.id.iv_user_photo:
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", customRecordNewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;

                    case R.id.iv_news_images:
                        // Reports status "1" for the article, then opens the article link in
                        // WebViewActivity without waiting for that report.
                        agreeNews(String.valueOf(customRecordNewsList.get(position).getId()), "1", position);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url",customRecordNewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle1);
                        break;

                    default:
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
                // Only item types 0 and 1 open NewsDetailActivity; any other type ignores a row
                // tap.
                int itemType = customRecordNewsList.get(position).getItemType();

                //点击到新闻详情
                if (itemType == 0 || itemType == 1) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the isPassages value as newsType and the id as a
                    // string.
                    bundle.putInt("newsType", customRecordNewsList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(customRecordNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });

        //骨架屏导入
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, newsAdapter, R.layout.item_skeleton_news);
    }


    /**
     * 关注/取消关注
     *
     * @param userId
     */
    private void attentionUser(String userId) {
        // On success, every row whose author id matches as a string and whose isPassages is not 1
        // takes the concern state from the response. Each such row is redrawn with the "attention"
        // payload, so one tap can update several rows.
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
                        for (int i = 0; i < customRecordNewsList.size(); i++) {
                            if ((String.valueOf(customRecordNewsList.get(i).getUserId())).equals(userId) && customRecordNewsList.get(i).getIsPassages() != 1) {
                                customRecordNewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                newsAdapter.notifyItemChanged(i, "attention");
                            }
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }


    /**
     * 文章操作
     *
     * @param id     文章id
     * @param status 操作状态，2为点赞
     */
    private void agreeNews(String id, String status, int position) {
        // Only status "2" triggers a redraw, using the "agree" payload and the position captured
        // at click time. Other statuses are sent without a visible change, and errors only show a
        // message.
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", id)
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
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 分享Pop
     *
     * @param newsId
     */
    private void showSharePop(String newsId, int isPassages, String title, String details) {
        // Builds a fresh popup on each tap; the fields keep only the latest popup.
        popNewsShare = new PopNewsShare(mContext, mActivity, newsId, isPassages, title, details);
        newsSharePop = new XPopup.Builder(mContext)
                .asCustom(popNewsShare)
                .show();
    }

    /**
     * 展示无数据界面
     */
    private void showEmptyLayout(boolean isShow) {
        // Switches between the empty-state layout and the list, so exactly one of them is visible.
        if (isShow) {
            clNoData.setVisibility(View.VISIBLE);
            recyclerViewNews.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recyclerViewNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示引导图
     */
    private void showGuideView() {
        NewbieGuide.with(this)
                .setLabel("guide3")//设置引导页标识
                .setShowCounts(1)//控制次数
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_custom_record))
                .show();
    }

    /**
     * All three filters need a logged-in user; otherwise the tap opens LoginActivity and nothing
     * else happens.
     */
    @OnClick({R.id.tv_choose_area, R.id.tv_choose_city, R.id.tv_choose_subject})
    public void onViewClicked(View view) {
        if (!LoginManager.isLogin(mActivity)) {
            startActivity(LoginActivity.class);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_choose_area:
                // areaConfig is null until the county/town/village request succeeds, in which case
                // showAreaPicker only logs and returns.
                showAreaPicker(areaConfig);
                break;

            case R.id.tv_choose_city:
                showCityPicker(cityConfig);
                break;

            case R.id.tv_choose_subject:
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", String.valueOf(id));
                bundle.putString("title", getString(R.string.str_custom_record));
                // fromType 2 is the value onChangeSubjectEvent checks for, so the chosen labels
                // return to this tab.
                bundle.putInt("fromType", 2);
                bundle.putString("labelIds", !TextUtils.isEmpty(labelIds) ? labelIds : "");
                // Taken just before leaving, so the returning event can tell whether an empty
                // result clears earlier labels.
                isClearTag = !TextUtils.isEmpty(labelIds);
                startActivity(PublishChooseTagActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * 获取省市列表
     */
    private void getProviderData() {
        // cityConfig is built only when the response succeeds with data. Otherwise it stays null
        // and the city picker cannot open.
        RxHttp.get("/area/provinceCityList")
                .asClass(ProvidedCityBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData().size()>0) {
                        cityConfig = cityPickerUtils.initCityPicker(mContext, bean);
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 获取县区乡镇村数据
     */
    private void getAreaTownData() {
        // The tree is requested for the current cityCode. On success, areaConfig is rebuilt and
        // the area label is made clickable again after showCityPicker disabled it; a failure
        // leaves it disabled.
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
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 切换市
     */
    public void showCityPicker(CustomConfig config) {
        if (config == null) {
            KLog.e("cityConfig == null");
            return;
        }
        CustomCityPicker picker = new CustomCityPicker(mContext);
        picker.setCustomConfig(config);
        picker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // A picked city sets province and city and clears every lower code. A picked
                // province alone clears the city as well. Picking nothing clears all codes,
                // including the province, so the request then sends an empty province.
                if (city != null && !TextUtils.isEmpty(city.getId())) {
                    tvChooseCity.setText(city.getName());
                    //县区重置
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
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = "";
                    cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // Page 1 is reloaded for the new region. The area label stays unclickable until
                // getAreaTownData returns the tree for the new cityCode, so the user can't pick a
                // county from the old city's data.
                pageNum = 1;
                getCustomRecordNewsData();
                tvChooseArea.setClickable(false);
                getAreaTownData();
            }
        });
// 显示
        picker.showCityPicker();
    }

    /**
     * 切换县区
     */
    public CustomCityPicker showAreaPicker(CustomConfig config) {
        if (config == null) {
            KLog.e("areaConfig == null");
            return null;
        }
        CustomCityPicker picker = new CustomCityPicker(mContext);
        picker.setCustomConfig(config);
        picker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The levels of this picker map onto lower filter levels: its province is the
                // county (areaCode), its city the town (countyCode) and its area the village
                // (villageCode). Choosing county A, town B and village C sends county=A, town=B,
                // village=C. Choosing fewer levels clears the rest.
                if (area != null && !TextUtils.isEmpty(area.getId())) {
                    tvChooseArea.setText(area.getName());
                    areaCode = province.getId();
                    countyCode = city.getId();
                    villageCode = area.getId();
                } else if (city != null && !TextUtils.isEmpty(city.getId())) {
                    tvChooseArea.setText(city.getName());
                    areaCode = province.getId();
                    countyCode = city.getId();
                    villageCode = "";
                } else if (province != null && !TextUtils.isEmpty(province.getId())) {
                    tvChooseArea.setText(province.getName());
                    areaCode = province.getId();
                    countyCode = "";
                    villageCode = "";
                } else {
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                pageNum = 1;
                getCustomRecordNewsData();
            }
        });
// 显示
        picker.showCityPicker();
        // Returns the shown picker, or null when no area data has loaded; the caller here ignores
        // the result.
        return picker;
    }

    @Override
    public void dispatchMoveTop() {
        // Scrolls the NestedScrollView around the banner and list to its top edge.
        newestScrollView.fullScroll(View.FOCUS_UP);
    }
}
