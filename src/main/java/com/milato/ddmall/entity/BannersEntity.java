/*
 * Serializable banner record with app and PC image URLs, a type, a keyword and a creation time,
 * plus an isLaunchAd flag; every accessor stores and returns values as given.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

public class BannersEntity implements Serializable {
    /**
     * id : 7
     * AdvertCateId : 1
     * title : mm
     * appImage : http://appimage2.png
     * pcImage : http://pcimage2.png
     * type : 1
     * keyWord : 62
     * createdAt : 2015-11-11 09:00:06
     */

    private int id;
    /**
     * Capitalised AdvertCateId field; its getter and setter keep the same spelling.
     */
    private int AdvertCateId;
    private String title;
    private String appImage;
    private String pcImage;
    private int type;
    /**
     * keyWord is a String even though the sample shows a number, so numeric use needs parsing by
     * the caller.
     */
    private String keyWord;
    private String createdAt;
    /**
     * Not in the sample payload above; stays false unless setLaunchAd(true) is called.
     */
    private boolean isLaunchAd;

    public boolean isLaunchAd() {
        return isLaunchAd;
    }

    /**
     * Named setLaunchAd, not setIsLaunchAd, while the getter is isLaunchAd; both refer to the same
     * field.
     */
    public void setLaunchAd(boolean launchAd) {
        isLaunchAd = launchAd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdvertCateId() {
        return AdvertCateId;
    }

    public void setAdvertCateId(int AdvertCateId) {
        this.AdvertCateId = AdvertCateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getPcImage() {
        return pcImage;
    }

    public void setPcImage(String pcImage) {
        this.pcImage = pcImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
