/*
 * Shows a paged list of comments for one product, with pull to refresh and load more. initData
 * reads the product id from the launching intent and loads the first page only when an id is
 * present. Refresh resets pageNum to 1 and load more increments it; both then call
 * getShopCommentList, which builds the request from the current pageNum. A response replaces the
 * list for page 1 and appends to it otherwise. Both spinners are stopped when the request ends,
 * whatever the outcome.
 */
package com.belvotix.jinong.ui.home.shop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.ShopCommentListBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 商城产品评论
 */
public class ShopCommentActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    private ShopCommentListAdapter shopCommentListAdapter;
    /**
     * The page to request; it is shared by both listeners and the request, and rolled back by one
     * when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String productId;
    private String specId; //规格id
    private List<ShopCommentListBean.DataBean.RecordsBean> commentList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_shop_comment;
    }

    @Override
    public void initView() {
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
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the request reads the new value; for
                // example, after pages 1 and 2, a load more asks for page 3.
                pageNum += 1;
                getShopCommentList();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopCommentList();
            }
        });
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        shopCommentListAdapter = new ShopCommentListAdapter(commentList);
        recyclerViewComment.setAdapter(shopCommentListAdapter);
    }

    @Override
    public void initData() {
        productId = getIntent().getStringExtra("productId");
        specId = getIntent().getStringExtra("specId");
        if (!AppUtils.isNull(productId)) {
            getShopCommentList();
        }
    }

    private void getShopCommentList() {
        RxHttp.get("/product/commentList?productId=" + productId + "&pageNum=" + pageNum + "&pageSize=" + pageSize)
                .asClass(ShopCommentListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    // Runs after success or error and stops whichever indicator is active, so
                    // neither spinner stays on.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    // Success needs data and at least one record; any other result counts as
                    // empty.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().getRecords().size() > 0) {
                        // Any non-empty page reveals the list and hides the empty view.
                        showEmptyView(true);
                        if (pageNum == 1) {
                            // The first page replaces the list, so a refresh drops everything
                            // loaded before.
                            commentList = bean.getData().getRecords();
                            shopCommentListAdapter.setList(commentList);
                        } else {
                            commentList.addAll(bean.getData().getRecords());
                            shopCommentListAdapter.addData(bean.getData().getRecords());
                        }
                    } else {
                        // An empty first page means there are no comments, while an empty later
                        // page marks the end; for example, pageNum 3 with no records stops further
                        // load more.
                        if (pageNum == 1) { //第一页数据为空
                            showEmptyView(false);
                        } else {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                }, throwable -> {
                    // Undoing the increment lets the next load more ask for the same page; for
                    // example, a failed page 3 sets pageNum back to 2, and the next load more
                    // requests 3 again. A failed page 1 stays at 1.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    //空页的页面
    private void showEmptyView(boolean showData) {
        // true shows the refresh layout with the list and hides the no-data view; false does the
        // reverse.
        if (showData) {//有数据
            smartRefreshLayout.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        } else {//无数据
            smartRefreshLayout.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        }
    }
}
