/*
 * Response holder for a coupon list: tag, status, a list-level usable flag and the
 * CouponCodesEntity list. Each coupon carries the payload fields plus two booleans, isChecked and
 * isUsable. Neither boolean is in the sample, and both default to false until their setters run.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class GetTicketListEntity {


    /**
     * tag : recon
     * usable : true
     * couponCodes : [{"name":"代金券","code":"2342","state":1,"value":300,"useStart":"2015-10-20 01:06:02","useEnd":"2015-10-18 01:06:02","useBaseLine":3000}]
     * status : 1
     */

    private String tag;
    /**
     * List-level flag, separate from each coupon's isUsable; setting one never changes the other.
     */
    private boolean usable;
    private int status;
    private List<CouponCodesEntity> couponCodes;
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCouponCodes(List<CouponCodesEntity> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUsable() {
        return usable;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so edits made through it, such as toggling isChecked, change
     * this object; null until set.
     */
    public List<CouponCodesEntity> getCouponCodes() {
        return couponCodes;
    }

    /**
     * One coupon entry; the payload fields are stored unchanged, and state is an int with no range
     * check.
     */
    public static class CouponCodesEntity {
        /**
         * name : 代金券
         * code : 2342
         * state : 1
         * value : 300
         * useStart : 2015-10-20 01:06:02
         * useEnd : 2015-10-18 01:06:02
         * useBaseLine : 3000
         */

        private String name;
        private String code;
        private int state;
        private int value;
        /**
         * useStart and useEnd stay text and are never compared here.
         */
        private String useStart;
        private String useEnd;
        private int useBaseLine;
        /**
         * Selection mark, false by default; nothing here keeps only one coupon checked, so
         * exclusive selection must be enforced by the caller.
         */
        private boolean isChecked;//标记是否选中

        public boolean isUsable() {
            return isUsable;
        }

        public void setIsUsable(boolean isUsable) {
            this.isUsable = isUsable;
        }

        /**
         * Declared after its accessors, which Java allows; like isChecked it starts false and
         * changes only through setIsUsable.
         */
        private boolean isUsable;//标记是否可用

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setUseStart(String useStart) {
            this.useStart = useStart;
        }

        public void setUseEnd(String useEnd) {
            this.useEnd = useEnd;
        }

        public void setUseBaseLine(int useBaseLine) {
            this.useBaseLine = useBaseLine;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getState() {
            return state;
        }

        public int getValue() {
            return value;
        }

        public String getUseStart() {
            return useStart;
        }

        public String getUseEnd() {
            return useEnd;
        }

        public int getUseBaseLine() {
            return useBaseLine;
        }
    }
}
