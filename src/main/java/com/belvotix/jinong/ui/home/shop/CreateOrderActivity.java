/*
 * Shows a shop order passed in through the intent, collects the delivery address or recipient
 * name, and pays for the order. Payment goes by WeChat, by wallet balance after a password check,
 * or by points alone when nothing is left to pay. initData reads the AddOrderInfoBean and renders
 * prices in a form chosen by product type and points, while an address chosen on another screen
 * arrives as an event. The confirm button validates input, copies the recipient into orderBean,
 * and picks a route: createOrder posts the order, then calls wxPay or balancePay with the returned
 * order id. Balance payments first pass through showPayPop and checkOldPs, and a zero payable
 * amount on a points-plus-money product goes through createOrderByIntegral. Whether a payment
 * password exists is fetched into isHavePs when data loads and again on every resume.
 */
package com.belvotix.jinong.ui.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.entity.AddOrderInfoBean;
import com.belvotix.jinong.ui.home.entity.WXPayInfoBean;
import com.belvotix.jinong.ui.home.event.ChooseShippingAddressEvent;
import com.belvotix.jinong.ui.mine.activity.PaymentSucceActivity;
import com.belvotix.jinong.ui.mine.activity.ReceivingAddressActivity;
import com.belvotix.jinong.ui.mine.entity.IsHavePsBean;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainSetPsActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.OutlineProviderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

//创建商品订单界面（商店提交订单界面）
public class CreateOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cl_choose_address)
    ConstraintLayout clChooseAddress;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_shop_codes)
    TextView tvShopCodes;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_integral_con)
    TextView tvIntegralCon;
    @BindView(R.id.rl_integral_con)
    RelativeLayout rlIntegralCon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @BindView(R.id.iv_check_wechat)
    ImageView ivCheckWechat;
    @BindView(R.id.iv_check_balance)
    ImageView ivCheckBalance;
    @BindView(R.id.cl_wechat_pay)
    ConstraintLayout clWechatPay;
    @BindView(R.id.cl_balance_pay)
    ConstraintLayout clBalancePay;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable;
    @BindView(R.id.edit_recipients)
    EditText editRecipients;
    @BindView(R.id.cl_input_recipients)
    ConstraintLayout clInputRecipients;

    /**
     * Order details from the previous screen. It stays null when the intent carries no orderBean
     * extra, and the confirm handler then does nothing. Before sending, the confirm step fills in
     * userName and addrId on it.
     */
    private AddOrderInfoBean orderBean;
    /**
     * False until havePayPassword answers successfully. A balance payment tapped before that reply
     * arrives therefore opens the password setup screen instead of the password dialog.
     */
    private boolean isHavePs;

    //true微信支付（默认），false余额支付
    private boolean isVxPay = true;
    /**
     * HTML strings built by showOrderInfo and rendered with Html.fromHtml. The nested big tags
     * enlarge the numbers relative to the surrounding currency or points text.
     */
    private String priceStr;
    private String totalAmountStr;


    /**
     * Last address received from the address picker. It is null until one arrives, which blocks
     * payment for orders that need posting.
     */
    private ChooseShippingAddressEvent shippingAddressEvent;
    /**
     * Reused for every screen launch. Each use replaces it with a fresh Bundle before filling it.
     */
    private Bundle bundle;

    //接收选择的地址信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseAddress(ChooseShippingAddressEvent event) {
        // Runs on the main thread, so it can write to tvAddress directly. Storing the event keeps
        // its recipient and addrId for the confirm step.
        shippingAddressEvent = event;

        // For recipient A, phone 123 and address X, this renders an enlarged "A/123" line with X
        // on the line below.
        String addressStr = "<big>" + shippingAddressEvent.getRecipient() + "/</big>" +
                "<big>" + shippingAddressEvent.getPhone() + "</big><br/>"
                + shippingAddressEvent.getCompleteAddr();
        tvAddress.setText(Html.fromHtml(addressStr));
    }

    @Override
    public void initView() {
        // Only the left button is handled. It closes the screen without submitting anything.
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
    }

    @Override
    public void initData() {
        // getSerializableExtra yields null when the extra is missing. Nothing is rendered in that
        // case, but the password query still runs.
        orderBean = (AddOrderInfoBean) getIntent().getSerializableExtra("orderBean");
        if (orderBean != null) {
            showOrderInfo();
        }

        getIsHavePs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries on every return to this screen. After the user sets a password in
        // SuzerainSetPsActivity and comes back, the balance route sees isHavePs as true.
        getIsHavePs();
    }

    //显示订单信息
    private void showOrderInfo() {
        // isPost 1 shows the address picker, and any other value shows the recipient name field
        // instead. The confirm button makes the same split when validating.
        if (orderBean.getIsPost() == 1) {
            clChooseAddress.setVisibility(View.VISIBLE);
        } else {
            clInputRecipients.setVisibility(View.VISIBLE);
        }
        GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), orderBean.getPicture(), ivShopPhoto);
        OutlineProviderUtil.setBgRadius(ivShopPhoto, 8);
        tvShopTitle.setText(orderBean.getTitle());
        // The code line is filled only when a product code id is present, formatted as
        // area-codeId. For example, area A and id 7 give "A-7".
        if (!AppUtils.isNull(orderBean.getProductCodeId())) {
            tvShopCodes.setText(orderBean.getArea() + "-" + orderBean.getProductCodeId());
        }

        tvShopNum.setText("x" + orderBean.getCount());

        //1积分 2金农券
        if (orderBean.getProductType() == 1) {
            // Points products put a yen sign before the price and the total, and hide the separate
            // points row.
            priceStr = "￥<big><big>" + orderBean.getPrice() + "</big></big>";
            totalAmountStr = "￥<big><big>" + orderBean.getTotalAmount() + "</big></big>";
            rlIntegralCon.setVisibility(View.GONE);
        } else if (orderBean.getProductType() == 2) {
            //非振兴店铺
            if (orderBean.getIntegral() == 0) {
                // With no points component only the money part is shown. For example, price 12
                // gives "12元" with the number enlarged.
                priceStr = "<big><big>" + orderBean.getPrice() + "</big></big>元";
                totalAmountStr = "<big><big>" + orderBean.getTotalAmount() + "</big></big>元";
                rlIntegralCon.setVisibility(View.GONE);
            } else {
                //振兴店铺 积分+金额
                priceStr = "<big><big>" + orderBean.getIntegral() + "</big></big>积分+" +
                        "<big><big>" + orderBean.getPrice() + "</big></big>元";
                // Totals come straight from getTotalIntegral and getTotalAmount rather than being
                // computed here from price and count. The extra points row repeats the total
                // points.
                totalAmountStr = "<big><big>" + orderBean.getTotalIntegral() + "</big></big>积分+" +
                        "<big><big>" + orderBean.getTotalAmount() + "</big></big>元";
                rlIntegralCon.setVisibility(View.VISIBLE);
                tvIntegralCon.setText(Html.fromHtml("<big><big>" + orderBean.getTotalIntegral() + "</big></big>积分"));

            }
        }

        tvShopPrice.setText(Html.fromHtml(priceStr));
        tvTotalPrice.setText(Html.fromHtml(totalAmountStr));

        // The payable line always uses getPayAmount, the amount after deductions, whatever the
        // product type.
        String paybleStr = "<big><big>" + orderBean.getPayAmount() + "</big></big>元";

        tvAmountPayable.setText(Html.fromHtml(paybleStr));
    }

    @OnClick({R.id.cl_choose_address, R.id.tv_confirm_pay,
            R.id.cl_wechat_pay, R.id.cl_balance_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择收货地址
            case R.id.cl_choose_address:

                // addresstype 2 asks ReceivingAddressActivity for a product address rather than a
                // personal one.
                bundle=new Bundle();
                //地址类型 1 个人 2商品
                bundle.putInt("addresstype", 2);
                startActivity(ReceivingAddressActivity.class, bundle);
                break;
            //确认支付
            case R.id.tv_confirm_pay:

                // Without order data there is nothing to submit, so the tap is ignored.
                if (orderBean == null) {
                    return;
                }
                if (orderBean.getIsPost() == 1) {
                    if (shippingAddressEvent == null) {
                        //您还未完善地址
                        MyToastUtils.showShort(getString(R.string.str_please_add_address));
                        return;
                    }
                    // Recipient name and address id are copied from the chosen address into
                    // orderBean. createOrder and createOrderByIntegral read them from there.
                    orderBean.setUserName(shippingAddressEvent.getRecipient());
                    orderBean.setAddrId(shippingAddressEvent.getAddrId());

                } else {
                    // For non-posted orders the typed recipient name is required. An empty field
                    // stops here with a toast.
                    if (AppUtils.isNull(editRecipients.getText().toString())) {
                        //请输入收件人姓名
                        MyToastUtils.showShort(getString(R.string.str_please_input_recipients));
                        return;
                    }
                    orderBean.setUserName(editRecipients.getText().toString());
                }

                //1.积分订单
                if (orderBean.getProductType() == 1) {
                    //微信支付
                    if (isVxPay) {
                        createOrder();
                    } else {
                        // Balance payment needs a password. With one set, the dialog is shown;
                        // otherwise the user is sent to set one up with type 1 and must tap
                        // confirm again after returning.
                        if (isHavePs) {
                            //余额支付
                            showPayPop();
                        } else {
                            //跳转设置
                            bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(SuzerainSetPsActivity.class, bundle);
                        }
                    }
                } else if (orderBean.getProductType() == 2) {
                    //2.金农券订单
                    //非振兴店铺
                    if (orderBean.getIntegral() == 0) {
                        //微信支付
                        if (isVxPay) {
                            createOrder();
                        } else {
                            //余额支付
                            if (isHavePs) {

                                showPayPop();
                            } else {
                                //跳转设置
                                bundle = new Bundle();
                                bundle.putInt("type", 1);
                                startActivity(SuzerainSetPsActivity.class, bundle);
                            }

                        }
                    } else {
                        //振兴店铺
                        //实付金额为0时直接用积分下单（不需要微信、余额支付）
                        if (orderBean.getPayAmount() == 0) {
                            // A points-plus-money product whose payable amount is 0 is paid by
                            // points alone, so the WeChat or balance choice is ignored on this
                            // branch.
                            createOrderByIntegral();
                        } else {
                            //微信支付
                            if (isVxPay) {
                                createOrder();
                            } else {
                                //余额支付
                                if (isHavePs) {
                                    showPayPop();
                                } else {
                                    //跳转设置
                                    bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    startActivity(SuzerainSetPsActivity.class, bundle);
                                }
                            }
                        }

                    }


                }

                break;
            case R.id.cl_wechat_pay:
                // Only the flag and check icons change here. The payment route is decided at
                // confirm time from isVxPay.
                isVxPay = true;
                ivCheckWechat.setBackgroundResource(R.mipmap.icon_check_true);
                ivCheckBalance.setBackgroundResource(R.mipmap.icon_check_false);
                break;
            case R.id.cl_balance_pay:
                isVxPay = false;
                ivCheckWechat.setBackgroundResource(R.mipmap.icon_check_false);
                ivCheckBalance.setBackgroundResource(R.mipmap.icon_check_true);
                break;
        }
    }

    //2.1生成订单
    private void createOrder() {
        final boolean vxPay = isVxPay;



        // Product, spec, amounts, picture, count and code are sent exactly as orderBean holds
        // them; nothing is recomputed here.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", orderBean.getProductId());     //商品Id
        map.put("specId", orderBean.getSpecId());        //规格Id

         //订单金额（剩余抵扣之后的数值）
         map.put("payAmount", orderBean.getPayAmount());
         //订单总金额（不计算抵扣）
         map.put("totalAmount", orderBean.getTotalAmount());



        map.put("picture", orderBean.getPicture());        //商品图片
        map.put("count", orderBean.getCount());           //数量
        map.put("productCodeId", orderBean.getProductCodeId());   //商品编号Id
        // addrId is sent only for posted orders; otherwise the key maps to null.
        map.put("addrId", orderBean.getIsPost() == 1 ? orderBean.getAddrId() : null);   //收件人地址ID，需邮寄时传
        map.put("userName", orderBean.getUserName());      //收件人姓名
        // orderType carries productType unchanged. payCombo is 0 for productType 1, and 0 for
        // productType 2 without points. With points it is 1 when price is 0 and 2 otherwise, so
        // integral 50 with price 10 gives 2.
        map.put("orderType", orderBean.getProductType());
        //1.积分
        if (orderBean.getProductType() == 1) {
            map.put("payCombo", 0);
        } else if (orderBean.getProductType() == 2) {
            if (orderBean.getIntegral() == 0) {
                //非振兴
                map.put("payCombo", 0);
            } else {
                //振兴店铺
                if (orderBean.getPrice() == 0) {
                    map.put("payCombo", 1);
                } else {
                    //不等于0
                    map.put("payCombo", 2);
                }
            }

        }


        // The map is serialized with Gson and added as the JSON body of the POST.
        String json = new Gson().toJson(map);

        RxHttp.postJson("/order/addOrder")
                .addAll(json)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // The server message is shown on every response, whether or not it reports
                        // success.
                        MyToastUtils.showShort(bean.getMessage());
                        if (bean.isSuccess()) {
                            // A success with no data carries no order id, so neither payment call
                            // can be made and the flow stops.
                            if (bean.getData() == null) {
                                return;
                            }
                            // The payment option is taken when the order was sent, so switching
                            // it while addOrder is in flight does not change which payment call
                            // follows. The balance route only reaches here after checkOldPs has
                            // accepted the password.
                            if (vxPay) {

                                wxPay(bean.getData());
                            } else {

                                balancePay(bean.getData());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parsing errors only show the throwable message. No order or
                        // payment state changes.
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    //2.2使用积分生成订单(实付金额为0时)
    private void createOrderByIntegral() {
        // Builds the same fields as createOrder, except that both amounts are forced to 0. This
        // path is reached only for productType 2 with points and payAmount 0, so payCombo here is
        // 1 when price is 0 and 2 otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", orderBean.getProductId());     //商品Id
        map.put("specId", orderBean.getSpecId());        //规格Id

        map.put("payAmount", 0);
        map.put("totalAmount", 0);


        map.put("picture", orderBean.getPicture());        //商品图片
        map.put("count", orderBean.getCount());           //数量
        map.put("productCodeId", orderBean.getProductCodeId());   //商品编号Id
        map.put("addrId", orderBean.getIsPost() == 1 ? orderBean.getAddrId() : null);   //收件人地址ID，需邮寄时传
        map.put("userName", orderBean.getUserName());      //收件人姓名
        map.put("orderType", orderBean.getProductType());
        //1.积分
        if (orderBean.getProductType() == 1) {
            map.put("payCombo", 0);
        } else if (orderBean.getProductType() == 2) {
            if (orderBean.getIntegral() == 0) {
                //非振兴
                map.put("payCombo", 0);
            } else {
                //振兴店铺
                if (orderBean.getPrice() == 0) {
                    map.put("payCombo", 1);
                } else {
                    //不等于0
                    map.put("payCombo", 2);
                }
            }

        }


        String json = new Gson().toJson(map);

        // Posts to a separate points-only endpoint. No payment call follows; success goes straight
        // to the result screen.
        RxHttp.postJson("order/addOrderByIntegral")
                .addAll(json)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // On success the returned data is treated as the order id. String.valueOf
                        // turns it into the orderId extra for PaymentSucceActivity.
                        if (bean.isSuccess()) {
                            Intent intent = new Intent();
                            intent.setClass(CreateOrderActivity.this, PaymentSucceActivity.class);

                            bundle = new Bundle();
                            bundle.putString("orderId", String.valueOf((Object) bean.getData()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                            Toast.makeText(CreateOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    //2.3微信支付
    private void wxPay(String id) {
        // The order id returned by addOrder is appended to the query string, along with a fixed
        // tradeType.
        RxHttp.get("/order/wxPay?orderId=" + id + "&tradeType=2")
                .asClass(WXPayInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<WXPayInfoBean>() {
                    @Override
                    public void accept(@NonNull WXPayInfoBean bean) throws Exception {
                        //APP端微信支付

                        String appid = bean.getData().getAppid();
                        String prepayid = bean.getData().getPrepayid();
                        String noncestr = bean.getData().getNoncestr();
                        String timestamp = bean.getData().getTimestamp();
                        String sign = bean.getData().getPaySign();

                        // Appid, prepay id, nonce, timestamp and signature come from the server
                        // reply. Only the partner id comes from local string resources, and
                        // packageValue is the fixed "Sign=WXPay" used by WeChat app payment
                        // requests.
                        final PayReq req = new PayReq();
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(CreateOrderActivity.this, getString(R.string.str_wx_app_id));

                        req.appId = appid;
                        req.partnerId = getString(R.string.str_wx_partner_id);
                        req.prepayId = prepayid;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.packageValue = "Sign=WXPay";
                        req.sign = sign;

                        // extData joins the out-trade number, the order id and a trailing 0 with
                        // commas, for example "T1,42,0". WeChat hands this value back with the
                        // payment result.
                        req.extData = bean.getData().getOutTradeNo() +
                                "," + bean.getData().getOrderId() + ",0";
                        msgApi.sendReq(req);
                        // The screen closes right after handing off to WeChat and does not wait
                        // for the payment outcome.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });


    }

    //查询是否已设置支付密码
    private void getIsHavePs() {
        RxHttp.get("owner/wallet/havePayPassword")
                .asClass(IsHavePsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<IsHavePsBean>() {
                    @Override
                    public void accept(@NonNull IsHavePsBean bean) throws Exception {
                        // Only a successful reply updates isHavePs. A failed reply or an error
                        // keeps the previous value, which starts as false.
                        if (bean.isSuccess()) {
                            isHavePs = bean.isData();  //true已经设置了    false 未设置
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    //输入密码弹窗
    private void showPayPop() {
        final PayPassDialog dialog = new PayPassDialog(this);

        // Digits are not shuffled and the forget-password text is empty. Every outcome of the
        // dialog dismisses it.
        dialog.getPayViewPass().setRandomNumber(false).setForgetText("")
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The entered password goes straight to checkOldPs, and the dialog closes
                        // without waiting for the check.
                        checkOldPs(passContent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        dialog.dismiss();
                    }
                });
    }

    //校验支付密码，通过后下单
    private void checkOldPs(String ps) {
        RxHttp.postForm("owner/wallet/checkPayPassword")
                .add("password", ps)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        // The order is created only after the server accepts the password.
                        // createOrder then reads isVxPay to pick the payment call.
                        if (bean.isSuccess()) {

                            //余额支付
                            createOrder();

                        } else {
                            // A rejected password shows the server message. No order is created,
                            // and the user must tap confirm again.
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_create_order;
    }

    @Override
    protected boolean enableEventBus() {
        // Returns true so that the base class registers this activity for EventBus events such as
        // the address choice.
        return true;
    }

    //余额支付
    private void balancePay(String id) {
        // orderId is sent as a query parameter. On success, PaymentSucceActivity receives the same
        // id as its orderId extra.
        RxHttp.get("order/accountCurrentPay")
                .add("orderId", id)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean bean) throws Exception {
                        if (bean.isSuccess()) {

                            Intent intent = new Intent(CreateOrderActivity.this, PaymentSucceActivity.class);
                            intent.putExtra("orderId", id);
                            Log.e("orderId", "WXPayEntryActivity333：" + id);
                            startActivity(intent);
                            Toast.makeText(CreateOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });

    }
}
