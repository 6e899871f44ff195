/*
 * Shows the followed-content tab: a horizontal row of users and a paged list of articles from
 * followed users, both fetched from /user/userConcern. initView wires both adapters and their
 * click handlers, initData hooks pull-to-refresh and load-more to pageNum, and loadData sends the
 * first request only when a user is logged in. Page 1 replaces both lists, later pages append to
 * them, and each response switches between the content containers and the empty layout. Follow,
 * like and share actions read rows of newsList by adapter position and rebind single rows with
 * payloads.
 */
package com.belvotix.jinong.ui.home.tabfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.activity.ChooseUserAttentionActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.entity.AttentionBean;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.AttentionUserListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.home.tabfragment.entity.UserAttentionPublishNewsBean;
import com.belvotix.jinong.ui.home.tabfragment.listener.IRefreshListener;
import com.belvotix.jinong.ui.mine.activity.AttentionAndFansActivity;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopNewsShare;
import com.belvotix.jinong.widget.SkeletonScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 关注 fragment
 */
public class TabAttentionFragment extends BaseLazyFragment implements IRefreshListener {

    @BindView(R.id.recyclerView_user)
    RecyclerView recyclerViewUser;

    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;

    @BindView(R.id.cl_news)
    ConstraintLayout clNews;

    @BindView(R.id.tv_maybe_interest)
    TextView tvMaybeInterest;

    @BindView(R.id.tv_my_attention)
    TextView tvMyAttention;

    @BindView(R.id.cl_user_list)
    ConstraintLayout clUserList;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.newest_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private String TAG = "TabAttentionFragment";

    /**
     * Holds the share popup built by showSharePop; each share click replaces both fields with a
     * new popup.
     */
    private BasePopupView newsSharePop;

    private PopNewsShare popNewsShare;

    private HomeNewsAdapter homeNewsAdapter;

    private AttentionUserListAdapter userListAdapter;

    //新闻列表
    private List<RecordsBean> newsList = new ArrayList<>();

    //推荐用户列表
    private List<UserAttentionPublishNewsBean.DataBean.ConcernUserBean> attentionUserList = new ArrayList<>();

    /**
     * Page that getUserAttentionNews requests next. Refresh resets it to 1 and load-more raises it
     * before the request. A failed later page lowers it again, so the next load-more asks for the
     * same page.
     */
    private int pageNum = 1;
    /**
     * Rows per page; both listeners set it back to 10 before each request.
     */
    private int pageSize = 10;
    /**
     * Tab category id, set by the int constructor or restored from the "id" argument in initView.
     */
    private int id;
    /**
     * Placeholder rows shown over recyclerViewNews; doFinally of each feed request hides them.
     */
    private SkeletonScreen skeletonScreen;
    private int pageOpenNum;

    /**
     * Android recreates the fragment with this constructor; initView reads id from the arguments.
     */
    public TabAttentionFragment() {
    }

    public TabAttentionFragment(int id) {
        this.id = id;
    }

    @Override
    public int setLayoutResourceID() {
        return R.layout.afragment_tab_attention;
    }


    /**
     * Runs before the data hooks. It builds both lists around newsList and attentionUserList and
     * registers click handlers that index those lists by adapter position.
     */
    @Override
    protected void initView() {
        // A tab that Android made again with the no-argument constructor gets its id back here.
        if (getArguments() != null) id = getArguments().getInt("id");
        //推荐用户
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            // Stops the user row from scrolling vertically, so it only moves sideways.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewUser.setLayoutManager(linearLayoutManager);
        // The adapter starts on the initial empty list; page 1 later hands it the response list
        // through setList.
        userListAdapter = new AttentionUserListAdapter(attentionUserList);
        recyclerViewUser.setAdapter(userListAdapter);

        LinearLayoutManager lay = new LinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(lay);

        homeNewsAdapter = new HomeNewsAdapter(mActivity, newsList);
        recyclerViewNews.setAdapter(homeNewsAdapter);

        //footer
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_no_more,null);
        // The no-more footer sits after the rows, so click positions still index newsList
        // directly.
        homeNewsAdapter.addFooterView(footerView);

        // Only taps on these child view ids reach onItemChildClick below.
        homeNewsAdapter.addChildClickViewIds(R.id.tv_attention,R.id.ll_agree_click,R.id.ll_share_click,R.id.iv_user_photo,R.id.iv_news_images);
        homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child action needs a login. A logged-out user is sent to the login screen
                // before the fast-click guard is checked.
                if (!LoginManager.isLogin(mActivity)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!AppUtils.isFastClick(true)) return;
                switch (view.getId()) {

                    case R.id.tv_attention:
                        // Follows the author of this row; attentionUser then updates every row by
                        // that author.
                        attentionUser(String.valueOf(newsList.get(position).getUserId()));
                        break;

                    case R.id.ll_agree_click:
                        // Status "2" is the like operation; on success only this row is rebound,
                        // with the "agree" payload.
                        agreeNews(String.valueOf(newsList.get(position).getId()), "2",position);
                        break;

                    case R.id.iv_user_photo:
                        Bundle userBundle = new Bundle();
                        userBundle.putInt("userId", newsList.get(position).getUserId());
                        startActivity(MyHomePageActivity.class, userBundle);
                        break;

                    case R.id.ll_share_click:
                        // The article content is passed as the share's content argument.
                        showSharePop(String.valueOf(newsList.get(position).getId()), newsList.get(position).getIsPassages(),
                                newsList.get(position).getTitle(), newsList.get(position).getContent());
                        break;

                    case R.id.iv_news_images:
                        // Tapping the image sends operation "1" and opens the article link in
                        // WebViewActivity at once, without waiting for the response.
                        agreeNews(String.valueOf(newsList.get(position).getId()), "1",position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", newsList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                }
            }
        });

        // Plain row taps use the isFastClick(false) guard and need no login.
        homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) return;
                // Only item types 0 and 1 open NewsDetailActivity, which gets the article type as
                // newsType and the id as a string; other row types ignore plain taps.
                int itemType = newsList.get(position).getItemType();
                if (itemType == 0 || itemType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("newsType", newsList.get(position).getIsPassages());
                    bundle.putString("id", String.valueOf(newsList.get(position).getId()));
                    startActivity(NewsDetailActivity.class, bundle);
                }
            }
        });

        //加载骨架
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews, homeNewsAdapter, R.layout.item_skeleton_news);

        //点击事件
        userListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) return;
                // Position 0 is the blank entry that getUserAttentionNews inserts at the head, so
                // it opens the follow picker. Any other position opens that user's home page, read
                // from attentionUserList at the same index.
                if (position == 0) {
                    startActivity(ChooseUserAttentionActivity.class);
                } else {
                    Bundle userBundle = new Bundle();
                    userBundle.putInt("userId", attentionUserList.get(position).getId());
                    startActivity(MyHomePageActivity.class, userBundle);
                }
            }
        });
    }

    /**
     * 获取用户关注的最新文章
     */
    private void getUserAttentionNews() {
        // Loads one page of the followed feed for pageNum and pageSize and handles the result on
        // the main thread. The subscriber picks one of four outcomes: replace, append, no more
        // data, or empty state.
        RxHttp.get("/user/userConcern")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(UserAttentionPublishNewsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    // Because it runs in doFinally, the skeleton is hidden and the spinners stop
                    // on success, failed response and network error alike.
                    skeletonScreen.hide();
                    stopRefresh();
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Emptiness is judged only by the article records. A page that has users
                        // but no articles still counts as empty.
                        if (bean.getData().getUserConcernArticle().getRecords().size() > 0) {
                            showEmptyLayout(false);
                            // Called for every non-empty page. The label "guide2" with a show
                            // count of 1 lets NewbieGuide limit how often the two guide pages
                            // appear.
                            showGuideView();
                            if (pageNum == 1) {
                                // Page 1 swaps in the response lists themselves, so later appends
                                // and click lookups work on these new lists.
                                attentionUserList = bean.getData().getConcernUser();
                                // Inserts a blank ConcernUserBean at index 0 as the head entry
                                // that the user row click handler opens as the follow picker.
                                attentionUserList.add(0, new UserAttentionPublishNewsBean.DataBean.ConcernUserBean());
                                newsList = bean.getData().getUserConcernArticle().getRecords();
                                userListAdapter.setList(attentionUserList);
                                homeNewsAdapter.setList(newsList);
                            } else {
                                // Later pages add the new users and articles to the backing lists
                                // and to both adapters.
                                attentionUserList.addAll(bean.getData().getConcernUser());
                                newsList.addAll(bean.getData().getUserConcernArticle().getRecords());

                                userListAdapter.addData(bean.getData().getConcernUser());
                                homeNewsAdapter.addData( bean.getData().getUserConcernArticle().getRecords());
                            }
                        } else {
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                // An empty later page marks the refresh layout as having no more
                                // data, so further load-more pulls stop.
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else {
                        // A failed response shows the empty state only on page 1; a failed later
                        // page keeps the loaded rows and steps the page number back.
                        MyToastUtils.showShort(bean.getMessage());
                        if (pageNum == 1) {
                            showEmptyLayout(true);
                        } else {
                            pageNum--;
                        }
                    }
                }, e -> {
                    // A network error also switches to the empty state only on page 1.
                    if (pageNum == 1) {
                        showEmptyLayout(true);
                    } else {
                        pageNum--;
                    }
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * @param userId 关注用户
     */
    private void attentionUser(String userId) {
        // Posts a follow request for userId; the userConcern value in the response becomes the
        // follow state of the matching rows.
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
                        for (int i = 0; i < newsList.size(); i++) {
                            // Matches every row by author id as a string and skips rows whose
                            // isPassages is 1. For example, if rows 0 and 3 are by user 42 and row
                            // 3 has isPassages 1, only row 0 gets the new state and is rebound
                            // with the "attention" payload.
                            if (String.valueOf(newsList.get(i).getUserId()).equals(userId)&&newsList.get(i).getIsPassages() != 1) {
                                newsList.get(i).setIsConcern(bean.getData().getUserConcern());
                                homeNewsAdapter.notifyItemChanged(i,"attention");
                            }
                        }
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * @param articleId 文章id
     * @param status    操作类型，2=点赞
     */
    private void agreeNews(String articleId, String status, int position) {
        // Sends an article operation with status "1" or "2" from the child click handler. Only a
        // successful "2" rebinds a row, at the position captured when the user clicked, so a
        // failed like leaves the row unchanged.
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
                            homeNewsAdapter.notifyItemChanged(position,"agree");
                        }
                    }
                }, e -> {
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * 分享到第三方平台
     *
     * @param newsId 文章id
     * @param isPassages 文章类型
     */
    private void showSharePop(String newsId, int isPassages, String title, String content) {
        // Creates a new PopNewsShare for each click from the row's id, type, title and content,
        // then shows it through XPopup.
        popNewsShare = new PopNewsShare(mContext, mActivity, newsId, isPassages, title, content);
        newsSharePop = new XPopup.Builder(mContext).asCustom(popNewsShare).show();
    }

    @Override
    protected void initData() {
        // Lets load-more fire even when the list does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, whose response replaces both lists.
                pageNum = 1;
                pageSize = 10;
                getUserAttentionNews();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; if that page fails, pageNum goes back down.
                pageNum++;
                pageSize = 10;
                getUserAttentionNews();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lazy-load entry point. Only a logged-in user triggers the first request; otherwise the empty
     * layout is shown and nothing is fetched.
     */
    @Override
    protected void loadData() {
        if (LoginManager.isLogin(mActivity)) {
            getUserAttentionNews();
        } else {
            showEmptyLayout(true);
        }
    }

    /**
     * Ends whichever of refresh or load-more is running; doFinally calls it after each feed
     * request.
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
     * Both header texts share this handler. The follow-picker entry checks login first, while the
     * my-follows entry opens AttentionAndFansActivity with type 1 directly.
     */
    @OnClick({R.id.tv_maybe_interest, R.id.tv_my_attention})
    public void onViewClicked(View view) {
        // 防重复点击
        if (!AppUtils.isFastClick(false)) return;
        switch (view.getId()) {
            case R.id.tv_maybe_interest:
                // 点击去选择关注
                if (LoginManager.isLogin(mActivity)) {
                    startActivity(ChooseUserAttentionActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.tv_my_attention:
                // 跳转关注列表
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(AttentionAndFansActivity.class, bundle);
                break;
        }
    }

    //显示引导view
    private void showGuideView() {
        //新手引导
        NewbieGuide.with(this)
                .setLabel("guide2")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_attention))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_attention_list))
                .show();
    }

    /**
     * @param isShow 是否显示空状态
     */
    private void showEmptyLayout(boolean isShow) {
        // Swaps the empty layout with both content containers; the user row and the article list
        // are shown or hidden together.
        if (isShow) {
            clNoData.setVisibility(View.VISIBLE);
            clNews.setVisibility(View.GONE);
            clUserList.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            clNews.setVisibility(View.VISIBLE);
            clUserList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scroll-to-top request from IRefreshListener; it moves nestedScrollView back to its top.
     */
    @Override
    public void dispatchMoveTop() {
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

}
