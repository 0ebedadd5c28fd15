/*
 * Holds a status, the cart's goods and the full-gift rules. Each rule pairs an id with limitMoney,
 * a money threshold kept as a double. All fields are read-only, so each list stays null unless
 * filled by reflection.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class CartListEntity {

    private int status;
    private List<GoodsDataEntity> data;
    private List<FullGiftInfoEntity> fullGiftInfo;

    public int getStatus() {
        return status;
    }

    public List<GoodsDataEntity> getData() {
        return data;
    }

    public List<FullGiftInfoEntity> getFullGiftInfo() {
        return fullGiftInfo;
    }

    public static class FullGiftInfoEntity {

        private int id;
        private double limitMoney;

        public int getId() {
            return id;
        }

        public double getLimitMoney() {
            return limitMoney;
        }
    }
}
