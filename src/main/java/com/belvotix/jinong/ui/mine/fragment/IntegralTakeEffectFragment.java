/*
 * Shows a list of integral records that pages in as the user scrolls, fetched from
 * "/record/userIntegralRecord" with code fixed at 1 and receiveFlag fixed at 0. initView binds the
 * adapter to the backing list and attaches a load-more listener. initData sends the first request
 * for page 1, and each load-more raises pageNum before calling getIntegralRecord again. A response
 * for page 1 replaces the list and a later page is appended. An empty page 1 swaps in the no-data
 * layout, and an empty later page marks the footer as having no more data.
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class IntegralTakeEffectFragment extends BaseLazyFragment {

    @BindView(R.id.cl_no_data)
    ConstraintLayout clNoData;
    @BindView(R.id.recy_integral_list)
    RecyclerView recyIntegralList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is built on this list in initView; a non-empty first-page response points the
     * field at the response's record list before it is passed to setList.
     */
    private List<IntegralDetailListBean.DataBean.RecordsBean> integralDetailList = new ArrayList<>();
    private IntegralDetailListAdapter integralDetailListAdapter;
    /**
     * 1-based page index sent with each request. Refresh is disabled, so it only increases,
     * except that a failed load-more steps it back by one.
     */
    private int pageNum = 1;
    /**
     * Records asked for per request, sent as pageSize on every call.
     */
    private int pageSize = 10;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_integral_take_effect;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyIntegralList.setLayoutManager(linearLayoutManager);
        integralDetailListAdapter = new IntegralDetailListAdapter(integralDetailList);
        recyIntegralList.setAdapter(integralDetailListAdapter);
        // With pull-to-refresh off, pageNum is never reset to 1 after the first load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, so the call carries the new page; after
                // page 1 the first load-more asks for page 2.
                pageNum++;
                getIntegralRecord();
            }
        });
    }

    @Override
    protected void initData() {
        getIntegralRecord();
    }

    private void getIntegralRecord() {

        // Only pageNum changes between calls; results are observed on the main thread because the
        // callbacks touch views and the adapter.
        RxHttp.get("/record/userIntegralRecord")
                .add("code", 1)
                .add("receiveFlag", 0)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(IntegralDetailListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(() -> {
                    // doFinally runs after both success and error, so the load-more footer is
                    // always closed; the isLoading check skips this on the first load, which is
                    // not started by the footer.
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (bean.getData().getRecords().size() > 0) {
                            // Passing true keeps the refresh layout (and the list) visible and
                            // hides the no-data layout.
                            showEmptyView(true);
                            if (pageNum == 1) {
                                integralDetailList = bean.getData().getRecords();
                                integralDetailListAdapter.setList(integralDetailList);
                            } else {
                                integralDetailList.addAll(bean.getData().getRecords());
                                integralDetailListAdapter.addData(bean.getData().getRecords());
                            }
                        } else {
                            if (pageNum == 1) {
                                showEmptyView(false);
                            } else {
                                // With no more data set, SmartRefreshLayout shows the no-more
                                // footer and stops firing load-more.
                                smartRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else if (pageNum > 1) {
                        // A non-success answer for a later page steps the index back, so the next
                        // load-more asks for the same page again; pageNum 3 becomes 2, and the
                        // next pull requests 3.
                        pageNum--;
                    }
                }, throwable -> {
                    // Same step-back as the non-success case, after showing the error message.
                    MyToastUtils.showShort(throwable.getMessage());
                    if (pageNum > 1) {
                        pageNum--;
                    }
                });
    }


    /**
     * The refresh layout and the no-data layout are shown one at a time: true shows the refresh
     * layout, false shows the no-data layout.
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

    /**
     * Left empty; the first request comes from initData.
     */
    @Override
    protected void loadData() {

    }
}
