/*
 * Wraps a success flag and a list of past search terms. Each DataBean holds only a name string,
 * and data stays null unless it is set.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class SearchHistoryBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
