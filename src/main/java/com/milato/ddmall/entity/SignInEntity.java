/*
 * Read-only reply with a status, an integer amount and a message text, all filled by reflection.
 */
package com.milato.ddmall.entity;

public class SignInEntity {

    private int status;
    private int amount;
    private String message;

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public String getMessage() {
        return message;
    }
}
