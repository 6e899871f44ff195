/*
 * Holds a list of addresses under data, each exposed only through getters. Each DataBean
 * implements Serializable, so a single address can be put into a Bundle or Intent as a
 * Serializable extra.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of user/addressList: the user's receiving addresses.
 */
public class AddressListBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * addrId and isUse are boxed Integers, so they are null when never filled, and unboxing
         * either into an int without a check throws NullPointerException.
         */
        private Integer addrId;
        private String recipient;
        private String phone;
        private String area;
        /**
         * areaIdArr and areaNameArr are single strings, not lists; any splitting into parts is
         * left to the caller.
         */
        private String areaIdArr;
        private String areaNameArr;
        private String address;
        private String completeAddr;
        private Integer isUse;

        public Integer getAddrId() {
            return addrId;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getAreaIdArr() {
            return areaIdArr;
        }

        public String getAreaNameArr() {
            return areaNameArr;
        }

        public String getAddress() {
            return address;
        }

        public String getCompleteAddr() {
            return completeAddr;
        }

        public Integer getIsUse() {
            return isUse;
        }
    }
}
