/*
 * Shows the account bound to the wallet and lets the user unbind it. initView hooks up the title
 * bar's back action, and initData fires one GET for the bound account's nickname and avatar. The
 * unbind button fires a second GET and closes the screen when the server reports success. Both
 * requests move their results to the main thread before touching any views, and a network error in
 * either one ends in a short toast of the error message.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.common.Constants;
import com.belvotix.jinong.ui.home.entity.VxInfoBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 钱包已绑定的微信: 显示头像昵称, 可解除绑定
 */
public class SuzerainBindActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_vx_photo)
    RoundedImageView ivVxPhoto;//微信头像
    @BindView(R.id.tv_vx_nickname)
    TextView tvVxNickName;//微信昵称
    @BindView(R.id.btn_unbind)
    Button btnUnbind;//解除绑定

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_bind;
    }

    @Override
    public void initView() {
        // Only the left action does anything; taps on the title and on the right side are ignored.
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
        getBindVxInfo();
    }

    @OnClick(R.id.btn_unbind)
    public void onClick(View view) {
        // The server's message is toasted whether or not the unbind succeeded. The screen closes
        // only on success, so after a failed unbind the user stays here and can tap again.
        RxHttp.get(Constants.OWNER_WALLET_UNBINDINGWX)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    MyToastUtils.showShort(bean.getMessage());
                    if (bean.isSuccess()) {
                        finish();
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
                .subscribe(bean -> {
                    // On a failure response, the nickname and avatar views keep what the layout
                    // shows by default, and only the server's message is toasted.
                    if (bean.isSuccess()) {
                        // getData() is read without a null check, so a success response is
                        // expected to carry the account data.
                        tvVxNickName.setText(bean.getData().getWxNickName());
                        GlideLoadUtil.getInstance().glideLoad(SuzerainBindActivity.this, bean.getData().getWxHeadPic(), ivVxPhoto);
                    } else {
                        MyToastUtils.showShort(bean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }
}
