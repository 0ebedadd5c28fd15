/*
 * Holds a page of VIP experience records: a status, a total count and a list of orders, each with
 * an order time, an order id, an isBcOrder flag and the two amounts vipExperience and
 * vipExperienceCommon.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class ExperienceEntity {

    private int status;
    private int count;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String orderTime;
        /**
         * The order id is a String, so compare it with equals rather than ==.
         */
        private String storeGoodsOrderId;
        private int isBcOrder;
        private int vipExperience;
        private int vipExperienceCommon;

        public String getOrderTime() {
            return orderTime;
        }

        public String getStoreGoodsOrderId() {
            return storeGoodsOrderId;
        }

        public int getIsBcOrder() {
            return isBcOrder;
        }

        public int getVipExperience() {
            return vipExperience;
        }

        public int getVipExperienceCommon() {
            return vipExperienceCommon;
        }
    }
}
