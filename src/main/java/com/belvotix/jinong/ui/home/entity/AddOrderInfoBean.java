/*
 * Carries one order's fields, product, spec, counts, prices, address and user, as a mutable bean
 * with one getter and setter per field. Being Serializable with only primitive and String fields,
 * it can be put whole into a Bundle or Intent extra and read back with every value kept. No
 * serialVersionUID is declared, so the JVM derives one from the class shape and adding or removing
 * a field changes it.
 */
package com.belvotix.jinong.ui.home.entity;

import java.io.Serializable;

/** Order draft handed from ChooseShopActivity to CreateOrderActivity. */
public class AddOrderInfoBean implements Serializable {
    /**
     * addrId is an int, while the product identifiers below are Strings, so callers must convert
     * accordingly.
     */
    private int addrId;
    private String area;
    private int count;
    private int integral;
    private int isPost;
    /**
     * The three money fields are doubles, so values are binary approximations; adding 0.1 and 0.2
     * gives 0.30000000000000004, which needs rounding before display.
     */
    private double payAmount;
    private String picture;
    private double price;
    private String productCodeId;
    /**
     * productId, productCodeId and specId are held as Strings and are copied unchanged, with no
     * parsing or checks.
     */
    private String productId;
    private int productType;
    private String specId;
    private String title;
    private double totalAmount;
    /**
     * Integral values are ints, unlike the double money fields, so they hold whole numbers only.
     */
    private int totalIntegral;
    private String userName;

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsPost() {
        return isPost;
    }

    public void setIsPost(int isPost) {
        this.isPost = isPost;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductCodeId() {
        return productCodeId;
    }

    public void setProductCodeId(String productCodeId) {
        this.productCodeId = productCodeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
