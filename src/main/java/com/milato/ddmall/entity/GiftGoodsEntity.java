package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A full-gift activity: reach limitMoney to get the fullCutGoods. state 0 means reached.
 */
public class GiftGoodsEntity implements Serializable {

    private int id;
    private String title;
    private double limitMoney;
    private int type;
    private boolean isIn;
    private List<GoodsDataEntity> fullCutGoods;
    private int state;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIn() {
        return isIn;
    }

    public List<GoodsDataEntity> getFullCutGoods() {
        return fullCutGoods;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns this entity, so that a stream of entities can be marked in one expression.
     */
    public GiftGoodsEntity setState(int state) {
        this.state = state;
        return this;
    }
}
