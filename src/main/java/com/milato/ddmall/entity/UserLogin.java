/*
 * Read-only reply with a status code and a token string.
 */
package com.milato.ddmall.entity;

public class UserLogin {

    private int status;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
