/*
 * Wraps a single content string under data, read through getData().getContent(); data stays null
 * until it is filled.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of ownerList/getOwnerEquity: the owner rights text.
 */
public class EquityBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
