package com.milato.ddmall.entity;

/**
 * Error body read from a 401 reply; code -26 means the session has expired.
 */
public class BaseResponseEntity {

    private int code;

    public int getCode() {
        return code;
    }
}
