/*
 * Wraps a success flag and a data object holding one image string, readable only through getters.
 */
package com.belvotix.jinong.ui.home.entity;

public class SplashBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
