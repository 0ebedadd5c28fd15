/*
 * Contract for cart elements that expand into display rows, report selection and edit abilities,
 * and list goods ids.
 */
package com.milato.ddmall.model.shopping_cart;

import java.util.List;

/**
 * Rowable:
 * 统一表示购物车列表中可显示为行的元素.
 */
public interface Rowable {
    boolean isSelectable();

    boolean isEditable();

    boolean isSelected();

    void setSelected(boolean selected);

    List<RowData> getRows();

    List<String> getGoodsIds();
}
