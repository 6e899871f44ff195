/*
 * Base for screens with a fixed start-up order: onCreate registers the activity with ActivityUtil,
 * sets the layout from initLayout, binds views with ButterKnife, registers with EventBus if the
 * subclass asks, then calls initView and initData. onDestroy undoes each of these in turn,
 * dropping pending handler messages, the EventBus registration and the ActivityUtil entry.
 * getHandler gives subclasses a main-thread Handler whose messages all arrive in handlerMsg, and
 * the startActivity helpers build an explicit Intent for a class, copying a non-null Bundle as
 * extras.
 */
package com.belvotix.jinong.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belvotix.jinong.utils.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类: 设置布局, 绑定控件, 按需注册 EventBus, 提供主线程 Handler 和跳转方法
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so subclasses and inner classes can pass the concrete activity
     * wherever a Context is needed.
     */
    protected BaseActivity mContext;

    /**
     * Bound to the main Looper, so handlerMsg runs on the UI thread whichever thread sends the
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            handlerMsg(msg);
        }
    };

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();

    /**
     * 需要接收 EventBus 事件的页面返回 true
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * 处理 getHandler() 发送的消息
     */
    public void handlerMsg(Message msg) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtil.getInstance().addActivity(this);
        setContentView(initLayout());
        // Binding must follow setContentView, because the views ButterKnife looks up exist only
        // after the layout is set; initView then finds its fields already bound.
        ButterKnife.bind(this);
        // EventBus throws if the same object registers twice, so the isRegistered check keeps a
        // subclass that registered itself from crashing here.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and callback, so none reaches handlerMsg
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The check does not depend on enableEventBus, so a subclass that registered on its own is
        // also unregistered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityUtil.getInstance().removeActivity(this);
    }
}
