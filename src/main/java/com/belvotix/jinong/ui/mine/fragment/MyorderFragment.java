/*
 * Shows the user's orders for one status tab, with pull-to-refresh and load-more paging.
 * newInstance stores the tab index. onViewCreated maps the index to a status filter, builds the
 * adapter and its click handlers, and loads page 1. initView wires refresh back to page 1 and
 * load-more forward one page, and onResume reloads page 1 as well. getOrderList remembers which
 * page it asked for and ignores answers that no longer match pagenum. The row's action button
 * reads the order's own status and then pays through the WeChat SDK, opens the address screen,
 * confirms receipt, or opens the evaluation screen.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.base.BaseLazyFragment;
import com.belvotix.jinong.ui.home.entity.WXPayInfoBean;
import com.belvotix.jinong.ui.mine.activity.EvaluateActivity;
import com.belvotix.jinong.ui.mine.activity.OrderDetailActivity;
import com.belvotix.jinong.ui.mine.activity.ReceivingAddressActivity;
import com.belvotix.jinong.ui.mine.adapter.MyorderAdapter;
import com.belvotix.jinong.ui.mine.entity.OrderListBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopContactCustomer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;


import rxhttp.wrapper.param.RxHttp;

/**
 * 我的订单
 */
public class MyorderFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView_news_list)
    RecyclerView recyclerViewNewsList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.textView13)
    TextView textView13;
    private MyorderAdapter mMyorderAdapter;
    /**
     * 1-based page index. Refresh, onResume and a successful receipt confirmation reset it to 1,
     * load-more raises it, and an empty or failed later page lowers it.
     */
    private Integer pagenum = 1;
    /**
     * Orders asked for per request.
     */
    private Integer pagesize = 20;
    private Integer total;
    /**
     * The status filter sent with each request; null for tab 0 and for any index not matched
     * below.
     */
    private String status=null;
    private Integer code;
    public static int REQUEST_CODE=41;
    @BindView(R.id.cl_no_data)
    LinearLayout clNoData;

    /**
     * code is unboxed by putInt, so it must not be null.
     */
    public static MyorderFragment newInstance(Integer code) {
        MyorderFragment fragment= new MyorderFragment();
        Bundle args = new Bundle();
        args.putInt("posion", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NotNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments()!=null){
            //设置订单列表
            recyclerViewNewsList.setLayoutManager(new LinearLayoutManager(getContext()));
            mMyorderAdapter = new MyorderAdapter(null);
            recyclerViewNewsList.setAdapter(mMyorderAdapter);

            code=getArguments().getInt("posion");
            // 页签位置对应订单状态
            switch (code) {
                case 1:
                    status="待付款";
                    break;
                case 2:
                    status="待发货";
                    break;
                case 3:
                    status="待收货";
                    break;
                case 4:
                    status="待评价";
                    break;
                case 0:
                    status=null;
                    break;
            }

            // Only views with these two ids trigger onItemChildClick.
            mMyorderAdapter.addChildClickViewIds(R.id.bu_customer,R.id.bu_or);//添加子控件的id
             mMyorderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                 @Override
                 public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                     switch (view.getId()){

                         case R.id.bu_or://根据订单状态决定按钮操作
                             // The action follows the order's own status, not the tab's filter, so
                             // on tab 0 each row acts according to its own state; an unmatched
                             // status does nothing.
                             String state=mMyorderAdapter.getData().get(position).getStatus();
                             switch (state) {
                                 case "待付款":
                                     wxPay(mMyorderAdapter.getData().get(position).getOrderId());
                                     break;
                                 case "待发货":
                                    Bundle bundle1=new Bundle();
                                    // The screen gets addresstype 1 and the order id.
                                    bundle1.putInt("addresstype",1);
                                    bundle1.putString("orderId",mMyorderAdapter.getData().get(position).getOrderId());
                                     startActivity(ReceivingAddressActivity.class,bundle1);
                                     break;
                                 case "待收货":
                                     // After a successful confirmation, the list is loaded again
                                     // from page 1.
                                     orderConfirmreceipt(mMyorderAdapter.getData().get(position).getOrderId());
                                     break;
                                 case "待评价":
                                     Bundle bundle = new Bundle();
                                     // The whole item is passed on.
                                     bundle.putSerializable("OrderListBean",mMyorderAdapter.getData().get(position));
                                     startActivity(EvaluateActivity.class,bundle);//只传点击的item
                                     break;
                             }

                             break;

                         case R.id.bu_customer:
                             new XPopup.Builder(getActivity())
                                     .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                     .asCustom(new PopContactCustomer(getActivity()))
                                     .show();
                             break;
                     }

                 }
             });

             // A tap anywhere else on the row opens the order detail screen with only the order
             // id.
             mMyorderAdapter.setOnItemClickListener(new OnItemClickListener() {
                 @Override
                 public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                     Bundle bundle = new Bundle();
                     bundle.putString("orderId",mMyorderAdapter.getData().get(position).getOrderId());
                     startActivity(OrderDetailActivity.class,bundle);
                 }
             });

            getOrderList();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_myorder_layout;
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshListener(new  OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts over at page 1.
                pagenum=1;
                getOrderList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    // Raised before the request, so the call carries the next page.
                    pagenum++;
                    getOrderList();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so status changes made on the payment, address or
        // evaluation screens show up when the user comes back.
        pagenum=1;
        getOrderList();
    }

    private void getOrderList() {
        // Captured page used by the callbacks to spot stale replies. Load-more sends page 2, then
        // onResume resets pagenum to 1 and sends page 1; when the page 2 reply arrives, 2 != 1 and
        // it is dropped instead of being appended to the fresh list.
        final int page = pagenum;
        // Sent as a JSON body with pageNum, pageSize and status.
        RxHttp.postJson("product/orderList").add("pageNum",page)
                .add("pageSize",pagesize)
                .add("status",status)
                .asClass(OrderListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally also runs for dropped stale replies and for errors, so
                        // whichever indicator is active is always closed.
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                })
                .subscribe(bean -> {
                    // Stale reply: a newer request has changed pagenum since this one was sent.
                    if (page != pagenum) {
                        return;
                    }
                    if (bean.isSuccess()) {
                        if (bean.getData().getRecords().size()>0){
                            // Passing false here shows the list and hides the no-data view.
                            showEmptyLayout(false);
                            if (pagenum==1){
                                mMyorderAdapter.setList(bean.getData().getRecords());
                            }else {
                                mMyorderAdapter.addData(bean.getData().getRecords());
                            }
                        }else {
                            // An empty first page shows the no-data view. An empty later page steps
                            // the index back and shows a toast, and load-more stays enabled.
                            if (pagenum == 1) {
                                showEmptyLayout(true);
                            } else {
                                pagenum--;
                                MyToastUtils.showShort(getString(R.string.str_no_more));
                            }
                        }
                    } else if (page > 1) {
                        // Reached only when page equals pagenum, because of the early return; the
                        // next load-more retries the same page.
                        pagenum--;
                    }
                }, throwable -> {
                    // The error path has no early return, so it checks the page itself; an error
                    // from an older request leaves the index alone but still shows its message.
                    if (page == pagenum && page > 1) {
                        pagenum--;
                    }
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * true means the list is empty: the RecyclerView is hidden and the no-data view shown.
     */
    private void showEmptyLayout(boolean isShow) {
        if (isShow){
            recyclerViewNewsList.setVisibility(View.GONE);
            clNoData.setVisibility(View.VISIBLE);
        }else {
            recyclerViewNewsList.setVisibility(View.VISIBLE);
            clNoData.setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadData() {

    }


    private void orderConfirmreceipt(String orderId) {
        // Sent as a form post with just the order id.
        RxHttp.postForm("order/confirmReceipt")
                .add("orderId", orderId).asClass(BaseBean.class)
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
                    // The server message is shown whether or not the call succeeded. On success
                    // the list is fetched again from page 1.
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        pagenum=1;
                        getOrderList();
                    }

                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Asks the server for the order's prepay values with tradeType 2, then builds a PayReq and
     * hands it to the WeChat app. The app id and partner id come from string resources; the prepay
     * id, nonce, timestamp and signature come from the response. "Sign=WXPay" is the fixed package
     * value the WeChat SDK expects for app payments.
     */
    private void wxPay(String orderId) {
        RxHttp.get("/order/wxPay").add("orderId", orderId)
                .add("tradeType", 2)
                .asClass(WXPayInfoBean.class).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(wxPayInfoBean -> {
            String appId = wxPayInfoBean.getData().getAppid();
            String prepayid = wxPayInfoBean.getData().getPrepayid();
            String noncestr = wxPayInfoBean.getData().getNoncestr();
            String timestamp = wxPayInfoBean.getData().getTimestamp();
            String paySign = wxPayInfoBean.getData().getPaySign();
            PayReq request = new PayReq();
            // The IWXAPI is created with the app id from resources, while request.appId below is
            // taken from the server response.
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), getString(R.string.str_wx_app_id));//APPID
            request.appId = appId;
            request.partnerId = getString(R.string.str_wx_partner_id);//partnerid
            request.prepayId = prepayid;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.packageValue = "Sign=WXPay";
            request.sign = paySign;
            //透传 outTradeNo,orderId,0
            request.extData = wxPayInfoBean.getData().getOutTradeNo()+ "," + wxPayInfoBean.getData().getOrderId() + "," + 0;
            // sendReq only passes the request to the WeChat app; its boolean result is ignored,
            // and the payment outcome does not return through this method.
            api.sendReq(request);

        }, throwable -> {
            // Request errors only show a toast; no payment request is sent.
            MyToastUtils.showShort(throwable.getMessage());
        });


    }
}
