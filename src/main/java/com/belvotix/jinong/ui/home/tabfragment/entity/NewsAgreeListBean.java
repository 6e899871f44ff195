/*
 * Holds a response whose data carries a list of user records, each with an id, nickname, head
 * photo, fans and publish counts, and an isConcern int. Every field is only read through getters,
 * and nothing in these classes assigns them, so an unfilled success stays false and an unfilled
 * list stays null.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import java.util.List;

public class NewsAgreeListBean {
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
            private int fansCount;
            private String headPhoto;
            private int id;
            /**
             * isConcern is a plain int with no meaning defined in this class, so callers compare
             * the raw number themselves.
             */
            private int isConcern;
            private String nickName;
            private int publishCount;

            public int getFansCount() {
                return fansCount;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public int getId() {
                return id;
            }

            public int getIsConcern() {
                return isConcern;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPublishCount() {
                return publishCount;
            }
        }
    }
}
