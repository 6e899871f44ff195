/*
 * Maps a paged list response: success, then data holding a records list of users.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class ChooseUserAttentionBean {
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
         * One user entry with counts, avatar, nickname, id and a userConcern int; it has getters
         * only, so a changed value needs a new response rather than an update in place.
         */
        public static class RecordsBean {
            private int articleCount;
            private int fansCount;
            private String headPhoto;
            private String nickName;
            private int userConcern;
            private int userId;

            public int getArticleCount() {
                return articleCount;
            }

            public int getFansCount() {
                return fansCount;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public String getNickName() {
                return nickName;
            }

            public int getUserConcern() {
                return userConcern;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
