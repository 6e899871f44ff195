/*
 * Settings screen that shows the app version and the cache size, with rows for the privacy policy
 * and user agreement pages, clearing the cache, checking for an update and logging out. Every row
 * tap goes through onViewClicked, which drops taps that AppUtils.isFastClick rejects and then
 * dispatches by view id. The update check compares the server's checkCode with the installed
 * version code and opens PopAppUpdate when the server's is higher. Logging out and clearing the
 * cache each ask for confirmation in an XPopup dialog first.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belvotix.jinong.MainActivity;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.manager.DataCleanManager;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.entity.AppUpdateBean;
import com.belvotix.jinong.utils.ActivityUtil;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.KLog;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.PopAppUpdate;
import com.belvotix.jinong.widget.ShowDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.cl_privacy_policy)
    ConstraintLayout clPrivacyPolicy;
    @BindView(R.id.cl_user_agreement)
    ConstraintLayout clUserAgreement;
    @BindView(R.id.cl_clear_cache)
    ConstraintLayout clClearCache;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.cl_check_version)
    ConstraintLayout clCheckVersion;
    @BindView(R.id.tv_un_login)
    TextView tvUnLogin;
    @BindView(R.id.tv_cache_num)
    TextView tvCacheNum;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tvVersionCode.setText("版本v" + AppUtils.getVersionName(mContext));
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
        // If measuring the cache throws, the trace is printed and the size text keeps its layout
        // default.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvCacheNum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkVersion() {
        // Read before the request so the callback compares against the installed code. For
        // example, a server checkCode of 12 against an installed 11 opens the update popup, while
        // 11 or lower shows the already-newest toast.
        int versionCode = AppUtils.getVersionCode(this);

        // A failed request is only logged through KLog, with no toast.
        RxHttp.get("/version/getAppVersion")
                .asClass(AppUpdateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppUpdateBean>() {
                    @Override
                    public void accept(AppUpdateBean newVersionRes) throws Exception {
                        if (newVersionRes.isSuccess()) {
                            // A successful response with null data shows nothing.
                            if (newVersionRes.getData() != null) {
                                if (newVersionRes.getData().getCheckCode() > versionCode) {
                                    showAppUpdatePop(newVersionRes.getData());
                                } else {
                                    MyToastUtils.showShort(getString(R.string.str_current_newest));
                                }
                            }
                        }
                    }
                }, throwable -> KLog.e("checkVersion: " + throwable.getMessage()));
    }

    private void showAppUpdatePop(AppUpdateBean.DataBean dataBean) {
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(dataBean.getMustUpdate() == 0)
                .asCustom(new PopAppUpdate(mContext, mContext, dataBean))
                .show();
    }


    @OnClick({R.id.cl_privacy_policy, R.id.cl_user_agreement, R.id.cl_clear_cache, R.id.cl_check_version, R.id.tv_un_login})
    public void onViewClicked(View view) {
        // When isFastClick(false) returns false, the method returns before building the bundle, so
        // a rejected tap has no effect.
        if (!AppUtils.isFastClick(false)) {
            return;
        }
        // Used only by the two web page cases, which pass the page address under the url key.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cl_privacy_policy:
                bundle.putString("url", "http://app.example/h5//userPrivacy.html");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.cl_user_agreement:
                bundle.putString("url", "http://app.example/h5//userAgreement.html");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.cl_clear_cache:
                cleanCache();
                break;
            case R.id.cl_check_version:
                checkVersion();
                break;
            case R.id.tv_un_login:
                showLoginOutPop();
                break;
        }
    }

    private void showLoginOutPop() {
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.str_login_out_hint), "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        loginOut();
                    }
                }).show();
    }

    private void loginOut() {
        RxHttp.postForm("/login/loginOut")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                })
                .doFinally(() -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean s) throws Exception {
                        // A response without success does nothing and shows no message.
                        if (s.isSuccess()) {
                            //退出登录
                            MyApplication.getInstance().exit();
                            // MyApplication.exit() runs first, then every activity tracked by
                            // ActivityUtil is finished, and then MainActivity is started from this
                            // activity.
                            ActivityUtil.getInstance().finishAllActivity();
                            startActivity(MainActivity.class);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure keeps the user logged in on this screen and shows the error
                        // message.
                        Log.i("ooooooooooooo", "loginOut: " + throwable.getMessage());
                        MyToastUtils.showShort(throwable.getMessage());
                    }
                });

    }

    private void cleanCache() {
        new XPopup.Builder(this)
                .asConfirm(getString(R.string.str_clear_cache_hint), "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The cache is cleared right away. The progress dialog and the 2000 ms
                        // delay are only for display, after which the dialog closes, a success
                        // toast shows and the size text is set to a fixed string instead of being
                        // measured again.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        ShowDialogUtils.CreateProgressDialog(SettingActivity.this);
                        // Posting on the decor view makes the delayed callback run on the main
                        // thread, where it can touch the dialog and tvCacheNum.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialogUtils.closeDg(SettingActivity.this);
                                MyToastUtils.showShort(getString(R.string.str_clear_success));
                                tvCacheNum.setText(getString(R.string.str_ok));
                            }
                        }, 2000);

                    }
                }).show();
    }
}
