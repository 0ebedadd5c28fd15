/*
 * Carries one supplier promotion: a time window and a type as text, an id and title, PC and app
 * images and colours, a first pair firLimitMoney/firCutMoney, cut tiers as CutMoneyArrayBean, and
 * goods lists. No logic runs here. Every accessor passes its field through unchanged, and the
 * times stay as received strings with no parsing.
 */
package com.milato.ddmall.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierPromotionEntity {

    private String startTime;
    private String endTime;
    private String image;
    private String promotionType;
    private int id;
    private String title;
    private double firLimitMoney;
    private double firCutMoney;
    private String pcImage;
    private String appImage;
    private String pcColor;
    private String appColor;
    /**
     * Holds ids only, while fullCutGood and FullGiftOnSellGoods hold full GoodsDataEntity objects.
     */
    private List<Integer> onSellGoodIds;
    private List<CutMoneyArrayBean> cutMoneyArray;
    private List<GoodsDataEntity> fullCutGood;
    /**
     * Starts with a capital F. Under Gson's default naming the field name is the JSON key, so
     * renaming it changes which key fills it; the getter and setter names do not affect that.
     */
    private List<GoodsDataEntity> FullGiftOnSellGoods;

    /**
     * This top-level amount is separate from each tier's value, which CutMoneyArrayBean keeps in
     * limitMoneyX.
     */
    private double limitMoney;

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    public List<GoodsDataEntity> getFullGiftOnSellGoods() {
        return FullGiftOnSellGoods;
    }

    public void setFullGiftOnSellGoods(List<GoodsDataEntity> fullGiftOnSellGoods) {
        FullGiftOnSellGoods = fullGiftOnSellGoods;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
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

    public double getFirLimitMoney() {
        return firLimitMoney;
    }

    public void setFirLimitMoney(double firLimitMoney) {
        this.firLimitMoney = firLimitMoney;
    }

    public double getFirCutMoney() {
        return firCutMoney;
    }

    public void setFirCutMoney(double firCutMoney) {
        this.firCutMoney = firCutMoney;
    }

    public String getPcImage() {
        return pcImage;
    }

    public void setPcImage(String pcImage) {
        this.pcImage = pcImage;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getPcColor() {
        return pcColor;
    }

    public void setPcColor(String pcColor) {
        this.pcColor = pcColor;
    }

    public String getAppColor() {
        return appColor;
    }

    public void setAppColor(String appColor) {
        this.appColor = appColor;
    }

    public List<GoodsDataEntity> getFullCutGood() {
        return fullCutGood;
    }

    public void setFullCutGood(List<GoodsDataEntity> fullCutGood) {
        this.fullCutGood = fullCutGood;
    }

    public List<Integer> getOnSellGoodIds() {
        return onSellGoodIds;
    }

    public void setOnSellGoodIds(List<Integer> onSellGoodIds) {
        this.onSellGoodIds = onSellGoodIds;
    }

    public List<CutMoneyArrayBean> getCutMoneyArray() {
        return cutMoneyArray;
    }

    public void setCutMoneyArray(List<CutMoneyArrayBean> cutMoneyArray) {
        this.cutMoneyArray = cutMoneyArray;
    }

    /**
     * Static, so each tier object can be built without an enclosing promotion.
     */
    public static class CutMoneyArrayBean {
        /**
         * cutMoney : 40
         * limitMoney : 50
         */

        private double cutMoney;
        /**
         * Maps the JSON key limitMoney onto limitMoneyX, so the Java name can change without
         * changing the key. A second field in this class claiming limitMoney would make Gson
         * reject the class.
         */
        @SerializedName("limitMoney")
        private double limitMoneyX;

        public double getLimitMoneyX() {
            return limitMoneyX;
        }

        public void setLimitMoneyX(double limitMoneyX) {
            this.limitMoneyX = limitMoneyX;
        }

        public double getCutMoney() {
            return cutMoney;
        }

        public void setCutMoney(double cutMoney) {
            this.cutMoney = cutMoney;
        }
    }

}
