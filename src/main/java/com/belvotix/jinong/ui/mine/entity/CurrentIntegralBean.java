/*
 * Holds data with currentScore and code, both Strings. A caller doing arithmetic on the score must
 * parse it first; for example, Integer.parseInt("120") gives 120 and throws on non-numeric text.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of statistics/userIntegral: the current points.
 */
public class CurrentIntegralBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String currentScore;
        private String code;

        public String getCurrentScore() {
            return currentScore;
        }

        public String getCode() {
            return code;
        }
    }
}
