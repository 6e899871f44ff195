/*
 * Maps a paged message list: success, then data with records of createTime, id, isRead and title.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class MessageListBean {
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
         * Read-only after parsing; isRead is an int, so callers compare numbers rather than test a
         * boolean.
         */
        public static class RecordsBean {
            private String createTime;
            private int id;
            private int isRead;
            private String title;

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
