/*
 * Hosts the app's two bottom tabs and runs its start-up checks. initView stores the current period
 * key and then decides whether to query a hot-fix patch, using a per-period counter kept in the
 * local store. initData builds the tab cache, fetches a notice dialog, compares the server version
 * code with the installed one and may show the daily sign-in popup. The bottom bar clicks and
 * EventBus events lead to FragmentCacheManager.setCurrentFragment or to the publish popup, and
 * publishing needs LoginManager.isLogin. mExitTime is shared by the back-key handler and the
 * forced-update popup.
 */
package com.belvotix.jinong;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.hubert.guide.util.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.taobao.sophix.SophixManager;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.manager.FragmentCacheManager;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.home.HomeFragment;
import com.belvotix.jinong.ui.home.entity.AppUpdateBean;
import com.belvotix.jinong.ui.home.entity.NotifyDialogBean;
import com.belvotix.jinong.ui.mine.MineFragment;
import com.belvotix.jinong.ui.mine.event.ShowMainPageEvent;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.KLog;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.utils.TimeUtils;
import com.belvotix.jinong.widget.BottomBar;
import com.belvotix.jinong.widget.PopAppUpdate;
import com.belvotix.jinong.widget.PopNotifyMessage;
import com.belvotix.jinong.widget.PopSignIn;
import com.belvotix.jinong.widget.PublishPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 程序的主入口
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    public static final int TAB_HOME = 0;//首页
    public static final int TAB_MINE = 1;//个人中心
    @BindView(R.id.main_framelayout)
    FrameLayout mainFramelayout;//整个内容展示区域
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;//底部导航栏
    @BindView(R.id.iv_center_send)
    ImageView ivCenterSend;//底部导航栏的发帖按钮


    private FragmentCacheManager manager;//Fragment显示管理器
    private List<Integer> fragmentIndex = new ArrayList<>();//Fragment索引

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        //设置当前时间（HOTFIX相关）
        SpUtils.put(this, "hot_date", TimeUtils.getCurrentTimeByWeek());
        //更新热修复补丁
        initSophix();
    }

    //更新热修复补丁
    private void initSophix() {
        //从本地缓存中取当前时间和上一次记录的时间
        hotDate1 = (String) SpUtils.get(this, "hot_date", "");
        hotDate2 = (String) SpUtils.get(this, "hot_date_two", "--");
        Log.e(TAG, "initSophix: hotDate1:--" + hotDate1 + "--hotDate2--" + hotDate2);
        // hotDate1 was just written by initView, so this test depends only on whether hot_date_two
        // still holds the same period. On the first launch hot_date_two is absent and its "--"
        // default makes the else branch run. That branch resets the counter and records the
        // period, and it queries no patch on that launch.
        if (hotDate1.equals(hotDate2)) {
            //同一时间段内
            //从本地取更新次数，次数<=10 && 用户同意了隐私协议时，可以更新
            //更新完毕后，本地更新次数+1
            hotNum = (int) SpUtils.get(this, "hot_num", 0);
            Log.e(TAG, "initSophix: hotNum:--" + hotNum);
            // The test runs before the increment, so stored counts 0 through 10 pass, which allows
            // at most 11 patch queries per period. While the privacy-agreement flag is false,
            // nothing is queried and the count does not grow.
            if (hotNum <= 10 && (boolean) SpUtils.get(mContext, "agree_privacy_agreement", false)) {
                SophixManager.getInstance().queryAndLoadNewPatch();
                // The pre-increment stores the new count. For example, hotNum 10 is saved as 11,
                // and the next launch in this period fails the <= 10 test.
                SpUtils.put(this, "hot_num", ++hotNum);
            }
        } else {
            //新的时间段
            //本地的更新次数=0，本地的hot_date_two = hot_date
            SpUtils.put(this, "hot_num", 0);
            // Recording the period here makes later launches in the same period take the counting
            // branch.
            SpUtils.put(this, "hot_date_two", hotDate1);
        }
    }

    /**
     * These are scratch values that only initSophix reads and writes.
     */
    private int hotNum;
    private String hotDate1;
    private String hotDate2;

    @Override
    public void initData() {
        //默认展示首页
        initBottomBar();
        //请求获取弹框的数据
        getNotifyData();
        //检测版本更新
        checkVersion();
        //显示签到弹框
        showSignInPop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        suzerainFirstLogin();
    }

    //显示签到弹框
    private void showSignInPop() {
        //一天只显示一次弹框
        String currentTime = TimeUtils.getCurrentTimeInString(new SimpleDateFormat("yyyy-MM-dd"));
        // The popup shows only for a logged-in user and only once per yyyy-MM-dd string. The date
        // is written before show(), so a later call on the same day skips the popup even if it was
        // closed at once.
        if (LoginManager.isLogin(mContext)
                && !currentTime.equals(SpUtils.get(mContext, "last_sign_in_show_time", ""))) {
            SpUtils.put(mContext, "last_sign_in_show_time", currentTime);
            // The width is capped at 95% of the screen width. For example, a 1080 px screen gives
            // 1026.
            new XPopup.Builder(mContext)
                    .maxWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.95))
                    .asCustom(new PopSignIn(mContext)).show();
        }
    }

    private void initBottomBar() {
        fragmentIndex.add(TAB_HOME);
        fragmentIndex.add(TAB_MINE);

        //创建FragmentCacheManager
        manager = new FragmentCacheManager();
        // The container id is the FrameLayout bound as mainFramelayout. The TAB_ constants serve
        // as the cache keys here and in the click callbacks.
        manager.setUp(this, R.id.main_framelayout);

        //放入缓存集合
        manager.addFragmentToCache(TAB_HOME, HomeFragment.class);//首页
        manager.addFragmentToCache(TAB_MINE, MineFragment.class);//我的

        //首先显示的Fragment
        manager.setCurrentFragment(TAB_HOME);

        //设置底部按钮的点击
        bottomBar.setOnBottombarOnclick(new BottomBar.OnBottomBarClick() {
            @Override
            public void onHomeClick() {
                manager.setCurrentFragment(TAB_HOME);
            }

            @Override
            public void onMineClick() {
                manager.setCurrentFragment(TAB_MINE);
            }

            @Override
            public void onCenterClick() {
                // Publishing needs a login. A logged-out tap opens LoginActivity instead of the
                // popup.
                if (LoginManager.isLogin(mContext)) {
                    //显示发帖弹框
                    new XPopup.Builder(MainActivity.this).asCustom(new PublishPopup(MainActivity.this)).show();
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true opts this activity into EventBus, so onOpenPublishPopListener can receive
        // ShowMainPageEvent.
        return true;
    }

    private long firstTime = 0;

    //切换到首页、个人中心，或显示发帖弹框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPublishPopListener(ShowMainPageEvent event) {
        // Types 1 and 2 move the bottom bar selection. Type 3 opens the publish popup only when
        // logged in and does nothing otherwise. Any other type is ignored.
        switch (event.getType()) {
            case 1:
                bottomBar.selectHomePage();
                break;
            case 2:
                bottomBar.selectMinePage();
                break;
            case 3:
                if (LoginManager.isLogin(mContext)) {
                    new XPopup.Builder(this).asCustom(new PublishPopup(this)).show();
                }
                break;
        }
    }

    /**
     * This starts at 0, so the first back press is always more than 2000 ms after it and only
     * shows the toast. The forced-update popup also writes it.
     */
    private long mExitTime;     // 上次点击返回键的时刻

    //连续点击两次，退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For example, a press at t=5000 sets mExitTime to 5000. A press at 6500 (1500 ms later)
        // ends the process, while one at 7500 only toasts again and moves the mark.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                // 大于2000ms则认为是误操作，使用Toast进行提示
                MyToastUtils.showShort("再按一次退出程序");
                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                mExitTime = System.currentTimeMillis();
            } else {
                // 小于2000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
                System.exit(0);
            }
            // Back is consumed on both paths, so super never handles it.
            return true;
        }
        // Every key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //获取弹框的数据
    private void getNotifyData() {
        RxHttp.get("/elastic/getElastic")
                .asClass(NotifyDialogBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                    // The notice dialog appears only if the call succeeds and data is present,
                    // marked to show and has a non-empty image. Network or parse errors only
                    // produce a toast with the exception message.
                    if (bean.isSuccess()) {
                        if (bean.getData() != null && bean.getData().isIsShow()
                                && !TextUtils.isEmpty(bean.getData().getImage())) {
                            actionNoticeDialog(bean.getData());
                        }
                    }
                }, e -> MyToastUtils.showShort(e.getMessage()));
    }

    //显示弹框的信息
    private void actionNoticeDialog(NotifyDialogBean.DataBean data) {
        // Touching outside, pressing back and dragging cannot close this dialog, so closing is
        // left to PopNotifyMessage itself. The popup is destroyed once dismissed.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PopNotifyMessage(mContext, mContext, data))
                .show();
    }

    //检测版本更新
    private void checkVersion() {
        // The local code is read once before the request and captured by the lambda. For example,
        // with installed code 12, a server checkCode of 13 shows the update popup, and 12 or lower
        // does nothing. Errors are only logged.
        int localVersionCode = AppUtils.getVersionCode(this);
        RxHttp.get("/version/getAppVersion")
                .asClass(AppUpdateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData() != null) {
                        //远程的code比本地的code大，更新
                        if (bean.getData().getCheckCode() > localVersionCode) {
                            showAppUpdatePop(bean.getData());
                        }
                    }
                }, e -> KLog.e("checkVersion: " + e.getMessage()));
    }

    //显示版本更新弹窗
    private void showAppUpdatePop(AppUpdateBean.DataBean data) {
        // mustUpdate 0 lets a tap outside close the popup; any other value does not.
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(data.getMustUpdate() == 0)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        //如果是强制更新
                        if (data.getMustUpdate() == 1) {
                            // For a forced update, back follows the same two-press, 2000 ms rule
                            // as onKeyDown and reads and writes the same mExitTime.
                            long secondTime = System.currentTimeMillis();
                            if (secondTime - mExitTime > 2000) {
                                // 大于2000ms则认为是误操作，使用Toast进行提示
                                MyToastUtils.showShort("再按一次退出程序");
                                // 并记录下本次点击“返回键”的时刻，以便下次进行判断
                                mExitTime = secondTime;
                            } else {
                                System.exit(0);
                            }
                            return true;
                        } else {
                            //如果是选择更新
                            popupView.dismiss();
                        }
                        // Returning true consumes back on every path. For a value other than 1,
                        // the popup is closed through dismiss() instead.
                        return true;
                    }
                })
                .asCustom(new PopAppUpdate(mContext, mContext, data))
                .show();
    }

    /**
     * 业主首次登陆请求的接口.
     */
    private void suzerainFirstLogin() {
        // This is called from onResume, so it fires each time the activity comes back to the
        // foreground. The response body is ignored, and only errors are shown as a toast.
        RxHttp.get("loginRemind/ownerLogin")
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {

                }, e -> MyToastUtils.showShort(e.getMessage()));
    }
}
