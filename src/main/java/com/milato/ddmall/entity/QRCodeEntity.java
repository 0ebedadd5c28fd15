package com.milato.ddmall.entity;

/**
 * Reply of getQRCode: data is the address of the store's QR code image.
 */
public class QRCodeEntity {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
