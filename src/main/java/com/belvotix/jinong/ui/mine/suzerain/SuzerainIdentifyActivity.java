/*
 * Shows the user's phone number fetched from the server. When the identify button is pressed, it
 * asks the server for a page address and opens it in WebViewActivity. initData starts the phone
 * request once the views are bound, and the button's onClick starts the second request. Both
 * requests deliver their result on the main thread. On failure they show the server's message or
 * the error's message as a short toast; otherwise they update the screen or navigate.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.mine.entity.FindPhoneBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainIdentifyActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ed_identify_name)
    EditText edIdentifyName;
    @BindView(R.id.ed_identify_idcard)
    EditText edIdentifyIdCard;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.tv_identify_phone)
    TextView tvIdentifyPhone;

    /**
     * Set only from a successful phone response; stays null until then.
     */
    private String phoneNum;
    private String identifyName;
    private String identifyIdCard;
    private Bundle bundle;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_identify;
    }

    @Override
    public void initView() {
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    @Override
    public void initData() {
        getPhoneNum();

    }

    /**
     * Only btn_identify is wired to this method, so the default branch is reached only if another
     * caller passes a different view.
     */
    @OnClick(R.id.btn_identify)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_identify:
                toIdentify();
                break;
            default:
                break;
        }
    }

    /**
     * Issues a GET and, on success, writes the returned data string both to phoneNum and to
     * tvIdentifyPhone. observeOn(mainThread) is what lets the callback touch the TextView.
     */
    private void getPhoneNum() {
        RxHttp.get("owner/wallet/getPhone")
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((bean) -> {
                    if (bean.isSuccess()) {
                        phoneNum = bean.getData();
                        tvIdentifyPhone.setText(bean.getData());
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }

    private void toIdentify() {
        // Sends a JSON body with terminal set to 2 and reads the reply through FindPhoneBean,
        // whose data string is passed on as the url extra.
        RxHttp.postJson("fdd/getVerifiedUrl")
                .add("terminal",2)
                .asClass(FindPhoneBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                })
                .doFinally(() -> {
                })
                .subscribe((bean) -> {
                    if (bean.isSuccess()) {
                        bundle = new Bundle();
                        bundle.putString("url",bean.getData());
                        startActivity(WebViewActivity.class,bundle);
                        // Finishing after startActivity removes this screen from the back stack,
                        // so returning from the web page skips it.
                        finish();
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, (throwable -> MyToastUtils.showShort(throwable.getMessage())));
    }
}
