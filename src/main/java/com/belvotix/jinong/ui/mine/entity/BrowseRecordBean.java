/*
 * Wraps data whose records list uses the shared RecordsBean type, the same record type that
 * RecommendHotListBean and HomePageBean's article list carry.
 */
package com.belvotix.jinong.ui.mine.entity;

import com.belvotix.jinong.ui.home.entity.RecordsBean;

import java.util.List;

/**
 * Response of browse/articleBrowseLog: a page of browsed articles.
 */
public class BrowseRecordBean {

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
