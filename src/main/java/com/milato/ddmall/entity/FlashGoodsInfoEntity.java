/*
 * Flash sale goods page of status, total count and GoodsDataEntity rows, so their badge getters
 * apply.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class FlashGoodsInfoEntity {

    private int status;
    private int count;
    private List<GoodsDataEntity> data;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public List<GoodsDataEntity> getData() {
        return data;
    }
}
