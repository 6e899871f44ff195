/*
 * Receives WeChat SDK callbacks and turns an authorization or share result into app actions.
 * onCreate and onNewIntent pass the launching intent to the IWXAPI, which calls onResp. A
 * successful auth code either binds the official account's WeChat identity (when the static TYPE
 * is 100) or logs the user in. Binding chains three requests: getVxOpenId exchanges the code for
 * an openid and access token, getVxUserInfo fetches the profile fields, and bindVxInfo posts them
 * to the wallet. Login either stores the token and opens MainActivity, or hands the openid and
 * unionid to phone binding.
 */
package com.belvotix.jinong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.ShareSingEvent;
import com.belvotix.jinong.ui.home.entity.VxInfoBean;
import com.belvotix.jinong.ui.mine.entity.WeChatLoginBean;
import com.belvotix.jinong.ui.mine.login.BindPhoneNumberActivity;
import com.belvotix.jinong.utils.KLog;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxapi;
    /**
     * Mode flag shared by all instances and set elsewhere before auth starts; 100 selects account
     * binding. It is reset to -1 once read, so a later auth response is treated as a login.
     */
    public static int TYPE = -1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() matched to the response just delivered to
        // this reused activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // wxapi is assigned here, and onNewIntent depends on it being set before any later intent
        // arrives.
        wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.str_wx_app_id));
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxx", "errCode:" + resp.errCode);
        switch (resp.errCode) {
            /**
             * 用户拒绝授权
             */
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // A denied authorization closes the screen without any message; the cancel and
                // default branches do the same.
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                // The three checks below are independent, so one response may start the binding or
                // the login, post the share event and finish all at once. An ERR_OK that matches
                // none of them leaves the activity open.
                if (TYPE == 100) {   //公众号绑定微信
                    // The cast assumes a binding flow always yields a SendAuth.Resp. TYPE is
                    // cleared right after the code is read, so a second ERR_OK response goes to
                    // the login branch instead.
                    String code = ((SendAuth.Resp) resp).code;
                    TYPE = -1;
                    // The chain started in getVxOpenId still observes its results on the main
                    // thread, so the toasts and the finish call further down run there.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getVxOpenId(code);
                        }
                    }).start();

                } else if (resp instanceof SendAuth.Resp) {   //微信登录
                    WXLogin(((SendAuth.Resp) resp).code);
                }
                // A response whose transaction is "sing" notifies subscribers with
                // ShareSingEvent(100), whichever login or binding branch also ran.
                if ("sing".equals(resp.transaction)) {
                    //发送消息
                    EventBus.getDefault().post(new ShareSingEvent(100));
                }

                // Only type 2 responses close the screen here. A login leaves closing to WXLogin's
                // callback, and binding leaves it to getVxUserInfo.
                if (resp.getType() == 2) {
                    //分享到微信
                    finish();
                }
                break;
            /**
             * 用户取消
             */
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;


            default:
                KLog.i("WXEntryActivity", ">>>errCode = " + resp.errCode);
                finish();
        }
    }

    /**
     * 微信登录接口
     */
    private void WXLogin(String code) {
        RxHttp.postForm("/login/loginByWeiChat")
                .add("code", code)
                .asClass(WeChatLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(weChatLoginBean -> {
                    // A failed login response shows nothing and leaves this screen open; only
                    // network or parse errors reach the toast.
                    if (weChatLoginBean.isSuccess()) {
                        // When isCheckPhone is true, the token is saved under the key spelled
                        // "tokon" and the user goes home. Otherwise the openid and unionid are
                        // passed on so phone binding can finish the login.
                        if (weChatLoginBean.getData().isCheckPhone()) {
                            //存储tokon并跳转到首页
                            SpUtils.put(this, "tokon", "" + weChatLoginBean.getData().getToken());
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        } else {
                            Intent intent = new Intent(this, BindPhoneNumberActivity.class);
                            intent.putExtra("openid", weChatLoginBean.getData().getOpenid());
                            intent.putExtra("unionid", weChatLoginBean.getData().getUnionid());
                            startActivity(intent);
                            finish();
                        }
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }


    /**
     * 获取微信公众号openId
     */
    public void getVxOpenId(String code) {
        RxHttp.get("gzh/getAppOpenId")
                .add("code", code)
                .asClass(WeChatLoginBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(weChatBean -> {
                    if (weChatBean.isSuccess()) {
                        // The chain continues only on success; a failed response stops silently
                        // and the activity stays open.
                        getVxUserInfo(weChatBean.getData().getOpenId(), weChatBean.getData().getAccessToken());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }

    private void getVxUserInfo(String openId, String accessToken) {
        RxHttp.postJson("gzh/getUserInfo")
                .add("openId", openId)
                .add("accessToken", accessToken)
                .asClass(VxInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(vxInfoBean -> {
                    if (vxInfoBean.isSuccess()) {
                        // finish runs as soon as bindVxInfo has started its request, so the bind
                        // result toast appears after this screen has closed.
                        bindVxInfo(vxInfoBean.getData().getOpenid(), vxInfoBean.getData().getHeadimgurl(), vxInfoBean.getData().getNickname());
                        finish();
                    } else {
                        MyToastUtils.showShort(vxInfoBean.getMessage());
                    }

                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }


    private void bindVxInfo(String wxOpenid, String wxHeadPic, String wxNickName) {
        RxHttp.postJson("owner/wallet/bindingWx")
                .add("wxOpenid", wxOpenid)
                .add("wxHeadPic", wxHeadPic)
                .add("wxNickName", wxNickName)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        MyToastUtils.showShort("绑定微信成功");
                    } else {
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> {
                    MyToastUtils.showShort(throwable.getMessage());
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销订阅者
    }
}
