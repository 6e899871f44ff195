/*
 * Wraps a success flag, a message and one data object of account profile fields: headimgurl,
 * nickname, openid, wxHeadPic and wxNickName, all strings.
 */
package com.belvotix.jinong.ui.home.entity;

public class VxInfoBean {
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
        private String headimgurl;
        private String nickname;
        private String openid;
        /**
         * wxHeadPic and wxNickName sit beside headimgurl and nickname. Each getter returns its own
         * field as parsed, with no fallback between them.
         */
        private String wxHeadPic;
        private String wxNickName;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getWxHeadPic() {
            return wxHeadPic;
        }

        public String getWxNickName() {
            return wxNickName;
        }
    }
}
