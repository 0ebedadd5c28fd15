package com.milato.ddmall.entity;

/**
 * Common reply envelope: status 1 means success, count is the total for paged lists, and data
 * holds the typed payload.
 */
public class ResponseEntity<T> {

    private int status;
    private String message;
    private String tag;
    private int count;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }

    public T getData() {
        return data;
    }
}
