/*
 * Holds data with two Strings, code and data. The inner data field is text, separate from the
 * outer getData(), which returns the DataBean itself.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of loginRemind/ownerFirstGoMy: a reminder code and its text.
 */
public class HintSuzerainBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String data;

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }
    }
}
