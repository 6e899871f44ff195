/*
 * Wraps a success flag and a data object whose list holds wallet entries. Each entry has an id, a
 * deal type, a reason code with its ready text, an amount and a time.
 */
package com.belvotix.jinong.ui.mine.entity;

import java.util.List;

/**
 * Response of owner/wallet/listAccount: the wallet records. Amounts are in fen.
 */
public class WalletBillBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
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

            private int id;
            /**
             * dealType is an int; the sign of dealAmount is not tied to it anywhere in this class.
             */
            private int dealType;
            /**
             * dealReason and dealReasonStr are stored independently; nothing here derives one from
             * the other.
             */
            private int dealReason;
            private String dealReasonStr;
            /**
             * A double holding fen, so 1999.0 is 19.99 yuan.
             */
            private double dealAmount;
            private String dealTime;

            public int getId() {
                return id;
            }

            public int getDealType() {
                return dealType;
            }

            public int getDealReason() {
                return dealReason;
            }

            public String getDealReasonStr() {
                return dealReasonStr;
            }

            public double getDealAmount() {
                return dealAmount;
            }

            public String getDealTime() {
                return dealTime;
            }
        }
    }
}
