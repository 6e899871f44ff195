/*
 * Lets the user pick a package from a server-loaded list, optionally attach an inviter by an
 * 8-character code, and pay by account balance or through the WeChat Open SDK. The selected list
 * index and the resolved inviter id are kept in fields and read by both order requests. The pay
 * button checks three things in order: the list is not empty, the agreement icon has been toggled
 * on, and then the payment method. Balance payment runs password dialog, then password check, then
 * balance order, then VipActivity. If no payment password exists, it opens SuzerainSetPsActivity
 * instead. Each network call switches to the main thread before touching views, and shows a toast
 * on failure.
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

import androidx.annotation.NonNull;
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

public class CommitSpreadOrderActivity extends BaseActivity {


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
     * Reused for every activity launch here, so each launch overwrites the extras of the previous
     * one.
     */
    private Bundle bundle;
    /**
     * Toggled only by tapping the agreement icon; the pay button refuses to continue while it is
     * false.
     */
    private boolean isAgree = false;
    /**
     * Refreshed from the server in initData and again in each onResume. A password set in
     * SuzerainSetPsActivity therefore counts once the user returns. It stays false if the request
     * fails.
     */
    private boolean isHavePs = false;
    /**
     * Set only by tapping a payment row, so it starts as balance payment until the user chooses
     * otherwise.
     */
    private boolean isVxPay = false;
    private SuzerainMealAdapter mealAdapter;
    /**
     * Index into beanList of the chosen package. It starts at 0 to match the first item, which
     * getMealList marks as selected. The order requests read it.
     */
    private int selectedPisiton = 0;
    /**
     * Zero means no inviter: every edit of the code field resets it, and the order requests send
     * null instead of zero.
     */
    private int inviteId = 0;
    /**
     * The same list instance is handed to the adapter. Selection flags are changed in place here
     * and then pushed to the rows with notifyItemChanged.
     */
    private List<SuzerainMealBean.DataBean> beanList=new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_commit_spread_order;
    }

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
        // Enforces a single selection. Tapping the row that is already selected does nothing.
        // Otherwise every selected row is cleared and refreshed, then the tapped one is set. For
        // example, with row 0 selected, tapping row 2 refreshes rows 0 and 2 and sets
        // selectedPisiton to 2.
        mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (beanList.get(position).getSelect()) {
                    return;
                }
                for (int j = 0; j < beanList.size(); j++) {
                    if (beanList.get(j).getSelect()) {
                        beanList.get(j).setSelect(false);
                        mealAdapter.notifyItemChanged(j);
                    }
                }
                beanList.get(position).setSelect(true);
                mealAdapter.notifyItemChanged(position);
                selectedPisiton = position;
                // The price is divided by 100 and shown with two decimals, so 1990 shows as
                // "19.90" and 5 as "0.05". Both labels always get the same value because the full
                // package price is both the total and the amount paid.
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

            // Any edit drops the current inviter before anything is searched, so a stale name or
            // id never survives a changed code. The lookup runs only when the raw text is exactly
            // 8 characters long; the trimmed text is what gets sent.
            @Override
            public void afterTextChanged(Editable s) {
                inviteId = 0;
                tvInviteName.setText("");
                if (s.length() == 8) {
                    searchByCode(s.toString().trim());
                }
            }
        });

    }

    @Override
    public void initData() {
        getMealList();
        getCurrentMoney();
        getIsHavePs();
    }

    @Override
    protected void onResume() {
        // Runs after returning from the password setup screen, so the next tap on pay sees the
        // updated password state.
        super.onResume();
        getIsHavePs();
    }

    @OnClick({R.id.rl_balance_pay, R.id.rl_vx_pay, R.id.img_suzerain_agree, R.id.btn_pay, R.id.tv_suzerain_rule, R.id.tv_buy_spread})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each payment row sets the flag read by the pay button, and then updates the two
            // radio icons to match.
            case R.id.rl_balance_pay:
                isVxPay = false;
                changePayWay(1);
                break;
            case R.id.rl_vx_pay:
                isVxPay = true;
                changePayWay(2);
                break;
            case R.id.img_suzerain_agree:
                isAgree = !isAgree;
                if (isAgree) {
                    imgSuzerainAgree.setBackgroundResource(R.mipmap.suzerain_agree);
                } else {
                    imgSuzerainAgree.setBackgroundResource(R.mipmap.suzerain_unagree);
                }
                break;
            case R.id.btn_pay:
                // Checked first, because the order requests below index beanList with
                // selectedPisiton and would fail on an empty list.
                if (beanList.size() == 0) {
                    MyToastUtils.showShort("暂无套餐");
                    return;
                }
                if (!isAgree) {
                    MyToastUtils.showShort("请阅读并同意《庄主服务协议》");
                    return;
                }
                if (isVxPay) {// vx支付开通
                    createVxOrder();
                } else {
                    //余额支付
                    if (isHavePs) {
                        showPayPop();
                    } else {
                        // Type 1 is passed to the password setup screen. Once it is set, onResume
                        // refreshes isHavePs so the next pay tap opens the dialog instead.
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(SuzerainSetPsActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_suzerain_rule:
                bundle = new Bundle();
                bundle.putString("url", "http://app.example/h5/#/zzxyZ");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_buy_spread:
                // Switches to the other order screen and closes this one, so back navigation does
                // not return here.
                startActivity(CommitOrderActivity.class);
                finish();
                break;
        }
    }

    /**
     * Flag 1 marks balance as chosen and flag 2 marks WeChat. Any other value leaves both icons
     * unchanged.
     */
    private void changePayWay(int flag) {
        if (flag == 1) {
            imgBalanceWay.setBackground(getDrawable(R.mipmap.menu_choose_selected));
            imgVxPay.setBackground(getDrawable(R.mipmap.menu_choose_unselected));
        } else if (flag == 2) {
            imgBalanceWay.setBackground(getDrawable(R.mipmap.menu_choose_unselected));
            imgVxPay.setBackground(getDrawable(R.mipmap.menu_choose_selected));
        }
    }


    /**
     * Loads packages of type 1. The first returned item is flagged selected before it is added,
     * matching the default selectedPisiton of 0, and its price fills both labels. An empty
     * successful result leaves the list empty, which the pay button then reports.
     */
    private void getMealList() {
        RxHttp.get("ownerPackage/list")
                .add("packageType", 1)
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
                .subscribe(new Consumer<SuzerainMealBean>() {
                    @Override
                    public void accept(SuzerainMealBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            if (bean.getData().size() > 0) {
                                bean.getData().get(0).setSelect(true);
                                beanList.addAll(bean.getData());
                                mealAdapter.setList(beanList);
                                tvRealPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().get(0).getPackagePrice()) / 100));
                                tvPayPrice.setText(new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().get(0).getPackagePrice()) / 100));
                            }
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取当前账户可用金额
     */
    private void getCurrentMoney() {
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
                .subscribe(new Consumer<BalanceBean>() {
                    @Override
                    public void accept(BalanceBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // The balance is divided by 100 and formatted like the prices, so
                            // 12345 shows as "123.45" inside parentheses. A response with the
                            // success flag false leaves the label unchanged, with no message.
                            tvCurrentBalacnce.setText("(当前余额:" + new DecimalFormat("#0.00").format(Double.valueOf(bean.getData().getNow()) / 100) + ")");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 是否设置支付密码
     */
    private void getIsHavePs() {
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
                .subscribe(new Consumer<IsHavePsBean>() {
                    @Override
                    public void accept(IsHavePsBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            // Only a successful response updates the flag; a failed one keeps the
                            // previous value.
                            isHavePs = bean.isData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 验证原支付密码
     */
    private void showPayPop() {
        // Digits are shown in fixed order and the forget-password text is blank. Every callback
        // dismisses the dialog, and only a completed entry goes on to the server check.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass()
                .setRandomNumber(false)
                .setForgetText("")
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The entered password is sent to the server for verification before the
                        // dialog closes. The balance order is placed only if that check succeeds.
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


    private void checkOldPs(String ps) {
        RxHttp.postForm("owner/wallet/checkPayPassword")
                .add("password", ps)
                .asClass(BaseBean.class)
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
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // A successful check leads straight to the balance order. Otherwise the
                        // server message is shown and nothing is charged here.
                        if (bean.isSuccess()) {
                            balanceBuySuzerain();
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * 通过邀请码搜素用户
     */
    private void searchByCode(String code) {
        // Sends the code together with package type 1. The caller only invokes this when the field
        // holds exactly 8 characters.
        RxHttp.get("ownerList/selInviteOwner")
                .add("ownerNum", code)
                .add("packageType", 1)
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
                .subscribe(new Consumer<InviteBean>() {
                    @Override
                    public void accept(InviteBean bean) throws Exception {
                        // Drops a response for a code the user has since changed. This keeps a
                        // slow reply from setting an inviter that no longer matches the field.
                        if (!code.equals(edInviteCode.getText().toString().trim())) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            tvInviteName.setText("好友名称:" + bean.getData().getNickName());
                            // This is the only place inviteId becomes non-zero. Both order
                            // requests send it as the inviter.
                            inviteId = bean.getData().getInvitedOwnerId();
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * 余额支付开通开通
     */
    private void balanceBuySuzerain() {
        // Sends the selected package with the same price as both total and paid amount, plus the
        // inviter or null. On success the returned id is passed to VipActivity as "suzerainId" and
        // this screen closes.
        RxHttp.postJson("ownerOrder/ownerBalancePay")
                .add("packageId", beanList.get(selectedPisiton).getId())
                .add("packageName", beanList.get(selectedPisiton).getPackageName())
                .add("invitedOwnerId", inviteId == 0 ? null : inviteId)
                .add("totalAmount", beanList.get(selectedPisiton).getPackagePrice())
                .add("payAmount", beanList.get(selectedPisiton).getPackagePrice())
                .asClass(CardVoucherCanUseBean.class)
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
                .subscribe(new Consumer<CardVoucherCanUseBean>() {
                    @Override
                    public void accept(CardVoucherCanUseBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            bundle = new Bundle();
                            bundle.putInt("suzerainId", bean.getData());
                            startActivity(VipActivity.class, bundle);
                            finish();
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 创建微信套餐订单
     */
    private void createVxOrder() {
        // Creates the order on the server, which returns the signed parameters for the payment
        // request. Only the request is sent here; nothing else in this class acts on the payment
        // result.
        RxHttp.postJson("ownerOrder/ownerWxPay")
                .add("tradeType", 2)
                .add("packageId", beanList.get(selectedPisiton).getId())
                .add("packageName", beanList.get(selectedPisiton).getPackageName())
                .add("invitedOwnerId", inviteId == 0 ? null : inviteId)
                .add("totalAmount", beanList.get(selectedPisiton).getPackagePrice())
                .add("payAmount", beanList.get(selectedPisiton).getPackagePrice())
                .asClass(WXPayInfoBean.class)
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
                .subscribe(new Consumer<WXPayInfoBean>() {
                    @Override
                    public void accept(WXPayInfoBean bean) throws Exception {
                        if (bean.isSuccess()) {
                            String appId = bean.getData().getAppid();
                            String prepayId = bean.getData().getPrepayid();
                            String nonceStr = bean.getData().getNoncestr();
                            String timeStamp = bean.getData().getTimestamp();
                            String sign = bean.getData().getPaySign();
                            PayReq request = new PayReq();
                            // The SDK instance is created with the app id from resources, while
                            // request.appId comes from the server response.
                            final IWXAPI msgApi = WXAPIFactory.createWXAPI(CommitSpreadOrderActivity.this, getString(R.string.str_wx_app_id));
                            request.appId = appId;
                            request.partnerId = getString(R.string.str_wx_partner_id);
                            request.prepayId = prepayId;
                            request.nonceStr = nonceStr;
                            request.timeStamp = timeStamp;
                            request.packageValue = "Sign=WXPay";
                            request.sign = sign;
                            // Joins the trade number, the order id and a constant 2 with commas,
                            // for example "T100,45,2". The order of the three values is fixed by
                            // this concatenation.
                            request.extData = bean.getData().getOutTradeNo() + "," + bean.getData().getOrderId() + ",2";
                            msgApi.sendReq(request);
                        } else {
                            MyToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MyToastUtils.showShort(e.getMessage());
                    }
                });
    }


}
