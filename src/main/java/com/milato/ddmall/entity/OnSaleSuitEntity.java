package com.milato.ddmall.entity;

import java.util.List;

/**
 * GET /v1/goods/packageInfo/{id}: the packages (优惠组合) that hold one goods item. A package is
 * itself a goods item (id) with its price, the price of its parts (yjPrice) and its parts.
 */
public class OnSaleSuitEntity {
    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private double price;
        private double yjPrice;
        private List<OnSaleSuitModel> goods;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public double getYjPrice() {
            return yjPrice;
        }

        public List<OnSaleSuitModel> getGoods() {
            return goods;
        }
    }
}
