/*
 * Wraps a success flag, a message and a list of tabs, each pairing an integer id with a display
 * name; data stays null when absent.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class TabTitleBean {
    private boolean success;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
