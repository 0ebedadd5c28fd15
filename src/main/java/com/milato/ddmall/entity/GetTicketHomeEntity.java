/*
 * Response holder with a tag, a status and one CouponEntity describing a coupon's name, code,
 * validity window, value, use baseline and check-in figures. All accessors store and return values
 * unchanged, and the nested coupon is null until setCoupon runs.
 */
package com.milato.ddmall.entity;

public class GetTicketHomeEntity {


    /**
     * tag : lastTime
     * coupon : {"name":"代金券","code":"2342","useStart":"2015-10-20 01:06:02","useEnd":"2015-10-18 01:06:02","value":300,"useBaseLine":3000,"checkInCount":20,"dailySignLimit":2000}
     * status : 1
     */

    private String tag;
    private CouponEntity coupon;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Null until setCoupon runs, so read coupon fields only after checking it.
     */
    public CouponEntity getCoupon() {
        return coupon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A single coupon; its dates stay strings and its ints carry no range checks.
     */
    public static class CouponEntity {
        /**
         * name : 代金券
         * code : 2342
         * useStart : 2015-10-20 01:06:02
         * useEnd : 2015-10-18 01:06:02
         * value : 300
         * useBaseLine : 3000
         * checkInCount : 20
         * dailySignLimit : 2000
         */

        private String name;
        private String code;
        /**
         * useStart and useEnd are kept as text; nothing here parses them or checks that the start
         * precedes the end, so any validity check must parse them first.
         */
        private String useStart;
        private String useEnd;
        /**
         * value and useBaseLine are whole ints; with the sample, value 300 and useBaseLine 3000
         * are stored as given, with no unit conversion.
         */
        private int value;
        private int useBaseLine;
        /**
         * checkInCount and dailySignLimit repeat the pair in CheckTicketEntity.ResultEntity and
         * are likewise unchecked.
         */
        private int checkInCount;
        private int dailySignLimit;

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setUseStart(String useStart) {
            this.useStart = useStart;
        }

        public void setUseEnd(String useEnd) {
            this.useEnd = useEnd;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setUseBaseLine(int useBaseLine) {
            this.useBaseLine = useBaseLine;
        }

        public void setCheckInCount(int checkInCount) {
            this.checkInCount = checkInCount;
        }

        public void setDailySignLimit(int dailySignLimit) {
            this.dailySignLimit = dailySignLimit;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getUseStart() {
            return useStart;
        }

        public String getUseEnd() {
            return useEnd;
        }

        public int getValue() {
            return value;
        }

        public int getUseBaseLine() {
            return useBaseLine;
        }

        public int getCheckInCount() {
            return checkInCount;
        }

        public int getDailySignLimit() {
            return dailySignLimit;
        }
    }
}
