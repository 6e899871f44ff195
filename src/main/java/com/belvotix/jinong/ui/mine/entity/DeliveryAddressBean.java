/*
 * Holds one address under data with recipient, phone and completeAddr, a subset of
 * AddressListBean.DataBean's fields without its ids, area parts or isUse value. data is null when
 * never filled, so callers check it before reading the strings.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of user/selressUse: the address in use.
 */
public class DeliveryAddressBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String recipient;
        private String phone;
        private String completeAddr;

        public String getRecipient() {
            return recipient;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompleteAddr() {
            return completeAddr;
        }
    }
}
