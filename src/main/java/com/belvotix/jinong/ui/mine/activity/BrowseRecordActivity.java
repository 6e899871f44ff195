/*
 * Shows a paged list of browsed articles fetched from /browse/articleBrowseLog, ten per page, with
 * pull-to-refresh and load-more. initView wires the title bar, the refresh listeners and the
 * adapter, then initData loads page 1. Refresh resets pageNum to 1 and load-more increments it,
 * and both go through getBrowseRecord, which replaces the list on page 1 and appends on later
 * pages. pageNum is the state shared between the listeners and the response handlers, and a tapped
 * row opens NewsDetailActivity.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.ui.mine.adapter.BrowseRecordAdapter;
import com.belvotix.jinong.ui.mine.entity.BrowseRecordBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 浏览记录
 */
public class BrowseRecordActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_news_list)
    RecyclerView recyclerViewNewsList;//浏览记录列表
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    private BrowseRecordAdapter browseRecordAdapter;
    /**
     * Starts as the list handed to the adapter; a page 1 response replaces this reference with the
     * server's list and later pages append to it, so item clicks read rows from the latest
     * records.
     */
    private List<RecordsBean> browseRecordList = new ArrayList<>();//浏览记录
    /**
     * Page cursor starting at 1; moved forward before a load-more request and moved back if that
     * request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int initLayout() {
        return R.layout.activity_browse_record;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response handler replace the list instead of
                // appending to it.
                pageNum = 1;
                getBrowseRecord();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                getBrowseRecord();
            }
        });

        initRecordList();
    }

    private void initRecordList() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        recyclerViewNewsList.setLayoutManager(linearLayoutManager1);
        browseRecordAdapter = new BrowseRecordAdapter(browseRecordList);
        recyclerViewNewsList.setAdapter(browseRecordAdapter);
        browseRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Reads the tapped row from browseRecordList by position; the detail screen
                // receives the row's passage flag as newsType and its id converted to a string.
                bundle.putInt("newsType", browseRecordList.get(i).getIsPassages());
                bundle.putString("id", String.valueOf(browseRecordList.get(i).getId()));
                startActivity(NewsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        getBrowseRecord();
    }

    private void getBrowseRecord() {
        RxHttpNoBodyParam param = RxHttp.get("/browse/articleBrowseLog")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize);
        param.asClass(BrowseRecordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                    // Runs after both success and error, stopping whichever spinner started this
                    // request so the layout can accept another refresh or load-more.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    // A failed result and an empty page are treated alike: on page 1 the empty
                    // layout is shown, on a later page only the no-more toast appears.
                    if (bean.isSuccess() && bean.getData().getRecords().size() > 0) {
                        showEmptyLayout(false);
                        if (pageNum == 1) {
                            // Page 1 replaces both the stored list and the adapter contents,
                            // dropping any records from earlier pages.
                            browseRecordList = bean.getData().getRecords();
                            browseRecordAdapter.setList(browseRecordList);
                        } else {
                            browseRecordList.addAll(bean.getData().getRecords());
                            browseRecordAdapter.addData(bean.getData().getRecords());
                        }
                    } else {
                        if (pageNum == 1) {
                            showEmptyLayout(true);
                        } else {
                            MyToastUtils.showShort(getString(R.string.str_no_more));
                        }
                    }
                }, throwable -> {
                    // Undoes the load-more increment so the same page is asked for again; for
                    // example, a failed request for page 3 leaves pageNum at 2, and the next
                    // load-more requests page 3 again. Page 1 is left as is.
                    if (pageNum > 1) {
                        pageNum -= 1;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * true hides the list and shows the no-data view; false does the reverse.
     */
    private void showEmptyLayout(boolean ifShow) {
        if (ifShow) {
            recyclerViewNewsList.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerViewNewsList.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }
    }
}
