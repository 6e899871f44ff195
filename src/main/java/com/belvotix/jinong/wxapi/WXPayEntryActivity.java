/*
 * Receives WeChat Pay results and confirms paid orders with the server before opening a success
 * screen. onResp reads extData, which the payment request must fill with three comma-separated
 * parts: a trade number, an order id and a kind flag. Flag 0 checks a regular order by trade
 * number and opens PaymentSucceActivity with the order id. Flags 1 and 2 query the owner card
 * order and open SuzerainPaySucessActivity or VipActivity with the returned id. The activity
 * finishes as soon as a pay result is handled, while the server checks complete afterwards.
 */
package com.belvotix.jinong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.mine.activity.PaymentSucceActivity;
import com.belvotix.jinong.ui.mine.entity.CardVoucherCanUseBean;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainPaySucessActivity;
import com.belvotix.jinong.ui.mine.suzerain.VipActivity;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;
    /**
     * Kept in a field because checkSuzerainOrder's callback reads it again to pick the target
     * screen; a later response overwrites it.
     */
    private String extdata;
    private Intent intent;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        mApi = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id));
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast happens before the type check, so every response delivered here is treated as a
        // PayResp.
        extdata = ((PayResp) resp).extData;
        Log.e("orderId", "WXPayEntryActivity111：" + extdata);
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                // For extData "T100,42,0" the flag is 0, so orderCheckPayTradeno("T100", "42")
                // runs; "T100,42,1" would call checkSuzerainOrder("T100"). A flag outside 0 to 2
                // only finishes. Fewer than three parts throws ArrayIndexOutOfBoundsException, and
                // a non-numeric flag throws NumberFormatException.
                if (Integer.valueOf(getStrAfter(extdata)) == 0) {
                    orderCheckPayTradeno(getStrBefore(extdata), getStrCenter(extdata));
                    Log.e("orderId", "WXPayEntryActivity222：" + getStrCenter(extdata));
                } else if (Integer.valueOf(getStrAfter(extdata)) == 1 || Integer.valueOf(getStrAfter(extdata)) == 2) {
                    checkSuzerainOrder(getStrBefore(extdata));
                }
            } else if (resp.errCode == -1) {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            }
            // finish runs before the async checks return, so any success screen is started from an
            // activity that is already finishing.
            finish();
        }
    }

    private void orderCheckPayTradeno(String outTradeNo, String orderId) {
        RxHttp.get("/order/checkPayByTradeNo")
                .add("outTradeNo", outTradeNo)
                .add("tradeType", 2)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    // The server message is shown whatever the outcome, but the success screen
                    // opens only when isSuccess is true.
                    MyToastUtils.showShort(baseBean.getMessage());
                    if (baseBean.isSuccess()) {
                        Intent intent = new Intent();
                        intent.setClass(this, PaymentSucceActivity.class);
                        intent.putExtra("orderId", orderId);
                        Log.e("orderId", "WXPayEntryActivity333：" + orderId);
                        startActivity(intent);
                        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    }


                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                    Log.e("支付", "失败：" + throwable.getMessage());
                });
    }

    /**
     * 业主卡券支付状态查询
     */
    private void checkSuzerainOrder(String orderNum) {
        // The order number is placed in the request path, not sent as a query parameter.
        RxHttp.get("ownerOrder/queryOrderNumByWxStatus/" + orderNum)
                .asClass(CardVoucherCanUseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(suzerainCardBean -> {
                    MyToastUtils.showShort(suzerainCardBean.getMessage());
                    if (suzerainCardBean.isSuccess()) {
                        if (Integer.valueOf(getStrAfter(extdata)) == 1) {
                            intent = new Intent(this, SuzerainPaySucessActivity.class);
                            bundle = new Bundle();
                            // For both flags, getData is the id passed to the next screen under
                            // "suzerainId".
                            bundle.putInt("suzerainId", suzerainCardBean.getData());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(getStrAfter(extdata)) == 2) {
                            intent = new Intent(this, VipActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("suzerainId", suzerainCardBean.getData());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                    Log.e("支付", "失败：" + throwable.getMessage());
                });
    }

    /**
     * Each of the three helpers splits extData again on every call and returns one comma-separated
     * part, by index 0, 1 or 2.
     */
    private String getStrBefore(String extData) {
        return extData.split(",")[0];
    }

    private String getStrCenter(String extData) {
        return extData.split(",")[1];
    }

    private String getStrAfter(String extData) {
        return extData.split(",")[2];
    }


}
