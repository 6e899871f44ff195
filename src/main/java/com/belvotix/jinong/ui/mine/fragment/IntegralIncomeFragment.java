/*
 * Shows a paged list of integral records fetched from /record/userIntegralRecord with code 1,
 * receiveFlag 1 and ten records per page. initView attaches the adapter and disables
 * pull-to-refresh, initData requests page 1, and each load-more raises pageNum and requests again.
 * Responses are handled on the main thread, where they fill or extend the adapter and switch
 * between the list and the no-data layout. pageNum is the shared state, and the callbacks use the
 * adapter and bound views, so initView must have run before a response arrives.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.mine.adapter.IntegralDetailListAdapter;
import com.belvotix.jinong.ui.mine.entity.IntegralDetailListBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class IntegralIncomeFragment extends BaseLazyFragment {
    @BindView(R.id.recy_integral_list)
    RecyclerView recyIntegralList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;

    /**
     * Handed to the adapter at first; once page 1 arrives it is replaced by the response's own
     * record list.
     */
    private List<IntegralDetailListBean.DataBean.RecordsBean> integralDetailList = new ArrayList<>();
    private IntegralDetailListAdapter integralDetailListAdapter;

    /**
     * 1-based page index sent with every request; it stays 1 until the first load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_integral_income;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyIntegralList.setLayoutManager(manager);
        integralDetailListAdapter = new IntegralDetailListAdapter(integralDetailList);
        recyIntegralList.setAdapter(integralDetailListAdapter);

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the call because getIntegralRecord reads pageNum when it builds
                // the request.
                pageNum++;
                getIntegralRecord();
            }
        });
    }

    @Override
    protected void initData() {
        getIntegralRecord();
    }

    @Override
    protected void loadData() {

    }

    /**
     * A non-empty page 1 replaces the list, a later non-empty page is appended, an empty page 1
     * shows the no-data layout, and an empty later page marks that no more data exists.
     */
    private void getIntegralRecord() {
        RxHttp.get("/record/userIntegralRecord")
                .add("code", 1)
                .add("receiveFlag", 1)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(IntegralDetailListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                })
                .doFinally(() -> {
                    // Runs after success and error alike, so the load-more footer is always
                    // released.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(o -> {
                    if (o.isSuccess()) {
                        if (o.getData().getRecords().size() > 0) {
                            showEmptyView(true);
                            if (pageNum == 1) {
                                integralDetailList = o.getData().getRecords();
                                integralDetailListAdapter.setList(integralDetailList);
                            } else {
                                integralDetailList.addAll(o.getData().getRecords());
                                integralDetailListAdapter.addData(o.getData().getRecords());
                            }

                        } else {
                            if (pageNum == 1) {
                                showEmptyView(false);
                            } else {
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else if (pageNum > 1) {
                        // A response reporting failure on a later page rolls pageNum back just as
                        // an error does, so the next load-more requests that page again.
                        pageNum--;
                    }

                }, throwable -> {
                    // A failed page 2 puts pageNum back to 1, so the next load-more asks for page
                    // 2 again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * true shows the list and hides the no-data layout; false does the reverse.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        }
    }
}
