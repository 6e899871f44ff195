/*
 * Wraps a success flag and a list of entries that each carry one label string; no method here
 * assigns a field, so values are only ever read through the getters.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of dict/dictDataList: the identity labels to choose from.
 */
public class IdentityListBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dictLabel;

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
