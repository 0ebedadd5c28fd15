/*
 * Describes one goods item on sale: its id, name, number, price and time. It can also repeat the
 * data of the suit it belongs to, namely the suit id, suit count, and old and new suit prices. One
 * constructor fills the goods fields only and another fills goods and suit fields together.
 * headFoot is separate and is set only through its setter.
 */
package com.milato.ddmall.entity;

public class OnsaleModel {
    private int goodsId;
    private String goodsName;
    /**
     * goodsNum is kept as a String, unlike the numeric goodsId.
     */
    private String goodsNum;
    private double goodsPrice;
    private String goodsTime;

    private double oldsuitPrice;
    private double newsuitPrice;
    private int suitId;
    private int suitCount;

    /**
     * Neither argument constructor sets this, so it stays 0 until setHeadFoot is called.
     */
    private int headFoot;

    public int getHeadFoot() {
        return headFoot;
    }

    public void setHeadFoot(int headFoot) {
        this.headFoot = headFoot;
    }

    /**
     * Leaves every field at its default value: 0, 0.0 or null.
     */
    public OnsaleModel() {
    }

    /**
     * Fills both goods and suit fields; headFoot still stays 0.
     */
    public OnsaleModel(int goodsId, String goodsName, String goodsNum, double goodsPrice, String goodsTime, double oldsuitPrice, double newsuitPrice, int suitId, int suitCount) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsTime = goodsTime;
        this.oldsuitPrice = oldsuitPrice;
        this.newsuitPrice = newsuitPrice;
        this.suitId = suitId;
        this.suitCount = suitCount;
    }

    /**
     * Fills goods fields only, so oldsuitPrice and newsuitPrice stay 0.0 and suitId and suitCount
     * stay 0.
     */
    public OnsaleModel(int goodsId, String goodsName, String goodsNum, double goodsPrice, String goodsTime) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.goodsPrice = goodsPrice;
        this.goodsTime = goodsTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTime() {
        return goodsTime;
    }

    public void setGoodsTime(String goodsTime) {
        this.goodsTime = goodsTime;
    }

    public double getOldsuitPrice() {
        return oldsuitPrice;
    }

    public void setOldsuitPrice(double oldsuitPrice) {
        this.oldsuitPrice = oldsuitPrice;
    }

    public double getNewsuitPrice() {
        return newsuitPrice;
    }

    public void setNewsuitPrice(double newsuitPrice) {
        this.newsuitPrice = newsuitPrice;
    }

    public int getSuitId() {
        return suitId;
    }

    public void setSuitId(int suitId) {
        this.suitId = suitId;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }

    @Override
    public String toString() {
        // Prints goods and suit fields but leaves out headFoot, and labels the output
        // "OnSaleModel".
        return "OnSaleModel{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNum='" + goodsNum + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsTime='" + goodsTime + '\'' +
                ", oldsuitPrice=" + oldsuitPrice +
                ", newsuitPrice=" + newsuitPrice +
                ", suitId=" + suitId +
                ", suitCount=" + suitCount +
                '}';
    }



}
