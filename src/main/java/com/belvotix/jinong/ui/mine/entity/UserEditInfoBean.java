/*
 * Getters expose the fetched profile fields and setters change a subset of them, so one DataBean
 * instance can be edited in place. Setters cover only nickname, gender, userBirthday, resume,
 * identity, industry and longCode; ownerId, ownerStatus, headPhoto, birthday and home keep
 * whatever values they were read with.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of set/getUserInfo; its DataBean is also the body of set/changeUserInfo.
 */
public class UserEditInfoBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int ownerId;
        private int ownerStatus;
        private String headPhoto;
        private String nickName;
        /**
         * An Integer, not an int, so it can be null when no gender is set; unboxing a null here
         * throws NullPointerException.
         */
        private Integer gender;
        private String birthday;
        /**
         * birthday has only a getter and userBirthday only a setter, so a value written through
         * setUserBirthday is never what getBirthday returns.
         */
        private String userBirthday;
        private String individualResume;
        private String identity;
        private String industryInvolved;
        private String home;
        /**
         * longCode is write-only in this class: it has a setter but no getter.
         */
        private String longCode;

        public int getOwnerId() {
            return ownerId;
        }

        public int getOwnerStatus() {
            return ownerStatus;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getIndividualResume() {
            return individualResume;
        }

        public void setIndividualResume(String individualResume) {
            this.individualResume = individualResume;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIndustryInvolved() {
            return industryInvolved;
        }

        public void setIndustryInvolved(String industryInvolved) {
            this.industryInvolved = industryInvolved;
        }

        public String getHome() {
            return home;
        }

        public void setLongCode(String longCode) {
            this.longCode = longCode;
        }
    }
}
