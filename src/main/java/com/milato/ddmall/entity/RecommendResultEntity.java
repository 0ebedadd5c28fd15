/*
 * Models one response of the recommendation request: a tag, a status code, a count and a list of
 * DataEntity goods records. Each DataEntity is a flat bean of product facts covering identity, two
 * prices, stock and sales numbers, a start and end time, gift and full-cut flags with their lists,
 * and image paths. Neither class computes or validates anything; values are stored and returned as
 * given. Both are Serializable, so the result can be serialized whole as long as the list contents
 * are serializable too.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 为您推荐接口返回的结果数据
 */

public class RecommendResultEntity implements Serializable {

    private String tag;
    private int status;
    /**
     * Stored apart from data, and nothing here ties it to data.size(), so the two can differ.
     */
    private int count;
    /**
     * Null until setData runs.
     */
    private List<DataEntity> data;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One recommended goods record. Each field has a matching setter and getter, and none of them
     * transforms the value.
     */
    public static class DataEntity implements Serializable {

        private int id;
        private String name;
        private String specification;
        private String unit;
        private String produceDate;
        /**
         * price and yjPrice are separate doubles; neither is derived from the other here.
         */
        private double price;
        /**
         * left, limit, sales, amount and orderLimit are independent ints as delivered; nothing
         * checks how they relate.
         */
        private int left;
        private int limit;
        private int sales;
        /**
         * Start and end times are kept as raw strings, so any parsing or comparison is left to the
         * caller.
         */
        private String startTime;
        private String endTime;
        private int amount;
        private int onSellStatus;
        /**
         * onSale is a String, while onSellStatus is an int.
         */
        private String onSale;
        private double yjPrice;
        private int dadou;
        private int orderLimit;
        /**
         * hasGift and hasFullCut are stored apart from the gifts and fullCuts lists, so a true
         * flag does not by itself mean the matching list is non-empty.
         */
        private boolean hasGift;
        private boolean hasFullCut;
        private List<String> imagePath;
        /**
         * The element type is unknown, so readers get Object and must cast each element.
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

        public void setPrice(double price) {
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

        public void setYjPrice(double yjPrice) {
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

        public double getPrice() {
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

        public double getYjPrice() {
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

        /**
         * Returns the stored list reference, so changes made to it affect this record.
         */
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
