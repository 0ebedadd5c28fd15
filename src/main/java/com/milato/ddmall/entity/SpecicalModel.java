/*
 * Holds one product entry: a GoodsDataEntity with retail, activity, wholesale and daily prices,
 * two sales counts, a lives entity, liveImages, and a banner image with two app colours. sames
 * lists further goods and lives pairs through SamesBean. Most accessors pass their field straight
 * through. The exceptions are the two colour getters, which build "#"-prefixed strings, and
 * getStandColor, which reads a fixed colour resource.
 */
package com.milato.ddmall.entity;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.milato.ddmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 特批单品
 */

public class SpecicalModel extends ResponseEntity {

    private double retailPrice;
    private double activityPrice;
    private double wholesalePrice;
    private int sales;
    private GoodsDataEntity goods;
    private int sameSales;
    private String title;
    private double dailyPrice;
    /**
     * This type is nested in HomeInfoEntity and is shared with SamesBean, so both carry the same
     * lives shape.
     */
    private HomeInfoEntity.TopicEntity.LivesEntity lives;

    private String appBannerImage;
    /**
     * appBackColor and appBorderColor are stored without a leading '#'; their getters add it.
     */
    private String appBackColor;
    private String appBorderColor;

    private ArrayList<String> liveImages;

    public ArrayList<String> getLiveImages() {
        return liveImages;
    }

    public void setLiveImages(ArrayList<String> liveImages) {
        this.liveImages = liveImages;
    }

    private List<SamesBean> sames;

    /**
     * Uses no field of the model: it resolves R.color.special_stander against the given Context
     * through ContextCompat, which handles the lookup across platform versions.
     */
    public int getStandColor(Context context) {
        return ContextCompat.getColor(context, R.color.special_stander);
    }

    public String getAppBackColor() {
        // Prepends '#' on every call, so a stored "FF6600" returns "#FF6600". A value already
        // starting with '#' would come back as "##FF6600", so store the bare hex digits.
        return "#" + appBackColor;
    }

    public void setAppBackColor(String appBackColor) {
        this.appBackColor = appBackColor;
    }

    public String getAppBorderColor() {
        return "#" + appBorderColor;
    }

    public void setAppBorderColor(String appBorderColor) {
        this.appBorderColor = appBorderColor;
    }

    public String getAppBannerImage() {
        return appBannerImage;
    }

    public void setAppBannerImage(String appBannerImage) {
        this.appBannerImage = appBannerImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getDailyPrice() {
        return dailyPrice;
    }

    public void setDailyPrice(double dailyPrice) {
        this.dailyPrice = dailyPrice;
    }

    public double getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(double wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getSameSales() {
        return sameSales;
    }

    public void setSameSales(int sameSales) {
        this.sameSales = sameSales;
    }

    public GoodsDataEntity getGoods() {
        return goods;
    }

    public void setGoods(GoodsDataEntity goods) {
        this.goods = goods;
    }

    public HomeInfoEntity.TopicEntity.LivesEntity getLives() {
        return lives;
    }

    public void setLives(HomeInfoEntity.TopicEntity.LivesEntity lives) {
        this.lives = lives;
    }

    public List<SamesBean> getSames() {
        return sames;
    }

    public void setSames(List<SamesBean> sames) {
        this.sames = sames;
    }

    /**
     * Static, so it can be created without an enclosing SpecicalModel. Each entry pairs one goods
     * item with its lives entity.
     */
    public static class SamesBean {

        private GoodsDataEntity goods;
        private HomeInfoEntity.TopicEntity.LivesEntity lives;


        public GoodsDataEntity getGoods() {
            return goods;
        }

        public void setGoods(GoodsDataEntity goods) {
            this.goods = goods;
        }

        public HomeInfoEntity.TopicEntity.LivesEntity getLives() {
            return lives;
        }

        public void setLives(HomeInfoEntity.TopicEntity.LivesEntity lives) {
            this.lives = lives;
        }
    }
}
