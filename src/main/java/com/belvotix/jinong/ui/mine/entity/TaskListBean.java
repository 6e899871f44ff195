/*
 * Wraps a page of points tasks as a success flag and a data object with a records list. Each
 * record has an id, name, text, icon and three int counters. The counters finish, number and
 * aggregate are returned as received and are never compared or combined here.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of integralTask/taskList: a page of points tasks.
 */
public class TaskListBean {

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
            private String context;
            private String taskIcon;
            /**
             * All three counters read 0 when unset, so a caller dividing one by another, for
             * example 2 of 5, must guard against a divisor of 0.
             */
            private int finish;
            private int number;
            private int aggregate;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContext() {
                return context;
            }

            public String getTaskIcon() {
                return taskIcon;
            }

            public int getFinish() {
                return finish;
            }

            public int getNumber() {
                return number;
            }

            public int getAggregate() {
                return aggregate;
            }
        }
    }
}
