/*
 * A mutable holder of seven String values for the person info page, each with a getter and setter.
 * Unlike the reply types, its setters let code fill it directly without reflection. No setter
 * checks its input, so any field can be null or empty.
 */
package com.milato.ddmall.entity;

/**
 * Local bean for the rows of the person info page.
 */
public class PersonInfoEntity {

    private String shopName;
    private String phone;
    private String addressDetails;
    private String shopCode;
    private String account;
    private String address;
    /**
     * Held as text, not a boolean, so compare it as a string.
     */
    private String vip;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
