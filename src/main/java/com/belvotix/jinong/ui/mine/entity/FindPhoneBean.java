package com.belvotix.jinong.ui.mine.entity;

/**
 * Response whose data is a single String (a phone number or a URL).
 */
public class FindPhoneBean {

    private boolean success;
    private String message;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
