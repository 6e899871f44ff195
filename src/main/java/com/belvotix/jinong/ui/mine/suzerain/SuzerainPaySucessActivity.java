/*
 * Runs a result screen for one owner id taken from the launching intent. initData reads the id and
 * sends it to the member-center info endpoint, and the reply decides whether the verify button
 * shows. Each of the three clickable views closes this screen, and two of them first open another
 * activity. initView and initData only set up state and start the request, so all later work
 * happens in callbacks.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.mine.entity.VipUserInfo;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainPaySucessActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.btn_to_verify)
    Button btnToVerify;

    /**
     * Read once in initData from the intent extras, and 0 when the key is absent. It is sent as
     * ownerId and passed on unchanged under the same key to VipActivity.
     */
    private int suzerainId;//业主id
    private String realAuth;//实名状态

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_pay_sucess;
    }

    @Override
    public void initView() {
        // Only the left title-bar action does anything: it closes the screen. Title and right
        // clicks are ignored.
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

        // This must run before getVipUserInfo, because the request sends this value. A launch
        // without the key yields 0, which is then sent as the owner id.
        suzerainId = getIntent().getExtras().getInt("suzerainId", 0);
        getVipUserInfo();

    }

    //获取业主服务中心数据
    private void getVipUserInfo() {
        // Sends a GET with ownerId and parses the body into VipUserInfo. The result comes back on
        // the main thread so the button can be changed directly. A failed request only shows the
        // throwable's message as a toast.
        RxHttp.get("memberCenter/info")
                .add("ownerId", suzerainId)
                .asClass(VipUserInfo.class)
                .observeOn(AndroidSchedulers.mainThread())//请求结果在主线程
                .doOnSubscribe(disposable -> {//在请求前处理其它事件
                })
                .doFinally(() -> {//请求完成事件,无论是成功还是失败
                })
                .subscribe(vipUserInfo -> {//请求成功回调事件
                    if (vipUserInfo.isSuccess()) {
                        // If the reply is not successful, or AppUtils.isNull reports the status as
                        // empty, the button keeps whatever visibility the layout gave it.
                        if (!AppUtils.isNull(vipUserInfo.getData().getRealAuth())) {
                            // Exact string match: only this one status shows the button, and every
                            // other non-empty status hides it.
                            if (vipUserInfo.getData().getRealAuth().equals("未实名")) {
                                btnToVerify.setVisibility(View.VISIBLE);
                            } else {
                                btnToVerify.setVisibility(View.GONE);
                            }
                        }

                    }


                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    /**
     * Every branch ends with finish(), so this screen never stays open after a click.
     */
    @OnClick({R.id.tv_back, R.id.tv_see_detail, R.id.btn_to_verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_see_detail:
                Bundle bundle = new Bundle();
                // VipActivity receives the same owner id under the same key this screen was opened
                // with.
                bundle.putInt("suzerainId", suzerainId);
                startActivity(VipActivity.class, bundle);
                // Finishing after the start removes this screen from the back stack, so going back
                // from the next screen skips it.
                finish();
                break;
            case R.id.btn_to_verify:
                // Opened with no extras, unlike the detail branch.
                startActivity(SuzerainIdentifyActivity.class);
                finish();
                break;
        }
    }
}
