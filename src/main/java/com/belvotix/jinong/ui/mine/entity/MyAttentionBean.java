/*
 * Shared shape for two user-list responses: a success flag, a data object with a records list, and
 * per record an id, nickname, photo, home area and an int concern flag. Records have no setters,
 * so a change in follow state cannot be written back into these objects.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of user/concernList and user/fansList: a page of users.
 */
public class MyAttentionBean {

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
            private String nickName;
            private String headPhoto;
            private String homeArea;
            /**
             * isConcern is an int, not a boolean; this class attaches no meaning to its values and
             * reads 0 when unset.
             */
            private int isConcern;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public String getHomeArea() {
                return homeArea;
            }

            public int getIsConcern() {
                return isConcern;
            }
        }
    }
}
