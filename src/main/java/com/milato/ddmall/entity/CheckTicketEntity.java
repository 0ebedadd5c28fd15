/*
 * Response holder with a tag, a status and a nested ResultEntity made of checkInCount and
 * dailySignLimit.
 */
package com.milato.ddmall.entity;

public class CheckTicketEntity {


    /**
     * tag : dos
     * result : {"checkInCount":1,"dailySignLimit":500}
     * status : 1
     */

    private String tag;
    private ResultEntity result;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns null until setResult runs.
     */
    public ResultEntity getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Two independent ints; nothing here compares checkInCount with dailySignLimit, so any limit
     * check belongs to the caller.
     */
    public static class ResultEntity {
        /**
         * checkInCount : 1
         * dailySignLimit : 500
         */

        private int checkInCount;
        /**
         * With the sample values, checkInCount 1 and dailySignLimit 500, both are kept exactly as
         * received.
         */
        private int dailySignLimit;

        public void setCheckInCount(int checkInCount) {
            this.checkInCount = checkInCount;
        }

        public void setDailySignLimit(int dailySignLimit) {
            this.dailySignLimit = dailySignLimit;
        }

        public int getCheckInCount() {
            return checkInCount;
        }

        public int getDailySignLimit() {
            return dailySignLimit;
        }
    }
}
