/*
 * Holds one shipping address as plain fields (numeric id, recipient, phone, full address text),
 * each with its own getter and setter; nothing is validated, so unset strings stay null and addrId
 * stays 0.
 */
package com.belvotix.jinong.ui.home.event;

public class ChooseShippingAddressEvent {
    private int addrId;
    private String recipient;
    private String phone;
    private String completeAddr;

    public int getAddrId() {
        return addrId;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompleteAddr() {
        return completeAddr;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCompleteAddr(String completeAddr) {
        this.completeAddr = completeAddr;
    }
}
