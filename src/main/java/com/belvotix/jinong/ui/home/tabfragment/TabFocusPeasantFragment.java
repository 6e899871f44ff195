/*
 * Shows a paged list of articles for one category id, with an advertising banner above it and
 * filters for region and labels. Filter state lives in fields. A city pick, an area pick or a
 * label event resets pageNum to 1 and calls getFocusPeasantNewsData, which replaces the rows on
 * page 1 and appends them on later pages. Pull-to-refresh and load-more drive that same method.
 * Row taps need a logged-in user and open a page, or post a follow or like request that refreshes
 * the matching rows in place. The city picker's config comes from one request, and the area
 * picker's from another keyed on cityCode, which is fetched again after every city choice.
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
 * Implements IRefreshListener so a holder of this tab can ask it to scroll back to the top through
 * dispatchMoveTop.
 */
public class TabFocusPeasantFragment extends BaseLazyFragment implements IRefreshListener {
    private String TAG = "TabNewestFragment";

    @BindView(R.id.newest_scroll_view)
    NestedScrollView newestScrollView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.cl_news_data)
    ConstraintLayout clNewsData;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    private HomeNewsAdapter newsAdapter;
    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;
    private CustomCityPicker mPicker = null;

    /**
     * Click handlers read rows from this list by adapter position, so it must stay in step with
     * the adapter's data. Page 1 replaces both the list and the adapter's data, and later pages
     * append the same records to both.
     */
    private List<RecordsBean> focusPeasantNewsList = new ArrayList<>();
    /**
     * Starts at 1, and refresh and every filter change reset it to 1. Load-more adds one, and a
     * failed load-more takes it back, so the same page is asked for again next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Starts as "13", so the first list request already carries this province. The city picker can
     * replace it, or set it to "" when nothing is picked.
     */
    private String provinceCode = "13";
    /**
     * Empty until a city is picked. It is also the longcode sent by getAreaTownData, so the area
     * picker's choices depend on it.
     */
    private String cityCode = "";
    /**
     * areaCode, countyCode and villageCode start null, and the request sends a null or empty value
     * as "".
     */
    private String areaCode;//区
    private String countyCode;//镇
    private String villageCode;//村
    /**
     * Comma or other format is whatever ChooseSubjectEvent carries. An empty value means no label
     * filter.
     */
    private String labelIds;
    private List<AdvertisingBean.DataBean> advertisingList = new ArrayList<>();
    /**
     * Holds only the image values handed to XBanner. Its indexes match advertisingList, which the
     * banner click handler looks up by the same position.
     */
    private List mBannerPicList = new ArrayList<>();
    private SkeletonScreen skeletonScreen;
    private CustomConfig cityConfig;
    private CustomConfig areaConfig;
    private CityPickerUtils cityPickerUtils;
    /**
     * Set when the label chooser opens: true if labels were applied at that moment. When the
     * chooser sends back no labels, the list reloads only if this is true. Clearing an existing
     * filter refetches, while leaving the chooser empty twice does not.
     */
    private boolean isClearTag;
    /**
     * Sent as categoryId with the list request, passed to the label chooser, and compared with
     * incoming ChooseSubjectEvent ids.
     */
    private int id;//一级分类ID

    public TabFocusPeasantFragment() {
    }

    /**
     * initView can overwrite this id from the "id" argument when arguments are present.
     */
    public TabFocusPeasantFragment(int id) {
        this.id = id;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSubjectEvent(ChooseSubjectEvent event) {
        // Acts only on events for this tab's category with fromType 2, the value this fragment
        // puts into the chooser bundle. Events meant for other tabs sharing the bus are ignored.
        if (event.getCategoryId() == id && event.getFromType() == 2){
            // A label filter is applied only when both the ids and the display name are present.
            // Anything else is treated as clearing the filter.
            if (!TextUtils.isEmpty(event.getLabels()) && !TextUtils.isEmpty(event.getLabelName())) {
                labelIds = event.getLabels();
                tvChooseSubject.setText(event.getLabelName());
                pageNum = 1;
                getFocusPeasantNewsData();
            }else {
                // The label is cleared and the button text reset in either case, but a reload
                // happens only when a filter existed before (see isClearTag).
                labelIds = "";
                tvChooseSubject.setText(getString(R.string.str_choose_subject));
                if (isClearTag){
                    pageNum = 1;
                    getFocusPeasantNewsData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_focus_peasant;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        cityPickerUtils = CityPickerUtils.getInstance(3);
        // initNews creates the adapter and skeletonScreen. getFocusPeasantNewsData hides
        // skeletonScreen in doFinally, so the list request must not start before this has run.
        initNews();
    }

    @Override
    protected void loadData() {
        // Starts the guide plus four requests that run independently. Their replies can arrive in
        // any order, and each fills only its own part: banner, list, city picker config or area
        // picker config.
        showGuideView();
        getAdvertisingData();
        getFocusPeasantNewsData();
        getProviderData();
        // cityCode is "" at this point, so the first area request uses an empty longcode.
        getAreaTownData();
    }

    private void showGuideView() {
        NewbieGuide.with(this)
                .setLabel("guide5")//设置引导层标示区分多个引导层，必传！否则报错
                .setShowCounts(1)//设置引导层显示次数
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_focus_peasant)
                )
                .show();
    }

    @Override
    protected void initData() {
        // Lets load-more fire even when the first page does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always goes back to page 1, so the response replaces the list instead of
                // appending.
                pageNum = 1;
                pageSize = 10;
                getFocusPeasantNewsData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, getFocusPeasantNewsData steps pageNum back. For example, a
                // failed page 3 leaves pageNum at 2, and the next load-more asks for 3 again.
                pageNum++;
                pageSize = 10;
                getFocusPeasantNewsData();
            }
        });
    }

    /**
     * Closes whichever indicator is active. It is called from doFinally, so the spinner stops
     * after success and after error alike.
     */
    private void stopRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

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
                    // On a failed response the banner is left as it is. Only a successful reply
                    // replaces advertisingList and rebuilds the banner.
                    if (bean.isSuccess()) {
                        advertisingList = bean.getData();
                        initBanner();
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void getFocusPeasantNewsData() {
        // A refresh or filter change after the end of the list was reached turns load-more back
        // on. Only a later empty page sets no-more-data again.
        if (pageNum == 1) {
            smartRefreshLayout.setNoMoreData(false);
        }
        // Each optional filter is sent as "" when null or empty, so the request always carries
        // every parameter.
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
                    // doFinally runs after both the success and the error path, so the skeleton
                    // and refresh indicators are always cleared.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // For example, page 1 with 10 records replaces the list, while page 3 with
                        // 4 records appends them and grows the list from 20 to 24 rows.
                        if (bean.getData().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            if (pageNum == 1) {
                                focusPeasantNewsList = bean.getData().getRecords();
                                newsAdapter.setList(focusPeasantNewsList);
                            } else {
                                focusPeasantNewsList.addAll(bean.getData().getRecords());
                                newsAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            // An empty first page shows the empty layout. An empty later page
                            // keeps the rows and only marks no more data, which stops further
                            // load-more until page 1 is requested again.
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else {
                        // A server failure or network error shows the empty layout only on page 1;
                        // a failed load-more keeps the loaded rows.
                        if (pageNum > 1) pageNum--;
                        else showEmptyLayout(true);
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, e -> {
                    // Mirrors the failure branch above for network or parsing errors, rolling back
                    // the page number or showing the empty layout.
                    if (pageNum > 1) pageNum--;
                    else showEmptyLayout(true);
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    private void initBanner() {
        // Cleared first so a repeated call does not add the same images twice.
        mBannerPicList.clear();
        if (advertisingList.size() > 0) {
            for (int i = 0; i < advertisingList.size(); i++) {
                mBannerPicList.add(advertisingList.get(i).getImage());
            }
            // Banner positions are the same as advertisingList indexes, because the images were
            // added in list order.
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
                    // jumpType 1 posts a ChangeTagEvent carrying the ad's code, and jumpType 2
                    // opens the ad's link in WebViewActivity. Any other value does nothing on tap.
                    if (advertisingList.get(position).getJumpType() == 1) {
                        ChangeTagEvent event = new ChangeTagEvent(advertisingList.get(position).getCode());
                        EventBus.getDefault().post(event);
                    } else if (advertisingList.get(position).getJumpType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", advertisingList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle);
                    }
                }
            });
        } else {
            // Only hides the banner. No other line in this class makes it visible again.
            xbanner.setVisibility(View.GONE);
        }
    }

    private void initNews() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(manager);
        newsAdapter = new HomeNewsAdapter(mActivity, focusPeasantNewsList);
        recyclerViewNews.setAdapter(newsAdapter);
        // The footer is added once, here. Row positions in the click listeners come from the
        // adapter and index focusPeasantNewsList directly.
        newsAdapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more, null));

        // Only taps on these child view ids reach onItemChildClick. Taps elsewhere on the row go
        // to onItemClick.
        newsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo,R.id.iv_news_images);
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A false result from isFastClick drops the tap, so rapid repeats do not start two
                // requests or open two screens.
                if (!AppUtils.isFastClick(true)) return;
                // Every child action needs a logged-in user. Otherwise the login screen opens and
                // the tap is dropped.
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_news_images:
                        // Sends operation status "1" for the article and then opens its link.
                        // agreeNews refreshes a row only for status "2", so this tap changes no
                        // row.
                        agreeNews(String.valueOf(focusPeasantNewsList.get(position).getId()),"1",position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", focusPeasantNewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                    case R.id.iv_user_photo:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("userId", focusPeasantNewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle3);
                        break;
                    case R.id.tv_attention:
                        // attentionUser updates every loaded row by this user, not only the tapped
                        // one.
                        attentionUser(String.valueOf(focusPeasantNewsList.get(position).getUserId()));
                        break;
                    case R.id.ll_agree_click:
                        // Status "2" is the like action. The position is kept so the reply can
                        // refresh this row with the "agree" payload.
                        agreeNews(String.valueOf(focusPeasantNewsList.get(position).getId()), "2", position);
                        break;
                    case R.id.ll_share_click:
                        showSharePop(String.valueOf(focusPeasantNewsList.get(position).getId()),
                                focusPeasantNewsList.get(position).getIsPassages(),
                                focusPeasantNewsList.get(position).getTitle(),
                                focusPeasantNewsList.get(position).getContent());
                        break;
                }
            }
        });

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(true)) return;
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Only rows of item type 0 or 1 open NewsDetailActivity, with isPassages passed as
                // newsType. Other types do nothing on tap.
                if (focusPeasantNewsList.get(position).getItemType() == 0 || focusPeasantNewsList.get(position).getItemType() == 1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("newsType", focusPeasantNewsList.get(position).getIsPassages());
                    bundle1.putString("id", String.valueOf(focusPeasantNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle1);
                }
            }
        });

        // The skeleton shows placeholder rows in place of the adapter until
        // getFocusPeasantNewsData calls hide.
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, newsAdapter, R.layout.item_skeleton_news);
    }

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
                    // On success, each row by that user whose isPassages is not 1 takes the
                    // returned concern state and gets a partial refresh. For example, three rows
                    // by one user, one with isPassages 1, leave two rows updated.
                    if (bean.isSuccess()) {
                        for (int i = 0; i < focusPeasantNewsList.size(); i++) {
                            if (String.valueOf(focusPeasantNewsList.get(i).getUserId()).equals(userId)) {
                                if (focusPeasantNewsList.get(i).getIsPassages()!=1){
                                    focusPeasantNewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                    newsAdapter.notifyItemChanged(i, "attention");
                                }
                            }
                        }
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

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
                        // The position was captured at tap time. If page 1 was reloaded in
                        // between, the refresh lands on whatever row now sits there.
                        if ("2".equals(status)) {
                            newsAdapter.notifyItemChanged(position, "agree");
                        }
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void showSharePop(String newsId, int isPassages, String title, String content) {
        // A new popup is built on every tap, and these fields hold only the latest one.
        popNewsShare = new PopNewsShare(mContext, mActivity, newsId, isPassages, title, content);
        newsSharePop = new XPopup.Builder(mContext)
                .asCustom(popNewsShare)
                .show();
    }

    private void showEmptyLayout(boolean b) {
        // true shows the no-data view in place of the list, and false does the reverse. The two
        // are never visible together through this method.
        if (b) {
            clNoData.setVisibility(View.VISIBLE);
            recyclerViewNews.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recyclerViewNews.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_choose_city, R.id.tv_choose_area, R.id.tv_choose_subject})
    public void onViewClicked(View view) {
        // All three filter buttons need a logged-in user. Otherwise the login screen opens.
        if (!LoginManager.isLogin(mActivity)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_city:
                // cityConfig stays null until getProviderData succeeds with data. Until then
                // showCityPicker logs and returns without showing anything.
                showCityPicker(cityConfig);
                break;
            case R.id.tv_choose_area:
                showAreaPicker(areaConfig);
                break;
            case R.id.tv_choose_subject:
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", String.valueOf(id));
                bundle.putString("title", getString(R.string.str_focus_peasant));
                // Must equal the fromType checked in onChangeSubjectEvent, or the returned labels
                // would be ignored.
                bundle.putInt("fromType", 2);
                bundle.putString("labelIds", !TextUtils.isEmpty(labelIds) ? labelIds : "");
                // Records whether a label filter existed when the chooser opened, for use when the
                // chooser answers with an empty selection.
                isClearTag = !TextUtils.isEmpty(labelIds);
                startActivity(PublishChooseTagActivity.class, bundle);
                break;
        }
    }

    private void getProviderData() {
        RxHttp.get("/area/provinceCityList")
                .asClass(ProvidedCityBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // Only a successful, non-empty reply replaces cityConfig. Otherwise the
                    // previous config, or null, stays.
                    if (bean.isSuccess() && bean.getData().size() > 0) {
                        cityConfig = cityPickerUtils.initCityPicker(mContext, bean);
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    private void getAreaTownData() {
        // Asks for the county, town and village tree under the current cityCode. It runs on first
        // load and again after every city selection.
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
                        // Re-enables the area button, which showCityPicker disables while this
                        // request is in flight.
                        tvChooseArea.setClickable(true);
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    public void showCityPicker(CustomConfig cityConfig) {
        if (cityConfig == null) {
            KLog.e("cityConfig == null");
            return;
        }
        CustomCityPicker picker = new CustomCityPicker(mContext);
        picker.setCustomConfig(cityConfig);
        // 监听选择点击事件及返回结果
        picker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The deepest level chosen wins: a city sets province and city, a province alone
                // clears the city, and nothing chosen clears all. Each case clears the area codes,
                // because they belong to the old city.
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
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = "";
                    cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // The new region filter always reloads from page 1.
                pageNum = 1;
                getFocusPeasantNewsData();
                // The area button stays disabled until getAreaTownData returns a config for the
                // new cityCode, and stays off if that request fails or returns no data.
                tvChooseArea.setClickable(false);
                // Runs after getFocusPeasantNewsData has already been started with the new codes.
                // The two requests are independent.
                getAreaTownData();
            }
        });
        picker.showCityPicker();
    }

    public CustomCityPicker showAreaPicker(CustomConfig areaConfig) {
        if (areaConfig == null) {
            KLog.e("areaConfig == null");
            return null;
        }
        CustomCityPicker picker = new CustomCityPicker(mContext);
        picker.setCustomConfig(areaConfig);
        // 监听选择点击事件及返回结果
        picker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData district, CustomCityData county, CustomCityData village) {
                // The deepest level chosen sets the codes down to it and blanks the rest. For
                // example, picking a county without a village sets areaCode and countyCode and
                // sends village as "".
                if (village != null && !TextUtils.isEmpty(village.getId())) {
                    tvChooseArea.setText(village.getName());
                    areaCode = district.getId();
                    countyCode = county.getId();
                    villageCode = village.getId();
                } else if (county != null && !TextUtils.isEmpty(county.getId())) {
                    tvChooseArea.setText(county.getName());
                    areaCode = district.getId();
                    countyCode = county.getId();
                    villageCode = "";
                } else if (district != null && !TextUtils.isEmpty(district.getId())) {
                    tvChooseArea.setText(district.getName());
                    areaCode = district.getId();
                    countyCode = "";
                    villageCode = "";
                } else {
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // Only the area codes change here, while province and city stay, and the list
                // reloads from page 1.
                pageNum = 1;
                getFocusPeasantNewsData();
            }
        });
        picker.showCityPicker();
        // Returns null when no area config exists yet. The click handler in this class ignores the
        // return value.
        return picker;
    }

    @Override
    public void dispatchMoveTop() {
        // Scrolls the NestedScrollView holding the banner and list back to its top.
        newestScrollView.fullScroll(View.FOCUS_UP);
    }
}
