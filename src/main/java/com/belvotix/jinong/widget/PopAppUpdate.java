/*
 * Shows a centered dialog with the update description from the given AppUpdateBean.DataBean. When
 * its update area is tapped, it closes itself and starts DownloadService through the supplied
 * BaseActivity. The views are looked up in onCreate from the layout named by getImplLayoutId.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.service.DownloadService;
import com.belvotix.jinong.ui.home.entity.AppUpdateBean;

public class PopAppUpdate extends CenterPopupView {
    private AppUpdateBean.DataBean updateBean;
    private BaseActivity mActivity;
    public PopAppUpdate(@NonNull Context context, BaseActivity activity, AppUpdateBean.DataBean updateBean) {
        super(context);
        this.updateBean = updateBean;
        this.mActivity = activity;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvUpdate = findViewById(R.id.tv_update);
        TextView tvUpdateDescribe = findViewById(R.id.tv_update_describe);
        ConstraintLayout clUpdate = findViewById(R.id.cl_update);

        // With no data the description keeps its layout text and the update area gets no click
        // listener, so tapping it does nothing.
        if(updateBean == null){
            return;
        }

        tvUpdateDescribe.setText(updateBean.getVersionDescribe());

        clUpdate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the service starts, and the service is started from the
                // activity rather than the popup's own context.
                dismiss();
                Intent intent = new Intent(mActivity, DownloadService.class);
                mActivity.startService(intent);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_app_update;
    }
}
