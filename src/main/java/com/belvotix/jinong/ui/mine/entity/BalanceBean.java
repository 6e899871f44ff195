/*
 * Holds a response made of a success flag, a message and a nested DataBean of account figures,
 * with plain getters and setters and no checks or logic. Callers read isSuccess first and then
 * getData, which stays null until setData is called, so a missing data block must be handled by
 * the caller.
 */
package com.belvotix.jinong.ui.mine.entity;

public class BalanceBean {

    /**
     * Nothing in this class creates a DataBean; it is only whatever setData last received.
     */
    private DataBean data;
    private String message;
    /**
     * Defaults to false, so an instance whose flag was never set reads as unsuccessful.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built and filled without a BalanceBean instance; every int
     * field reads 0 when it was never set.
     */
    public static class DataBean {

        private int accountCurrent;
        private int accountWithdrawn;
        private int now;
        private int packageType;
        private int withdrawMoney;
        private int withdrawPermission;
        /**
         * The only text field in DataBean; it is null when never set, while the int fields read 0.
         */
        private String wxBinding;

        public int getPackageType() {
            return packageType;
        }

        public void setPackageType(int packageType) {
            this.packageType = packageType;
        }

        public int getWithdrawPermission() {
            return withdrawPermission;
        }

        public void setWithdrawPermission(int withdrawPermission) {
            this.withdrawPermission = withdrawPermission;
        }

        public String getWxBinding() {
            return wxBinding;
        }

        public void setWxBinding(String wxBinding) {
            this.wxBinding = wxBinding;
        }

        public int getAccountWithdrawn() {
            return accountWithdrawn;
        }

        public void setAccountWithdrawn(int accountWithdrawn) {
            this.accountWithdrawn = accountWithdrawn;
        }

        public int getAccountCurrent() {
            return accountCurrent;
        }

        public void setAccountCurrent(int accountCurrent) {
            this.accountCurrent = accountCurrent;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }

        public int getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(int withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
        }
    }
}
