/*
 * Holds the reply for one order's detail as a read-only tree. It has a status, then the order with
 * its supplier, payment, branch orders and goods lines, and under each line the gift goods of its
 * full-gift offers. No type here has a setter or constructor, so values arrive only through Gson,
 * the library the @SerializedName annotations show in use. The nested types are static because
 * Gson cannot build non-static inner classes without an outer instance. The inner OrderEntity is a
 * different type from the top-level OrderEntity, so code using both must qualify one of them.
 */
package com.milato.ddmall.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfoEntity {

    /**
     * A missing status reads as 0, the int default, the same as a real 0.
     */
    private int status;
    /**
     * Stays null when the reply has no order object, so guard it before use.
     */
    private OrderEntity order;

    public int getStatus() {
        return status;
    }

    public OrderEntity getOrder() {
        return order;
    }

    /**
     * Order detail. payType 1 is cash on delivery; ttl is the seconds left to pay.
     */
    public static class OrderEntity {

        private int id;
        /**
         * Kept as the raw text of the reply; parse it where a date value is needed.
         */
        private String createdAt;
        private int state;
        private String stateInfo;
        private int orderType;
        private boolean isComment;
        private boolean giftFlag;
        private int dadou;
        private int dadouCommon;
        private int isBcOrder;
        /**
         * Total of the whole order; each branch order also carries its own sum, originalSum and
         * off.
         */
        private double sum;
        private String courierName;
        private String courierPhoneNum;
        private String phoneNum;
        private String maintainerName;
        private String message;
        private String freightDescp;
        /**
         * The six order-level discount amounts run from here to redGiftOff. BranchOrdersBean
         * repeats fullCutOff, fullDiscountOff, dadouOff, dadouUseOff, couponCodeOff and redGiftOff
         * for each branch, plus an off of its own.
         */
        private double fullCutOff;
        private double fullDiscountOff;
        private double dadouOff;
        private double dadouUseOff;
        private double couponCodeOff;
        private double redGiftOff;
        /**
         * Plain supplier name at order level, while supplierInfo below carries only the supplier
         * type.
         */
        private String supplierName;
        private String storeAddress;
        private String storeName;
        private String storePhoneNum;
        private SupplierInfoBean supplierInfo;

        /**
         * The JSON key stays payInfo while the Java field is payInfoBean. The field can be renamed
         * freely, but changing the annotation value breaks the mapping.
         */
        @SerializedName("payInfo")
        private PayInfoBean payInfoBean;

        /**
         * Same mapping as above: key branchOrders, field branchOrdersBean, read through
         * getBranchOrdersBean.
         */
        @SerializedName("branchOrders")
        private List<BranchOrdersBean> branchOrdersBean;
        /**
         * No annotation, so the JSON key must match the field name orderDetails exactly.
         */
        private List<OrderDetailsEntity> orderDetails;

        public int getId() {
            return id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getState() {
            return state;
        }

        public String getStateInfo() {
            return stateInfo;
        }

        public int getOrderType() {
            return orderType;
        }

        /**
         * A boolean getter named isComment, whereas the top-level OrderEntity names the same flag
         * isIsComment.
         */
        public boolean isComment() {
            return isComment;
        }

        public boolean isGiftFlag() {
            return giftFlag;
        }

        public int getDadou() {
            return dadou;
        }

        public int getDadouCommon() {
            return dadouCommon;
        }

        /**
         * An int, not a boolean, so compare it with a number.
         */
        public int getIsBcOrder() {
            return isBcOrder;
        }

        public double getSum() {
            return sum;
        }

        public String getCourierName() {
            return courierName;
        }

        public String getCourierPhoneNum() {
            return courierPhoneNum;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getMaintainerName() {
            return maintainerName;
        }

        public String getMessage() {
            return message;
        }

        public String getFreightDescp() {
            return freightDescp;
        }

        public double getFullCutOff() {
            return fullCutOff;
        }

        public double getFullDiscountOff() {
            return fullDiscountOff;
        }

        public double getDadouOff() {
            return dadouOff;
        }

        public double getDadouUseOff() {
            return dadouUseOff;
        }

        public double getCouponCodeOff() {
            return couponCodeOff;
        }

        public double getRedGiftOff() {
            return redGiftOff;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePhoneNum() {
            return storePhoneNum;
        }

        public SupplierInfoBean getSupplierInfo() {
            return supplierInfo;
        }

        public PayInfoBean getPayInfoBean() {
            return payInfoBean;
        }

        public List<BranchOrdersBean> getBranchOrdersBean() {
            return branchOrdersBean;
        }

        public List<OrderDetailsEntity> getOrderDetails() {
            return orderDetails;
        }

        /**
         * supplierType "3" is a third-party supplier.
         */
        public static class SupplierInfoBean {

            private String supplierType;

            public String getSupplierType() {
                return supplierType;
            }
        }

        /**
         * Unlike the list-level PayInfoBean, this one has no setter and adds payTypeString, the
         * payment type as text next to the numeric payType.
         */
        public static class PayInfoBean {

            private int payType;
            private int state;
            private long ttl;
            private String payTypeString;

            public int getPayType() {
                return payType;
            }

            public int getState() {
                return state;
            }

            public long getTtl() {
                return ttl;
            }

            public String getPayTypeString() {
                return payTypeString;
            }
        }

        /**
         * A branch order with its own id, state, refund, courier contacts and a full set of
         * amounts.
         */
        public static class BranchOrdersBean {

            private int id;
            private int state;
            private String stateInfo;
            private double refund;
            private int refundState;
            /**
             * A courier phone at branch level; diliverInfo below also holds a name and a phone, so
             * there are two places to read it.
             */
            private String deliveryManPhone;
            private DiliverInfoBean diliverInfo;
            private double sum;
            private double originalSum;
            private double off;
            private double dadouOff;
            private double dadouUseOff;
            private double fullCutOff;
            private double fullDiscountOff;
            private double couponCodeOff;
            private double redGiftOff;

            public int getId() {
                return id;
            }

            public int getState() {
                return state;
            }

            public String getStateInfo() {
                return stateInfo;
            }

            public double getRefund() {
                return refund;
            }

            public int getRefundState() {
                return refundState;
            }

            public String getDeliveryManPhone() {
                return deliveryManPhone;
            }

            public DiliverInfoBean getDiliverInfo() {
                return diliverInfo;
            }

            public double getSum() {
                return sum;
            }

            public double getOriginalSum() {
                return originalSum;
            }

            public double getOff() {
                return off;
            }

            public double getDadouOff() {
                return dadouOff;
            }

            public double getDadouUseOff() {
                return dadouUseOff;
            }

            public double getFullCutOff() {
                return fullCutOff;
            }

            public double getFullDiscountOff() {
                return fullDiscountOff;
            }

            public double getCouponCodeOff() {
                return couponCodeOff;
            }

            public double getRedGiftOff() {
                return redGiftOff;
            }

            public static class DiliverInfoBean {

                private String name;
                private String phone;

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }

        /**
         * One goods line of the order, with price, quantities, sale flags, its branch order id and
         * the full-gift offers attached to it.
         */
        public static class OrderDetailsEntity {

            private String name;
            private int amount;
            private int originalAmount;
            private double price;
            private int dadou;
            /**
             * onSale and isFlash are ints while isTail, hasGift and hasFullGift are booleans, so
             * mind the type when testing each.
             */
            private int onSale;
            private int isFlash;
            private boolean isTail;
            private boolean hasGift;
            private int fullGiftId;
            private int fullGiftAssignId;
            private int branchOrderId;
            private boolean hasFullGift;
            /**
             * Null when the line has no full-gift data; each entry's giftGoods list may itself be
             * null.
             */
            private List<FullGiftsBean> fullGifts;

            public String getName() {
                return name;
            }

            public int getAmount() {
                return amount;
            }

            public int getOriginalAmount() {
                return originalAmount;
            }

            public double getPrice() {
                return price;
            }

            public int getDadou() {
                return dadou;
            }

            public int getOnSale() {
                return onSale;
            }

            public int getIsFlash() {
                return isFlash;
            }

            /**
             * Uses the get prefix even though it returns a boolean.
             */
            public boolean getIsTail() {
                return isTail;
            }

            public boolean isHasGift() {
                return hasGift;
            }

            public int getFullGiftId() {
                return fullGiftId;
            }

            public int getFullGiftAssignId() {
                return fullGiftAssignId;
            }

            public int getBranchOrderId() {
                return branchOrderId;
            }

            public boolean isHasFullGift() {
                return hasFullGift;
            }

            public List<FullGiftsBean> getFullGifts() {
                return fullGifts;
            }

            public static class FullGiftsBean {

                private List<GiftGoodsBean> giftGoods;

                public List<GiftGoodsBean> getGiftGoods() {
                    return giftGoods;
                }

                /**
                 * Each gift item has its own name, amount and price, separate from those of the
                 * line above.
                 */
                public static class GiftGoodsBean {

                    private String name;
                    private int amount;
                    private double price;

                    public String getName() {
                        return name;
                    }

                    public int getAmount() {
                        return amount;
                    }

                    public double getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
