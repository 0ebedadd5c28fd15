/*
 * Describes one full-cut activity: a title and type, the first tier as firLimitMoney and
 * firCutMoney, a colour and an image, start and end times, and the full tier list in
 * cutMoneyArray.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * appColor is RRGGBB without "#"; type 1 means "满", other values "每".
 */
public class FullCutInfoEntity {

    private String title;
    private int type;
    /**
     * Money is held as double, so sums can carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing or comparing.
     */
    private double firLimitMoney;
    private double firCutMoney;
    /**
     * Needs a "#" in front before Color.parseColor accepts it, for example "ff0000" becomes
     * "#ff0000".
     */
    private String appColor;
    private String appImage;
    private String startTime;
    private String endTime;
    private List<CutMoneyArrayBean> cutMoneyArray;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public double getFirLimitMoney() {
        return firLimitMoney;
    }

    public double getFirCutMoney() {
        return firCutMoney;
    }

    public String getAppColor() {
        return appColor;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<CutMoneyArrayBean> getCutMoneyArray() {
        return cutMoneyArray;
    }

    public static class CutMoneyArrayBean {

        private double limitMoney;
        private double cutMoney;

        public double getLimitMoney() {
            return limitMoney;
        }

        public double getCutMoney() {
            return cutMoney;
        }
    }
}
