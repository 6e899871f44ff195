/*
 * Shows one news article: its header, author, follow state, like and comment counts, body, likers,
 * comment threads and recommended articles, and it sends the user's follow, like, comment and
 * share actions. Every successful action calls getNewsDetail, which reloads the article and stores
 * the response in detailBean; initContent then redraws each section from that one object. The
 * lists and adapters are built once in initView and are refilled by the set* methods after each
 * fetch. Article type 0 shows the text and an image grid, while other types show a WebView. Most
 * handlers do nothing until detailBean has loaded.
 */
package com.belvotix.jinong.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.home.entity.NewsDetailBean;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.home.tabfragment.adapter.HomeNewsAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsAgreePicListAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsCommentAdapter;
import com.belvotix.jinong.ui.home.tabfragment.adapter.NewsGridPicAdapter;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.KLog;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.CommentExpandableListView;
import com.belvotix.jinong.widget.FastScrollLinearLayoutManager;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.OutlineProviderUtil;
import com.belvotix.jinong.widget.PopLookAllReplay;
import com.belvotix.jinong.widget.PopNewsShare;
import com.belvotix.jinong.widget.PopPublishComment;
import com.belvotix.jinong.widget.PopPublishSuccess;
import com.belvotix.jinong.widget.SkeletonScreenUtil;
import com.belvotix.jinong.widget.SpannableStringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Screen for one article, opened with the extras "id" and "newsType". It fetches the article again
 * on every resume and after every successful action.
 */
public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Image grid that is filled only for type-0 articles, from the comma-separated image string.
     */
    @BindView(R.id.grid_news_images)
    MyGridView gridNewsImages;
    @BindView(R.id.tv_news_browse_num)
    TextView tvNewsBrowseNum;
    @BindView(R.id.tv_news_commend_num)
    TextView tvNewsCommendNum;
    @BindView(R.id.tv_news_share_num)
    TextView tvNewsShareNum;
    @BindView(R.id.tv_news_agree_num)
    TextView tvNewsAgreeNum;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerViewNews;
    @BindView(R.id.recyclerView_agree)
    RecyclerView recyclerViewAgree;
    @BindView(R.id.tv_bottom_agree)
    TextView tvBottomAgree;
    @BindView(R.id.tv_bottom_comment)
    TextView tvBottomComment;
    @BindView(R.id.tv_bottom_share)
    TextView tvBottomShare;
    @BindView(R.id.ll_agree_click)
    LinearLayout llAgreeClick;
    @BindView(R.id.ll_comment_click)
    LinearLayout llCommentClick;
    @BindView(R.id.ll_share_click)
    LinearLayout llShareClick;
    @BindView(R.id.cl_no_comment)
    ConstraintLayout clNoComment;
    /**
     * Comment threads: each group is a top-level comment and each child is a reply under it.
     */
    @BindView(R.id.expandable_comment)
    CommentExpandableListView expandableComment;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.iv_commend)
    ImageView ivCommend;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_agree_next)
    ImageView ivAgreeNext;
    @BindView(R.id.cl_related_recommend)
    ConstraintLayout clRelatedRecommend;
    @BindView(R.id.cl_agree_layout)
    ConstraintLayout clAgreeLayout;
    @BindView(R.id.cl_comment_layout)
    ConstraintLayout clCommentLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Visible for every non-zero type, but a page is loaded into it only in the cases handled by
     * initView and onNewIntent.
     */
    @BindView(R.id.webView)
    WebView webView;


    /**
     * The share popup and its XPopup wrapper are built again on every share tap. Only the latest
     * pair is kept.
     */
    private PopNewsShare popNewsShare;
    private BasePopupView newsSharePop;
    /**
     * Placeholder rows over the recommendation list, hidden once the first detail response
     * arrives.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Replaced by the server's list on each fetch. Recommendation click handlers read positions
     * from this field, so it must stay the same list the adapter shows.
     */
    private List<RecordsBean> newsRecommendList = new ArrayList<>();
    private List<NewsDetailBean.DataBean.UserListBean> agreePhotoList = new ArrayList<>();
    /**
     * Replaced on each fetch. The child-click handlers index into it by group position.
     */
    private List<NewsDetailBean.DataBean.CommentMapBean> newsCommentList = new ArrayList<>();
    /**
     * Latest article response. It stays null until the first successful fetch, and the click,
     * share and content methods check for that.
     */
    private NewsDetailBean.DataBean detailBean;
    private NewsAgreePicListAdapter agreePicListAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    private NewsCommentAdapter newsCommentAdapter;
    private String newsId;
    /**
     * True when the article's like flag is 0. It decides which like icon and label clickAgree
     * draws.
     */
    private boolean isAgree;
    /**
     * Follow state from the server: 1 not followed, 2 followed, 3 own article. The comment popups
     * send a follow request only when it is 1.
     */
    private int isConcern;
    /**
     * 0 means text plus image grid, and any other value means WebView content. It is read from the
     * intent and also passed to the share popup.
     */
    private int newsType;
    /**
     * Paging values sent with every detail request. Follow and like actions reset pageNum to 1
     * before fetching again, and nothing in this class moves it past 1.
     */
    private int pageNum = 1, pageSize = 3;

    /**
     * One handler for the bound views. Several ids share a case so that the top counters and the
     * bottom bar start the same action.
     */
    @OnClick({R.id.iv_user_photo, R.id.tv_attention, R.id.ll_agree_click, R.id.ll_comment_click, R.id.ll_share_click,
            R.id.tv_bottom_agree, R.id.tv_bottom_share, R.id.tv_bottom_comment,
            R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_photo:
                // A profile tap proceeds only when isFastClick allows it and the article has
                // loaded, because the author id comes from detailBean.
                if (!AppUtils.isFastClick(false) || detailBean == null) return;

                Bundle bundle = new Bundle();
                bundle.putInt("userId", detailBean.getArticleVo().getUserId());
                startActivity(MyHomePageActivity.class, bundle);
                break;
            case R.id.ll_agree_click:
            case R.id.tv_bottom_agree:
                // Liking needs no loaded detail, because the article id comes from the intent. The
                // request sends status "2", the same value used for likes on recommended items.
                if (!AppUtils.isFastClick(true)) return;
                agreeNews(newsId, "2");
                break;

            case R.id.ll_comment_click:
            case R.id.tv_bottom_comment:
                showCommentPop();
                break;
            case R.id.ll_share_click:
            case R.id.tv_bottom_share:
            case R.id.iv_share: // listed in @OnClick but had no case: the share icon did nothing
                // Sharing depends on detailBean for the title and content, so showSharePop returns
                // early until it has loaded.
                showSharePop(newsId, newsType);
                break;
            case R.id.tv_attention:
                // Follow taps need the author id from detailBean, so they are ignored before the
                // first load.
                if (!AppUtils.isFastClick(true) || detailBean == null) return;
                attentionUser(String.valueOf(detailBean.getArticleVo().getUserId()));
                break;
        }
    }

    /**
     * Posts a follow request for the given user id. On success the whole article is fetched again,
     * so the follow button state comes from the server rather than being toggled here. On failure
     * the error message is shown as a toast.
     */
    private void attentionUser(String userId) {
        RxHttp.postForm("/concern/userConcern")
                .add("userId", userId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//观察者所在线程(主线程或子线程) 默认为非主线程
                .doOnSubscribe(disposable -> {
                    //请求前，主线程，一般在此进行弹窗 非主线程
                })
                .doFinally(() -> {
                    //请求结束，主线程，一般在此取消弹窗 非主线程

                }).subscribe(t -> {
            if (t.isSuccess()) {
                // Resets paging before the reload, so the refreshed comments start from the first
                // page.
                pageNum = 1;
                getNewsDetail();
            }
        }, throwable -> {
            // 请求失败回调，失败原因在throwable中
            MyToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Posts an operation on an article with a status code and refreshes the page on success. The
     * id can be this article or a recommended one. Either way the current article is the one
     * fetched again, so the change shows through its recommendation list.
     */
    private void agreeNews(String newsId, String status) {
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", newsId)
                .add("status", status)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//观察者所在线程(主线程或子线程) 默认为非主线程
                .doOnSubscribe(disposable -> {
                    //请求前，主线程，一般在此进行弹窗 非主线程
                })
                .doFinally(() -> {
                    //请求结束，主线程，一般在此取消弹窗 非主线程
                }).subscribe(t -> {
            if (t.isSuccess()) {
                pageNum = 1;
                getNewsDetail();
            }
        }, throwable -> {
            // 请求失败回调，失败原因在throwable中
            MyToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Posts a comment on this article. Level "1" is sent for a top-level comment and "2" for a
     * reply. For replies, pid, commentPid and userId identify the comment replied to, its
     * top-level thread and the person answered.
     */
    private void commentNews(String level, String content, String pid, String commentPid, String userId) {
        RxHttp.postForm("/comment/articleComment")
                .add("articleId", newsId)
                .add("level", level)
                .add("content", content)
                .add("pid", TextUtils.isEmpty(pid) ? 0 : pid)
                .add("commentPid", TextUtils.isEmpty(commentPid) ? 0 : commentPid)
                .add("userId", TextUtils.isEmpty(userId) ? 0 : userId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//观察者所在线程(主线程或子线程) 默认为非主线程
                .doOnSubscribe(disposable -> {
                    //请求前，主线程，一般在此进行弹窗 非主线程
                })
                .doFinally(() -> {
                    //请求结束，主线程，一般在此取消弹窗 非主线程
                }).subscribe(t -> {
            // A success shows the short confirmation popup and then fetches again so the new
            // comment appears. Unlike follow and like, pageNum is not reset here. A server-side
            // rejection shows the server's message.
            if (t.isSuccess()) {
                publishSuccess();
                getNewsDetail();
            } else {
                MyToastUtils.showShort(t.getMessage());
            }
        }, throwable -> {
            // 请求失败回调，失败原因在throwable中
            MyToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Sends a like for one comment, identified by id, then refreshes the article to pick up new
     * counts.
     */
    private void agreeNewsComment(String commentId) {
        RxHttp.postForm("/thumb/commentThumb")
                .add("commentId", commentId)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())//观察者所在线程(主线程或子线程) 默认为非主线程
                .doOnSubscribe(disposable -> {
                    //请求前，主线程，一般在此进行弹窗 非主线程
                })
                .doFinally(() -> {
                    //请求结束，主线程，一般在此取消弹窗 非主线程

                }).subscribe(t -> {
            if (t.isSuccess()) {
                getNewsDetail();
            }
        }, throwable -> {
            // 请求失败回调，失败原因在throwable中
            MyToastUtils.showShort(throwable.getMessage());
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        // Only the left button does anything: it closes the screen. The title and right-button
        // callbacks are left empty.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        // Without extras, newsType stays 0 and newsId stays null. The views keep their layout
        // visibility, and initData and onResume then skip every request.
        if (getIntent().getExtras() != null) {
            // A missing "newsType" extra defaults to 0, which selects the text-and-grid layout.
            newsType = getIntent().getExtras().getInt("newsType", 0);
            KLog.e("newsType === " + newsType);
            newsId = getIntent().getExtras().getString("id");
            // newsType为0时用文本和图片宫格展示内容，否则用WebView加载
            if (newsType == 0) {
                // The recommendation block is hidden for type 0 here. For other types it stays
                // visible unless setRecommendNews later finds the list empty.
                clRelatedRecommend.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                gridNewsImages.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                gridNewsImages.setVisibility(View.GONE);
            }
        }
        // Only type 1 loads a page into the WebView here. Other non-zero types show the WebView
        // without loading it.
        if (newsType == 1) {
            initWebView("http://news.example/h5//artilceContent.html?id=" + newsId);
        }
        // The list adapters must exist before the first response arrives, because the set* methods
        // call setList and setNewData on them.
        initRecommendNews();
        initAgreeList();
        initCommentList();
    }

    /**
     * A new intent replaces the article id and type and always loads the id into the WebView,
     * whatever the type. Visibility is left as it was, and the detail itself is fetched by the
     * following onResume.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || intent.getExtras() == null) return;
        newsType = intent.getExtras().getInt("newsType", 0);
        newsId = intent.getExtras().getString("id");
        initWebView("http://news.example/h5//artilceContent.html?id=" + newsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every return to the screen, so counts and comments changed elsewhere, such as
        // in the likers list, show up here.
        if (!TextUtils.isEmpty(newsId)) {
            getNewsDetail();
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(newsId)) {
            getNewsDetail();
            // Sends status "1" for this article once per activity creation, alongside the first
            // detail fetch. Only the status "2" call is tied to the like buttons.
            agreeNews(newsId, "1");
        }
    }

    /**
     * Fetches the article with its comments, likers and recommendations, using the current paging
     * values. On success the data is stored and all sections are redrawn. On failure, or when the
     * server says no, only a toast is shown and the old data stays on screen.
     */
    private void getNewsDetail() {
        RxHttp.get("/article/articleDetails")
                .add("id", newsId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(NewsDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())//观察者所在线程(主线程或子线程) 默认为非主线程
                .doOnSubscribe(disposable -> {
                    //请求前，主线程，一般在此进行弹窗 非主线程

                })
                .doFinally(() -> {
                    //请求结束，主线程，一般在此取消弹窗 非主线程

                }).subscribe(t -> {
            // detailBean is replaced before initContent runs, because every set* method reads from
            // it.
            if (t.isSuccess()) {
                detailBean = t.getData();
                initContent();
            } else {
                MyToastUtils.showShort(t.getMessage());
            }
        }, throwable -> {
            // 请求失败回调，失败原因在throwable中
            MyToastUtils.showShort(throwable.getMessage());
        });
    }

    /**
     * Redraws every section from detailBean. It is safe to call after each fetch because each part
     * overwrites the previous state rather than adding to it.
     */
    private void initContent() {
        if (detailBean == null) return;
        // The title is the category wrapped in '#' plus two spaces, then the title. For category
        // "Fruit" and title "Harvest" it reads "#Fruit#  Harvest", and only the "#Fruit#  " part
        // gets the grey colour.
        String content = "#" + detailBean.getArticleVo().getCategoryName() + "#  " + detailBean.getArticleVo().getTitle();
        String keyword = "#" + detailBean.getArticleVo().getCategoryName() + "#  ";
        SpannableStringUtil.setSectionTextColor(mContext, content, keyword, R.color.text_999999, tvNewsTitle);
        // The avatar is loaded and rounded only when a photo path exists. Otherwise the image view
        // keeps what it had.
        if (null != detailBean.getArticleVo().getHeadPhoto()) {
            GlideLoadUtil.getInstance().glideUserPhoto(this, detailBean.getArticleVo().getHeadPhoto(), ivUserPhoto);
            OutlineProviderUtil.setBgRadius(ivUserPhoto, 8);
        }
        tvUserName.setText(detailBean.getArticleVo().getNickName());
        tvPublishDate.setText(detailBean.getArticleVo().getCreateTime());
        // Values other than 1, 2 and 3 leave the follow button as it was.
        isConcern = detailBean.getIsConcern();
        switch (detailBean.getIsConcern()) {
            //是否关注此用户(1未关注2已关注3自己)
            case 1:
                unAttention();
                break;
            case 2:
                inAttention();
                break;
            case 3:
                tvAttention.setVisibility(View.GONE);
                break;
        }

        // clickAgree runs here before the like count is set. Its +1 or -1 is applied to the count
        // text from the previous draw, and the next line replaces it with the server count.
        isAgree = detailBean.getArticleVo().getArticleIsLike() == 0;
        clickAgree();
        tvNewsAgreeNum.setText(String.valueOf(detailBean.getArticleVo().getLikesCount()));
        tvNewsBrowseNum.setText(String.valueOf(detailBean.getArticleVo().getBrowseCount()));
        tvNewsShareNum.setText(String.valueOf(detailBean.getArticleVo().getShareCount()));
        tvNewsCommendNum.setText(String.valueOf(detailBean.getArticleVo().getCommentCount()));

        // Body text and images are drawn only for type 0. Other types rely on the WebView page.
        if (newsType == 0) {
            tvContent.setText(detailBean.getArticleVo().getContent());
            // The image field is a comma-separated list, so "a.jpg,b.jpg" becomes two grid cells.
            // A new grid adapter is created on every redraw.
            String[] images = detailBean.getArticleVo().getImages().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                list.add(images[i]);
            }
            NewsGridPicAdapter adapter = new NewsGridPicAdapter(mContext, list);
            gridNewsImages.setAdapter(adapter);
        }
        // These run after detailBean is set. Each one returns early on null, so the order among
        // them does not matter.
        setCommentData();
        setAgreeList();
        setRecommendNews();
    }


    /**
     * Subfolder of the app's internal files directory, used for both the WebView database and its
     * app cache.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * Turns on JavaScript, popup windows, DOM storage, a database and an app cache in the WebView,
     * then loads the given address. Settings changed on repeat calls are simply set again.
     */
    private void initWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过js打开新窗口
        webSettings.setSupportMultipleWindows(true);

        // 启用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The path is built from getFilesDir, so the cache lives in app-private storage and is
        // removed with the app's data.
        String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

        // The load happens only after every setting is applied, so the first page already runs
        // with JavaScript and storage enabled.
        webView.loadUrl(url);
    }


    /**
     * Builds the recommendation list with skeleton placeholders, opens another article on tap, and
     * sends a like for an item's like button.
     */
    private void initRecommendNews() {
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        recyclerViewNews.setLayoutManager(manager);
        homeNewsAdapter = new HomeNewsAdapter(mContext, newsRecommendList);
        recyclerViewNews.setAdapter(homeNewsAdapter);
        // The skeleton screen wraps the real adapter and shows placeholder rows until
        // setRecommendNews hides it.
        skeletonScreen = SkeletonScreenUtil.getInstance().recyclerViewSkeletonLoad(recyclerViewNews,
                homeNewsAdapter, R.layout.item_skeleton_news);
        // The tapped item's type comes from getIsPassages and its id from getId. Both are passed
        // in the same extras this activity reads in initView.
        homeNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) return;
                Bundle bundle = new Bundle();
                bundle.putInt("newsType", newsRecommendList.get(position).getIsPassages());
                bundle.putString("id", String.valueOf(newsRecommendList.get(position).getId()));
                startActivity(NewsDetailActivity.class, bundle);
                // This screen finishes after starting the next one, so moving through
                // recommendations does not stack detail screens.
                finish();
            }
        });
        // Only the item's like view is registered for child clicks, so the id check below is the
        // only case that can arrive.
        homeNewsAdapter.addChildClickViewIds(R.id.ll_agree_click);
        homeNewsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-out users are sent to the login screen before the fast-click check, so
                // that redirect is never throttled.
                if (!LoginManager.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!AppUtils.isFastClick(true)) return;
                if (view.getId() == R.id.ll_agree_click) {
                    agreeNews(String.valueOf(newsRecommendList.get(position).getId()), "2");
                }
            }
        });
    }


    /**
     * Hides the skeleton and replaces the list with the server's recommendations. An empty list
     * hides the whole block, and nothing here makes it visible again.
     */
    private void setRecommendNews() {
        if (detailBean == null) return;
        if (detailBean.getRecommendArticle().getRecords().size() <= 0) {
            clRelatedRecommend.setVisibility(View.GONE);
        }
        // The skeleton is hidden even when the list is empty, so placeholders never stay up after
        // a response.
        skeletonScreen.hide();
        newsRecommendList = detailBean.getRecommendArticle().getRecords();
        homeNewsAdapter.setList(newsRecommendList);

    }

    /**
     * Horizontal row of liker avatars. Any avatar opens the full likers list for this article
     * rather than a profile.
     */
    private void initAgreeList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAgree.setLayoutManager(manager);
        agreePicListAdapter = new NewsAgreePicListAdapter(agreePhotoList);
        recyclerViewAgree.setAdapter(agreePicListAdapter);
        agreePicListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppUtils.isFastClick(false)) return;
                Bundle bundle = new Bundle();
                bundle.putString("articleId", newsId);
                startActivity(AgreeListActivity.class, bundle);
            }
        });
    }

    /**
     * Shows the liker row only when the response has at least one liker, then swaps in that list.
     */
    private void setAgreeList() {
        if (detailBean == null) return;


        if (detailBean.getUserList().size() <= 0) {
            clAgreeLayout.setVisibility(View.GONE);
        } else {
            clAgreeLayout.setVisibility(View.VISIBLE);
        }
        // The field is reassigned as well as pushed into the adapter, so both always point to the
        // latest response list.
        agreePhotoList = detailBean.getUserList();
        agreePicListAdapter.setList(agreePhotoList);
    }

    /**
     * Fills the comment threads and switches between them and the empty-comment view. Every group
     * is expanded because group taps are blocked from expanding or collapsing.
     */
    private void setCommentData() {
        if (detailBean == null) return;

        // With zero top-level comments the list is hidden and the empty placeholder shown.
        // Otherwise the two swap.
        if (0 == detailBean.getCommentMap().size()) {
            expandableComment.setVisibility(View.GONE);
            clNoComment.setVisibility(View.VISIBLE);
        } else {
            expandableComment.setVisibility(View.VISIBLE);
            clNoComment.setVisibility(View.GONE);
        }
        // Child click handlers index into newsCommentList, so it must be replaced together with
        // the adapter's data.
        newsCommentList = detailBean.getCommentMap();
        newsCommentAdapter.setNewData(newsCommentList);
        // Groups are expanded one by one after the data is set. Expanding before setNewData would
        // use the old group count.
        for (int i = 0; i < newsCommentList.size(); i++) {
            expandableComment.expandGroup(i);
        }

    }

    /**
     * Follow-button look for "not followed", used when isConcern is 1.
     */
    private void unAttention() {
        tvAttention.setBackground(getDrawable(R.mipmap.bg_news_attention));
        tvAttention.setTextColor(getResources().getColor(R.color.white));
        tvAttention.setText(getString(R.string.str_attention));
    }

    /**
     * Follow-button look for "already followed", used when isConcern is 2.
     */
    private void inAttention() {
        tvAttention.setBackground(getDrawable(R.drawable.bg_common_gray_round));
        tvAttention.setTextColor(getResources().getColor(R.color.text_999999));
        tvAttention.setText(getString(R.string.str_al_attention));
    }

    /**
     * Draws the like state in both places, the large icon and the bottom bar label, and moves the
     * displayed count by one. The count text must parse as a whole number. For example, "5"
     * becomes "6" when isAgree is true and "4" when it is false.
     */
    private void clickAgree() {
        if (isAgree) {
            ivAgree.setImageDrawable(getDrawable(R.mipmap.icon_news_agree_true_big));
            // The adjustment reads the count back from the TextView, so it depends on what was
            // last drawn rather than on detailBean.
            tvNewsAgreeNum.setText(String.valueOf(Integer.valueOf(tvNewsAgreeNum.getText().toString()) + 1));

            Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_news_agree_true_big);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvBottomAgree.setCompoundDrawables(drawable1, null, null, null);
            tvBottomAgree.setText(getString(R.string.str_al_agree));
        } else {
            ivAgree.setImageDrawable(getDrawable(R.mipmap.icon_news_agree_false));
            tvNewsAgreeNum.setText(String.valueOf(Integer.valueOf(tvNewsAgreeNum.getText().toString()) - 1));

            Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_news_agree_false);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvBottomAgree.setCompoundDrawables(drawable1, null, null, null);
            tvBottomAgree.setText(getString(R.string.str_agree));
        }
    }

    /**
     * Two separate comment popups are kept: one for top-level comments and one for replies. Each
     * is built once and reshown afterwards.
     */
    private PopPublishComment publishComment;
    private PopPublishComment childPublishComment;
    private BasePopupView xPop, childXPopup;

    /**
     * Opens the top-level comment popup, creating it on first use. The send listener is set again
     * on every open.
     */
    private void showCommentPop() {
        if (publishComment == null || xPop == null) {
            publishComment = new PopPublishComment(this);
            xPop = new XPopup.Builder(mContext)
                    .asCustom(publishComment)
                    .show();
        } else {
            xPop.show();
        }
        publishComment.setOnSendListener(new PopPublishComment.OnSendListener() {
            @Override
            public void send(boolean selectAttention, String content) {
                // If the user ticks the follow option and does not follow the author yet, a follow
                // request goes out alongside the comment. The two requests are independent, and
                // each refreshes the page on success.
                if (selectAttention && isConcern == 1) {
                    attentionUser(String.valueOf(detailBean.getArticleVo().getUserId()));
                }
                // Empty reference ids are sent as 0 by commentNews, which marks this as a
                // top-level comment.
                commentNews("1", content, "", "", "");
            }
        });
    }

    /**
     * Opens the reply popup for a comment. isParent true replies to the top-level comment of the
     * group, and false replies to one child reply in it.
     */
    private void showCommentPop(int groupPosition, int childPosition, boolean isParent) {

        if (childPublishComment == null || childXPopup == null) {
            childPublishComment = new PopPublishComment(this);
            childXPopup = new XPopup.Builder(mContext)
                    .asCustom(childPublishComment)
                    .show();
        } else {
            childXPopup.show();
        }
        // The listener is replaced on each open because it captures this call's group and child
        // positions. Reusing an old listener would post to the comment from a previous tap.
        childPublishComment.setOnSendListener(new PopPublishComment.OnSendListener() {
            @Override
            public void send(boolean selectAttention, String content) {
                if (selectAttention && isConcern == 1) {
                    attentionUser(String.valueOf(detailBean.getArticleVo().getUserId()));
                }
                // Replying to a top-level comment uses its id for both pid and commentPid, and its
                // author as the person answered.
                if (isParent) {
                    commentNews("2", content,
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getId()),
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getId()),
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getUserId()));
                } else {
                    // Replying to a child uses the child's id as pid, the group's id as commentPid
                    // and the child's creator as the person answered. The positions are read from
                    // detailBean when send is pressed.
                    commentNews("2", content,
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getMap2().get(childPosition).getId()),
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getId()),
                            String.valueOf(detailBean.getCommentMap().get(groupPosition).getMap2().get(childPosition).getCreator()));
                }
            }
        });
    }

    /**
     * Shows a confirmation popup that closes itself after 2000 ms.
     */
    private void publishSuccess() {
        new XPopup.Builder(mContext)
                .asCustom(new PopPublishSuccess(mContext))
                .show()
                .delayDismiss(2000);
    }


    /**
     * Sets up the comment threads once: a footer view, no group arrows, the adapter on the shared
     * comment list, and handlers for replying and liking at group and child level.
     */
    private void initCommentList() {
        View footView = LayoutInflater.from(mContext).inflate(R.layout.view_footer_see_more, null);
        TextView tvSeeMore = footView.findViewById(R.id.tv_see_more);

        // The footer is added before setAdapter. Its "see more" text view is looked up but given
        // no click handler here.
        expandableComment.addFooterView(footView);
        //不显示分组指示箭头
        expandableComment.setGroupIndicator(null);
        newsCommentAdapter = new NewsCommentAdapter(mContext, newsCommentList);
        expandableComment.setAdapter(newsCommentAdapter);
        // Returning true consumes group taps, so groups stay expanded as setCommentData left them.
        expandableComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }

        });
        // 在setOnGroupClickListener中返回true，点击分组时不会收起或展开
        newsCommentAdapter.setOnCommentClickListener(new NewsCommentAdapter.OnCommentClickListener() {
            @Override
            public void replayComment(int position) {
                // Tapping reply on a group opens the reply popup for that top-level comment. The
                // child index 0 is ignored when isParent is true.
                showCommentPop(position, 0, true);
            }

            @Override
            public void agreeComment(int position, String groupId) {
                // Group likes go straight to the comment-like request with the id the adapter
                // supplies.
                agreeNewsComment(groupId);
            }
        });

        // Child taps either open the full reply list or start a reply to that child, and the tap
        // is always consumed.
        expandableComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child at index 2 opens the popup with all replies for the group. Every other
                // child index starts a reply to that child.
                if (childPosition == 2) {
                    NewsDetailBean.DataBean.CommentMapBean map2Bean = newsCommentList.get(groupPosition);
                    showAllCommentPop(groupPosition, map2Bean);
                } else {
                    showCommentPop(groupPosition, childPosition, false);
                }

                return true;
            }
        });

    }

    private PopLookAllReplay popLookAllReplay;
    private BasePopupView allCommentPop;

    /**
     * Builds a new popup with all replies of one thread on each call. Its callbacks send replies
     * and likes using the given group position.
     */
    private void showAllCommentPop(int groupPosition, NewsDetailBean.DataBean.CommentMapBean map2Bean) {
        popLookAllReplay = new PopLookAllReplay(mContext, map2Bean);

        allCommentPop = new XPopup.Builder(mContext)
                .asCustom(popLookAllReplay)
                .show();
        popLookAllReplay.setOnItemOperationListener(new PopLookAllReplay.OnItemOperationListener() {
            @Override
            public void groupReplay(String commentId, String userId) {
                // The reply-list popup is closed before the group reply popup opens. Child replies
                // leave it open.
                allCommentPop.dismiss();
                showCommentPop(groupPosition, 0, true);
            }

            @Override
            public void groupAgree(String commentId) {
                agreeNewsComment(commentId);
            }

            @Override
            public void childReplay(int childPosition) {
                showCommentPop(groupPosition, childPosition, false);

            }

            @Override
            public void childAgree(int position) {
                // The child's comment id is looked up in newsCommentList by group and child
                // position. That list has to match what the popup shows.
                agreeNewsComment(String.valueOf(newsCommentList.get(groupPosition).getMap2().get(position).getId()));
            }
        });
    }


    /**
     * Builds a new share popup each time from the article's title and content. It does nothing
     * until the detail has loaded.
     */
    private void showSharePop(String newsId, int newType) {
        if (detailBean == null) return;
        popNewsShare = new PopNewsShare(mContext, mContext, newsId, newType,
                detailBean.getArticleVo().getTitle(), detailBean.getArticleVo().getContent());
        newsSharePop = new XPopup.Builder(mContext).asCustom(popNewsShare).show();
    }
}
