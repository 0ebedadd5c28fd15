/*
 * Pairs a row-producing element with an integer row id, both fixed once by the constructor.
 */
package com.milato.ddmall.model.shopping_cart;

public class RowData<T extends Rowable> {
    private T rowable;
    private int rowId;

    public RowData(T rowable, int rowId) {
        this.rowable = rowable;
        this.rowId = rowId;
    }

    public T getRowable() {
        return rowable;
    }

    public int getRowId() {
        return rowId;
    }
}
