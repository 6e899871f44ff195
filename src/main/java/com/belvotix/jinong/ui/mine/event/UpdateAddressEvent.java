package com.belvotix.jinong.ui.mine.event;

/**
 * 更新收货地址
 */
public class UpdateAddressEvent {
}
