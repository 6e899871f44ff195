/*
 * Keeps the one Application object in a static field so any code can reach a Context, and sets the
 * default pull-to-refresh header and footer for every SmartRefreshLayout before any is built.
 * Network and WeChat setup wait on the stored "agree_privacy_agreement" flag. When the flag is
 * already true, onCreate runs afterAgreeInit at once; otherwise some other code must call
 * afterAgreeInit after consent. The login token under "tokon" links the request header hook with
 * exit, which empties it.
 */
package com.belvotix.jinong.app;

import android.app.Application;
import android.content.Context;

import com.belvotix.jinong.R;
import com.belvotix.jinong.utils.SpUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rxhttp.wrapper.param.RxHttp;

/**
 * 应用入口: SDK 在用户同意隐私协议之后才初始化
 */
public class MyApplication extends Application {

    /**
     * Assigned in onCreate; before that, getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static MyApplication instance;

    static {
        // 所有 SmartRefreshLayout 的默认 Header 与 Footer
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before afterAgreeInit runs, so anything it starts can already use
        // getContext.
        instance = this;
        // 已同意过隐私协议时, 启动即初始化; 否则等 SplashActivity 的同意回调
        if ((Boolean) SpUtils.get(this, "agree_privacy_agreement", false)) {
            afterAgreeInit(this);
        }
    }

    /**
     * 同意隐私协议后的初始化: 请求头带上登录 token, 向微信注册应用
     */
    public static void afterAgreeInit(Application application) {
        // The lambda reads the stored token each time RxHttp runs it, not once here, so a token
        // saved after login or emptied by exit takes effect on the next request without
        // registering again.
        RxHttp.setOnParamAssembly(p -> p.addHeader("token", (String) SpUtils.get(application, "tokon", "")));
        String wxAppId = application.getString(R.string.str_wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(application, wxAppId, true);
        api.registerApp(wxAppId);
    }

    /**
     * 退出登录: 清除本地 token
     */
    public void exit() {
        SpUtils.put(this, "tokon", "");
    }
}
