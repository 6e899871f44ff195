/*
 * Wraps mailing requests as a success flag, a message and a data object whose list holds ListBean
 * entries. Only ListBean is Serializable, so one entry can go through Java serialization on its
 * own. Each entry pairs a numeric applyState with a ready-made applyStateStr text, and carries the
 * request time, delivery time, recipient and address as strings.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of apply/applyListByOwnerId: the owner's mailing requests.
 */
public class PostRecordBean {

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

        public static class ListBean implements Serializable {

            private int id;
            /**
             * applyNumber is a long, so numbers beyond the int limit of 2,147,483,647 still fit.
             */
            private long applyNumber;
            private String couponsName;
            /**
             * useNum is an int count with no range check.
             */
            private int useNum;
            /**
             * applyState and applyStateStr are stored independently; nothing here keeps the text
             * consistent with the number.
             */
            private int applyState;
            private String applyStateStr;
            private String applyTime;
            /**
             * deliveryTime is a string, and it reads as null when the response leaves it unset.
             */
            private String deliveryTime;
            private String nickName;
            private String phone;
            private String receptionAddress;

            public int getId() {
                return id;
            }

            public long getApplyNumber() {
                return applyNumber;
            }

            public String getCouponsName() {
                return couponsName;
            }

            public int getUseNum() {
                return useNum;
            }

            public int getApplyState() {
                return applyState;
            }

            public String getApplyStateStr() {
                return applyStateStr;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

            public String getReceptionAddress() {
                return receptionAddress;
            }
        }
    }
}
