/*
 * Lists the user's card vouchers for one tab, without paging. newInstance stores the tab position
 * under "posion". onViewCreated reads it back, maps it to a couponsState value, builds the adapter
 * and item click, and sends the first request. onResume requests the list again. Each successful
 * response replaces the whole list in place. Requests are collected in a CompositeDisposable that
 * is cleared when the view is destroyed.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.mine.adapter.MyCardCoucherAdapter;
import com.belvotix.jinong.ui.mine.entity.CardVoucherBean;
import com.belvotix.jinong.ui.mine.suzerain.CardVoucherDetailActivity;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 我的卡券
 */
public class MyCardVoucherFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView_news_list)
    RecyclerView recyclerViewNewsList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.cl_no_data)
    LinearLayout clNoData;

    /**
     * Shared by the adapter and the item click; it is cleared and refilled rather than replaced,
     * so positions in the click handler match the rows shown.
     */
    private List<CardVoucherBean.DataBean.ListBean> beanList = new ArrayList<>();

    private MyCardCoucherAdapter cardCoucherAdapter;

    private Integer code;

    /**
     * The couponsState value sent with each request; it stays 0 for position 0 and for any
     * position other than 1 or 2.
     */
    private int cardState;

    /**
     * Read from SpUtils in onViewCreated with a default of 0.
     */
    private int suzerainId;

    /**
     * Holds the Disposable of every request; clearing it disposes them, so responses that arrive
     * after onDestroyView are not delivered.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * code is unboxed by putInt, so a null code throws NullPointerException.
     */
    public static MyCardVoucherFragment newInstance(Integer code) {
        MyCardVoucherFragment fragment = new MyCardVoucherFragment();
        Bundle args = new Bundle();
        args.putInt("posion", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments none of the setup below runs, including the first request.
        if (getArguments() != null) {
            //设置卡券列表
            recyclerViewNewsList.setLayoutManager(new LinearLayoutManager(getContext()));
            cardCoucherAdapter = new MyCardCoucherAdapter(beanList);
            recyclerViewNewsList.setAdapter(cardCoucherAdapter);
            code = getArguments().getInt("posion");
            // 页签位置对应卡券状态
            switch (code) {
                case 0:
                    cardState = 0;
                    break;
                case 1:
                    cardState = 1;
                    break;
                case 2:
                    cardState = 99;
                    break;
            }

            cardCoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    // The position indexes beanList directly; that works because the adapter shows
                    // the same list.
                    bundle.putString("couponsCode", beanList.get(position).getCouponsCode());
                    startActivity(CardVoucherDetailActivity.class, bundle);
                }
            });

            suzerainId = (int) SpUtils.get(getActivity(), "suzerainId", 0);
            getCardVoucher();
            // With refresh and load-more both off, the list holds exactly what the last request
            // returned.
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, for example when coming back from
        // CardVoucherDetailActivity.
        getCardVoucher();
    }

    private void getCardVoucher() {
        // Only couponsState is sent; the Disposable is added so onDestroyView can cancel the call.
        disposables.add(RxHttp.get("OwnerRelationCoupons/selectCouponsList")
                .add("couponsState", cardState).asClass(CardVoucherBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // Clear then addAll keeps the same list instance; a non-success response
                        // leaves the old items on screen.
                        beanList.clear();
                        beanList.addAll(bean.getData().getList());
                        cardCoucherAdapter.setList(beanList);
                    }
                }, throwable -> {
                    // An error only shows its message; the current list is kept.
                    MyToastUtils.showShort(throwable.getMessage());
                }));
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so pending callbacks cannot reach views that are being torn down.
        disposables.clear();
        super.onDestroyView();
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_my_card_voucher;
    }

    /**
     * Left empty; setup happens in onViewCreated.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }
}
