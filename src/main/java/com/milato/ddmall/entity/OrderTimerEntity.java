package com.milato.ddmall.entity;

/**
 * ttl is the seconds left to pay.
 */
public class OrderTimerEntity {

    private int id;
    private double sum;
    private long ttl;

    public int getId() {
        return id;
    }

    public double getSum() {
        return sum;
    }

    public long getTtl() {
        return ttl;
    }
}
