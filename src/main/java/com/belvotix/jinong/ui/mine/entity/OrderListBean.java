/*
 * Wraps a page of orders as a success flag and a data object with a records list. Each record
 * carries the product, spec, price, quantity, points, payment and status fields. RecordsBean
 * implements Serializable, so a single record can go through Java serialization while the list
 * wrappers cannot.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of product/orderList: a page of the user's orders.
 */
public class OrderListBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Its fields are a subset of OrderDetailBean.DataBean's, but the two are unrelated types,
         * so one cannot be cast to the other.
         */
        public static class RecordsBean implements Serializable {

            private String orderId;
            private String productId;
            private String specId;
            private String title;
            private String picture;
            private String cateName;
            private String specName;
            /**
             * specPrice and payAmount are doubles, so decimal prices are held as approximate
             * binary values.
             */
            private double specPrice;
            private int count;
            private int integral;
            private double payAmount;
            /**
             * status is a raw string; nothing here maps it to a fixed set of states.
             */
            private String status;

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
        }
    }
}
