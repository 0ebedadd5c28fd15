/*
 * An immutable request body holding one int goods id from the constructor.
 */
package com.milato.ddmall.entity.params;

/**
 * Body of setStockNotice.
 */
public class StarkNoticeIdParams {

    private int goodsId;

    public StarkNoticeIdParams(int goodsId) {
        this.goodsId = goodsId;
    }
}
