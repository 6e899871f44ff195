/*
 * Maps a response whose only payload is the int userConcern, read-only after parsing.
 */
package com.belvotix.jinong.ui.home.entity;

public class AttentionBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int userConcern;

        public int getUserConcern() {
            return userConcern;
        }
    }
}
