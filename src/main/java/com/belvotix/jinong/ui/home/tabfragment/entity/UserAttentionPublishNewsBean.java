/*
 * Carries one response with two parts under data: concernUser, a list of users with id, nickname
 * and head photo, and userConcernArticle, whose records use the shared RecordsBean type. Unlike
 * several beans here, it also exposes a message string next to success.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import com.belvotix.jinong.ui.home.entity.RecordsBean;

import java.util.List;

public class UserAttentionPublishNewsBean {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ConcernUserBean> concernUser;
        /**
         * This is an object, not a list, so the records are reached through
         * getUserConcernArticle().getRecords(), and either level can be null when it was never
         * filled.
         */
        private UserConcernArticleBean userConcernArticle;

        public List<ConcernUserBean> getConcernUser() {
            return concernUser;
        }

        public UserConcernArticleBean getUserConcernArticle() {
            return userConcernArticle;
        }

        public static class UserConcernArticleBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }
        }

        public static class ConcernUserBean {
            private String headPhoto;
            private int id;
            private String nickName;

            public String getHeadPhoto() {
                return headPhoto;
            }

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
