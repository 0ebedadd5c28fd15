/*
 * Full-gift group record with a title, a money threshold, a count, an app image and colour, and
 * its on-sale goods list; only the colour getter transforms its value.
 */
package com.milato.ddmall.entity;

import android.text.TextUtils;

import java.util.List;

/***
 * 指定满赠商品
 */
public class FullGiftAssignGoodsEntity {


    /**
     * id : 12
     * title : 满挥洒发斯蒂芬
     * limitMoney : 50
     * FullGiftOnSellGoods : [{"id":20,"goodsCount":1,"goodsName":"123","goodsPrices":"123","heat":1}]
     */
    private String appImage;
    private String appColor;
    private int id;
    private String title;
    /**
     * limitMoney is a double, so sums and comparisons carry binary rounding; the sample's 50 is
     * stored as 50.0.
     */
    private double limitMoney;
    private int count;
    private List<GoodsDataEntity> FullGiftOnSellGoods;

    /**
     * A null or empty colour gives the default "#fe5b29"; otherwise "#" is prefixed, so a stored
     * "ff0000" reads as "#ff0000" and the setter expects no leading "#".
     */
    public String getAppColor() {
        return TextUtils.isEmpty(appColor) ? "#fe5b29" : "#"+appColor;
    }

    public void setAppColor(String appColor) {
        this.appColor = appColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; null until
     * set.
     */
    public List<GoodsDataEntity> getFullGiftOnSellGoods() {
        return FullGiftOnSellGoods;
    }

    public void setFullGiftOnSellGoods(List<GoodsDataEntity> FullGiftOnSellGoods) {
        this.FullGiftOnSellGoods = FullGiftOnSellGoods;
    }


    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
