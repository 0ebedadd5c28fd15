package com.milato.ddmall.entity;

import java.util.List;

/**
 * Viewed goods grouped by day (date is yyyy-MM-dd); count is the number of days.
 */
public class BrowsingHistoryListEntity {

    private int status;
    private int count;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        private List<GoodsDataEntity> value;

        public String getDate() {
            return date;
        }

        public List<GoodsDataEntity> getValue() {
            return value;
        }
    }
}
