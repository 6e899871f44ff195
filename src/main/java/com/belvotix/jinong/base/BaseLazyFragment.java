/*
 * Base fragment whose view set-up runs on every view creation: inflate setLayoutResourceID, bind
 * views, register EventBus if asked, then initView and initData. loadData runs once per view
 * lifetime, the first time the fragment is both resumed and not hidden. onResume and
 * onHiddenChanged share the isLoaded flag, so whichever sees that state first loads, and
 * onDestroyView resets the flag and EventBus so a rebuilt view loads and registers again.
 */
package com.belvotix.jinong.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载 Fragment 基类: loadData() 只在 Fragment 第一次可见时调用一次
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * True once loadData has run for the current view; reset in onDestroyView.
     */
    private boolean isLoaded;

    protected abstract int setLayoutResourceID();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 第一次可见时加载数据
     */
    protected abstract void loadData();

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity; any other host throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        // Binds against the inflated fragment view, since its widgets are not yet part of the
        // activity's window.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a fragment added hidden by a show/hide switcher reaches onResume with
        // isHidden() true and skips loading; when it is shown later, onHiddenChanged(false) sees
        // isResumed() true and loads.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check skips a show that happens before resume; onResume then does the
        // load.
        if (!hidden && !isLoaded && isResumed()) {
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后需要重新加载
        isLoaded = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Uses mActivity from onAttach, so this works only while the fragment is attached.
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
