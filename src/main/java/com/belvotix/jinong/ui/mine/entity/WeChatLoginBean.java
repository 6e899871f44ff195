/*
 * Shared shape for two responses: a success flag and one data object with a checkPhone flag and
 * five strings for token, openid, unionid, openId and accessToken. Any string the response leaves
 * unset reads as null.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of login/loginByWeiChat and gzh/getAppOpenId.
 */
public class WeChatLoginBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean checkPhone;
        private String token;
        private String openid;
        private String unionid;
        /**
         * openId and openid are two separate fields that differ only in case, and each getter
         * returns only its own field.
         */
        private String openId;
        private String accessToken;

        public boolean isCheckPhone() {
            return checkPhone;
        }

        public String getToken() {
            return token;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getOpenId() {
            return openId;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
