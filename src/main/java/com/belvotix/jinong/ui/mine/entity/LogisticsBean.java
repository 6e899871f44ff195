/*
 * Nests two levels named data: the outer DataBeanX wraps the list of DataBean steps, so one step
 * is reached as getData().getData().get(i). Each step holds its time, status and context as
 * unparsed strings.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of apply/queryTrackApi: the tracking steps of a parcel.
 */
public class LogisticsBean {

    private boolean success;
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when not set, as are the outer data field and each string in a step.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String time;
            private String status;
            private String context;

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
