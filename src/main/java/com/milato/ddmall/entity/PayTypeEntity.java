/*
 * Holds three on/off flags for the app's payment methods, read through is-prefixed getters. Each
 * is false until its setter runs, so a method whose flag is never set stays off.
 */
package com.milato.ddmall.entity;

/**
 * 支付方式集
 */
public class PayTypeEntity {


    /**
     * APPAliPay      是否激活支付宝支付
     * APPWeChatPay   是否激活微信支付
     * APPYfPay       是否激活壹付通支付
     */

    private boolean APPAliPay;
    private boolean APPWeChatPay;
    private boolean APPYfPay;

    public boolean isAPPAliPay() {
        return APPAliPay;
    }

    public void setAPPAliPay(boolean APPAliPay) {
        this.APPAliPay = APPAliPay;
    }

    public boolean isAPPWeChatPay() {
        return APPWeChatPay;
    }

    public void setAPPWeChatPay(boolean APPWeChatPay) {
        this.APPWeChatPay = APPWeChatPay;
    }

    public boolean isAPPYfPay() {
        return APPYfPay;
    }

    public void setAPPYfPay(boolean APPYfPay) {
        this.APPYfPay = APPYfPay;
    }
}
