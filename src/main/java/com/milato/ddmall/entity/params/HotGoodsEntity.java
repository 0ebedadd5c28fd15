/*
 * Read-only reply with a tag text and a data object holding two goods lists, hot and recommend.
 */
package com.milato.ddmall.entity.params;

import com.milato.ddmall.entity.GoodsDataEntity;

import java.util.List;

/**
 * Rank of a catalog; tag is "success" when data is there.
 */
public class HotGoodsEntity {

    private String tag;
    /**
     * Check for null before reading hot or recommend; either list may also be null on its own.
     */
    private DataEntity data;

    public String getTag() {
        return tag;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<GoodsDataEntity> hot;
        private List<GoodsDataEntity> recommend;

        public List<GoodsDataEntity> getHot() {
            return hot;
        }

        public List<GoodsDataEntity> getRecommend() {
            return recommend;
        }
    }
}
