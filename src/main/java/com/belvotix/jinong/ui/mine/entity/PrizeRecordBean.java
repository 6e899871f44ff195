/*
 * Wraps a page of won prizes as a success flag and a data object with a records list, with an id,
 * name, image and creation time per record. RecordsBean does not implement Serializable, so Java
 * serialization of a record throws NotSerializableException.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of prizeRecord/userPrizeRecord: a page of won prizes.
 */
public class PrizeRecordBean {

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

            private int id;
            private String name;
            private String mainImg;
            /**
             * createTime is kept as sent, with no parsing.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMainImg() {
                return mainImg;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
