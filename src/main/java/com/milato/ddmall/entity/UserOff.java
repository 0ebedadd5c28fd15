package com.milato.ddmall.entity;

/**
 * Discount a new store gets (shown on the new-user dialog).
 */
public class UserOff {

    private double off;

    public double getOff() {
        return off;
    }
}
