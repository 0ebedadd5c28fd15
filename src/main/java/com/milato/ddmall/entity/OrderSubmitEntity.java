/*
 * Carries the reply to an order submission. The fields are a status code, order id, order sum, an
 * off amount, tag and message, a quickOrder string, a total amount, an isEqualFrontMoney flag, and
 * a nested BaseInfoBean with address, store name and phone number. Both classes are Serializable,
 * so the whole reply can go through Java serialization together. The getters of BaseInfoBean
 * replace empty values with placeholder text.
 */
package com.milato.ddmall.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 提交订单返回
 */

public class OrderSubmitEntity implements Serializable{

    private int status;
    private int orderId;
    private double orderSum;
    private double off;
    private String tag;
    /**
     * Starts as "" rather than null, so getMessage returns a non-null string until
     * setMessage(null) is called.
     */
    private String message = "";
    /**
     * Null until setBaseInfo runs, so getBaseInfo can return null.
     */
    private BaseInfoBean baseInfo;

    private boolean isEqualFrontMoney;

    private String quickOrder;

    /**
     * An int, while orderSum and off are doubles.
     */
    private int totalAmount;


    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isEqualFrontMoney() {
        return isEqualFrontMoney;
    }

    public void setIsEqualFrontMoney(boolean isEqualFrontMoney) {
        this.isEqualFrontMoney = isEqualFrontMoney;
    }


    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuickOrder(String quickOrder) {
        this.quickOrder = quickOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSum(double orderSum) {
        this.orderSum = orderSum;
    }

    public void setOff(double off) {
        this.off = off;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getQuickOrder() {
        return quickOrder;
    }

    public int getStatus() {
        return status;
    }

    public int getOrderId() {
        return orderId;
    }

    public double getOrderSum() {
        return orderSum;
    }

    public double getOff() {
        return off;
    }

    public String getTag() {
        return tag;
    }
    /**
     * Holds the delivery details shown with the order; every getter falls back to a placeholder.
     */
    public static class BaseInfoBean implements Serializable{

        private String address;
        private String storeName;
        private String phoneNum;

        public String getAddress() {
            // A null or empty address returns "暂无收货地址" instead.
            return TextUtils.isEmpty(address)? "暂无收货地址":address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStoreName() {
            // A null or empty store name, and below a null or empty phone number, both return
            // "暂无". These getters never return null or empty, so emptiness can't be detected
            // through them.
            return TextUtils.isEmpty(storeName)? "暂无":storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPhoneNum() {
            return TextUtils.isEmpty(phoneNum)? "暂无":phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
