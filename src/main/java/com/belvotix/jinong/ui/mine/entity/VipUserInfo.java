/*
 * Holds a response made of a success flag, a message and a nested DataBean describing one user's
 * profile and package state, all through plain getters and setters. Nothing is validated or
 * converted: times stay strings, counts and status values stay ints, and any field not set keeps
 * its Java default of null, 0 or false. Callers should check isSuccess and a non-null getData
 * before reading nested values.
 */
package com.belvotix.jinong.ui.mine.entity;

public class VipUserInfo {

    private DataBean data;
    private String message;
    /**
     * Defaults to false when never set.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class mixing int fields, which read 0 when unset, with String and Object
     * fields, which read null when unset.
     */
    public static class DataBean {
        private int ownerStatus;
        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that one
         * comes before the other.
         */
        private String ownerStartTime;
        private String ownerEndTime;
        private String ownerNum;

        /**
         * Held as a String although ownerStatus is an int, so the two cannot be compared with the
         * same operator.
         */
        private String contractStatus;
        private int invitePersonNum;
        private String nickName;
        private String packageDescribe;
        private int packageType;
        private String realAuth;
        /**
         * Typed Object, so any value is accepted; a reader must check its runtime type before
         * treating it as text.
         */
        private Object userName;
        private String headPhoto;


        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getOwnerStatus() {
            return ownerStatus;
        }

        public void setOwnerStatus(int ownerStatus) {
            this.ownerStatus = ownerStatus;
        }

        public String getOwnerStartTime() {
            return ownerStartTime;
        }

        public void setOwnerStartTime(String ownerStartTime) {
            this.ownerStartTime = ownerStartTime;
        }

        public String getOwnerNum() {
            return ownerNum;
        }

        public void setOwnerNum(String ownerNum) {
            this.ownerNum = ownerNum;
        }

        public String getOwnerEndTime() {
            return ownerEndTime;
        }

        public void setOwnerEndTime(String ownerEndTime) {
            this.ownerEndTime = ownerEndTime;
        }

        public String getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getPackageDescribe() {
            return packageDescribe;
        }

        public void setPackageDescribe(String packageDescribe) {
            this.packageDescribe = packageDescribe;
        }

        public String getRealAuth() {
            return realAuth;
        }

        public void setRealAuth(String realAuth) {
            this.realAuth = realAuth;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        /**
         * Returns the stored Object as it is; cast it only after an instanceof check.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public int getInvitePersonNum() {
            return invitePersonNum;
        }

        public void setInvitePersonNum(int invitePersonNum) {
            this.invitePersonNum = invitePersonNum;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
    }
}
