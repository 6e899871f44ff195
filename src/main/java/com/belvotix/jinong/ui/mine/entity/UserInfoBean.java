/*
 * Wraps a success flag and one data object with the user's id, phone, nickname, photo, resume,
 * three counts, points and an owner flag, all read-only through getters.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of user/userDatum: the signed-in user's summary.
 */
public class UserInfoBean {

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
        private String phone;
        private String nickName;
        private String headPhoto;
        private String individualResume;
        /**
         * The three counts are strings, so a value such as 12 arrives as text and must be parsed
         * before any arithmetic.
         */
        private String concernCount;
        private String fansCount;
        private String dynamicCount;
        /**
         * integral is an int, unlike the string counts, and reads 0 when unset.
         */
        private int integral;
        /**
         * isOwner is an int flag that reads 0 when unset.
         */
        private int isOwner;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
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

        public String getConcernCount() {
            return concernCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getDynamicCount() {
            return dynamicCount;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIsOwner() {
            return isOwner;
        }
    }
}
