/*
 * Wraps a success flag and a flat list of categories. Each CategoryData carries its own cateId, a
 * fatherCateId, an integer level, a name and a picture string. Parent links are held as ids rather
 * than nested objects.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

import java.util.List;

public class CategoryBean {
    private boolean success;
    private List<CategoryData> data;

    public boolean isSuccess() {
        return success;
    }

    public List<CategoryData> getData() {
        return data;
    }

    public static class CategoryData {
        private String cateId;
        private String fatherCateId;
        /**
         * level is an int, so it reads 0 when the response leaves it out.
         */
        private int level;
        private String name;
        private String picture;

        public String getCateId() {
            return cateId;
        }

        public String getFatherCateId() {
            return fatherCateId;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
