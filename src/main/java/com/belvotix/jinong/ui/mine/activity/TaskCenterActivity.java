/*
 * Shows the user's points task centre: current point balance, a consecutive sign-in streak with a
 * grid of per-day sign-in rewards, and lists of new-user and daily tasks. initView wires the title
 * bar, the three RecyclerViews and their click handlers, while onResume fetches the balance, the
 * sign-in data and the daily tasks over HTTP each time the screen comes back. Each response is
 * handled on the main thread and swaps fresh lists into both the adapters and the fields the click
 * handlers read, so those handlers act on the last loaded data. Tapping the sign-in button picks
 * the first unsigned day's score, posts it, then reloads the balance and the sign-in data.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.adapter.SignInIntegralAdapter;
import com.belvotix.jinong.ui.home.entity.SignInIntegralBean;
import com.belvotix.jinong.ui.mine.adapter.TaskListAdapter;
import com.belvotix.jinong.ui.mine.entity.CurrentIntegralBean;
import com.belvotix.jinong.ui.mine.entity.TaskListBean;
import com.belvotix.jinong.ui.mine.event.ShowMainPageEvent;
import com.belvotix.jinong.utils.DisplayUtil;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.widget.SpannableStringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class TaskCenterActivity extends BaseActivity {

    private final String TAG = TaskCenterActivity.class.getSimpleName();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_current_integral)
    TextView tvCurrentIntegral;
    @BindView(R.id.tv_sign_in_rule)
    TextView tvSignInRule;
    @BindView(R.id.tv_integral_detail)
    TextView tvIntegralDetail;
    @BindView(R.id.tv_sign_in_days)
    TextView tvSignInDays;
    @BindView(R.id.recy_integral_list)
    RecyclerView recyIntegralList;
    @BindView(R.id.tv_get_integral)
    TextView tvGetIntegral;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.cl_new_task)
    ConstraintLayout clNewTask;
    @BindView(R.id.recy_news_task_list)
    RecyclerView recyNewsTaskList;
    @BindView(R.id.recy_daily_task_list)
    RecyclerView recyDailyTaskList;
    @BindView(R.id.cl_daily_task)
    ConstraintLayout clDailyTask;
    /**
     * 今日要领取的积分
     */
    private String todayIntegral;
    private SignInIntegralAdapter signInIntegralAdapter;
    /**
     * Backs the sign-in grid; getIntegralData replaces it with the server's list, and the sign-in
     * click scans it for the first day not yet signed.
     */
    private List<SignInIntegralBean.DataBean.ListBean> signInIntegralBeanList = new ArrayList<>();

    private TaskListAdapter newsTaskListAdapter;
    /**
     * Both task lists start empty and are replaced, not appended to, by getIntegralTask; the daily
     * click handler indexes dailyTaskList by adapter position, so the field and the adapter's list
     * must stay the same object.
     */
    private List<TaskListBean.DataBean.RecordsBean> newsTaskList = new ArrayList<>();
    private TaskListAdapter dailyTaskListAdapter;
    private List<TaskListBean.DataBean.RecordsBean> dailyTaskList = new ArrayList<>();

    @Override
    public void initView() {
        // The left title action closes the screen; the right one opens the points conversion
        // screen with no extras.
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
                startActivity(IntegralConversionActivity.class);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyNewsTaskList.setLayoutManager(linearLayoutManager);
        newsTaskListAdapter = new TaskListAdapter(newsTaskList);
        recyNewsTaskList.setAdapter(newsTaskListAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        recyDailyTaskList.setLayoutManager(linearLayoutManager2);
        dailyTaskListAdapter = new TaskListAdapter(dailyTaskList);
        recyDailyTaskList.setAdapter(dailyTaskListAdapter);

        // Only the tv_do_task child fires this listener, and every new-user task opens the profile
        // screen whatever its position.
        newsTaskListAdapter.addChildClickViewIds(R.id.tv_do_task);
        newsTaskListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                startActivity(UserInfoActivity.class);
            }
        });

        dailyTaskListAdapter.addChildClickViewIds(R.id.tv_do_task);
        dailyTaskListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view,
                                         int position) {
                // Routing goes by the task's server id, not its position: id 2 posts
                // ShowMainPageEvent(3) and closes, ids 3 to 7 post ShowMainPageEvent(1) and close,
                // id 8 opens conversion with type 1 and keeps this screen open, and any other id
                // does nothing.
                switch (dailyTaskList.get(position).getId()) {
                    case 2:
                        EventBus.getDefault().post(new ShowMainPageEvent(3));
                        finish();
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        EventBus.getDefault().post(new ShowMainPageEvent(1));
                        finish();
                        break;
                    //积分兑换
                    case 8:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(IntegralConversionActivity.class, bundle);
                        break;
                }
            }
        });

        // Four columns, so for example seven reward days lay out as a row of four and a row of
        // three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyIntegralList.setLayoutManager(gridLayoutManager);
        signInIntegralAdapter = new SignInIntegralAdapter(signInIntegralBeanList, mContext);
        recyIntegralList.setAdapter(signInIntegralAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made on other screens show on return; the daily list
        // always loads with code 2, while the new-user list loads only when the balance response
        // asks for it.
        getCurrentIntegral();
        getIntegralData();
        getIntegralTask("2");
    }

    private void getIntegralData() {
        RxHttp.get("/userClockin/dateIntegral")
                .asClass(SignInIntegralBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(signInIntegralBean -> {
                    if (signInIntegralBean.isSuccess()) {
                        // Builds the streak label and hands the streak count to
                        // SpannableStringUtil together with a colour and a 30sp size, so the
                        // number can be styled within the label.
                        String string = "连续签到 " + signInIntegralBean.getData().getSignNum() + " 天";
                        SpannableStringUtil.setSectionTextColorAndSize(mContext, string,
                                signInIntegralBean.getData().getSignNum(), R.color.bg_FF9600, tvSignInDays, DisplayUtil.sp2px(mContext, 30));
                        // A checkToday of "1" is taken as today's sign-in already recorded, so the
                        // button shows the signed-in text and is made not clickable; any other
                        // value leaves the button as it was.
                        if ("1".equals(signInIntegralBean.getData().getCheckToday())) {
                            tvGetIntegral.setText(getString(R.string.str_al_sign_in));
                            tvGetIntegral.setClickable(false);
                        }
                        // An empty list keeps the previous grid and field untouched; otherwise the
                        // last entry gets setLast(true) before the list is handed to the adapter.
                        if (signInIntegralBean.getData().getList().size() > 0) {
                            signInIntegralBeanList = signInIntegralBean.getData().getList();
                            signInIntegralBeanList.get(signInIntegralBeanList.size() - 1).setLast(true);
                            signInIntegralAdapter.setList(signInIntegralBeanList);
                        }
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    private void getCurrentIntegral() {
        RxHttp.get("/statistics/userIntegral")
                .asClass(CurrentIntegralBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(currentIntegralBean -> {
                    if (currentIntegralBean.isSuccess()) {
                        tvCurrentIntegral.setText(currentIntegralBean.getData().getCurrentScore());
                        // A code of "1" shows the new-user section and starts a fetch of new-user
                        // tasks; any other code hides it, so the new-user request always waits for
                        // this response.
                        if ("1".equals(currentIntegralBean.getData().getCode())) {
                            //显示新手任务
                            clNewTask.setVisibility(View.VISIBLE);
                            getIntegralTask("1");
                        } else {
                            clNewTask.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * 积分任务
     *
     * @param taskType 1:新手任务 其他:日常任务
     */
    private void getIntegralTask(String taskType) {
        // One endpoint serves both lists, told apart by the code parameter; taskType also decides
        // which section and adapter receive the result.
        RxHttp.get("/integralTask/taskList")
                .add("code", taskType)
                .asClass(TaskListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(taskListBean -> {
                    if (taskListBean.isSuccess()) {
                        // A non-empty result shows its section and replaces both field and adapter
                        // data; an empty one hides the section but leaves the old list in the
                        // field.
                        if (taskListBean.getData().getRecords().size() > 0) {
                            if ("1".equals(taskType)) {
                                clNewTask.setVisibility(View.VISIBLE);
                                newsTaskList = taskListBean.getData().getRecords();
                                newsTaskListAdapter.setList(newsTaskList);
                            } else {
                                clDailyTask.setVisibility(View.VISIBLE);
                                dailyTaskList = taskListBean.getData().getRecords();
                                dailyTaskListAdapter.setList(dailyTaskList);
                            }
                        } else {
                            if ("1".equals(taskType)) {
                                clNewTask.setVisibility(View.GONE);
                            } else {
                                clDailyTask.setVisibility(View.GONE);
                            }
                        }
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    private void userSignIn() {
        // Sends the chosen day's score as the code form field; on success the button is locked as
        // signed in at once, then the balance and the sign-in grid are fetched again to show the
        // new totals.
        RxHttp.postForm("/statistics/signIn")
                .add("code", todayIntegral)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        MyToastUtils.showShort(baseBean.getMessage());
                        tvGetIntegral.setText(getString(R.string.str_al_sign_in));
                        tvGetIntegral.setClickable(false);
                        getCurrentIntegral();
                        getIntegralData();
                    } else {
                        // On failure the button stays active and only the server message is shown,
                        // so the user can tap again.
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_task_center;
    }


    /**
     * Handles the three views the binding class attaches to this method, dispatching by view id.
     */
    @OnClick({R.id.tv_sign_in_rule, R.id.tv_integral_detail, R.id.tv_get_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_in_rule:
                Bundle bundle = new Bundle();
                // Opens the sign-in rules page in the in-app WebView, passed through the url
                // extra.
                bundle.putString("url", "http://app.example/h5//signRules.html");
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.tv_integral_detail:
                startActivity(IntegralDetailActivity.class);
                break;
            case R.id.tv_get_integral:
                // Scans from the first day and posts the score of the first entry whose signFlag
                // is false, e.g. with days 1 and 2 signed and day 3 worth 15, todayIntegral
                // becomes "15"; if the list is empty or every day is signed, nothing is sent.
                if (signInIntegralBeanList.size() > 0) {
                    for (int i = 0; i < signInIntegralBeanList.size(); i++) {
                        if (!signInIntegralBeanList.get(i).isSignFlag()) {
                            todayIntegral = String.valueOf(signInIntegralBeanList.get(i).getScore());
                            if (!TextUtils.isEmpty(todayIntegral)) {
                                userSignIn();
                                // Stops after the first request, so one tap posts at most one
                                // sign-in.
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
