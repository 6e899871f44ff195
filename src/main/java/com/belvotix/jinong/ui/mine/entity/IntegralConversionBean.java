/*
 * Nests the response as a success flag, a data object and that object's records list, where each
 * record exposes only a picture string. An unset reference stays null by Java default, so a caller
 * has to check data and records for null before iterating.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of event/eventList (points exchange): a page of events.
 */
public class IntegralConversionBean {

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

            private String picture;

            public String getPicture() {
                return picture;
            }
        }
    }
}
