/*
 * Maps the points-record response to a success flag and a data object holding the records list.
 * Each record has five strings for the task, time, code, direction and content, and every value is
 * returned exactly as stored, with no parsing.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of record/userIntegralRecord: a page of points records.
 */
public class IntegralDetailListBean {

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

        public static class RecordsBean {

            private String taskName;
            /**
             * createTime stays as text, so sorting records by time needs parsing by the caller.
             */
            private String createTime;
            private String code;
            /**
             * direction is a plain string, not an enum, so any value the response holds passes
             * through unchecked.
             */
            private String direction;
            private String content;

            public String getTaskName() {
                return taskName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCode() {
                return code;
            }

            public String getDirection() {
                return direction;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
