/*
 * Serializable holder for a first-login flag, an order count, an isOld code, a status and a tag,
 * all stored as given.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

/***
 * 店铺第一次登陆的实体
 */
public class HomeNewStoreInfo implements Serializable {


    /**
     * isFirstLogin : true
     * orderTimes : 1
     * isOld : 3
     * status : 1
     * tag : lastTime
     */

    private boolean isFirstLogin;
    private int orderTimes;
    /**
     * isOld is an int code, not a boolean, and can hold values beyond 0 and 1, such as the
     * sample's 3.
     */
    private int isOld;
    private int status;
    private String tag;


    /**
     * The getter is named isIsFirstLogin and the setter setIsFirstLogin, both after the field
     * isFirstLogin; it is false until set.
     */
    public boolean isIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
