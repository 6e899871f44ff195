package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.VxInfoBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.wxapi.WXEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

/**
 * 钱包已绑定的微信: 显示头像昵称, 可重新授权更换绑定
 */
public class SuzerainBindActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_vx_photo)
    RoundedImageView ivVxPhoto;//微信头像
    @BindView(R.id.tv_vx_nickname)
    TextView tvVxNickName;//微信昵称
    @BindView(R.id.btn_change_bind)
    Button btnChangeBind;//更换绑定

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_bind;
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
        getBindVxInfo();
    }

    @OnClick(R.id.btn_change_bind)
    public void onClick(View view) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id), false);
        wxapi.registerApp(getString(R.string.str_wx_app_id));
        if (!wxapi.isWXAppInstalled()) {
            MyToastUtils.showShort("您的设备未安装微信客户端");
        } else {
            //授权结果由WXEntryActivity绑定到钱包
            WXEntryActivity.TYPE = 100;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxapi.sendReq(req);
            finish();
        }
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
