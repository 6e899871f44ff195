/*
 * Wraps the success flag, a server message and one data object with an inviting owner's numeric id
 * and nickname.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of ownerList/selInviteOwner: the inviting owner.
 */
public class InviteBean {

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

        /**
         * An int, so an unset id reads as 0 rather than null, and a missing value cannot be told
         * apart from an id of 0.
         */
        private int invitedOwnerId;
        private String nickName;

        public int getInvitedOwnerId() {
            return invitedOwnerId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
