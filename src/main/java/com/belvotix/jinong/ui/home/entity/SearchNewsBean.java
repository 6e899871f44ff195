/*
 * Wraps a search result: a success flag and a data object whose records list reuses the shared
 * RecordsBean article row.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class SearchNewsBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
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
