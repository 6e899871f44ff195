/*
 * Shows the landlord equity text and sends the two apply buttons to one of two screens based on
 * the user's owner status. initData starts two independent requests. One fills tvRights with the
 * equity content. The other stores ownerStatus and ownerId in fields that onClick reads later, so
 * a tap before that response succeeds sees the initial state -1 and an ownerId of 0. Both routes
 * finish this screen after starting the next one.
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
import com.belvotix.jinong.ui.mine.entity.EquityBean;
import com.belvotix.jinong.ui.mine.entity.UserEditInfoBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.btn_be_suzerain)
    Button btnBeSuzerain;
    @BindView(R.id.btn_be_suzerain1)
    Button btnBeSuzerain1;
    @BindView(R.id.tv_rights)
    TextView tvRights;
    //地主 状态
    private int suzerainState = -1;
    private Bundle bundle;
    /**
     * Copied from the user info response and passed to VipActivity as the suzerainId extra. It is
     * 0 until that response arrives.
     */
    private int ownerId;

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain;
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
        // The two requests are not ordered against each other. Each result is handled on the main
        // thread whenever it arrives.
        getOwnerEquity();
        getUserInfo();

    }


    @OnClick({R.id.btn_be_suzerain, R.id.btn_be_suzerain1})
    public void onClick(View view) {
        switch (view.getId()) {
            //未申请 or 审核未通过
            case R.id.btn_be_suzerain:
            case R.id.btn_be_suzerain1:
                // States -1, 0 and 2 open the order form, and 1 opens VipActivity with ownerId.
                // Any other value, for example 3, makes the tap do nothing.
                if (suzerainState == -1 || suzerainState == 0 || suzerainState == 2) {
                    startActivity(CommitOrderActivity.class);
                    finish();
                } else if (suzerainState == 1) {
                    bundle = new Bundle();
                    bundle.putInt("suzerainId", ownerId);
                    startActivity(VipActivity.class, bundle);
                    finish();
                }

                break;
        }
    }


    /**
     * 检查用户信息
     */
    private void getUserInfo() {
        RxHttp.get("/set/getUserInfo")
                .asClass(UserEditInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        // When data is null the fields keep their defaults of -1 and 0, so both
                        // buttons lead to the order form.
                        if (s.getData() != null) {
                            suzerainState = s.getData().getOwnerStatus();
                            ownerId = s.getData().getOwnerId();
                        }
                    }

                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 获取地主权益
     */
    private void getOwnerEquity() {
        RxHttp.get("ownerList/getOwnerEquity")
                .asClass(EquityBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .subscribe(s -> {
                    if (s.isSuccess()) {
                        // A failed response leaves the equity text as the layout set it, and a
                        // network error only shows a toast.
                        tvRights.setText(s.getData().getContent());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

}
