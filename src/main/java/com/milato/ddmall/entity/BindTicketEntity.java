/*
 * Holds a status code and a message, readable only, with no setters.
 */
package com.milato.ddmall.entity;

public class BindTicketEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
