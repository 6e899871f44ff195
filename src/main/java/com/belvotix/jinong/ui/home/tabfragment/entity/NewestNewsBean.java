/*
 * Wraps the newest-article response: a success flag, a message and a data object. Its records list
 * reuses the shared RecordsBean article row, so the items can go straight into multi-type lists.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import com.belvotix.jinong.ui.home.entity.RecordsBean;

import java.util.List;

public class NewestNewsBean {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }
}
