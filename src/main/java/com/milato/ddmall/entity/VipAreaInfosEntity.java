/*
 * Wraps a list of product entries under data. Each DataEntity carries an id and description text,
 * the int amounts price, yjPrice, vipPrice and dadou, stock and limit counts, a sale window as
 * strings, gift and full-cut flags with matching untyped lists, belongsVip, and image paths. Both
 * classes implement Serializable, so a wrapper can go through Java serialization. That works only
 * if every list inside, and every element, is serializable too.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields here or in DataEntity makes earlier serialized copies unreadable.
 */
public class VipAreaInfosEntity  implements Serializable{

    /**
     * Null until setData runs. getData returns this same list, so a caller's changes to it show up
     * here.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static, so an entry holds no hidden reference to the wrapper and can be created or
     * serialized on its own.
     */
    public static class DataEntity implements Serializable {

        private int id;
        private String name;
        private String specification;
        private String unit;
        private String produceDate;
        /**
         * price, yjPrice and vipPrice are int, so no fractional amount fits, and nothing here
         * checks one against another.
         */
        private int price;
        /**
         * left, limit, amount and orderLimit are plain counts; no method here compares them with
         * each other or with sales.
         */
        private int left;
        private int limit;
        private int sales;
        /**
         * startTime, endTime and produceDate stay as strings; nothing here parses or orders them.
         */
        private String startTime;
        private String endTime;
        private int amount;
        /**
         * onSellStatus (int) and onSale (String) are separate fields, and neither setter updates
         * the other.
         */
        private int onSellStatus;
        private String onSale;
        private int yjPrice;
        private int dadou;
        private int orderLimit;
        /**
         * hasGift and hasFullCut are set independently of gifts and fullCuts, so a true flag does
         * not guarantee a non-null list.
         */
        private boolean hasGift;
        private boolean hasFullCut;
        private int belongsVip;
        private int vipPrice;
        private List<String> imagePath;
        /**
         * The element type is open, so Java serialization of the entry throws
         * NotSerializableException unless the list and each element implement Serializable.
         */
        private List<?> gifts;
        private List<?> fullCuts;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setProduceDate(String produceDate) {
            this.produceDate = produceDate;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setOnSellStatus(int onSellStatus) {
            this.onSellStatus = onSellStatus;
        }

        public void setOnSale(String onSale) {
            this.onSale = onSale;
        }

        public void setYjPrice(int yjPrice) {
            this.yjPrice = yjPrice;
        }

        public void setDadou(int dadou) {
            this.dadou = dadou;
        }

        public void setOrderLimit(int orderLimit) {
            this.orderLimit = orderLimit;
        }

        public void setHasGift(boolean hasGift) {
            this.hasGift = hasGift;
        }

        public void setHasFullCut(boolean hasFullCut) {
            this.hasFullCut = hasFullCut;
        }

        public void setBelongsVip(int belongsVip) {
            this.belongsVip = belongsVip;
        }

        public void setVipPrice(int vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setImagePath(List<String> imagePath) {
            this.imagePath = imagePath;
        }

        public void setGifts(List<?> gifts) {
            this.gifts = gifts;
        }

        public void setFullCuts(List<?> fullCuts) {
            this.fullCuts = fullCuts;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnit() {
            return unit;
        }

        public String getProduceDate() {
            return produceDate;
        }

        public int getPrice() {
            return price;
        }

        public int getLeft() {
            return left;
        }

        public int getLimit() {
            return limit;
        }

        public int getSales() {
            return sales;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getAmount() {
            return amount;
        }

        public int getOnSellStatus() {
            return onSellStatus;
        }

        public String getOnSale() {
            return onSale;
        }

        public int getYjPrice() {
            return yjPrice;
        }

        public int getDadou() {
            return dadou;
        }

        public int getOrderLimit() {
            return orderLimit;
        }

        public boolean isHasGift() {
            return hasGift;
        }

        public boolean isHasFullCut() {
            return hasFullCut;
        }

        public int getBelongsVip() {
            return belongsVip;
        }

        public int getVipPrice() {
            return vipPrice;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public List<?> getGifts() {
            return gifts;
        }

        public List<?> getFullCuts() {
            return fullCuts;
        }
    }
}
