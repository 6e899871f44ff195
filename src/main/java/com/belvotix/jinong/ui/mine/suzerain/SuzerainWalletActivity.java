/*
 * Shows the owner wallet: the balance, the withdrawable amount and the WeChat binding state, plus
 * entry points to the detail, gifting, settings and withdrawal screens. getCurrentMoney runs on
 * every onResume and fills bindState, accountCurrent, withdrawPermission and packageType, which
 * onClick later reads. Until its first reply these fields hold null or 0, so the bind row and the
 * offline button ignore taps. getVipUserInfo also sets packageType and toggles the same two views,
 * so whichever reply lands last decides. Withdraw taps start SuzerainWithDrawActivity with an int
 * extra type: 1 for balance and 2 for offline.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.entity.BalanceBean;
import com.belvotix.jinong.ui.mine.entity.VipUserInfo;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.wxapi.WXEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

import rxhttp.wrapper.param.RxHttp;

/**
 * @ Describe : 金主钱包
 */
public class SuzerainWalletActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;//标题栏
    @BindView(R.id.rl_wallet_detail)
    RelativeLayout rlWalletDetail;//钱包明细
    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney; //当前钱包
    @BindView(R.id.tv_wallet_setting)
    TextView tvWalletSetting; //钱包设置
    @BindView(R.id.tv_withdraw_num)
    TextView tvWithDrawNum; //可提现额度
    @BindView(R.id.tv_giveto)
    TextView tvGiveTo; //赠送
    @BindView(R.id.tv_bind_state)
    TextView tvBindState; //绑定状态
    @BindView(R.id.rl_bind_vx)
    RelativeLayout rlBindVx;//绑定微信
    @BindView(R.id.tv_offline)
    TextView tvOffline; //线下提现
    @BindView(R.id.lin_withd_rule)
    LinearLayout linWithdRule; //提现规则

    /**
     * Server text for the WeChat binding. The literal "未绑定" marks an unbound account, and null
     * means the wallet has not loaded yet.
     */
    private String bindState;
    /**
     * Balance in integer cents as the server returns it. It is divided by 100 only for display, so
     * the 1000000 threshold in onClick equals 10000.00 yuan.
     */
    private int accountCurrent;
    /**
     * Holder for the extras of the most recent withdraw launch. Each launch builds a new one.
     */
    private Bundle bundle;
    /**
     * A value of 1 lets withdrawal proceed at any balance, and 0 requires the balance threshold.
     * Any other value makes the gated paths ignore the tap.
     */
    private int withdrawPermission;
    /**
     * A value of 1 shows the offline button, hides the rule block and gates both withdraw paths.
     * Other values hide the offline button and open balance withdrawal with no checks.
     */
    private int packageType;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_wallet;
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
    }

    /**
     * Fetches the wallet again every time the screen comes back to the front, for example after
     * returning from a screen launched by onClick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCurrentMoney();
    }

    /**
     * Starts the member-info request. Unlike the wallet request, it is not repeated on resume.
     */
    @Override
    public void initData() {
        // The owner id that MineFragment hands over loads the member info (getVipUserInfo was never called).
        getVipUserInfo(getIntent().getExtras().getInt("suzerainId"));
    }

    @OnClick({R.id.rl_wallet_detail, R.id.tv_withdraw, R.id.tv_giveto, R.id.tv_wallet_setting
            , R.id.rl_bind_vx, R.id.tv_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet_detail:
                startActivity(WalletDetailActivity.class);
                break;
            case R.id.tv_offline:
                // Offline withdrawal exists only for packageType 1. For other types the button is
                // hidden and the tap falls through. Example: with withdrawPermission 0,
                // accountCurrent 999999 (9999.99 yuan) shows the toast, while 1000000 opens the
                // screen.
                if (packageType == 1) {
                    if (withdrawPermission == 1) {
                        bundle = new Bundle();
                        bundle.putInt("type", 2);
                        startActivity(SuzerainWithDrawActivity.class, bundle);
                    } else if (withdrawPermission == 0) {
                        if (accountCurrent >= 1000000) {
                            bundle = new Bundle();
                            bundle.putInt("type", 2);
                            startActivity(SuzerainWithDrawActivity.class, bundle);
                        } else {
                            MyToastUtils.showShort("首次提现钱包余额须大于10000元，否则不可提现！");
                        }
                    }
                }

                break;
            case R.id.tv_giveto:
                startActivity(SuzerainGiveToActivity.class);
                break;
            case R.id.tv_withdraw:
                // Applies the same gate as offline withdrawal but with type 1. Accounts with any
                // other package type skip both the permission check and the balance check.
                if (packageType == 1) {
                    if (withdrawPermission == 1) {
                        bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(SuzerainWithDrawActivity.class, bundle);
                    } else if (withdrawPermission == 0) {
                        if (accountCurrent >= 1000000) {
                            bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(SuzerainWithDrawActivity.class, bundle);
                        } else {
                            MyToastUtils.showShort("首次提现钱包余额须大于10000元，否则不可提现！");
                        }
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(SuzerainWithDrawActivity.class, bundle);
                }

                break;
            case R.id.tv_wallet_setting:
                startActivity(SuzerainSettingActivity.class);
                break;
            case R.id.rl_bind_vx:
                // Ignores the tap until the wallet reply has set bindState, so equals is never
                // called on null.
                if (bindState == null) {
                    break;
                }
                // An unbound account starts WeChat authorization. Any other state text opens the
                // bound-account screen.
                if (bindState.equals("未绑定")) {
                    weChatLogin();
                } else {
                    startActivity(SuzerainBindActivity.class);
                }
                break;
            default:
                break;
        }
    }


    //微信登录
    private void weChatLogin() {
        // The app id comes from a string resource and is registered before the installed check and
        // before the auth request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id), false);
        //将应用的appId注册到微信
        wxapi.registerApp(getString(R.string.str_wx_app_id));
        if (!wxapi.isWXAppInstalled()) {
            //提醒用户没有安装微信客户端
            MyToastUtils.showShort("您的设备未安装微信客户端");
        } else {
            //发送授权登录
            WXEntryActivity.TYPE = 100;
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";

            wxapi.sendReq(req);
            // Closes the wallet right after the request is sent, so no code in this activity
            // receives the authorization result.
            finish();

        }
    }


    //获取钱包余额
    private void getCurrentMoney() {
        RxHttp.get("owner/wallet/myWallet")
                .asClass(BalanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(balanceBean -> {
                    // A non-success reply only toasts the server message, and every field keeps
                    // its previous value.
                    if (balanceBean.isSuccess()) {
                        accountCurrent = balanceBean.getData().getAccountCurrent();
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        // Server amounts are integer cents. Dividing by 100.0 and formatting with
                        // "#0.00" turns 123456 into 1234.56 and 5 into 0.05, using the device
                        // locale's decimal separator.
                        double accountWithdrawn = Double.valueOf(balanceBean.getData().getAccountWithdrawn()) / 100.0;
                        tvWithDrawNum.setText(decimalFormat.format(accountWithdrawn) + "");
                        double accountCurrentD = Double.valueOf(accountCurrent) / 100.0;
                        tvCurrentMoney.setText(decimalFormat.format(accountCurrentD) + "");
                        // Stored for the bind-row tap and also shown unchanged as the status text.
                        bindState = balanceBean.getData().getWxBinding();
                        tvBindState.setText(balanceBean.getData().getWxBinding());
                        withdrawPermission = balanceBean.getData().getWithdrawPermission();
                        packageType = balanceBean.getData().getPackageType();
                        // The same toggle as in getVipUserInfo, so the visible controls follow
                        // whichever reply arrived last.
                        if (balanceBean.getData().getPackageType() == 1) {
                            tvOffline.setVisibility(View.VISIBLE);
                            linWithdRule.setVisibility(View.GONE);
                        } else {
                            tvOffline.setVisibility(View.GONE);
                            linWithdRule.setVisibility(View.VISIBLE);
                        }
                    } else {
                        MyToastUtils.showShort(balanceBean.getMessage());
                    }
                }, throwable -> {
                    // A network or parse failure only toasts its message, and the fields keep
                    // their prior values.
                    MyToastUtils.showShort(throwable.getMessage());

                });
    }

    //获取会员信息
    private void getVipUserInfo(int exchangeNum) {
        // Sends exchangeNum as ownerId. Only packageType and the two view visibilities are taken
        // from the reply, and a non-success reply is dropped without any message.
        RxHttp.get("memberCenter/info")
                .add("ownerId", exchangeNum)
                .asClass(VipUserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(vipUserInfo -> {
                    if (vipUserInfo.isSuccess()) {
                        packageType = vipUserInfo.getData().getPackageType();
                        if (vipUserInfo.getData().getPackageType() == 1) {
                            tvOffline.setVisibility(View.VISIBLE);
                            linWithdRule.setVisibility(View.GONE);
                        } else {
                            tvOffline.setVisibility(View.GONE);
                            linWithdRule.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

}
