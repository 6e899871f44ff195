/*
 * Holds a parsed response: a success flag and one data object with an image, a link, an integer
 * type and a show flag. The class has only getters, so its values can only be set through
 * reflection.
 */
package com.belvotix.jinong.ui.home.entity;

public class NotifyDialogBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String link;
        private int type;
        private boolean isShow;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the isShow field; the doubled "Is" in the name comes from the field already
         * starting with "is".
         */
        public boolean isIsShow() {
            return isShow;
        }
    }
}
