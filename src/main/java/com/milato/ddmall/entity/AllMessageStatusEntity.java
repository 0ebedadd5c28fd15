/*
 * Holds per-category message switches and a quiet-hours window; the switches are stored as ints
 * but read back as booleans.
 */
package com.milato.ddmall.entity;

public class AllMessageStatusEntity {
    /**
     * 是否接受信息
     * 0： 不接受
     * 1： 接受
     */
    private int orderSwitch;
    private int noticeSwitch;
    private int activitySwitch;
    private int systemSwitch;
    private String offStartTime;//免打扰开始时间
    private String offEndTime;//免打扰结束时间

    /**
     * True only for exactly 1: values of 0, 2 or -1 all read as false, and the same rule holds for
     * the other three switch getters.
     */
    public boolean getOrderSwitch() {
        return orderSwitch == 1;
    }

    /**
     * Takes an int, not a boolean, so writing back a getter result needs 1 or 0.
     */
    public void setOrderSwitch(int orderSwitch) {
        this.orderSwitch = orderSwitch;
    }


    public boolean getNoticeSwitch() {
        return noticeSwitch == 1;
    }

    public void setNoticeSwitch(int noticeSwitch) {
        this.noticeSwitch = noticeSwitch;
    }

    public boolean getActivitySwitch() {
        return activitySwitch == 1;
    }

    public void setActivitySwitch(int activitySwitch) {
        this.activitySwitch = activitySwitch;
    }

    public boolean getSystemSwitch() {
        return systemSwitch == 1;
    }

    public void setSystemSwitch(int systemSwitch) {
        this.systemSwitch = systemSwitch;
    }

    public String getOffStartTime() {
        return offStartTime;
    }

    public void setOffStartTime(String offStartTime) {
        this.offStartTime = offStartTime;
    }

    public String getOffEndTime() {
        return offEndTime;
    }

    public void setOffEndTime(String offEndTime) {
        this.offEndTime = offEndTime;
    }
}
