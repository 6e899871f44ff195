/*
 * Collects a withdrawal amount in yuan and posts it to the wallet as whole cents. The int extra
 * type chooses the mode. Mode 1 is balance withdrawal: it loads and shows the bound WeChat profile
 * and requires a bound account. Any other value is offline withdrawal, sent as withdrawType 2; a
 * missing extra is read as 0 and counts as offline. initData starts the wallet request, whose
 * reply fills bindState and accountCurrent for onClick. Until that reply arrives, the withdraw tap
 * does nothing in mode 1 and the fill-all shortcut gives 0.0.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.VxInfoBean;
import com.belvotix.jinong.ui.mine.entity.BalanceBean;
import com.belvotix.jinong.ui.mine.entity.FindPhoneBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopRequireWithDraw;
import com.belvotix.jinong.widget.PopSuzerainBind;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

/**
 * @ Describe : 提现界面
 */
public class SuzerainWithDrawActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;//标题栏
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_vx_photo)
    RoundedImageView ivVxPhoto;//微信头像
    @BindView(R.id.tv_vx_nickname)
    TextView tvVxNickName; //微信昵称
    @BindView(R.id.ed_input_with)
    EditText edInputWith; //输入提现金额
    @BindView(R.id.btn_withdraw)
    Button btnWithDraw; //提现
    @BindView(R.id.tv_all_with)
    TextView tvAllWith;//全部提现
    @BindView(R.id.tv_balance_str)
    TextView tvBalanceStr; //余额描述
    @BindView(R.id.rl_vx_info)
    RelativeLayout rlVxInfo;//微信信息
    /**
     * Server binding text, checked only in mode 1, where null means the wallet has not loaded yet.
     */
    private String bindState;
    /**
     * Balance in yuan, parsed back from the two-decimal string shown in tvBalanceStr. For example,
     * 123456 cents becomes 1234.56.
     */
    private double accountCurrent;
    /**
     * 1 selects balance withdrawal; any other value selects offline.
     */
    private int type;
    /**
     * Loaded only in mode 1, so an offline request is built while this is still null.
     */
    private String wxNickName;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_with_draw;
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

    @Override
    public void initData() {
        // A missing extra gives 0, which takes the offline branch below.
        type = getIntent().getExtras().getInt("type", 0);
        // The wallet request runs in both modes because the balance text and the fill-all shortcut
        // depend on it.
        getCurrentMoney();
        if (type == 1) {
            getBindVxInfo();
            tvTitle.setText(getString(R.string.balance_with_draw));
            rlVxInfo.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(getString(R.string.offline_with_draw));
            rlVxInfo.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.btn_withdraw, R.id.tv_all_with})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                if (type == 1) {
                    // Only WeChat balance withdrawal needs a bound account. Offline withdrawal
                    // skips this check. Until the wallet has loaded the bind state is unknown and
                    // the tap does nothing.
                    if (bindState == null) {
                        return;
                    }
                    if (bindState.equals("未绑定")) {
                        showNotBind();
                        return;
                    }
                }

                // Checks run in this order: empty, leading dot, more than two decimals, then zero.
                // Example: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3 digits follow it and
                // it is rejected, while "12.34" leaves 2 and passes.
                String inputDraw = edInputWith.getText().toString().trim();
                if (AppUtils.isNull(inputDraw)) {
                    MyToastUtils.showShort("请输入提现金额");
                    return;
                } else {
                    if (inputDraw.contains(".")) {
                        if (inputDraw.indexOf(".") == 0) {
                            MyToastUtils.showShort("请输入正确的金额");
                            return;
                        } else if ((inputDraw.length() - 1 - inputDraw.indexOf(".")) > 2) {
                            MyToastUtils.showShort("请输入正确的金额");
                            return;
                        }
                    }
                }
                // "0", "0.0" and "00.00" all parse to zero and are rejected here.
                if (Double.valueOf(inputDraw) == 0) {
                    MyToastUtils.showShort("请输入正确的金额");
                    return;
                }
                if (type == 1) {
                    // Yuan are scaled to cents here and rounded in withDraw. For example, 0.29 *
                    // 100 is 28.999999999999996 in double arithmetic, and Math.round turns it into
                    // 29.
                    withDraw(Double.valueOf(inputDraw) * 100, 1);
                } else {
                    withDraw(Double.valueOf(inputDraw) * 100, 2);
                }

                break;
            case R.id.tv_all_with:
                // String.valueOf prints the parsed balance without trailing zeros, so 1234.50
                // appears as 1234.5. Before the wallet loads, the field gets 0.0, which the zero
                // check then rejects.
                edInputWith.setText(String.valueOf(accountCurrent));
                break;
            default:
                break;
        }
    }

    //申请提现
    private void withDraw(double withdrawAmount, int withdrawType) {
        // withdrawAmount is sent as a long number of cents. withdrawTerminal is always 2, and
        // withdrawType is the mode passed in by onClick.
        RxHttp.postJson("owner/wallet/requestWithdraw")
                .add("withdrawAmount", Math.round(withdrawAmount))
                .add("withdrawTerminal", 2)
                .add("withdrawAccount", wxNickName)
                .add("withdrawType", withdrawType)
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // On success the input is cleared and a confirmation popup is shown. On
                    // failure the server message is toasted and the typed amount is kept.
                    if (bean.isSuccess()) {
                        edInputWith.getText().clear();
                        showGiveSucess();
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    //获取绑定微信信息
    private void getBindVxInfo() {
        RxHttp.get("owner/wallet/bindingWxInfo")
                .asClass(VxInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // The nickname is displayed with the avatar and also kept, because
                        // withDraw sends it as withdrawAccount.
                        wxNickName = bean.getData().getWxNickName();
                        tvVxNickName.setText(wxNickName);
                        GlideLoadUtil.getInstance().glideLoad(SuzerainWithDrawActivity.this, bean.getData().getWxHeadPic(), ivVxPhoto);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());

                });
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
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        bindState = bean.getData().getWxBinding();
                        int accountWithdrawn = bean.getData().getAccountCurrent();
                        // Locale.US fixes the decimal point so Double.valueOf can parse the string
                        // back. With a locale that uses a comma separator, the text would be
                        // rejected by the parse.
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        String withDraw = decimalFormat.format(Double.valueOf(accountWithdrawn) / 100.0);
                        accountCurrent = Double.valueOf(withDraw);
                        tvBalanceStr.setText("可提现余额" + withDraw + "元,");
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());

                });
    }


    //显示未绑定微信
    private void showNotBind() {
        // Outside touches cannot dismiss this popup, and its bind callback closes this screen.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new PopSuzerainBind(this, new PopSuzerainBind.setOnBindClickListener() {
                    @Override
                    public void bind() {
                        finish();
                    }
                })).show();
    }


    //提现成功
    private void showGiveSucess() {
        // This confirmation popup also ignores outside touches, and the screen stays open behind
        // it.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new PopRequireWithDraw(this))
                .show();

    }
}
