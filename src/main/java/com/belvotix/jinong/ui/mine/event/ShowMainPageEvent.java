/*
 * Carries one int chosen at construction; getType returns it unchanged, and no value is
 * range-checked.
 */
package com.belvotix.jinong.ui.mine.event;

/**
 * 回到主页的事件: 1 首页, 2 我的, 3 发帖弹框
 */
public class ShowMainPageEvent {

    private int type;

    public ShowMainPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
