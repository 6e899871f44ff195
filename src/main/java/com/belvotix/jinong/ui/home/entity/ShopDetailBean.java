/*
 * Models the product detail read by ShopDetailActivity: a title, a picture string, a post flag, a
 * select type and a list of specifications. Each specification carries price, discount, points,
 * stock, unit and its own product codes. The two select flags are client-side state with setters.
 * The activity flips SpecificationsBean.select to mark the chosen spec before refreshing that grid
 * cell.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class ShopDetailBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ShopDetailActivity shows the post-included text when this is 1 and the no-post text for
         * 0 or any other value.
         */
        private int isPost;
        private String picture;
        private int selectType;
        private List<SpecificationsBean> specifications;
        private String title;

        public int getIsPost() {
            return isPost;
        }

        public String getPicture() {
            return picture;
        }

        public int getSelectType() {
            return selectType;
        }

        public List<SpecificationsBean> getSpecifications() {
            return specifications;
        }

        public String getTitle() {
            return title;
        }

        public static class SpecificationsBean {
            /**
             * ShopDetailActivity passes discount together with price to RegexUtil.sub to get the
             * price it displays.
             */
            private double discount;
            /**
             * For market products, a positive value adds a points part in front of the displayed
             * price; 0 leaves the plain price.
             */
            private int integral;
            private String name;
            private double price;
            private List<ProductCodesBean> productCodes;
            private String productId;
            private int saleNum;
            /**
             * ShopDetailActivity forwards the chosen spec's specId to the comment screen.
             */
            private String specId;
            private int stock;
            private String unit;
            /**
             * Not read from any getter-only path: ShopDetailActivity sets it true on the chosen
             * spec and false on the one it replaces.
             */
            private boolean select;

            public double getDiscount() {
                return discount;
            }

            public int getIntegral() {
                return integral;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public List<ProductCodesBean> getProductCodes() {
                return productCodes;
            }

            public String getProductId() {
                return productId;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public String getSpecId() {
                return specId;
            }

            public int getStock() {
                return stock;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * One code entry per specification, with a purchase flag and its own settable select
             * flag for per-code choice.
             */
            public static class ProductCodesBean {
                private String code;
                private boolean isBuy;
                private boolean select;

                public String getCode() {
                    return code;
                }

                public boolean isIsBuy() {
                    return isBuy;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
