/*
 * Wraps a success flag, a message and a list of users, each with an id, nickname, phone and photo
 * plus a selected flag. selected changes only through setSelected, so the selection state lives on
 * the entry objects themselves.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response listing users to give to; selected is kept on the client only.
 */
public class SearchFriendBean {

    private boolean success;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String nickName;
        private String phone;
        private String headPhoto;
        /**
         * Defaults to false; setting it on one entry never clears the others, so a caller wanting
         * a single choice must clear them itself.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
