/*
 * Shows a paged list fetched from INTEGRAL_CONVERSION_LIST and opens PrizeWebViewActivity when a
 * row is tapped. initData loads page 1; after that only pull-up load-more fetches data, because
 * pull-down refresh is switched off. pageNum is the state shared by the load-more listener and
 * getEventList: the listener advances it before each request, and the error path steps it back, so
 * a failed page is requested again on the next pull.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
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
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.mine.adapter.IntegralConversionAdapter;
import com.belvotix.jinong.ui.mine.entity.IntegralConversionBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

/**
 * 积分兑换: 活动列表, 点击进入积分抽奖
 */
public class IntegralConversionActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recy_event_list)
    RecyclerView recyEventList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView with an empty list and filled by getEventList.
     */
    private IntegralConversionAdapter integralConversionAdapter;
    /**
     * A 1-based page index: page 1 replaces the adapter's list, and higher pages append to it.
     */
    private int pageNum = 1;
    /**
     * The number of rows requested per page, sent as pageSize with every call.
     */
    private int pageSize = 10;

    @Override
    public int initLayout() {
        return R.layout.activity_integral_conversion;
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
        recyEventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list so the RecyclerView has an adapter before the first response;
        // getEventList later fills it through setList or addData.
        integralConversionAdapter = new IntegralConversionAdapter(new ArrayList<>());
        recyEventList.setAdapter(integralConversionAdapter);
        integralConversionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The same screen opens whatever position was tapped.
                startActivity(PrizeWebViewActivity.class);
            }
        });

        // With refresh off, every request apart from the one made by initData comes from load-more
        // at page 2 or above.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getEventList sends the next page; the error
                // handler undoes this if the request fails.
                pageNum++;
                getEventList();
            }
        });
    }

    @Override
    public void initData() {
        getEventList();
    }

    private void getEventList() {
        RxHttp.get(Constants.INTEGRAL_CONVERSION_LIST)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(IntegralConversionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after either the success or the error handler. The check is
                    // needed because the first load from initData is not a load-more, so there is
                    // nothing to finish then.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // An empty page 1 changes nothing. An empty later page marks no more data,
                        // which tells the layout there is nothing further to load.
                        if (bean.getData().getRecords().size() > 0) {
                            if (pageNum == 1) {
                                integralConversionAdapter.setList(bean.getData().getRecords());
                            } else {
                                integralConversionAdapter.addData(bean.getData().getRecords());
                            }
                        } else if (pageNum > 1) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    }
                }, throwable -> {
                    // Example: a failed load of page 3 sets pageNum back to 2, so the next pull
                    // increments it to 3 and asks for the same page again. pageNum is never
                    // stepped below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
