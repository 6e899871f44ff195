/*
 * Wraps a response whose data holds one list of the shared RecordsBean type, read through
 * getData().getRecords(); success stays false until filled.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import com.belvotix.jinong.ui.home.entity.RecordsBean;

import java.util.List;

public class RecommendHotListBean {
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
