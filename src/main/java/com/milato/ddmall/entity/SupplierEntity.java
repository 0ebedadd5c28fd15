/*
 * Read-only supplier data. The name-only constructor builds an entry whose other fields stay 0 or
 * null.
 */
package com.milato.ddmall.entity;

/**
 * score and dvSum (minimum order for delivery) come as text.
 */
public class SupplierEntity {

    private int id;
    private String name;
    private String phone;
    /**
     * Held as text, so parse before comparing; Double.parseDouble throws NumberFormatException on
     * a blank or non-numeric string.
     */
    private String score;
    private String dvSum;
    private String appImage;

    public SupplierEntity(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getScore() {
        return score;
    }

    public String getDvSum() {
        return dvSum;
    }

    public String getAppImage() {
        return appImage;
    }
}
