package com.belvotix.jinong.ui.mine.entity;

/**
 * Response of owner/wallet/havePayPassword: whether a pay password is set.
 */
public class IsHavePsBean {

    private boolean success;
    private boolean data;

    public boolean isSuccess() {
        return success;
    }

    public boolean isData() {
        return data;
    }
}
