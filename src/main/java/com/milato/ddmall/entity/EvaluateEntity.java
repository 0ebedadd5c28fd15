package com.milato.ddmall.entity;

/**
 * dadou is the number of beans the comment earned.
 */
public class EvaluateEntity {

    private int status;
    private int dadou;

    public int getStatus() {
        return status;
    }

    public int getDadou() {
        return dadou;
    }
}
