/*
 * Wraps a success flag and a list of banners. Each banner carries a picture string, a link, an
 * integer type and an integer code, all exposed through getters only.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import java.util.List;

public class BannerBean {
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
        private String link;
        private String picture;
        private int type;

        public int getCode() {
            return code;
        }

        public String getLink() {
            return link;
        }

        public String getPicture() {
            return picture;
        }

        public int getType() {
            return type;
        }
    }
}
