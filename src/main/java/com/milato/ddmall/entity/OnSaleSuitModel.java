/*
 * Holds one package part from the reply plus four fields filled locally: a row code and the suit
 * id, price and yjPrice. The local fields are transient, so Gson and Java serialization both skip
 * them. After parsing they read 0 or 0.0 until their setters run, and a serialized copy loses
 * them.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * One goods row of a package (优惠组合) as GET /v1/goods/packageInfo/{id} sends it; the suit
 * fields and the row code (isHeadFoot) are set by OnSaleSuitActivity for OnSaleAdapter.
 */
public class OnSaleSuitModel {
    private String name;
    private String specification;
    private List<String> imagePath;
    private double price;
    private int amount;
    private String produceDate;
    /**
     * Row code for the adapter; it is 0 after parsing, so a row that never gets a code set reads
     * as code 0.
     */
    private transient int isHeadFoot;
    private transient int suitId;
    private transient double suitPrice;
    private transient double suitYjPrice;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public double getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public int getIsHeadFoot() {
        return isHeadFoot;
    }

    public void setIsHeadFoot(int isHeadFoot) {
        this.isHeadFoot = isHeadFoot;
    }

    public int getSuitId() {
        return suitId;
    }

    public void setSuitId(int suitId) {
        this.suitId = suitId;
    }

    public double getSuitPrice() {
        return suitPrice;
    }

    public void setSuitPrice(double suitPrice) {
        this.suitPrice = suitPrice;
    }

    public double getSuitYjPrice() {
        return suitYjPrice;
    }

    public void setSuitYjPrice(double suitYjPrice) {
        this.suitYjPrice = suitYjPrice;
    }
}
