/*
 * Wraps a success flag, a message and a list of packages, each with an id, a name, an int price
 * and a select flag that only setSelect changes.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of ownerPackage/list: the owner packages. Prices are in fen.
 */
public class SuzerainMealBean {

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

        private int id;
        private String packageName;
        /**
         * A whole number of fen, so 9900 stands for 99.00 yuan.
         */
        private int packagePrice;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPackagePrice() {
            return packagePrice;
        }

        /**
         * The boolean getter is named getSelect, not isSelect.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
