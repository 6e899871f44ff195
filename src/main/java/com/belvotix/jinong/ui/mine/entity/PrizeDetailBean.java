/*
 * Wraps one won prize as a success flag plus a Serializable DataBean with the prize name, image,
 * number, description, status, send flag, type and the delivery name, phone and address. All
 * values are read-only through getters.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;

/**
 * Response of prizeRecord/userPrizeDetail: one won prize.
 */
public class PrizeDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String pName;
        private String mainImg;
        /**
         * number is a string, so leading zeros or letters are kept exactly as sent.
         */
        private String number;
        private String description;
        private String createTime;
        /**
         * status and prizeType are plain ints with no range defined here, and both read as 0 when
         * unset.
         */
        private int status;
        /**
         * sendFlag is a string while status is an int, so each needs its own kind of comparison.
         */
        private String sendFlag;
        private int prizeType;
        private String address;
        private String name;
        private String phone;

        public int getId() {
            return id;
        }

        public String getpName() {
            return pName;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getNumber() {
            return number;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getSendFlag() {
            return sendFlag;
        }

        public int getPrizeType() {
            return prizeType;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
