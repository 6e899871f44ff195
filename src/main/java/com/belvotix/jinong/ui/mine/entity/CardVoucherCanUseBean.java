package com.belvotix.jinong.ui.mine.entity;

/**
 * Response whose data is a single number (a count or an owner id).
 */
public class CardVoucherCanUseBean {

    private boolean success;
    private String message;
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
