/*
 * Builds a WeChat webpage share from a url, title, description and optional thumbnail, and sends
 * it through an IWXAPI created for the app id in the string resources. The transaction string
 * travels on the request, so the callback can match the reply to this share.
 */
package com.belvotix.jinong.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.belvotix.jinong.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信网页分享
 */
public class WxShareUtils {

    /**
     * @param transaction 请求标识, 微信回调时原样带回 (WXEntryActivity 据此识别)
     * @param scene       1 微信好友, 2 朋友圈
     */
    public static void shareWeChat(Activity activity, String transaction, String url, String title,
                                   String description, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.str_wx_app_id));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is scaled to 120x120 pixels with filtering before it is attached; a
            // null thumb sends no image.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        // Only 2 picks the timeline; every other value, not just 1, shares to a chat session.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
