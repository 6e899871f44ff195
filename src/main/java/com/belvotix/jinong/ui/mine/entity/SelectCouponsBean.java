/*
 * Wraps a success flag, a message and a list of coupon entries. Each Serializable DataBean has an
 * id, code, name, weight, validity fields, instructions and a select flag. Setters exist only for
 * id, name, weight and select, so those four can change on an entry while the rest stay as
 * received.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of OwnerRelationCoupons/selectCouponsByName: the coupons of one name.
 */
public class SelectCouponsBean {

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

    public static class DataBean implements Serializable {

        private int id;
        private String couponsCode;
        private String couponsName;
        private int weight;
        /**
         * indate is an int beside the start and end time strings; nothing here checks them against
         * each other.
         */
        private int indate;
        private String startTime;
        private String endTime;
        private String instructions;
        /**
         * select starts false, and because the class is Serializable its current value travels
         * with an entry when that entry is serialized.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCouponsCode() {
            return couponsCode;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getIndate() {
            return indate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInstructions() {
            return instructions;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
