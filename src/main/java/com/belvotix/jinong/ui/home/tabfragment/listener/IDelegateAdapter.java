/*
 * Lets a delegate adapter report the view type for a home news bean.
 */
package com.belvotix.jinong.ui.home.tabfragment.listener;

import com.belvotix.jinong.ui.home.tabfragment.entity.HomeNewsBean;

public interface IDelegateAdapter {

    int isForViewType(HomeNewsBean homeNewsBean);
}
