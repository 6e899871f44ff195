/*
 * Wraps a success flag, a message and a set of payment parameters: appid, noncestr, orderId,
 * outTradeNo, paySign, prepayid and timestamp, all held as strings.
 */
package com.belvotix.jinong.ui.home.entity;

public class WXPayInfoBean {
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
        private String appid;
        private String noncestr;
        private String orderId;
        private String outTradeNo;
        /**
         * Returned exactly as parsed; nothing here checks or rebuilds the signature.
         */
        private String paySign;
        private String prepayid;
        /**
         * timestamp is a String, so any caller needing a number must parse it.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
