/*
 * Carries an order id and pay type for a payment; the constructor fixes payFrom to "app", and
 * within this class only setPayFrom can change it afterwards.
 */
package com.milato.ddmall.entity.params;

public class PaymentParams {

    private String orderId;
    private String payFrom;
    private int payType;

    public PaymentParams(String orderId,int payType){
        this.orderId = orderId;
        this.payFrom = "app";
        this.payType = payType;

    }
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
