/*
 * Maps an update-check response: a success flag plus checkCode, mustUpdate and versionDescribe,
 * read-only and filled only through reflection by a parser.
 */
package com.belvotix.jinong.ui.home.entity;

public class AppUpdateBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int checkCode;
        private int mustUpdate;
        private String versionDescribe;

        public int getCheckCode() {
            return checkCode;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }

        public String getVersionDescribe() {
            return versionDescribe;
        }
    }
}
