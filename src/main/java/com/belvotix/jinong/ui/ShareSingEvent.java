/*
 * Event object that carries one result code, fixed when it is built.
 */
package com.belvotix.jinong.ui;

/**
 * 签到分享到微信成功的事件
 */
public class ShareSingEvent {

    private int resultCode;

    public ShareSingEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
