/*
 * Holds one page of an order list as a tree: status and total at the top, then each order with its
 * supplier, payment and branch orders. Only a few fields have setters: the order's state,
 * stateInfo and isComment, and the payment state. Those are the only values that can change after
 * the tree is built. Every other field is private with no setter or constructor, so it can only be
 * filled by reflection. Numbers left unset stay 0 and references stay null.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * Page of orders; total counts all orders of the query.
 */
public class OrderEntity {

    private int status;
    private int total;
    /**
     * Nothing initialises this list, so it stays null when the data has none; guard it before
     * iterating.
     */
    private List<DatasEntity> datas;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * One order. state and stateInfo are set locally when the order is cancelled.
     */
    public static class DatasEntity {

        private int id;
        /**
         * An int code shown through stateInfo; change the two together so the number and its text
         * never disagree.
         */
        private int state;
        private String stateInfo;
        private boolean isComment;
        private int orderType;
        /**
         * Held as a double, so adding amounts can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double sum;
        private String createdAt;
        private int dadou;
        private int dadouCommon;
        /**
         * An int, not a boolean, so test it against a number.
         */
        private int isBcOrder;
        private boolean giftFlag;
        private SupplierInfoBean supplierInfo;
        private PayInfoBean payInfo;
        /**
         * One order can carry several branch orders, each with its own take code, state text and
         * refund.
         */
        private List<BranchOrdersBean> branchOrders;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStateInfo() {
            return stateInfo;
        }

        public void setStateInfo(String stateInfo) {
            this.stateInfo = stateInfo;
        }

        /**
         * The doubled prefix comes from the field name isComment.
         */
        public boolean isIsComment() {
            return isComment;
        }

        public void setIsComment(boolean isComment) {
            this.isComment = isComment;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getSum() {
            return sum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getDadou() {
            return dadou;
        }

        public int getDadouCommon() {
            return dadouCommon;
        }

        public int getIsBcOrder() {
            return isBcOrder;
        }

        public boolean isGiftFlag() {
            return giftFlag;
        }

        public SupplierInfoBean getSupplierInfo() {
            return supplierInfo;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public List<BranchOrdersBean> getBranchOrders() {
            return branchOrders;
        }

        public static class SupplierInfoBean {

            private String supplierName;

            public String getSupplierName() {
                return supplierName;
            }
        }

        public static class PayInfoBean {

            private int payType;
            private int state;
            /**
             * A long, unlike the int payType and state beside it.
             */
            private long ttl;

            public int getPayType() {
                return payType;
            }

            public int getState() {
                return state;
            }

            /**
             * Changes only the payment state; the order state above is a separate field with its
             * own setter.
             */
            public void setState(int state) {
                this.state = state;
            }

            public long getTtl() {
                return ttl;
            }
        }

        /**
         * refundState 1 refunding, 10 refunded.
         */
        public static class BranchOrdersBean {

            private String takeCode;
            private String stateInfo;
            private int refundState;
            /**
             * Amount refunded for this branch, read together with refundState.
             */
            private double refund;

            public String getTakeCode() {
                return takeCode;
            }

            public String getStateInfo() {
                return stateInfo;
            }

            public int getRefundState() {
                return refundState;
            }

            public double getRefund() {
                return refund;
            }
        }
    }
}
