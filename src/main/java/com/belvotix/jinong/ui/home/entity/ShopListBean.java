/*
 * Wraps one page of shop products: a success flag and records, each with a title, a picture
 * string, a price, points and a product id. ShopListAdapter shows only the first ';'-separated
 * picture, the title and the price followed by 元.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class ShopListBean {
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
         * Another nested RecordsBean, separate from the article RecordsBean in this package; price
         * is a double and productId a string.
         */
        public static class RecordsBean {
            private int integral;
            private String picture;
            private double price;
            private String productId;
            private String title;

            public int getIntegral() {
                return integral;
            }

            public String getPicture() {
                return picture;
            }

            public double getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
