/*
 * Holds one profile under data: id, nickname, head photo, individualResume text, browse, share and
 * sendCount counters, an isConcern int, and articleList, whose records use the shared RecordsBean
 * type. The articles sit one level deeper than the profile and are reached through
 * getData().getArticleList().getRecords().
 */
package com.belvotix.jinong.ui.mine.entity;

import com.belvotix.jinong.ui.home.entity.RecordsBean;

import java.util.List;

/**
 * Response of user/homepage: a user's profile and a page of their articles.
 */
public class HomePageBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickName;
        private String headPhoto;
        private String individualResume;
        private int browse;
        private int share;
        private int sendCount;
        /**
         * An int with no meaning defined here, the same form that NewsAgreeListBean's RecordsBean
         * uses.
         */
        private int isConcern;
        /**
         * An object wrapping the list, not the list itself; it and its records can each be null
         * when unfilled.
         */
        private ArticleListBean articleList;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getIndividualResume() {
            return individualResume;
        }

        public int getBrowse() {
            return browse;
        }

        public int getShare() {
            return share;
        }

        public int getSendCount() {
            return sendCount;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public ArticleListBean getArticleList() {
            return articleList;
        }

        public static class ArticleListBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }
        }
    }
}
