/*
 * Offers three ways to share a shop link from a bottom sheet, each acting on the same link and
 * then dismissing. The two share buttons call WxShareUtils.shareWeChat with the tag "shop", the
 * link, empty title and description, and the app's share logo decoded as a bitmap; they differ
 * only in the final argument, 1 or 2. The copy button puts the link on the clipboard and shows a
 * success toast, and cancel only dismisses.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;
import com.belvotix.jinong.utils.WxShareUtils;

/**
 * 店铺分享
 */
public class PopShopShare extends BottomPopupView {

    /**
     * The activity is used for the share calls, resource lookups and clipboard access, while the
     * superclass receives the separate context argument.
     */
    private Activity mActivity;
    private String link;

    /**
     * link is stored as given; an empty or null value is passed straight to the share and
     * clipboard calls.
     */
    public PopShopShare(Context context, Activity mActivity, String link) {
        super(context);
        this.mActivity = mActivity;
        this.link = link;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_news_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivShareWeChat = findViewById(R.id.iv_share_we_chat);
        ImageView ivFriendCircle = findViewById(R.id.iv_friend_circle);
        ImageView ivLink = findViewById(R.id.iv_link);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // The logo bitmap is decoded from resources again on every tap rather than kept between
        // taps.
        ivShareWeChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 微信好友
                WxShareUtils.shareWeChat(mActivity, "shop", link,
                        "", "", BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon_share_logo), 1);
                dismiss();

            }
        });
        ivFriendCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 微信朋友圈
                WxShareUtils.shareWeChat(mActivity, "shop", link,
                        "", "", BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon_share_logo), 2);
                dismiss();
            }
        });
        ivLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying does not depend on the share utility, so it works with only the link and
                // the activity.
                SoftInputUtils.setClipboardLink(mActivity, link);
                MyToastUtils.showShort(mActivity.getString(R.string.str_copy_success));
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
