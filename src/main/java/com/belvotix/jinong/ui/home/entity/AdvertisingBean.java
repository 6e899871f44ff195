/*
 * Maps a response holding a success flag and a list of entries, each with image, jumpType, link
 * and code. Only image and jumpType have setters, so code can change those after parsing; the
 * other fields get values only through reflection, as a JSON parser sets them.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class AdvertisingBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int code;
        private String image;
        private int jumpType;
        private String link;

        public int getCode() {
            return code;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getLink() {
            return link;
        }
    }
}
