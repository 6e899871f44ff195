/*
 * Lets the user pick a package from a list loaded from the server, optionally enter an 8-character
 * inviter code, and pay for it either from the account balance or through the WeChat open SDK.
 * initData loads the packages and the balance once, and onResume refreshes whether a pay password
 * exists. onClick allows payment only when the list is non-empty and the agreement toggle is on.
 * The balance route runs in this order: password dialog, server password check, balance order,
 * then a success screen. The WeChat route creates an order and passes its signed fields to the
 * SDK. Both order requests read the shared beanList, selectedPisiton and inviteId fields.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.entity.WXPayInfoBean;
import com.belvotix.jinong.ui.mine.adapter.SuzerainMealAdapter;
import com.belvotix.jinong.ui.mine.entity.BalanceBean;
import com.belvotix.jinong.ui.mine.entity.CardVoucherCanUseBean;
import com.belvotix.jinong.ui.mine.entity.InviteBean;
import com.belvotix.jinong.ui.mine.entity.IsHavePsBean;
import com.belvotix.jinong.ui.mine.entity.SuzerainMealBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CommitOrderActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    @BindView(R.id.rl_vx_pay)
    RelativeLayout rlVxPay;
    @BindView(R.id.img_balance_way)
    ImageView imgBalanceWay;
    @BindView(R.id.img_vx_pay)
    ImageView imgVxPay;
    @BindView(R.id.img_suzerain_agree)
    ImageView imgSuzerainAgree;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_suzerain_rule)
    TextView tvSuzerainRule;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalacnce;
    @BindView(R.id.ed_invite_code)
    EditText edInviteCode;
    @BindView(R.id.rec_meal)
    RecyclerView recMeal;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_pay_prive)
    TextView tvPayPrice;
    @BindView(R.id.tv_invite_name)
    TextView tvInviteName;
    @BindView(R.id.tv_buy_spread)
    TextView tvBuySpread;
    /**
     * Flipped by each tap on the agreement image; pressing pay is refused while it is false.
     */
    private boolean isAgree = false;
    /**
     * Set only from a successful answer in getIsHavePs. Until that answer arrives it stays false,
     * so a pay click by balance opens the password-setting screen.
     */
    private boolean isHavePs = false;
    /**
     * False means balance payment. Only the two pay-way rows change it, so balance is the route
     * when the user picks neither.
     */
    private boolean isVxPay = false;
    private SuzerainMealAdapter mealAdapter;
    /**
     * Index into beanList of the chosen package. Its start value 0 matches the first item, which
     * getMealList marks as selected.
     */
    private int selectedPisiton = 0;
    /**
     * 0 means no inviter and is sent as null. Holds the successful lookup of the current code;
     * editing or clearing the code resets it.
     */
    private int inviteId = 0;//好友id
    /**
     * The adapter is built on this same list, and the item click handler changes its select flags
     * in place before notifying the adapter.
     */
    private List<SuzerainMealBean.DataBean> beanList = new ArrayList<>();
    /**
     * Reassigned to a new Bundle before each navigation that needs extras.
     */
    private Bundle bundle;

    @Override
    public int initLayout() {
        return R.layout.activity_commit_order;
    }

    /**
     * Wires the back arrow, the single-choice package list and the invite-code watcher; the
     * package list starts empty and is filled later by getMealList.
     */
    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        recMeal.setLayoutManager(new LinearLayoutManager(this));
        mealAdapter = new SuzerainMealAdapter(beanList);
        recMeal.setAdapter(mealAdapter);
        // Keeps exactly one package selected. Tapping the selected item does nothing. Otherwise
        // every selected item is cleared and redrawn, the tapped one is marked, and both price
        // labels show its price.
        mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (beanList.get(position).getSelect()) {
                    return;
                }
                // Clears every selected flag rather than only the one at selectedPisiton, so the
                // list cannot end up with two selected items.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getSelect()) {
                        beanList.get(i).setSelect(false);
                        mealAdapter.notifyItemChanged(i);
                    }
                }
                beanList.get(position).setSelect(true);
                mealAdapter.notifyItemChanged(position);
                selectedPisiton = position;
                // The stored price is divided by 100 and shown with two decimals. For example,
                // 1990 shows as "19.90" and 5 shows as "0.05", because the pattern keeps a leading
                // zero. The same text goes to both labels.
                tvRealPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(beanList.get(position).getPackagePrice()) / 100));
                tvPayPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(beanList.get(position).getPackagePrice()) / 100));
            }
        });
        edInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the previous inviter. Only exactly 8 characters trigger a lookup.
                inviteId = 0;
                tvInviteName.setText("");
                // The length test uses the raw text, but the lookup sends the trimmed text.
                // "AB12CD34" triggers a lookup, seven characters do not, and "AB12CD3 " triggers a
                // lookup of the 7-character "AB12CD3".
                if (s.length() == 8) {
                    searchByCode(s.toString().trim());
                }
            }
        });
    }

    /**
     * Packages and balance are loaded once per activity instance.
     */
    @Override
    public void initData() {
        getMealList();
        getCurrentMoney();
    }

    /**
     * Refreshing on every resume lets a password set in SuzerainSetPsActivity take effect as soon
     * as the user comes back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getIsHavePs();
    }

    @OnClick({R.id.rl_balance_pay, R.id.rl_vx_pay, R.id.img_suzerain_agree, R.id.btn_pay, R.id.tv_suzerain_rule, R.id.tv_buy_spread})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_balance_pay://余额支付
                // The flag and the check icons are always changed together, so the icon shown
                // matches the route that btn_pay takes.
                isVxPay = false;
                changePayWay(1);
                break;
            case R.id.rl_vx_pay://微信支付
                isVxPay = true;
                changePayWay(2);
                break;
            case R.id.img_suzerain_agree://同意服务协议
                isAgree = !isAgree;
                if (isAgree) {
                    imgSuzerainAgree.setBackgroundResource(R.mipmap.suzerain_agree);
                } else {
                    imgSuzerainAgree.setBackgroundResource(R.mipmap.suzerain_unagree);
                }
                break;
            case R.id.btn_pay://支付
                // This check must come first because both order requests index beanList with
                // selectedPisiton.
                if (beanList.size() == 0) {
                    MyToastUtils.showShort("暂无套餐");
                    return;
                }
                if (!isAgree) {
                    MyToastUtils.showShort("请阅读并同意《庄主服务协议》");
                    return;
                }
                if (isVxPay) {
                    createVxOrder();
                } else {
                    // Without a password, the set-password screen opens with type 1 and no payment
                    // is made; the user must press pay again after returning.
                    if (isHavePs) {
                        showPayPop();
                    } else {
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(SuzerainSetPsActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_buy_spread://去购买推广
                // This screen closes after opening the spread order screen, so going back does not
                // return here.
                startActivity(CommitSpreadOrderActivity.class);
                finish();
                break;
            case R.id.tv_suzerain_rule://庄主协议
                // Opens the agreement page in WebViewActivity, passing its address as the "url"
                // extra.
                bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5/#/zzxyZ");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * 1 marks balance and 2 marks WeChat as selected; any other value leaves both icons unchanged.
     */
    private void changePayWay(int type) {
        if (type == 1) {
            imgBalanceWay.setBackground(getDrawable(R.mipmap.menu_choose_selected));
            imgVxPay.setBackground(getDrawable(R.mipmap.menu_choose_unselected));
        } else if (type == 2) {
            imgBalanceWay.setBackground(getDrawable(R.mipmap.menu_choose_unselected));
            imgVxPay.setBackground(getDrawable(R.mipmap.menu_choose_selected));
        }
    }

    /**
     * 查询套餐列表
     */
    private void getMealList() {
        // Requests packages of packageType 0. On success with data, the first item is marked
        // selected before the items are appended to beanList. This keeps it in line with
        // selectedPisiton 0, and the first price fills both labels. An empty list leaves the
        // labels unchanged.
        RxHttp.get("ownerPackage/list")
                .add("packageType", 0)
                .asClass(SuzerainMealBean.class)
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
                                if (bean.getData().size() > 0) {
                                    bean.getData().get(0).setSelect(true);
                                    beanList.addAll(bean.getData());
                                    mealAdapter.setList(beanList);
                                    tvRealPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().get(0).getPackagePrice()) / 100));
                                    tvPayPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().get(0).getPackagePrice()) / 100));
                                }
                            } else {
                                // A server refusal shows the server's message, and a network or
                                // parse error shows the throwable's message.
                                MyToastUtils.showShort(bean.getMessage());
                            }

                        },
                        throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 查询余额
     */
    private void getCurrentMoney() {
        // Shows the current balance as the getNow value divided by 100 with two decimals; for
        // example, 25000 shows as 250.00. A refusal from the server leaves the label as it was.
        RxHttp.get("order/selectAccountCurrent")
                .asClass(BalanceBean.class)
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
                                tvCurrentBalacnce.setText("(当前余额:" + new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().getNow()) / 100) + ")");
                            }
                        },
                        throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 是否设置支付密码
     */
    private void getIsHavePs() {
        // A failed request leaves isHavePs at its previous value.
        RxHttp.get("owner/wallet/havePayPassword")
                .asClass(IsHavePsBean.class)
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
                                isHavePs = bean.isData();
                            }
                        },
                        throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    //显示支付弹框
    private void showPayPop() {
        // Uses a keypad with a fixed digit order and empty forget text. When the password is
        // complete, it is sent to checkOldPs and the dialog closes. Close and forget only dismiss
        // the dialog.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setRandomNumber(false).setForgetText("").setPayClickListener(new PayPassView.OnPayClickListener() {

            @Override
            public void onPassFinish(String pass) {
                checkOldPs(pass);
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

    /**
     * 校验支付密码
     */
    private void checkOldPs(String ps) {
        // Sends the entered password as a form field. balanceBuySuzerain runs only after a
        // successful check, so no balance order is sent without one.
        RxHttp.postForm("owner/wallet/checkPayPassword")
                .add("password", ps)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                balanceBuySuzerain();
                            } else {
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * 余额购买庄主
     */
    private void balanceBuySuzerain() {
        // Builds a JSON body from the package at selectedPisiton. totalAmount and payAmount both
        // carry the package price. On success, the int in the response data is passed as
        // "suzerainId" to the success screen, and this screen closes.
        RxHttp.postJson("ownerOrder/ownerBalancePay")
                .add("packageId", beanList.get(selectedPisiton).getId())
                .add("packageName", beanList.get(selectedPisiton).getPackageName())
                .add("invitedOwnerId", inviteId == 0 ? null : inviteId)
                .add("totalAmount", beanList.get(selectedPisiton).getPackagePrice())
                .add("payAmount", beanList.get(selectedPisiton).getPackagePrice())
                .asClass(CardVoucherCanUseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                bundle = new Bundle();
                                bundle.putInt("suzerainId", bean.getData());
                                startActivity(SuzerainPaySucessActivity.class, bundle);
                                finish();
                            } else {
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }

    /**
     * 搜索好友
     */
    private void searchByCode(String code) {
        // packageType 0 matches the package list query. On failure no inviter is set, and an answer
        // for a code that is no longer in the field is ignored.
        RxHttp.get("ownerList/selInviteOwner")
                .add("ownerNum", code)
                .add("packageType", 0)
                .asClass(InviteBean.class)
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
                            if (!code.equals(edInviteCode.getText().toString().trim())) {
                                return;
                            }
                            if (bean.isSuccess()) {
                                tvInviteName.setText("好友名称:" + bean.getData().getNickName());
                                // The nickname and the id are set in the same step, and
                                // afterTextChanged clears them together, so the name shown always
                                // belongs to the id that the order requests send.
                                inviteId = bean.getData().getInvitedOwnerId();
                            } else {
                                MyToastUtils.showShort(bean.getMessage());
                            }

                        },
                        throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 发起微信支付
     */
    private void createVxOrder() {
        // Sends the same package, inviter and amount fields as the balance order, plus tradeType
        // 2. The response supplies the signed fields for an SDK payment request.
        RxHttp.postJson("ownerOrder/ownerWxPay")
                .add("tradeType", 2)
                .add("packageId", beanList.get(selectedPisiton).getId())
                .add("packageName", beanList.get(selectedPisiton).getPackageName())
                .add("invitedOwnerId", inviteId == 0 ? null : inviteId)
                .add("totalAmount", beanList.get(selectedPisiton).getPackagePrice())
                .add("payAmount", beanList.get(selectedPisiton).getPackagePrice())
                .asClass(WXPayInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                String appid = bean.getData().getAppid();
                                String prepayid = bean.getData().getPrepayid();
                                String noncestr = bean.getData().getNoncestr();
                                String timestamp = bean.getData().getTimestamp();
                                String paySign = bean.getData().getPaySign();
                                PayReq request = new PayReq();
                                // The SDK instance is created with the app id from resources,
                                // while the request's appId comes from the server response.
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id));
                                request.appId = appid;
                                // The partner id comes from resources; prepayId, nonce, timestamp
                                // and sign are copied from the server answer without any change.
                                request.partnerId = getString(R.string.str_wx_partner_id);
                                request.prepayId = prepayid;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.packageValue = "Sign=WXPay";
                                request.sign = paySign;
                                // Joins outTradeNo, orderId and the literal 1 into one
                                // comma-separated string; for example, order "T9" with id 42 gives
                                // "T9,42,1".
                                request.extData = bean.getData().getOutTradeNo() + "," + bean.getData().getOrderId() + ",1";
                                // Hands the request to the WeChat app. This screen stays open and
                                // shows no result itself.
                                msgApi.sendReq(request);
                            } else {
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        },
                        throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        });
    }
}
