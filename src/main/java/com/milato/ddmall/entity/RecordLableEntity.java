/*
 * Describes a selectable goods label with an index, a display name, a checked flag, and orderType
 * and state integers that default to 0. Five constructors each set a different subset of these.
 * Any field a constructor skips keeps its default, and setters can change every field later.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

/**
 * 商品标签实体类
 */

public class RecordLableEntity implements Serializable {

    //标签的序号 or orderType
    private int lableIndex;
    //标签名称
    private String lableName;
    //是否是选中的
    private boolean isChecked;

    private int orderType = 0;

    private int state=0;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RecordLableEntity() {
    }

    /**
     * Sets index and name; isChecked stays false, and orderType and state stay 0.
     */
    public RecordLableEntity(int lableIndex, String lableName) {
        this.lableIndex = lableIndex;
        this.lableName = lableName;
    }

    /**
     * Only the checked flag and name take effect; lableIndex keeps its default of 0.
     */
    public RecordLableEntity(boolean isChecked, String lableName) {
        this.isChecked = isChecked;
        this.lableIndex = lableIndex;
        this.lableName = lableName;
    }

    /**
     * Sets orderType but not lableIndex, so the index stays 0 unless setLableIndex is called.
     */
    public RecordLableEntity(boolean isChecked, String lableName,int orderType) {
        this.isChecked = isChecked;
        this.lableName = lableName;
        this.orderType = orderType;
    }

    /**
     * Like the previous constructor, but it also sets state.
     */
    public RecordLableEntity(boolean isChecked, String lableName,int orderType,int state) {
        this.isChecked = isChecked;
        this.lableName = lableName;
        this.orderType = orderType;
        this.state = state;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getLableIndex() {
        return lableIndex;
    }

    public void setLableIndex(int lableIndex) {
        this.lableIndex = lableIndex;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
