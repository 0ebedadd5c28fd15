/*
 * Holds newRedGifts, newGoupons and newMessages counts with a tag and status; each int is 0 until
 * its setter runs.
 */
package com.milato.ddmall.entity;

public class CheckNewEntity {


    /**
     * tag : lastTime
     * newRedGifts : 0
     * newGoupons : 0
     * newMessages : 0
     * status : 1
     */

    private String tag;
    /**
     * Counts are stored as given, so negative values pass through unchecked; StoreEntity carries
     * fields of the same names.
     */
    private int newRedGifts;
    private int newGoupons;
    private int newMessages;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setNewRedGifts(int newRedGifts) {
        this.newRedGifts = newRedGifts;
    }

    public void setNewGoupons(int newGoupons) {
        this.newGoupons = newGoupons;
    }

    public void setNewMessages(int newMessages) {
        this.newMessages = newMessages;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public int getNewRedGifts() {
        return newRedGifts;
    }

    public int getNewGoupons() {
        return newGoupons;
    }

    public int getNewMessages() {
        return newMessages;
    }

    public int getStatus() {
        return status;
    }
}
