/*
 * Wraps payment records with a success flag and a message string. Each DataBean describes one paid
 * order: order number, package name, paid and total amounts, pay time as text and a payment type
 * name.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class SuzerainRecordBean {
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
        private String ownerOrderNum;
        private String packageName;
        /**
         * Amounts are doubles, so sums or differences built from them can carry binary rounding
         * error.
         */
        private double payAmount;
        private String payTime;
        private String payTypeName;
        private double totalAmount;

        public String getOwnerOrderNum() {
            return ownerOrderNum;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
