/*
 * Holds one record under data: an amount, several int codes, some paired with a ready-made text
 * (dealReason with dealReasonStr, withdrawStatus with withdrawStatusStr), and plain strings for
 * the number, time, remark, transfer person and phone, withdrawal account and withdrawWayStr. All
 * values are read only through getters.
 */
package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of owner/wallet/accountDetail: one wallet record. Amounts are in fen.
 */
public class BillDetailBean {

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
         * Returned exactly as stored, with no scaling in this class; a caller showing yuan from a
         * fen value divides by 100, so 1250 shows as 12.5.
         */
        private double dealAmount;
        private String dealNum;
        /**
         * The int codes and their Str texts are separate fields, and nothing here keeps them
         * consistent; showing the Str field avoids mapping codes on the client.
         */
        private int dealReason;
        private String dealReasonStr;
        private int dealStatus;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String dealTime;
        private int dealType;
        private String remark;
        private String transferPerson;
        private String transferPhone;
        private String withdrawAccount;
        private int withdrawStatus;
        private String withdrawStatusStr;
        private String withdrawWayStr;

        public double getDealAmount() {
            return dealAmount;
        }

        public String getDealNum() {
            return dealNum;
        }

        public int getDealReason() {
            return dealReason;
        }

        public String getDealReasonStr() {
            return dealReasonStr;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public String getDealTime() {
            return dealTime;
        }

        public int getDealType() {
            return dealType;
        }

        public String getRemark() {
            return remark;
        }

        public String getTransferPerson() {
            return transferPerson;
        }

        public String getTransferPhone() {
            return transferPhone;
        }

        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public String getWithdrawStatusStr() {
            return withdrawStatusStr;
        }

        public String getWithdrawWayStr() {
            return withdrawWayStr;
        }
    }
}
