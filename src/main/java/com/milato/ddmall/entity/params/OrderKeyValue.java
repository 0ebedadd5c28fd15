/*
 * Renders goods ids with quantities as one object-literal string keyed by id: each OrderItem
 * prints as a quoted id, a colon and its count, and toString joins them with commas inside braces.
 * setListOrder must run before toString, which reads the list directly.
 */
package com.milato.ddmall.entity.params;

import java.util.List;

public class OrderKeyValue {

    private List<OrderItem> listOrder;

    public void setListOrder(List<OrderItem> listOrder) {
        this.listOrder = listOrder;
    }

    @Override
    public String toString() {
        // Items ("12",2) then ("7",1) give {"12":2,"7":1}; an empty list gives {}, and a repeated
        // id is written twice, not merged.
        String params = "";
        for (int i = 0; i < listOrder.size(); i++) {
            if (i == 0) {
                params+=listOrder.get(i).toString();
            } else {
                params+=","+listOrder.get(i).toString();
            }
        }
        return "{" + params + "}";
    }

    public static class OrderItem {
        private String goodsId;
        private int num;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public OrderItem(String goodsId, int num) {
            this.goodsId = goodsId;
            this.num = num;

        }

        @Override
        public String toString() {
            return "\"" + goodsId + "\":" + num;
        }
    }
}
