/*
 * Shows a home tab that lists the newest articles in pages, with a banner carousel above the list
 * and two region pickers that narrow it. On lazy load it starts four independent requests:
 * banners, page 1 of articles, the province/city tree, and the county/town/village tree for the
 * current city code. The region codes and pageNum are shared state. Every article request reads
 * them. The pickers write them and reset pageNum to 1. Pull-to-refresh and load-more change
 * pageNum and then call the same loader. Taps on list rows first pass a fast-click check and then
 * need a logged-in user before any follow, like, view, share or detail action runs.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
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

import rxhttp.wrapper.param.RxHttp;

/**
 * 最新
 */
public class TabNewestFragment extends BaseLazyFragment implements IRefreshListener {

    private String TAG = "TabNewestFragment";
    @BindView(R.id.newest_scroll_view)
    NestedScrollView newestScrollView;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.cl_news_data)
    ConstraintLayout clNewsData;

    private CustomCityPicker mPicker = null;
    private HomeNewsAdapter newsAdapter;
    /**
     * Rows for the click handlers: page 1 replaces this reference with the response's records, and
     * later pages append to it. Handlers look up the tapped row here by adapter position.
     */
    private List<RecordsBean> newestNewsList = new ArrayList<>();
    /**
     * Banner entries, replaced on each successful banner response and indexed by carousel position
     * in the banner click handler.
     */
    private List<AdvertisingBean.DataBean> advertisingList = new ArrayList<>();
    //轮播图
    private List mBannerPicList = new ArrayList();
    private SkeletonScreen skeletonScreen;
    /**
     * Page numbers start at 1. Load-more increments this before requesting, and the error paths
     * step it back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Region filter codes, from widest to narrowest. provinceCode and cityCode start as "", and
     * the other codes start as null; the request sends any null or empty code as "".
     */
    private String provinceCode="";
    private String cityCode="";
    private String areaCode;
    private String countyCode ;
    private String villageCode ;
    private String labelIds ;
    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;
    private CityPickerUtils cityPickerUtils;
    /**
     * Both configs stay null until their tree request succeeds with data; the pickers log and
     * return while their config is null.
     */
    private CustomConfig cityConfig;
    private CustomConfig areaConfig;
    private int id;

    public TabNewestFragment() {
    }


    public TabNewestFragment(int id) {
        this.id = id;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        cityPickerUtils = CityPickerUtils.getInstance(3);
        // initNews creates newsAdapter and skeletonScreen, which the article request's callbacks
        // use, so it has to run before any article load finishes.
        initNews();
    }

    @Override
    protected void loadData() {
        getAdvertisingData();
        getNewestNewsData();
        getProviderData();
        getAreaTownData();
    }

    @Override
    protected void initData() {
        // Lets load-more fire even when the first page does not fill the screen, so a short first
        // page can still pull in more rows.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1, so the response replaces the list instead of
                // appending to it.
                pageNum = 1;
                pageSize = 10;
                getNewestNewsData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before asking for it. If that page fails, pageNum steps
                // back so the same page is asked for again. Example: pages 1 and 2 are loaded, so
                // pageNum becomes 3; a failed response sets it back to 2.
                pageNum++;
                pageSize = 10;
                getNewestNewsData();
            }
        });
    }

    /**
     * 获取banner
     */
    private void getAdvertisingData() {
        // Only a successful response replaces the banner list and rebuilds the carousel; an error
        // shows the throwable's message as a toast.
        RxHttp.get("/poster/posterApiList")
                .add("type", 2)//类型 横幅：2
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
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * Requests one page with the current pageNum, pageSize and region codes. Page 1 replaces the
     * list, and later pages append to it.
     */
    private void getNewestNewsData() {
        RxHttp.get("/article/newestArticle")
                .add("pageNum", pageNum)//当前页
                .add("pageSize", pageSize)//分页大小
                .add("province", provinceCode)//省级编号
                .add("city", !TextUtils.isEmpty(cityCode) ? cityCode : "")//市级编号
                .add("county", !TextUtils.isEmpty(areaCode) ? areaCode : "")//县级编号
                .add("town", !TextUtils.isEmpty(countyCode) ? countyCode : "")//乡级编号
                .add("village", !TextUtils.isEmpty(villageCode) ? villageCode : "")//村编号
                .add("label", !TextUtils.isEmpty(labelIds) ? labelIds : "")//标签id
                .asClass(NewestNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                    // Runs after both success and error: it hides the loading skeleton and ends
                    // whichever refresh or load-more animation is running.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                // A non-empty page hides the empty view. Page 1 hands its records
                                // to the adapter as the whole list; later pages add only the new
                                // records.
                                if (bean.getData().getRecords().size() > 0) {
                                    showNoData(false);
                                    if (pageNum == 1) {
                                        newestNewsList = bean.getData().getRecords();
                                        newsAdapter.setList(newestNewsList);
                                    } else {
                                        newestNewsList.addAll(bean.getData().getRecords());
                                        newsAdapter.addData(bean.getData().getRecords());
                                    }
                                } else {//当前数据为空
                                    // An empty first page shows the empty-state view in place of
                                    // the list.
                                    if (pageNum == 1) {//第一页为空的时候
                                        showNoData(true);
                                    } else {
                                        // An empty later page marks the end. pageNum is not
                                        // stepped back, and load-more stays off until
                                        // setNoMoreData(false), which in this class only the two
                                        // pickers call.
                                        smartRefreshLayout.setNoMoreData(true);
                                    }
                                }

                            } else {
                                // A failed response, or a network error, shows the empty view only
                                // on page 1; a failed later page keeps the loaded rows.
                                if (pageNum > 1) {
                                    pageNum--;
                                } else {
                                    showNoData(true);
                                }
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        },
                        throwable -> {
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                showNoData(true);
                            }
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * Clears mBannerPicList first so a repeated response does not stack old images, then collects
     * each banner's image in order. With no banners the carousel is hidden.
     */
    private void initBanner() {
        mBannerPicList.clear();
        if (advertisingList.size() > 0) {
            for (int i = 0; i < advertisingList.size(); i++) {
                mBannerPicList.add(advertisingList.get(i).getImage());
            }
            xbanner.setBannerData(mBannerPicList);
            // Each page stays up for 3000 ms before the carousel advances.
            xbanner.setAutoPalyTime(3000);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The model is the value taken from getImage, which BitmapUtils loads into the
                    // page's ImageView.
                    BitmapUtils.bitmapBanner2(getActivity(), (ImageView) view, model);
                }
            });
            //点击
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // position indexes advertisingList because mBannerPicList was filled in the
                    // same order. Jump type 1 posts a ChangeTagEvent with the banner's code on the
                    // default EventBus, type 2 opens the banner's link in WebViewActivity, and any
                    // other type does nothing.
                    if (advertisingList.get(position).getJumpType() == 1) {//跳转标签
                        ChangeTagEvent changeTabEvent = new ChangeTagEvent(advertisingList.get(position).getCode());
                        EventBus.getDefault().post(changeTabEvent);
                    } else if (advertisingList.get(position).getJumpType() == 2) {//跳转H5
                        // 网页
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

    /**
     * 初始化新闻
     */
    private void initNews() {
        // Wires the list: an adapter over newestNewsList, a footer, child-click ids, the two click
        // handlers and a skeleton placeholder.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(manager);
        newsAdapter = new HomeNewsAdapter(mActivity, newestNewsList);
        recyclerViewNews.setAdapter(newsAdapter);

        View noMoreView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more, null);
        // The footer is added once and stays below the rows; the click handlers index only
        // newestNewsList.
        newsAdapter.addFooterView(noMoreView);
        // Only views with these ids report child clicks, and each id has a case in the switch
        // below.
        newsAdapter.addChildClickViewIds(R.id.tv_attention, R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_user_photo, R.id.iv_news_images);
        newsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap that fails the fast-click check is dropped. A logged-out user is sent to
                // LoginActivity and the action is not run.
                if (!AppUtils.isFastClick(true))
                    return;
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_attention://关注
                        // The user id is passed as a string because attentionUser matches rows by
                        // comparing String.valueOf of each row's user id.
                        attentionUser(String.valueOf(newestNewsList.get(position).getUserId()));
                        break;
                    case R.id.iv_user_photo://个人主页
                        Bundle bundle = new Bundle();
                        bundle.putInt("userId", newestNewsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, bundle);
                        break;
                    case R.id.ll_agree_click://点赞
                        agreeNews(String.valueOf(newestNewsList.get(position).getId()), "2", position);
                        break;
                    case R.id.ll_share_click://分享
                        showSharePop(String.valueOf(newestNewsList.get(position).getId()), newestNewsList.get(position).getIsPassages(), newestNewsList.get(position).getTitle(), newestNewsList.get(position).getContent());
                        break;
                    case R.id.iv_news_images://跳转H5
                        // Records a view with status "1" and then opens the article link at once
                        // without waiting. A successful view does not redraw the row, because
                        // agreeNews redraws only for "2".
                        agreeNews(String.valueOf(newestNewsList.get(position).getId()), "1", position);
                        // 网页
                        Bundle infoBundle = new Bundle();
                        infoBundle.putString("url", newestNewsList.get(position).getLink());
                        startActivity(WebViewActivity.class, infoBundle);
                        break;
                }
            }
        });
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(true))
                    return;
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Only item types 0 and 1 open NewsDetailActivity, and a tap on any other type
                // does nothing. isPassages goes in as newsType, the same flag the share popup
                // receives.
                int itemType = newestNewsList.get(position).getItemType();
                if (itemType == 0 || itemType == 1) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("newsType", newestNewsList.get(position).getIsPassages());
                    bundle1.putString("id", String.valueOf(newestNewsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle1);
                }
            }
        });
        // Shows placeholder rows over the list until the article request's doFinally hides them.
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, newsAdapter, R.layout.item_skeleton_news);

    }

    /**
     * 关注用户
     */
    private void attentionUser(String userPrimary) {
        // On success, every loaded row by the same user whose isPassages is not 1 gets the
        // returned concern state and a partial redraw with payload "attention". Example: user 42
        // owns rows 0 and 5, and both change together. A failed response changes nothing and shows
        // no message.
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userPrimary)//userId :用户唯一标识
                .asClass(AttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                for (int i = 0; i < newestNewsList.size(); i++) {
                                    if (String.valueOf(newestNewsList.get(i).getUserId()).equals(userPrimary) && newestNewsList.get(i).getIsPassages() != 1) {
                                        newestNewsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                        newsAdapter.notifyItemChanged(i, "attention");
                                    }
                                }
                            }
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * 文章查看、点赞
     */
    private void agreeNews(String articalId, String type, int pos) {
        // Only a successful like ("2") redraws the row at pos, with payload "agree". This method
        // does not edit the record itself.
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", articalId)//新闻ID
                .add("status", type)//（1.查看 2.点赞）
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess() && "2".equals(type)) {
                                newsAdapter.notifyItemChanged(pos, "agree");
                            }
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * Ends only the animation that is running, so this one helper fits refresh, load-more and the
     * initial load, where neither animation is active.
     */
    private void stopRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    //分享弹窗
    private void showSharePop(String id, int newsType, String title, String content) {
        // Builds a new popup for each share tap from the tapped article's id, type flag, title and
        // content, and replaces the fields' previous references.
        popNewsShare = new PopNewsShare(mContext, mActivity, id, newsType, title, content);
        newsSharePop = new XPopup.Builder(mContext)
                .asCustom(popNewsShare)
                .show();
    }

    /**
     * Shows either the empty-state view or the list, never both at once.
     */
    private void showNoData(boolean isNoData) {
        if (isNoData) {
            clNoData.setVisibility(View.VISIBLE);
            recyclerViewNews.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            recyclerViewNews.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_choose_city, R.id.tv_choose_area, R.id.tv_choose_subject})
    public void onViewClicked(View view) {
        // Region picking needs a logged-in user; a logged-out tap goes to LoginActivity instead.
        if (!LoginManager.isLogin(mActivity)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_city:
                // cityConfig or areaConfig may still be null if its tree request has not succeeded
                // yet; the picker methods then just log and return.
                showCityPicker(cityConfig);
                break;
            case R.id.tv_choose_area:
                showAreaPicker(areaConfig);
                break;
            case R.id.tv_choose_subject:
                break;
        }
    }

    /**
     * 查询省与市
     */
    private void getProviderData(){
        // Loads the province/city tree. Only a successful non-empty result builds cityConfig;
        // otherwise the city button does nothing.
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
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * 查询县城乡村
     */
    private void getAreaTownData(){
        // Loads the county/town/village tree under the current cityCode. A successful non-empty
        // result rebuilds areaConfig and makes the area button clickable again.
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
                                areaConfig =cityPickerUtils.initAreaPicker(mContext, bean);
                                tvChooseArea.setClickable(true);
                            }
                        },
                        throwable -> {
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
        CustomCityPicker cityPicker = new CustomCityPicker(mContext);
        cityPicker.setCustomConfig(config);
        //监听
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The most specific level picked wins. A city sets the province and city codes, a
                // province alone clears the city, and no pick clears both. Every branch resets the
                // area label and the three lower codes, because they belonged to the old city.
                if(city != null && !TextUtils.isEmpty(city.getId())){
                    tvChooseCity.setText(city.getName());
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = province.getId();
                    TabNewestFragment.this.cityCode = city.getId();
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                } else if (province != null && !TextUtils.isEmpty(province.getId())) {
                    tvChooseCity.setText(province.getName());
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = province.getId();
                    TabNewestFragment.this.cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                } else {
                    tvChooseCity.setText(getString(R.string.str_choose_city));
                    tvChooseArea.setText(getString(R.string.str_choose_area));
                    provinceCode = "";
                    TabNewestFragment.this.cityCode = "";
                    areaCode = "";
                    countyCode = "";
                    villageCode = "";
                }
                // Starts again from page 1 and lifts any earlier no-more-data state, so load-more
                // works for the new region.
                pageNum = 1;
                smartRefreshLayout.setNoMoreData(false);
                getNewestNewsData();
                // Keeps the area button disabled until getAreaTownData succeeds for the new city,
                // so the old city's area tree cannot be picked. If that request fails or returns
                // nothing, the button stays disabled.
                tvChooseArea.setClickable(false);
                getAreaTownData();
            }

        });
        cityPicker.showCityPicker();
    }

    /**
     * 切换区（县 乡村）
     */
    public CustomCityPicker showAreaPicker(CustomConfig config) {
        if (config == null) {
            KLog.e("areaConfig == null");
            return null;
        }
        CustomCityPicker cityPicker = new CustomCityPicker(mContext);
        cityPicker.setCustomConfig(config);
        //监听
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // The picker's three levels map onto the request's lower levels: province becomes
                // areaCode (county), city becomes countyCode (town), and area becomes villageCode.
                // The deepest level picked sets its code and those above it, and the levels below
                // it are cleared.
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
                // As with a city pick, the list restarts at page 1 with load-more enabled again.
                pageNum = 1;
                smartRefreshLayout.setNoMoreData(false);
                getNewestNewsData();
            }

        });
        cityPicker.showCityPicker();
        // Returns the shown picker, or null when areaConfig was not loaded.
        return cityPicker;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_newest;
    }

    @Override
    public void dispatchMoveTop() {
        // Scrolls the nested scroll view back to its top when the tab is asked to move to the top.
        newestScrollView.fullScroll(View.FOCUS_UP);
    }
}
