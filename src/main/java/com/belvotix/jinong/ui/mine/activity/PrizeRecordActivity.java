/*
 * Shows the user's prize records in two lists, records under review and past records, fetched page
 * by page from one endpoint with code 0 or 1. initData requests code 0, and when that request
 * ends, its doFinally starts the code 1 request with the same pageNum. So every load, first or
 * load-more, fetches the review page and then the history page. Empty first pages and failed
 * responses switch between the two list sections and a no-data view through showEmptyView. Its
 * case 2 relies on what case 1 has already hidden.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.adapter.PrizeRecordAdapter;
import com.belvotix.jinong.ui.mine.entity.PrizeRecordBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PrizeRecordActivity extends BaseActivity {
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  @BindView(R.id.recy_review_list)
  RecyclerView recyReviewList;
  @BindView(R.id.cl_review)
  ConstraintLayout clReview;
  @BindView(R.id.recy_history_list)
  RecyclerView recyHistoryList;
  @BindView(R.id.cl_history)
  ConstraintLayout clHistory;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.cl_no_data)
  ConstraintLayout clNoData;
  @BindView(R.id.nested_scroll_view)
  NestedScrollView nestedScrollView;

  private PrizeRecordAdapter prizeRecordAdapter;
  /**
   * Backs the review adapter; row clicks read the record id from this list by position.
   */
  private List<PrizeRecordBean.DataBean.RecordsBean> prizeRecordList = new ArrayList<>();
  private PrizeRecordAdapter prizeRecordHistoryAdapter;
  /**
   * Backs the history adapter in the same way for the history rows.
   */
  private List<PrizeRecordBean.DataBean.RecordsBean> prizeRecordHistoryList = new ArrayList<>();

  /**
   * One page counter shared by both requests. It starts at 1 for the first page, and only
   * load-more raises it.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  /**
   * Set when either request of a pair fails; read and cleared only after the history request ends.
   */
  private boolean pageFailed;

  @Override
  public int initLayout() {
    return R.layout.activity_prize_record;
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

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    recyReviewList.setLayoutManager(layoutManager);
    prizeRecordAdapter = new PrizeRecordAdapter(prizeRecordList);
    recyReviewList.setAdapter(prizeRecordAdapter);
    // Only the detail button inside a row fires the listener, not a tap on the row itself.
    prizeRecordAdapter.addChildClickViewIds(R.id.tv_prize_detail);
    prizeRecordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        // The record id goes to PrizeDetailActivity as a string under the key "id".
        bundle.putString("id", String.valueOf(prizeRecordList.get(position).getId()));
        startActivity(PrizeDetailActivity.class, bundle);
      }
    });

    LinearLayoutManager layoutHistoryManager = new LinearLayoutManager(mContext);
    recyHistoryList.setLayoutManager(layoutHistoryManager);
    prizeRecordHistoryAdapter = new PrizeRecordAdapter(prizeRecordHistoryList);
    recyHistoryList.setAdapter(prizeRecordHistoryAdapter);
    prizeRecordHistoryAdapter.addChildClickViewIds(R.id.tv_prize_detail);
    prizeRecordHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(prizeRecordHistoryList.get(position).getId()));
        startActivity(PrizeDetailActivity.class, bundle);
      }
    });

    // With refresh turned off, nothing ever sets pageNum back to 1.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so with page 1 shown, the next load asks for page 2 of both
        // the review and the history list.
        pageNum++;
        getPrizeRecord(0);
      }
    });
  }

  @Override
  public void initData() {
    //获取审核中中奖记录
    getPrizeRecord(0);
  }

  /**
   * result is the code sent to the server: 0 selects the review list, adapter and empty case 1; 1
   * selects the history list, adapter and empty case 2.
   */
  private void getPrizeRecord(int result) {
    RxHttp.get("/prizeRecord/userPrizeRecord")
        .add("code", result)
        .add("pageNum", pageNum)
        .add("pageSize", pageSize)
        .asClass(PrizeRecordBean.class)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe((Consumer<Disposable>) disposable -> {
        })
        .doFinally(() -> {
          // Ends the load-more spinner once the request is over, whether it succeeded or failed.
          if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
          }
          // Only a code 0 request starts a code 1 request, so each call with 0 leads to exactly
          // one call with 1 and the chain stops there.
          if (result == 0) {
            //接口调用结束，获取历史中奖记录
            getPrizeRecord(1);
          } else if (pageFailed) {
            // Both lists share pageNum, so a failed load-more of either steps it back once, after
            // the history request has used it.
            pageFailed = false;
            if (pageNum > 1) pageNum--;
          }
        })
        .subscribe(prizeRecordBean -> {
          if (prizeRecordBean.isSuccess()) {
            if (prizeRecordBean.getData().getRecords().size() > 0) {
              // Page 1 replaces a list's contents and later pages append. For example, at pageNum
              // 2, ten new records go after the first ten.
              if (pageNum == 1) {
                if (result == 0) {
                  prizeRecordList = prizeRecordBean.getData().getRecords();
                  prizeRecordAdapter.setList(prizeRecordBean.getData().getRecords());
                } else {
                  prizeRecordHistoryList = prizeRecordBean.getData().getRecords();
                  prizeRecordHistoryAdapter.setList(prizeRecordBean.getData().getRecords());
                }
              } else {
                if (result == 0) {
                  prizeRecordList.addAll(prizeRecordBean.getData().getRecords());
                  prizeRecordAdapter.addData(prizeRecordBean.getData().getRecords());
                } else {
                  prizeRecordHistoryList.addAll(prizeRecordBean.getData().getRecords());
                  prizeRecordHistoryAdapter.addData(prizeRecordBean.getData().getRecords());
                }
              }
            } else {
              // An empty page 1 means that section has no records at all. An empty later page only
              // marks the end, so load-more is closed instead.
              if (pageNum == 1) {
                if (result == 0) {
                  showEmptyView(1);
                } else {
                  showEmptyView(2);
                }
              } else {
                smartRefreshLayout.setNoMoreData(true);
              }
            }
          } else {
            // A response the server marks as unsuccessful flags the page as failed and hides both
            // lists behind the no-data view.
            pageFailed = true;
            showEmptyView(3);
          }

        }, throwable -> {
          // A network or parsing error only shows a toast and flags the page; the visible views
          // stay as they were.
          pageFailed = true;
          MyToastUtils.showShort(throwable.getMessage());
        });
  }

  /**
   * Case 1 hides the review section, case 2 handles an empty history list, and case 3 shows only
   * the no-data view.
   */
  private void showEmptyView(int result) {
    switch (result) {
      case 1:
        //没有人工审核数据
        nestedScrollView.setVisibility(View.VISIBLE);
        clReview.setVisibility(View.GONE);
        clHistory.setVisibility(View.VISIBLE);
        clNoData.setVisibility(View.GONE);
        break;
      case 2:
        // When both lists are empty, case 2 runs after case 1 in the same load, because the
        // history request follows the review request. clReview being GONE is how it sees that case
        // 1 hid the review section.
        if (clReview.getVisibility() == View.GONE) {
          //没有历史中奖记录,显示没有数据视图
          nestedScrollView.setVisibility(View.GONE);
          clNoData.setVisibility(View.VISIBLE);
        } else {
          //有人工审核数据，但是没有历史中奖记录
          nestedScrollView.setVisibility(View.VISIBLE);
          clReview.setVisibility(View.VISIBLE);
          clHistory.setVisibility(View.GONE);
          clNoData.setVisibility(View.GONE);
        }
        break;
      // Used for a failed response, whichever list was being loaded.
      case 3:
        //数据获取失败，直接显示没有数据视图
        nestedScrollView.setVisibility(View.GONE);
        clNoData.setVisibility(View.VISIBLE);
        break;
    }
  }

}
