/*
 * Wraps one order as a success flag plus a DataBean with product, price, quantity, points,
 * payment, status, shipping and timeline fields. Only DataBean is Serializable, so the order data
 * can go through Java serialization while the outer wrapper cannot. Every field is read through a
 * getter, and nothing here computes a total.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;

/**
 * Response of order/orderDetail: one order.
 */
public class OrderDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field changes it, and copies serialized before the change can no longer be read.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        private String productId;
        private String specId;
        private String title;
        private String picture;
        private String cateName;
        private String specName;
        /**
         * specPrice, payAmount and totalAmount are doubles, so a decimal such as 0.1 is held as
         * the nearest binary value and sums can show tiny rounding errors.
         */
        private double specPrice;
        private int count;
        private int integral;
        private double payAmount;
        private String status;
        /**
         * Stored as received and not derived here; for example, a count of 2 at a specPrice of 9.9
         * is never checked against a totalAmount of 19.8.
         */
        private double totalAmount;
        private boolean isPost;
        private String recipient;
        private String recPhone;
        private String completeAddr;
        /**
         * The time fields are plain strings; none is parsed, so comparing two of them needs
         * parsing by the caller.
         */
        private String createTime;
        private String payTime;
        private String deliveryTime;
        private String finishTime;
        private String deliveryCode;

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getCateName() {
            return cateName;
        }

        public String getSpecName() {
            return specName;
        }

        public double getSpecPrice() {
            return specPrice;
        }

        public int getCount() {
            return count;
        }

        public int getIntegral() {
            return integral;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getStatus() {
            return status;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public boolean isIsPost() {
            return isPost;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getRecPhone() {
            return recPhone;
        }

        public String getCompleteAddr() {
            return completeAddr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getDeliveryCode() {
            return deliveryCode;
        }
    }
}
