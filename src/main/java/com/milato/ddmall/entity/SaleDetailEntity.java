/*
 * Holds a sales breakdown: a summary with an order count and a total sum, then the orders
 * themselves. Each order has its id, sum, time, discount, payment type, goods lines and two extra
 * sums. All fields are private with getters only, so values come in by reflection. Numbers left
 * unset stay 0 and lists or objects stay null.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class SaleDetailEntity {

    /**
     * The summary's count and sum come with the data; nothing here computes them from orders, so
     * the two can be checked against each other.
     */
    private OrderTypeBean orderType;
    private List<OrdersBean> orders;

    public OrderTypeBean getOrderType() {
        return orderType;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrderTypeBean {

        private int count;
        private double sum;

        public int getCount() {
            return count;
        }

        public double getSum() {
            return sum;
        }
    }

    public static class OrdersBean {

        private int orderId;
        private double sum;
        private String createdAt;
        /**
         * Discount for the order, kept beside sum; this class never combines the two.
         */
        private double off;
        private PayInfoBean payInfo;
        /**
         * Stays null when an order has no goods lines, so guard it before iterating.
         */
        private List<DetailsBean> details;
        private ExtraSumDetailBean extraSumDetail;

        public int getOrderId() {
            return orderId;
        }

        public double getSum() {
            return sum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public double getOff() {
            return off;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public ExtraSumDetailBean getExtraSumDetail() {
            return extraSumDetail;
        }

        /**
         * payType 2 WeChat, 3 Alipay.
         */
        public static class PayInfoBean {

            private int payType;

            public int getPayType() {
                return payType;
            }
        }

        public static class DetailsBean {

            private String name;
            private int amount;
            /**
             * Each goods line carries its own quantity and sum.
             */
            private double sum;

            public String getName() {
                return name;
            }

            public int getAmount() {
                return amount;
            }

            public double getSum() {
                return sum;
            }
        }

        /**
         * Two extra amounts kept apart from the order sum.
         */
        public static class ExtraSumDetailBean {

            private double pkSum;
            private double dvSum;

            public double getPkSum() {
                return pkSum;
            }

            public double getDvSum() {
                return dvSum;
            }
        }
    }
}
