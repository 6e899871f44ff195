/*
 * Wraps a success flag and one data object with two ids, a name and an int state, all read-only
 * through getters.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of OwnerPopularize/getPopularizeByCode: one promotion coupon.
 */
public class SpreadVoucherBean {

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
        private int popularizeId;
        private String popularizeName;
        /**
         * A bare int; unset it reads as 0, which this class cannot tell apart from a 0 that was
         * actually sent.
         */
        private int state;

        public int getId() {
            return id;
        }

        public int getPopularizeId() {
            return popularizeId;
        }

        public String getPopularizeName() {
            return popularizeName;
        }

        public int getState() {
            return state;
        }
    }
}
