/*
 * Groups a suit with its suitId, its price before and after the suit discount, a suit count and
 * the OnsaleModel items it contains. The constructor fills every field, and setters can replace
 * each one. The list is stored as the reference passed in, so later changes to that list show
 * through getData.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class OnSaleData {
    private int suitId;
    /**
     * Prices are doubles, so sums or differences computed from them can carry floating-point
     * rounding.
     */
    private double oldSuitPrice;
    private double newSuitPrice;
    private int suitCount;
    private List<OnsaleModel> data;

    public OnSaleData(int suitId, double oldSuitPrice, double newSuitPrice, int suitCount, List<OnsaleModel> data) {
        this.suitId = suitId;
        this.oldSuitPrice = oldSuitPrice;
        this.newSuitPrice = newSuitPrice;
        this.suitCount = suitCount;
        this.data = data;
    }

    public int getSuitId() {
        return suitId;
    }

    public void setSuitId(int suitId) {
        this.suitId = suitId;
    }

    public double getOldSuitPrice() {
        return oldSuitPrice;
    }

    public void setOldSuitPrice(double oldSuitPrice) {
        this.oldSuitPrice = oldSuitPrice;
    }

    public double getNewSuitPrice() {
        return newSuitPrice;
    }

    public void setNewSuitPrice(double newSuitPrice) {
        this.newSuitPrice = newSuitPrice;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }

    public List<OnsaleModel> getData() {
        return data;
    }

    public void setData(List<OnsaleModel> data) {
        this.data = data;
    }
}
