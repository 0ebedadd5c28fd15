/*
 * Holds a status and a list of brand entries. The outer fields have no setters, while each
 * DataEntity has setters, so entries can also be built or changed in code. data stays null until
 * something fills it.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class BrandOfferPopupEntity {

    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String brandName;
        private int brandCityId;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getBrandCityId() {
            return brandCityId;
        }

        public void setBrandCityId(int brandCityId) {
            this.brandCityId = brandCityId;
        }
    }
}
