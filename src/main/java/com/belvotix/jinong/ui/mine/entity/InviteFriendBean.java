/*
 * Wraps the success flag, a message and a list of friend entries, each with an id, a nickname and
 * two int flags. Only isRemind has a setter, so it is the one value a caller can change on an
 * entry after the response is read.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of memberCenter/friendsList: the invited friends.
 */
public class InviteFriendBean {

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
        private String nickname;
        private int isLogin;
        /**
         * Changed only in memory through setIsRemind; nothing in this class sends the new value
         * anywhere.
         */
        private int isRemind;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(int isRemind) {
            this.isRemind = isRemind;
        }
    }
}
