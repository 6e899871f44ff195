package com.belvotix.jinong.ui.home.tabfragment.event;

/**
 * 停止刷新的事件
 */
public class StopRefreshEvent {
}
