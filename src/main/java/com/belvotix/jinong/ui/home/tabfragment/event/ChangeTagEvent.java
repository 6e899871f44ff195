/*
 * Carries a single tab position, assigned once in the constructor and only read afterwards.
 */
package com.belvotix.jinong.ui.home.tabfragment.event;

/**
 * 切换首页分类 tab 的事件
 */
public class ChangeTagEvent {

    private int position;

    public ChangeTagEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
