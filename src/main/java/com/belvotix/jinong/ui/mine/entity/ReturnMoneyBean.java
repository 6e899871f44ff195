/*
 * Wraps the refund requests as a success flag, a message and a list of entries. Each entry has a
 * status, an amount, a method, the refund and reject causes, a request number and two timestamps.
 * status and refundMethod are bare ints whose meanings are not defined in this class.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of ownerOrder/ownerRefundInfo: the owner's refund requests. Amounts are in fen.
 */
public class ReturnMoneyBean {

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

        private int status;
        /**
         * An int count of fen, so a value of 1999 is 19.99 yuan once divided by 100.
         */
        private int refundAmount;
        private int refundMethod;
        private String refundCause;
        /**
         * rejectCause is separate from refundCause and is null when not set.
         */
        private String rejectCause;
        private String requestRefundNumber;
        private String createTime;
        private String updateTime;

        public int getStatus() {
            return status;
        }

        public int getRefundAmount() {
            return refundAmount;
        }

        public int getRefundMethod() {
            return refundMethod;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public String getRejectCause() {
            return rejectCause;
        }

        public String getRequestRefundNumber() {
            return requestRefundNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
