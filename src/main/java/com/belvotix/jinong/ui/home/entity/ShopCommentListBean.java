/*
 * Wraps a page of product reviews: a success flag and a data object with a records list.
 * ShopCommentListAdapter binds those records to rows.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class ShopCommentListBean {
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

        /**
         * This nested RecordsBean has the same simple name as the article RecordsBean in this
         * package but is a separate type holding a review's text and integer score.
         */
        public static class RecordsBean {
            private String content;
            private int score;

            public String getContent() {
                return content;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
