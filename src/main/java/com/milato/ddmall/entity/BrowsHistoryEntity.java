/*
 * One row of a grouped list: goods data, a row type compared with the constants below, and the
 * group's date text.
 */
package com.milato.ddmall.entity;

/**
 * 浏览历史
 */
public class BrowsHistoryEntity {
    /**
     * Values for type; an unset type is 0 and matches neither constant.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * goodsData : {"id":17,"goodsCount":5,"goodsName":"全是","goodsPrices":"48.7","heat":30}
     * type :
     * buyData : 01.12
     */

    private GoodsDataEntity goodsData;
    private int type;
    //分组时间
    private String buyData;

    public GoodsDataEntity getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(GoodsDataEntity goodsData) {
        this.goodsData = goodsData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuyData() {
        return buyData;
    }

    public void setBuyData(String buyData) {
        this.buyData = buyData;
    }
}
