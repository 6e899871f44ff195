/*
 * Carries success, a message, and data holding one list of coupon entries. Each ListBean has a
 * code, a name, int couponsState and indate values, start and end times as strings, and an
 * instructions text. All fields are read only through getters, and an unfilled list reads as null
 * rather than empty.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of OwnerRelationCoupons/selectCouponsList: the user's coupons in one state.
 */
public class CardVoucherBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String couponsCode;
            private String couponsName;
            /**
             * couponsState is a plain int with no named constants in this class, so callers
             * compare raw numbers.
             */
            private int couponsState;
            /**
             * indate is an int kept alongside the string start and end times; the class does not
             * relate them to each other.
             */
            private int indate;
            private String startTime;
            private String endTime;
            private String instructions;

            public String getCouponsCode() {
                return couponsCode;
            }

            public String getCouponsName() {
                return couponsName;
            }

            public int getCouponsState() {
                return couponsState;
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
        }
    }
}
