/*
 * Holds one coupon under data. It has every field of CardVoucherBean.ListBean (code, name, state,
 * indate, times and instructions), plus id, couponsType, discountLimit, weight and applyNumber.
 * There is no message field, unlike CardVoucherBean, so a failed reply carries only success as
 * false.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of OwnerRelationCoupons/selectCouponsByCode: one coupon.
 */
public class CardVoucherDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String couponsCode;
        private String couponsName;
        private int couponsState;
        private int couponsType;
        /**
         * discountLimit and weight are plain ints with no unit stated in this class, and their
         * getters return them as stored.
         */
        private int discountLimit;
        private int weight;
        private int indate;
        private String startTime;
        private String endTime;
        private String instructions;
        /**
         * A String rather than an int, so leading zeros or non-digit characters are kept exactly
         * as given.
         */
        private String applyNumber;

        public int getId() {
            return id;
        }

        public String getCouponsCode() {
            return couponsCode;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public int getCouponsState() {
            return couponsState;
        }

        public int getCouponsType() {
            return couponsType;
        }

        public int getDiscountLimit() {
            return discountLimit;
        }

        public int getWeight() {
            return weight;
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

        public String getApplyNumber() {
            return applyNumber;
        }
    }
}
