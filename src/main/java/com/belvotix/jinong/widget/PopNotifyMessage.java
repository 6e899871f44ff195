/*
 * Shows a centered home-page notice popup built from the bean passed in, which supplies an image
 * URL, a type and a link. onCreate loads the image when one is given and wires two taps. The close
 * icon dismisses the popup. Tapping the image opens WebViewActivity through the given
 * BaseActivity, passing the link under the "url" key, but only when the type is 2 and the link is
 * non-empty.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.ui.WebViewActivity;
import com.belvotix.jinong.ui.home.entity.NotifyDialogBean;
import com.belvotix.jinong.utils.GlideLoadUtil;

/**
 * 首页通知
 */
public class PopNotifyMessage extends CenterPopupView {

    /**
     * Both fields are set once in the constructor and read in onCreate and the click handlers, so
     * notifyData must be non-null before the popup is created.
     */
    private NotifyDialogBean.DataBean notifyData;
    private BaseActivity mActivity;

    public PopNotifyMessage(Context context, BaseActivity mActivity, NotifyDialogBean.DataBean notifyData) {
        super(context);
        this.notifyData = notifyData;
        this.mActivity = mActivity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_notify_msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivNotify = findViewById(R.id.iv_notify);
        ImageView ivClose = findViewById(R.id.iv_close);

        // With a null or empty image URL the ImageView keeps what the layout gives it, and its
        // click handler is still attached.
        if (!TextUtils.isEmpty(notifyData.getImage())) {
            GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), notifyData.getImage(), ivNotify);
        }

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivNotify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类型 2 为外部链接，用内置网页打开
                if (notifyData.getType() == 1) {

                } else if (notifyData.getType() == 2) {
                    // An empty link makes the tap do nothing, and no branch here dismisses the
                    // popup, so it stays open after opening the web page.
                    if (!TextUtils.isEmpty(notifyData.getLink())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", notifyData.getLink());
                        mActivity.startActivity(WebViewActivity.class, bundle);
                    }
                }
            }
        });
    }
}
