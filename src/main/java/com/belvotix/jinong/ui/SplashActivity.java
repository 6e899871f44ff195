/*
 * Shows a splash screen that loads a start image from the server and, once the privacy agreement
 * is accepted, waits about three seconds before opening the main screen. initData starts the image
 * request and the agreement check together. The check either shows an agreement popup that cannot
 * be dismissed or calls begin directly. begin runs a background thread that posts a countdown
 * message each second, then starts MainActivity only if isJump is still true, and finishes the
 * splash. onDestroy clears isJump so a destroyed splash does not open the main screen, and it
 * disposes the image request.
 */
package com.belvotix.jinong.ui;

import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.home.entity.SplashBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.widget.PopUserAgreement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private Thread timeThread;
    /**
     * Held so onDestroy can cancel the start-image request if the screen closes before the
     * response arrives.
     */
    private Disposable splashDisposable;
    /**
     * Set true when the countdown starts and cleared in onDestroy; the countdown thread reads it
     * after the last sleep to decide whether to open MainActivity.
     */
    private boolean isJump;

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    /**
     * 获取启动图, 处理用户协议, 开启进入APP的方式
     */
    @Override
    public void initData() {
        // The image request runs alongside the agreement check, so the image can appear while the
        // popup is open or while the countdown runs.
        getSplashImg();
        initAgreementAndPermission();
    }

    /**
     * 检查隐私协议
     */
    private void initAgreementAndPermission() {
        // The stored flag defaults to false, so a first launch, or one after the preferences were
        // cleared, shows the agreement popup.
        if (!(Boolean) SpUtils.get(this, "agree_privacy_agreement", false)) {
            // Back press, outside touches and dragging are all disabled, so the user must choose
            // agree or exit.
            new XPopup.Builder(SplashActivity.this)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asCustom(new PopUserAgreement(this, mContext, new PopUserAgreement.OnTVClickListener() {
                        @Override
                        public void agree() {
                            // The flag is saved first so later launches skip the popup, then the
                            // deferred application init runs, and only after that does the
                            // countdown start.
                            SpUtils.put(SplashActivity.this, "agree_privacy_agreement", true);
                            MyApplication.afterAgreeInit(MyApplication.getInstance());
                            begin();
                        }

                        @Override
                        public void exit() {
                            // Declining closes the splash without starting the countdown.
                            finish();
                        }
                    }))
                    .show();
        } else {
            begin();
        }
    }

    /**
     * 获取启动图
     */
    private void getSplashImg() {
        splashDisposable = RxHttp.get("/img/getStartImg")
                .asClass(SplashBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {

                })
                .doFinally(() -> {

                })
                .subscribe(bean -> {
                    // Only a successful response with a non-empty image URL replaces the splash
                    // image; otherwise the image view is left as it is.
                    if (bean.isSuccess() && !TextUtils.isEmpty(bean.getData().getImage())) {
                        GlideLoadUtil.getInstance().glideLoad(mContext, bean.getData().getImage(), ivSplash);
                    }
                }, e -> {
                    // A failed request only shows a toast; the countdown does not wait on the
                    // image.
                    MyToastUtils.showShort(e.getMessage());
                });
    }

    /**
     * Receives the countdown messages posted by begin, with the seconds left (3, 2, 1) in arg1.
     */
    @Override
    public void handlerMsg(Message msg) {
        switch (msg.what) {
            case UPDATE:
                break;
        }
    }

    public static final int UPDATE = 1;

    public void begin() {

        isJump = true;

        // 倒计时3秒后进入主页
        timeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts down 3, 2, 1. Each step posts the remaining seconds and then sleeps one
                // second, so about three seconds pass before the jump.
                for (int i = 3; i > 0; i--) {
                    Message msg = new Message();
                    msg.what = UPDATE;
                    msg.arg1 = i;
                    getHandler().sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // isJump is false if onDestroy ran during the countdown, so a closed splash does
                // not open MainActivity; finish runs either way.
                if (isJump) {
                    startActivity(MainActivity.class);
                }
                finish();
            }
        });
        timeThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isJump = false;
        if (splashDisposable != null) {
            splashDisposable.dispose();
        }
    }

}
