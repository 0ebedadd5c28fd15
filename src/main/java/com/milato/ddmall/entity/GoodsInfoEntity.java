/*
 * Goods page reply of status, total count and GoodsDataEntity rows; it is Serializable, which
 * works because the row type is Serializable too.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoEntity implements Serializable {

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
