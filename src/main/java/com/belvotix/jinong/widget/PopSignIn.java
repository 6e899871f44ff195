/*
 * Shows a daily sign-in dialog that loads the user's streak and per-day point rewards, lets the
 * user claim today's points, then swaps to a success panel and closes itself after a short
 * countdown. onCreate sets up the ticker and the grid, starts the load, then inflates the two
 * animator sets and sets the camera distance. The loaded list is the shared state that the claim
 * button scans for the first unclaimed day. A successful claim starts both animator sets together,
 * and the end of the incoming set starts the Handler countdown, which dismisses the dialog or is
 * cleared when the view detaches.
 */
package com.belvotix.jinong.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.ui.home.adapter.SignInIntegralAdapter;
import com.belvotix.jinong.ui.home.entity.SignInIntegralBean;
import com.belvotix.jinong.ui.mine.activity.IntegralConversionActivity;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 签到提示框
 */
public class PopSignIn extends CenterPopupView {
    @BindView(R.id.tv_sign_in_days)
    TickerView tvSignInDays;
    @BindView(R.id.recy_integral_list)
    RecyclerView recyIntegralList;
    @BindView(R.id.tv_get_integral)
    TextView tvGetIntegral;
    @BindView(R.id.cl_sign_in)
    ConstraintLayout clSignIn;
    @BindView(R.id.tv_get_integral_hint)
    TextView tvGetIntegralHint;
    @BindView(R.id.tv_to_lucky_draw)
    TextView tvToLuckyDraw;
    @BindView(R.id.cl_sign_in_success)
    ConstraintLayout clSignInSuccess;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;
    /**
     * Starts empty and is replaced by the server's list only when that list has entries, so until
     * then a tap on the claim button finds nothing and sends no request.
     */
    private List<SignInIntegralBean.DataBean.ListBean> signInIntegralBeanList = new ArrayList<>();
    private SignInIntegralAdapter signInIntegralAdapter;
    /**
     * Both sets are inflated in setAnimators during onCreate; userSignIn only gives them targets
     * and starts them.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    /**
     * Score of the first unclaimed day, set by the claim click, sent as the form field and then
     * shown in the success text.
     */
    private String todayIntegral;
    /**
     * Seconds left before the dialog closes by itself after a successful claim.
     */
    private int jumpTime = 3;

    public PopSignIn(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_sing_in;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //滚动
        tvSignInDays.setCharacterLists(TickerUtils.provideNumberList());
        tvSignInDays.setAnimationInterpolator(new OvershootInterpolator());
        tvSignInDays.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        tvSignInDays.setText("0");
        tvToLuckyDraw.setText("去抽大奖 " + jumpTime + "S");
        //列表
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // Four reward cells per row.
        recyIntegralList.setLayoutManager(layoutManager);
        signInIntegralAdapter = new SignInIntegralAdapter(signInIntegralBeanList, context);
        recyIntegralList.setAdapter(signInIntegralAdapter);
        //获取签到数据
        getIntegralData();
        // The response is delivered on the main thread only after onCreate returns, and a claim
        // needs a user tap, so the animators and camera distance are ready before userSignIn can
        // run.
        setAnimators();
        setCameraDistance();
    }

    /**
     * 获取签到数据
     */
    private void getIntegralData() {
        RxHttp.get("/userClockin/dateIntegral")
                .asClass(SignInIntegralBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                // An empty list leaves the old list and the adapter as they were,
                                // but the streak count below is still set.
                                if (bean.getData().getList().size() > 0) {
                                    // The field now refers to the response's own list, so the
                                    // last-entry flag set next is seen both by the adapter and by
                                    // the claim click.
                                    signInIntegralBeanList = bean.getData().getList();
                                    //设置最后一个位置为特殊展示
                                    signInIntegralBeanList.get(signInIntegralBeanList.size() - 1).setLast(true);
                                    signInIntegralAdapter.setList(signInIntegralBeanList);
                                }
                                //签到数据
                                tvSignInDays.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted to the ticker's message queue, so the change runs
                                        // after work already queued for that view.
                                        tvSignInDays.setText(bean.getData().getSignNum());
                                    }
                                });
                            }
                        }, throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        }
                );
    }

    /**
     * 用户签到
     */
    private void userSignIn() {
        // Sends today's score as the code field; on success it fills the hint and swaps the
        // panels, otherwise it toasts the server message or the error message.
        RxHttp.postForm("/statistics/signIn")
                .add("code", todayIntegral)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(bean -> {
                            if (bean.isSuccess()) {
                                //展示签到成功
                                String mHintStr = "恭喜您获得" + todayIntegral + "积分连续签到积分翻倍有机会得到更多惊喜哦～～";
                                String mColorStr = todayIntegral + "积分";
                                // Colors only the score plus the points word inside the longer
                                // sentence; for a score of 10 that is the part reading 10 followed
                                // by 积分.
                                SpannableStringUtil.setSectionTextColor(
                                        context,
                                        mHintStr,
                                        mColorStr,
                                        R.color.bg_FF9600,
                                        tvGetIntegralHint
                                );
                                //播放动画
                                mRightOutSet.setTarget(clSignIn);
                                // Targets are attached just before starting: the outgoing set
                                // animates the sign-in panel, the incoming set the success panel,
                                // and both start together so the panels swap in one motion.
                                mLeftInSet.setTarget(clSignInSuccess);
                                mRightOutSet.start();
                                mLeftInSet.start();
                            } else {
                                MyToastUtils.showShort(bean.getMessage());
                            }
                        }, throwable -> {
                            MyToastUtils.showShort(throwable.getMessage());
                        }
                );

    }

    /**
     * 加载翻转动画
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.sign_in_anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.sign_in_anim_in);
        // At the start of the swap the claim button stops taking clicks, the success panel becomes
        // visible so it can animate in, and the close icon is hidden, leaving the countdown and
        // the lucky-draw link as the ways out.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tvGetIntegral.setClickable(false);
                clSignInSuccess.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvGetIntegral.setClickable(true);
                // Once the success panel has come in, the old panel leaves the layout and the
                // first countdown tick is queued one second later.
                clSignIn.setVisibility(View.GONE);
                //开始倒计时，结束后关闭弹窗
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    private void setCameraDistance() {
        int distance = 16000;
        // Camera distance is scaled by screen density, so density 3 gives 48000. A larger distance
        // flattens the perspective when these layouts are rotated in 3D.
        float scale = getResources().getDisplayMetrics().density * distance;
        clSignIn.setCameraDistance(scale);
        clSignInSuccess.setCameraDistance(scale);
    }

    @OnClick({R.id.tv_get_integral, R.id.tv_to_lucky_draw, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_integral:
                if (signInIntegralBeanList.size() > 0) {
                    for (int i = 0; i < signInIntegralBeanList.size(); i++) {
                        // Claims the first day in list order whose sign flag is false and stops
                        // after one request. If every day is flagged, or the score text is empty,
                        // nothing is sent.
                        if (!signInIntegralBeanList.get(i).isSignFlag()) {
                            todayIntegral = String.valueOf(signInIntegralBeanList.get(i).getScore());
                            if (!TextUtils.isEmpty(todayIntegral)) {
                                userSignIn();
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_to_lucky_draw:
                //跳转抽奖界面
                Intent startIntent1 = new Intent(context, IntegralConversionActivity.class);
                // Opens the exchange screen with type 1 and closes the dialog right away.
                startIntent1.putExtra("type", 1);
                context.startActivity(startIntent1);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any queued countdown tick so it cannot fire after the dialog is gone.
        handler.removeCallbacksAndMessages(null);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Decrements before updating the label, so from 3 the labels go 2S, 1S, 0S and the
                // third tick dismisses. Every earlier tick queues the next one a second later.
                jumpTime--;
                tvToLuckyDraw.setText("去抽大奖 " + jumpTime + "S");
                if (jumpTime == 0) {
                    dismiss();
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };
}
