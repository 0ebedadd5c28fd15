/*
 * Read-only month summary: month text, month sum and a list of days, each with a date text, an
 * order count and a sum. Unset numbers stay 0 and an absent day list stays null.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * Sales of one month with its days.
 */
public class SaleInfoEntity {

    private String mon;
    private double sum;
    private List<DayBean> day;

    public String getMon() {
        return mon;
    }

    public double getSum() {
        return sum;
    }

    public List<DayBean> getDay() {
        return day;
    }

    public static class DayBean {

        private String orderDate;
        private int count;
        private double sum;

        public String getOrderDate() {
            return orderDate;
        }

        public int getCount() {
            return count;
        }

        public double getSum() {
            return sum;
        }
    }
}
