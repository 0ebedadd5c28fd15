/*
 * Holds three int counts exposed only through getters. Nothing in the class sets them, so they
 * stay 0 unless set by reflection.
 */
package com.milato.ddmall.entity;

public class AllOrderCount {

    private int prepareCount;
    private int onWayCount;
    private int estimateCount;

    public int getPrepareCount() {
        return prepareCount;
    }

    public int getOnWayCount() {
        return onWayCount;
    }

    public int getEstimateCount() {
        return estimateCount;
    }
}
