/*
 * Holds the success flag, message and untyped data of a response; getData casts to whatever type
 * the caller assigns, so a wrong type fails there with ClassCastException.
 */
package com.belvotix.jinong.base;

/**
 * 接口返回的通用外壳: success / message / data
 */
public class BaseBean {

    private boolean success;
    private String message;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
