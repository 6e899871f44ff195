/*
 * Wraps a success flag and a list of categories. Each levelCategoryData holds a cateId, a cateName
 * and a check flag, whose setter lets the client record selection.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import java.util.List;

public class LevelCategoryBean {
    private boolean success;
    private List<levelCategoryData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<levelCategoryData> getData() {
        return data;
    }

    public static class levelCategoryData {
        private String cateId;
        private String cateName;
        private boolean check;

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
