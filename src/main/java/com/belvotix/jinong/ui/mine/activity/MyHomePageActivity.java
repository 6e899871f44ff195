/*
 * Shows one user's home page: a profile header, the follow state and a paged list of that user's
 * articles, all filled from the "/user/homepage" request. The target user comes from the "userId"
 * intent extra, read in initView and again in onNewIntent. onResume reloads page 1 each time the
 * screen comes back, and the load-more listener requests the later pages. getUserInfo stores the
 * response in homePageBean, fills the header through setTvUserInfo, and replaces or extends
 * publishDataList, which the row click listeners read by position. Row actions and the follow
 * button each send their own request and update only what they change, except delete, which
 * reloads page 1.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.entity.AttentionBean;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.mine.entity.HomePageBean;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopNewsShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * @describe 我的主页
 */
public class MyHomePageActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.iv_edit_data)
    ImageView ivEditData;

    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.tv_publish_num)
    TextView tvPublishNum;

    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page number sent with each homepage request. onResume and deleteNews reset it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Fixed page size. An empty records list on any page after the first is treated as the end of
     * the list.
     */
    private int pageSize = 10;
    /**
     * Id of the user whose page is shown. It stays 0 when no "userId" extra was passed, and that 0
     * is sent unchanged.
     */
    private int userId;
    /**
     * Data of the last successful homepage response. It is null until then, which is why the
     * follow click checks it first.
     */
    private HomePageBean.DataBean homePageBean;
    private HomeNewsAdapter pageNewsAdapter;
    /**
     * Articles as read by position in both click listeners, so every page that reaches the adapter
     * is also put here.
     */
    private List<RecordsBean> publishDataList = new ArrayList<>();
    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;//文章分享弹窗
    /**
     * Only the homepage requests are collected here, so disposing it in onDestroy stops their
     * callbacks from reaching views after the screen is gone.
     */
    private final CompositeDisposable userInfoDisposables = new CompositeDisposable();

    @Override
    public int initLayout() {
        return R.layout.activity_my_home_page;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            userId = intent.getIntExtra("userId", 0);
        }
    }

    @Override
    public void initView() {
        // The extra is read only when the intent has extras at all; otherwise userId keeps its
        // default of 0.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getIntExtra("userId", 0);//这里接收上一个页面传的值
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {//返回按键
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        smartRefreshLayout.setEnableRefresh(false);//不使用下拉
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and getUserInfo steps it back on failure.
                // For example, a failed page 3 leaves pageNum at 2, so the next pull asks for page
                // 3 again.
                pageNum++;
                getUserInfo();
            }
        });
        initHomePageNews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView and initData make no request, so every load of page 1 starts here. This
        // includes the first one and the one after returning from UserInfoActivity.
        pageNum = 1;
        getUserInfo();
    }

    /**
     * 用户文章
     */
    private void initHomePageNews() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置布局管理器
        recyclerViewNews.setLayoutManager(manager);
        pageNewsAdapter = new HomeNewsAdapter(mContext, publishDataList);
        recyclerViewNews.setAdapter(pageNewsAdapter);
        // Only taps on these child ids reach the child-click listener below.
        pageNewsAdapter.addChildClickViewIds(R.id.ll_agree_click, R.id.ll_share_click, R.id.iv_delete_news_phone, R.id.iv_delete_news_pc,
                R.id.iv_news_images);
        pageNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (!LoginManager.isLogin(mContext)) {//判断是否登录，否：跳转到登录界面，是：执行以下代码
                    startActivity(LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_agree_click://点赞
                        // Status "2" is a like. agreeNews redraws only this row, and only when the
                        // request succeeds.
                        agreeNews(String.valueOf(publishDataList.get(position).getArticleId()), "2", position);
                        break;
                    case R.id.ll_share_click://分享
                        showSharePop(String.valueOf(publishDataList.get(position).getArticleId()),
                                publishDataList.get(position).getIsPassages(),
                                publishDataList.get(position).getTitle(), publishDataList.get(position).getContent());
                        break;
                    case R.id.iv_delete_news_phone://删除
                    case R.id.iv_delete_news_pc:
                        showDeleteNews(String.valueOf(publishDataList.get(position).getArticleId()));
                        break;
                    case R.id.iv_news_images://图片
                        // Status "1" records a view. The link opens at once, without waiting for
                        // that request to finish.
                        agreeNews(String.valueOf(publishDataList.get(position).getArticleId()), "1", position);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", publishDataList.get(position).getLink());
                        startActivity(WebViewActivity.class, bundle);
                        break;
                }
            }
        });
        pageNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that AppUtils.isFastClick rejects are dropped before the login check.
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                if (!LoginManager.isLogin(mContext)) {//判断是否登录，否：跳转到登录界面，是：执行以下代码
                    startActivity(LoginActivity.class);
                    return;
                }
                // Item types 0 and 1 open the article detail and pass isPassages as "newsType".
                // Any other type does nothing on tap.
                switch (publishDataList.get(position).getItemType()) {
                    case 0:
                    case 1:
                        //跳转文章详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("newsType", publishDataList.get(position).getIsPassages());
                        bundle.putString("id", String.valueOf(publishDataList.get(position).getArticleId()));
                        startActivity(NewsDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 获取用户的信息
     */
    private void getUserInfo() {
        // The query carries pageNum, pageSize and userId. Results are observed on the main thread
        // because every callback below touches views.
        userInfoDisposables.add(RxHttp.get("/user/homepage")
                .add("pageNum", pageNum).add("pageSize", pageSize).add("userId", userId)
                .asClass(HomePageBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    //请求完成时结束加载更多
                    if (smartRefreshLayout.isLoading()) {
                        // The load-more animation is ended only when a pull started it, so page-1
                        // loads from onResume or deleteNews leave the footer alone.
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    // The header is refreshed on every successful page, not only on page 1.
                    if (bean.isSuccess() && bean.getData() != null) {
                        homePageBean = bean.getData();
                        setTvUserInfo();//设置用户信息
                        //用户文章列表
                        if (homePageBean.getArticleList().getRecords().size() > 0) {
                            smartRefreshLayout.setNoMoreData(false);//恢复上拉状态
                            showEmptyLayout(false);
                            // Page 1 replaces the whole list and drops rows from earlier pages, as
                            // after a delete. Later pages are appended to both publishDataList and
                            // the adapter.
                            if (pageNum == 1) {
                                publishDataList = homePageBean.getArticleList().getRecords();
                                pageNewsAdapter.setList(publishDataList);
                            } else {
                                publishDataList.addAll(homePageBean.getArticleList().getRecords());
                                pageNewsAdapter.addData(homePageBean.getArticleList().getRecords());
                            }
                        } else {
                            // An empty page 1 means the user has no articles. An empty later page
                            // means the end was reached, and the no-more-data state stays set
                            // until a non-empty page clears it above.
                            if (pageNum == 1) {
                                showEmptyLayout(true);
                            } else {
                                //数据全部加载完毕
                                smartRefreshLayout.setNoMoreData(true);
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else {
                        // A failed or data-less first page shows the empty layout. A failed later
                        // page keeps the shown list and steps pageNum back.
                        if (pageNum == 1) {
                            showEmptyLayout(true);
                        } else {
                            pageNum--;
                        }
                    }
                }, throwable -> {
                    //请求失败
                    if (pageNum == 1) {
                        showEmptyLayout(true);
                    } else {
                        pageNum--;
                    }
                    // The toast shows the exception's message for first and later pages alike,
                    // after the page number has been rolled back.
                    MyToastUtils.showShort(throwable.getMessage());
                }));

    }

    /**
     * 设置用户的信息
     */
    private void setTvUserInfo() {
        // The photo is loaded only when a path is present, so null keeps the current image.
        // Likewise, the resume below is set only when non-empty, so the layout's default text
        // stays otherwise.
        if (homePageBean.getHeadPhoto() != null) {//设置头像
            GlideLoadUtil.getInstance().glideLoad(mContext, homePageBean.getHeadPhoto(), ivUserPhoto);
        }
        tvUserName.setText(homePageBean.getNickName());//昵称
        if (!TextUtils.isEmpty(homePageBean.getIndividualResume())) {
            tvUserInfo.setText(homePageBean.getIndividualResume());//个人简介
        }
        // Counts go through String.valueOf because TextView.setText(int) would treat the number as
        // a string resource id.
        tvBrowseNum.setText(String.valueOf(homePageBean.getBrowse()));//浏览
        tvShareNum.setText(String.valueOf(homePageBean.getShare()));//分享
        tvPublishNum.setText(String.valueOf(homePageBean.getSendCount()));//发文
        //关注，1：未关注，2：已关注，3：隐藏关注并显示编辑资料
        switch (homePageBean.getIsConcern()) {
            // Any value outside 1 to 3 leaves the follow button and the edit icon as they were.
            case 1:
                unAttention();
                break;
            case 2:
                inAttention();
                break;
            case 3:
                tvAttention.setVisibility(View.GONE);
                ivEditData.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * 用户关注
     *
     * @param userId 被关注用户的id
     */
    private void attentionUser(String userId) {
        // Sends the page owner's id. The button is redrawn from the userConcern value in the reply
        // rather than flipped locally, and any value other than 1 or 2 leaves it unchanged.
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(AttentionBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        switch (bean.getData().getUserConcern()) {
                            case 1:
                                unAttention();
                                break;
                            case 2:
                                inAttention();
                                break;
                        }
                    }
                }, throwable -> {
                    //请求失败
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 文章相关操作 状态(1:查看,2:点赞)
     */
    private void agreeNews(String articleId, String status, int position) {
        // Nothing waits for this request. Only a successful like changes the UI, by notifying just
        // that row with the payload "agree" instead of redrawing the whole list.
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", articleId)
                .add("status", status)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess() && "2".equals(status)) {
                        pageNewsAdapter.notifyItemChanged(position, "agree");
                    }
                }, throwable -> {
                    //请求失败
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 移除文章
     */
    private void showDeleteNews(String articleId) {
        // Deletion runs only after the user confirms the dialog. Dismissing it sends nothing.
        new XPopup.Builder(mContext)
                .asConfirm("是否确认删除文章？", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deleteNews(articleId);
                    }
                }).show();
    }

    /**
     * 移除文章
     */
    private void deleteNews(String articleId) {
        RxHttp.postForm("/article/deleteArticle")
                .add("articleId", articleId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // On success, paging restarts from page 1 so the list is rebuilt from the
                    // server without the deleted article.
                    if (bean.isSuccess()) {
                        pageNum = 1;
                        getUserInfo();
                    }
                }, throwable -> {
                    //请求失败
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * 分享文章弹出框
     */
    private void showSharePop(String articleId, int isPassages, String title, String content) {
        // A new share popup is built for each tap from that article's id, type, title and content.
        // The two fields keep only the latest one.
        popNewsShare = new PopNewsShare(mContext, mContext, articleId, isPassages, title, content);
        //设置弹窗
        newsSharePop = new XPopup.Builder(mContext)
                .asCustom(popNewsShare)
                .show();
    }

    /**
     * 已关注
     */
    private void inAttention() {
        // inAttention and unAttention each set background, text color and text together, so either
        // one fully overrides the other's look.
        tvAttention.setBackground(getDrawable(R.drawable.bg_common_gray_round));
        tvAttention.setTextColor(getResources().getColor(R.color.text_999999));
        tvAttention.setText(getString(R.string.str_al_attention));
    }

    /**
     * 未关注
     */
    private void unAttention() {
        tvAttention.setBackground(getDrawable(R.mipmap.bg_news_attention));
        tvAttention.setTextColor(getResources().getColor(R.color.white));
        tvAttention.setText(getString(R.string.str_attention));
    }

    /**
     * 空数据布局的显示与隐藏
     *
     * @param show 是否显示
     */
    private void showEmptyLayout(boolean show) {
        // The empty state and the list are shown one at a time. Hiding the refresh layout also
        // hides the RecyclerView inside it.
        if (show) {
            clNoData.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            clNoData.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing before super cuts off any homepage callback still pending while the activity
        // is torn down.
        userInfoDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    /**
     * Both clicks pass through AppUtils.isFastClick first, with true for follow and false for
     * edit. Follow is ignored until homepage data has arrived, because it needs the owner id from
     * homePageBean.
     */
    @OnClick({R.id.tv_attention, R.id.iv_edit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention://关注
                if (!AppUtils.isFastClick(true)) {
                    return;
                }
                if (homePageBean == null) {
                    return;
                }
                attentionUser(String.valueOf(homePageBean.getId()));
                break;
            case R.id.iv_edit_data://编辑资料
                if (!AppUtils.isFastClick(false)) {
                    return;
                }
                // When the user comes back from editing, onResume reloads page 1, so the header
                // shows the edited data.
                startActivity(UserInfoActivity.class);
                break;
        }
    }
}
