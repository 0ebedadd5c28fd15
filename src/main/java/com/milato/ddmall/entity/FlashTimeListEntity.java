/*
 * Flash sale time slots: a status, the server time and a list of slots, each with an id, a title,
 * and start and end times kept as strings.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * time is the server time in milliseconds.
 */
public class FlashTimeListEntity {

    private int status;
    /**
     * long because a millisecond count passes the int limit of 2147483647 after about 24.8 days.
     */
    private long time;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String title;
        private String startTime;
        private String endTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
