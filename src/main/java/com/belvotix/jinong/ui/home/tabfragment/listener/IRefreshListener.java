/*
 * Callback that asks a listener to move its content to the top.
 */
package com.belvotix.jinong.ui.home.tabfragment.listener;

public interface IRefreshListener {

    void dispatchMoveTop();
}
