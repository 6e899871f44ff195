/*
 * Shows one order's details, fetched by its id each time the page resumes, and drives the order's
 * next step from a single action button. A successful detail response is kept in mOrderDetailBean
 * and fills every text view. Its status text then picks which time rows, express row and button
 * label are shown. onClick reads that stored bean to confirm receipt, open the evaluation page,
 * start WeChat payment or open the address page, so those actions stay inert until the first fetch
 * succeeds.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.entity.WXPayInfoBean;
import com.belvotix.jinong.ui.mine.entity.OrderDetailBean;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopContactCustomer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import rxhttp.wrapper.param.RxHttp;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_str_payment_money)
    TextView tvStrPaymentMoney;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.iv_order_no_copy)
    ImageView ivOrderNoCopy;
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_closing_time)
    TextView tvClosingTime;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.iv_express_no_copy)
    ImageView ivExpressNoCopy;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.bu_customer)
    Button buCustomer;
    @BindView(R.id.bu_or)
    Button buOr;
    @BindView(R.id.rl_address_top)
    RelativeLayout rlAddressTop;
    @BindView(R.id.rl_wx_pay_number)
    RelativeLayout rlWxPayNumber;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_creation_time)
    RelativeLayout rlCreationTime;


    @BindView(R.id.rl_payment_time)
    RelativeLayout rlPaymentTime;
    @BindView(R.id.rl_delivery_time)
    RelativeLayout rlDeliveryTime;
    @BindView(R.id.rl_closing_time)
    RelativeLayout rlClosingTime;
    @BindView(R.id.ll_express_no)
    LinearLayout llExpressNo;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_foot_button)
    RelativeLayout rlFootButton;
    @BindView(R.id.tv_wx_pay_number)
    TextView tvWxPayNumber;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * HTML for the unit price line, rebuilt on every successful fetch and rendered with
     * Html.fromHtml.
     */
    private String moneyStr;
    /**
     * HTML for the total line, built the same way as moneyStr but from the total amount.
     */
    private String totalPriceStr;
    /**
     * Order id from the launching intent's "orderId" extra, sent as the form field of every detail
     * request.
     */
    private String orderId;
    /**
     * Last successfully fetched order; it is null until the first successful response, which is
     * why onClick checks it before reading the status.
     */
    private OrderDetailBean.DataBean mOrderDetailBean;
    /**
     * Holds only the detail request subscriptions; onDestroy clears it so a late response does not
     * write to the views of a destroyed page.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        // Read once here; onResume then reuses this id for every refresh.
        orderId = getIntent().getStringExtra("orderId");
        Log.e("orderId", "OrderDetailActivity：" + orderId);

        // Only the left (back) action does anything; title and right clicks are ignored.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                //返回键点击事件
                OrderDetailActivity.this.finish(); //退出页面
            }

            @Override
            public void onTitleClick(View v) {
                //标题点击事件
            }

            @Override
            public void onRightClick(View v) {
                //右边标题按钮点击事件
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, including the first one after creation, lets the page pick
        // up changes made on the evaluation, address or payment screens once the user returns.
        getOrderDetails();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending detail callback from touching views
        // after teardown.
        mDisposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.bu_customer, R.id.bu_or, R.id.iv_order_no_copy, R.id.iv_express_no_copy, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_customer:
                //联系客服
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new PopContactCustomer(this))
                        .show();
                break;
            case R.id.bu_or://待付款,去支付   待收货,点击收货   待评价,去评价
                // Before the first successful fetch there is no status to act on, so the tap is
                // ignored.
                if (mOrderDetailBean == null) {
                    break;
                }
                // The status strings must match the server's text exactly; for 待发货, 已完成 or any
                // other value the button does nothing, and those are also the statuses for which
                // the button is hidden.
                switch (mOrderDetailBean.getStatus()) {
                    case "待收货":
                        orderConfirmreceipt(mOrderDetailBean.getOrderId());

                        break;
                    case "待评价":
                        Bundle bundle = new Bundle();
                        // The whole order bean goes to EvaluateActivity as a Serializable under
                        // "OrderDetailBean".
                        bundle.putSerializable("OrderDetailBean", mOrderDetailBean);
                        startActivity(EvaluateActivity.class, bundle);
                        break;
                    case "待付款":
                        wxPay(mOrderDetailBean.getOrderId());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_order_no_copy://复制订单编号
                // Copies only when the field has text, that is after a fetch has filled it with
                // the order id; an empty field gives no toast.
                if (!tvOrderNo.getText().toString().isEmpty()) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setPrimaryClip(ClipData.newPlainText("label", tvOrderNo.getText().toString()));
                    MyToastUtils.showShort("已复制订单编号");
                }
                break;
            case R.id.iv_express_no_copy://复制运单编号
                // Same rule for the express number, whose row is shown only for posted orders that
                // are awaiting receipt or later.
                if (!tvExpressNo.getText().toString().isEmpty()) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("label", tvExpressNo.getText().toString()));
                    MyToastUtils.showShort("已复制运单编号");
                }
                break;
            case R.id.rl_address://查看收货地址
                // The address page opens only for posted orders still awaiting payment or
                // shipment; once shipped, tapping the address does nothing. The order id goes
                // along with addresstype 1.
                if (mOrderDetailBean != null && mOrderDetailBean.isIsPost()) {
                    if (("待发货".equals(mOrderDetailBean.getStatus()) || "待付款".equals(mOrderDetailBean.getStatus()))) {//待发货  待付款
                        Bundle bundle = new Bundle();
                        bundle.putInt("addresstype", 1);
                        bundle.putString("orderId", mOrderDetailBean.getOrderId());
                        startActivity(ReceivingAddressActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // Posts orderId as a form field, parses the reply into OrderDetailBean and handles it on
        // the main thread; the subscription goes into mDisposables so onDestroy can cancel it.
        mDisposables.add(RxHttp.postForm("order/orderDetail")
                .add("orderId", orderId).asClass(OrderDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                })
                //请求结束回调,无论是成功还是失败都走的方法
                .doFinally(() -> {
                })
                //请求成功回调：response为返回对象
                .subscribe(response -> {
                    // A failed or empty response leaves mOrderDetailBean and all views as they
                    // were, with no message.
                    if (response.isSuccess() && null != response.getData()) {
                        mOrderDetailBean = response.getData();
                        //待付款,已完成,待发货,待收货,待评价
                        tvState.setText(mOrderDetailBean.getStatus());
                        // Glide.with(this) ties the image load to this activity's lifecycle.
                        Glide.with(this)
                                .load(mOrderDetailBean.getPicture())
                                .into(ivCommodity);
                        //标题
                        tvTitle.setText(mOrderDetailBean.getTitle());
                        //部分规格
                        tvPosition.setText(mOrderDetailBean.getCateName() + mOrderDetailBean.getSpecName());
                        //积分为0: 仅金额，否则按是否有金额显示 积分 + 金额 或 仅积分
                        if (mOrderDetailBean.getIntegral() == 0) {
                            moneyStr = "<big><big>" + mOrderDetailBean.getSpecPrice() + "</big></big>元";
                        } else if (mOrderDetailBean.getSpecPrice() > 0) {
                            moneyStr = "<big><big>" + mOrderDetailBean.getIntegral() + "</big></big>积分+" + "<big><big>" + mOrderDetailBean.getSpecPrice() + "</big></big>元";
                        } else {
                            moneyStr = "<big><big>" + mOrderDetailBean.getIntegral() + "</big></big>积分";
                        }
                        tvMoney.setText(Html.fromHtml(moneyStr));

                        //数量
                        tvNumber.setText("x" + mOrderDetailBean.getCount());
                        //总价
                        if (mOrderDetailBean.getIntegral() == 0) {
                            totalPriceStr = "<big><big>" + mOrderDetailBean.getTotalAmount() + "</big></big>元";
                        } else if (mOrderDetailBean.getSpecPrice() > 0) {
                            totalPriceStr = "<big><big>" + mOrderDetailBean.getIntegral() + "</big></big>积分+" + "<big><big>" + mOrderDetailBean.getTotalAmount() + "</big></big>元";
                        } else {
                            totalPriceStr = "<big><big>" + mOrderDetailBean.getIntegral() + "</big></big>积分";
                        }
                        tvTotalPrice.setText(Html.fromHtml(totalPriceStr));
                        //积分
                        if (mOrderDetailBean.getIntegral() > 0) {
                            rlIntegral.setVisibility(View.VISIBLE);
                            tvTotalIntegral.setText(Html.fromHtml("<big><big>" + mOrderDetailBean.getIntegral() + "</big></big>积分"));
                        } else {
                            rlIntegral.setVisibility(View.GONE);
                        }
                        //实款
                        tvStrPaymentMoney.setText(Html.fromHtml("<big><big>" + mOrderDetailBean.getPayAmount() + "</big></big>元"));
                        //订单编号
                        tvOrderNo.setText(mOrderDetailBean.getOrderId());
                        //創建時間
                        tvCreationTime.setText(mOrderDetailBean.getCreateTime());
                        // Payment, delivery and finish times are always set here; the status
                        // switch below decides which of their rows are visible.
                        tvPaymentTime.setText(mOrderDetailBean.getPayTime());
                        tvDeliveryTime.setText(mOrderDetailBean.getDeliveryTime());
                        tvClosingTime.setText(mOrderDetailBean.getFinishTime());
                        //运单编号
                        tvExpressNo.setText(mOrderDetailBean.getDeliveryCode());
                        //收货人
                        tvName.setText(mOrderDetailBean.getRecipient());
                        //收货电话
                        tvPhone.setText(mOrderDetailBean.getRecPhone());
                        //收货地址
                        tvAddress.setText(mOrderDetailBean.getCompleteAddr());
                        //是否邮寄
                        if (mOrderDetailBean.isIsPost()) {
                            // The address block depends only on isIsPost, whatever the status.
                            rlAddress.setVisibility(View.VISIBLE);
                        } else {
                            rlAddress.setVisibility(View.GONE);
                        }

                        // Every case sets the button visibility, the payment label and the
                        // payment, delivery, closing and express rows explicitly, so a refresh
                        // after a status change never leaves rows from the previous state visible.
                        switch (mOrderDetailBean.getStatus()) {
                            case "待付款":
                                // Awaiting payment: payment, delivery, closing and express rows
                                // are hidden, the amount is labelled as due, and the button reads
                                // pay.
                                buOr.setVisibility(View.VISIBLE);
                                //应付款
                                tvPayment.setText(getResources().getString(R.string.str_should_payment_money));
                                rlPaymentTime.setVisibility(View.GONE);
                                rlDeliveryTime.setVisibility(View.GONE);
                                rlClosingTime.setVisibility(View.GONE);
                                llExpressNo.setVisibility(View.GONE);
                                buOr.setText(getResources().getString(R.string.str_topay));
                                break;
                            case "待发货":
                                // Awaiting shipment: the payment time shows, but the button is
                                // hidden, so it needs no label.
                                buOr.setVisibility(View.GONE);
                                //实付款
                                tvPayment.setText(getResources().getString(R.string.str_payment_money));
                                rlPaymentTime.setVisibility(View.VISIBLE);
                                rlDeliveryTime.setVisibility(View.GONE);
                                rlClosingTime.setVisibility(View.GONE);
                                llExpressNo.setVisibility(View.GONE);
                                break;
                            case "待收货":
                                // Awaiting receipt: the button confirms receipt, and the express
                                // number shows only for posted orders.
                                buOr.setVisibility(View.VISIBLE);
                                //实付款
                                tvPayment.setText(getResources().getString(R.string.str_payment_money));
                                rlPaymentTime.setVisibility(View.VISIBLE);
                                rlDeliveryTime.setVisibility(View.GONE);
                                rlClosingTime.setVisibility(View.GONE);
                                //是否邮寄
                                if (mOrderDetailBean.isIsPost()) {
                                    llExpressNo.setVisibility(View.VISIBLE);
                                } else {
                                    llExpressNo.setVisibility(View.GONE);
                                }
                                buOr.setText(getResources().getString(R.string.str_confirm_receipt));
                                break;
                            case "待评价":
                                // Awaiting review: all time rows show and the button opens the
                                // evaluation page.
                                buOr.setVisibility(View.VISIBLE);
                                //实付款
                                tvPayment.setText(getResources().getString(R.string.str_payment_money));
                                rlPaymentTime.setVisibility(View.VISIBLE);
                                rlDeliveryTime.setVisibility(View.VISIBLE);
                                rlClosingTime.setVisibility(View.VISIBLE);
                                //是否邮寄
                                if (mOrderDetailBean.isIsPost()) {
                                    llExpressNo.setVisibility(View.VISIBLE);
                                } else {
                                    llExpressNo.setVisibility(View.GONE);
                                }
                                buOr.setText(getResources().getString(R.string.str_evaluate));
                                break;
                            case "已完成":
                                // Completed: same rows as awaiting review, but no button.
                                buOr.setVisibility(View.GONE);
                                //实付款
                                tvPayment.setText(getResources().getString(R.string.str_payment_money));
                                rlPaymentTime.setVisibility(View.VISIBLE);
                                rlDeliveryTime.setVisibility(View.VISIBLE);
                                rlClosingTime.setVisibility(View.VISIBLE);
                                //是否邮寄
                                if (mOrderDetailBean.isIsPost()) {
                                    llExpressNo.setVisibility(View.VISIBLE);
                                } else {
                                    llExpressNo.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                // Any other status is laid out like an unpaid order but without
                                // the pay button.
                                buOr.setVisibility(View.GONE);
                                //应付款
                                tvPayment.setText(getResources().getString(R.string.str_should_payment_money));
                                rlPaymentTime.setVisibility(View.GONE);
                                rlDeliveryTime.setVisibility(View.GONE);
                                rlClosingTime.setVisibility(View.GONE);
                                llExpressNo.setVisibility(View.GONE);
                                break;
                        }
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }


    //待收货,点击收货
    private void orderConfirmreceipt(String orderId) {
        // Sends the confirm request; the server's message is toasted whether or not it succeeded,
        // and only a success triggers a fresh detail fetch so status, rows and button move on to
        // the next state.
        RxHttp.postForm("order/confirmReceipt")
                .add("orderId", orderId).asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                })
                //请求结束回调,无论是成功还是失败都走的方法
                .doFinally(() -> {
                })
                //请求成功回调：response为返回对象
                .subscribe(response -> {
                    MyToastUtils.showShort(response.getMessage());
                    if (response.isSuccess()) {
                        getOrderDetails();
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * Requests payment parameters for the order, then hands them to the WeChat SDK to open the
     * payment screen.
     */
    private void wxPay(String orderId) {
        RxHttp.get("/order/wxPay")
                .add("orderId", orderId)
                .add("tradeType", 2) //交易类型
                .asClass(WXPayInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dis -> {

                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    //拿到后台返回数据后调起微信支付接口
                    if (bean.getData() == null) {
                        // A response without data shows its message and stops before any payment
                        // request is built.
                        MyToastUtils.showShort(bean.getMessage());
                        return;
                    }
                    String appid = bean.getData().getAppid();
                    String prepayid = bean.getData().getPrepayid();
                    String noncestr = bean.getData().getNoncestr();
                    String timestamp = bean.getData().getTimestamp();
                    String paySign = bean.getData().getPaySign();

                    PayReq req = new PayReq();
                    //微信支付无需修改固定
                    IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id));
                    req.appId = appid;
                    // The partner id comes from resources, not from the response.
                    req.partnerId = getString(R.string.str_wx_partner_id);
                    req.prepayId = prepayid;
                    req.nonceStr = noncestr;
                    req.timeStamp = timestamp;
                    // A fixed package literal and the server-computed signature complete the
                    // request fields.
                    req.packageValue = "Sign=WXPay";
                    req.sign = paySign;
                    // Comma-joined extra data: outTradeNo T1 and orderId O9 give "T1,O9,0".
                    req.extData = bean.getData().getOutTradeNo() + "," + bean.getData().getOrderId() + "," + "0";

                    // sendReq only launches the payment and nothing here waits for the result, so
                    // the updated status appears when onResume refetches after the user returns.
                    api.sendReq(req);
                }, throwable -> {
                    // Request failures are toasted with the exception message.
                    MyToastUtils.showShort(throwable.getMessage());

                });
    }
}
