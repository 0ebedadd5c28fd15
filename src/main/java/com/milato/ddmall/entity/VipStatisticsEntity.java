/*
 * Serializable container with a status code, a tag and a nested DataBean holding five double rates
 * and two int goods counts. Every field is plain state behind a getter and setter pair: nothing is
 * validated or derived, so each value is exactly what a caller or a deserializer put there, and
 * unset ones stay 0, 0.0 or null.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

public class VipStatisticsEntity implements Serializable {

    private int status;
    private String tag;
    private DataBean data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable on its own: Java serialization of a VipStatisticsEntity whose data
     * field is non-null would throw NotSerializableException if this nested class did not
     * implement Serializable.
     */
    public static class DataBean implements Serializable{

        private double rateStore;
        private double rateProfit;// "利润",
        private double rateIncrease;
        private double rateVipGoods;// "VIP商品",
        private double rateCanVipGoods;// "可成为VIP的商品",
        /**
         * The counts are kept apart from the rates; no code here derives a rate from them or
         * checks that vipGoodsCounts stays within goodsCounts.
         */
        private int goodsCounts;
        private int vipGoodsCounts;// "VIP商品"

        public double getRateStore() {
            return rateStore;
        }

        public void setRateStore(double rateStore) {
            this.rateStore = rateStore;
        }

        public double getRateProfit() {
            return rateProfit;
        }

        public void setRateProfit(double rateProfit) {
            this.rateProfit = rateProfit;
        }

        public double getRateIncrease() {
            return rateIncrease;
        }

        public void setRateIncrease(double rateIncrease) {
            this.rateIncrease = rateIncrease;
        }

        public double getRateVipGoods() {
            return rateVipGoods;
        }

        public void setRateVipGoods(double rateVipGoods) {
            this.rateVipGoods = rateVipGoods;
        }

        public double getRateCanVipGoods() {
            return rateCanVipGoods;
        }

        public void setRateCanVipGoods(double rateCanVipGoods) {
            this.rateCanVipGoods = rateCanVipGoods;
        }

        public int getGoodsCounts() {
            return goodsCounts;
        }

        public void setGoodsCounts(int goodsCounts) {
            this.goodsCounts = goodsCounts;
        }

        public int getVipGoodsCounts() {
            return vipGoodsCounts;
        }

        public void setVipGoodsCounts(int vipGoodsCounts) {
            this.vipGoodsCounts = vipGoodsCounts;
        }
    }
}
