/*
 * Holds a status and a list of red bags, each with its value, use threshold, supplier, validity,
 * state and quantities. Only state, isGet and leftQuantity have setters, so these three are the
 * values that can change after the list is built. Every other field is private with no setter, so
 * it is filled only by reflection. Numbers left unset stay 0 and references stay null.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class RedbagEntity {

    private int status;
    /**
     * Nothing initialises this list, so it stays null when the data has none.
     */
    private List<RedGiftsEntity> redGifts;

    public int getStatus() {
        return status;
    }

    public List<RedGiftsEntity> getRedGifts() {
        return redGifts;
    }

    /**
     * A red bag. state 0 can be taken, 1 taken, -1 gone, -99 ended; supplierName null means
     * self-operated goods only; lifeTime is in days from taking it.
     */
    public static class RedGiftsEntity {

        private int id;
        private String name;
        /**
         * A double, while useBaseLine is an int.
         */
        private double value;
        /**
         * A whole-number threshold. Comparing an order total with it mixes double and int: a total
         * of 99.5 against a baseline of 100 falls short, and 100.0 meets it.
         */
        private int useBaseLine;
        private String supplierName;
        /**
         * Start and end are kept as raw text; parse them before comparing dates.
         */
        private String useStart;
        private String useEnd;
        private int lifeTime;
        private int state;
        private String useStoreGoodsOrder;
        private boolean isNew;
        private boolean isGet;
        private boolean canGet;
        private int quantity;
        /**
         * Counts down separately from quantity, which has no setter and stays as given.
         */
        private int leftQuantity;
        private boolean hasRedPackage;

        /**
         * Local: chosen in the cart.
         */
        private boolean checked;

        /**
         * Local: the order reaches useBaseLine.
         */
        private boolean content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }

        public int getUseBaseLine() {
            return useBaseLine;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getUseStart() {
            return useStart;
        }

        public String getUseEnd() {
            return useEnd;
        }

        public int getLifeTime() {
            return lifeTime;
        }

        public int getState() {
            return state;
        }

        /**
         * Update state, isGet and leftQuantity together so the three describe the same bag.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getUseStoreGoodsOrder() {
            return useStoreGoodsOrder;
        }

        public boolean getIsNew() {
            return isNew;
        }

        public boolean isGet() {
            return isGet;
        }

        /**
         * The setter name follows the field isGet, while the getter is plain isGet.
         */
        public void setIsGet(boolean isGet) {
            this.isGet = isGet;
        }

        public boolean isCanGet() {
            return canGet;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getLeftQuantity() {
            return leftQuantity;
        }

        public void setLeftQuantity(int leftQuantity) {
            this.leftQuantity = leftQuantity;
        }

        public boolean isHasRedPackage() {
            return hasRedPackage;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isContent() {
            return content;
        }
    }
}
