/*
 * Response holder for a cart update: tag, status and the changed cart line in ShoppingCartEntity,
 * whose fields are stored and returned unchanged.
 */
package com.milato.ddmall.entity;

public class CartUpdateEntity {


    /**
     * tag : s
     * shoppingCart : {"cartId":111,"info":"9.92旺旺旺  紫\/独特快乐快落\/加大码","state":1,"count":1,"StoreId":1}
     * status : 1
     */

    private String tag;
    private ShoppingCartEntity shoppingCart;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setShoppingCart(ShoppingCartEntity shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Null when no cart object was set, so check it before reading cart fields.
     */
    public ShoppingCartEntity getShoppingCart() {
        return shoppingCart;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One cart line with an id, an info string, a state code, a count and the owning store id;
     * cartId is a String, so compare ids with equals, not ==.
     */
    public static class ShoppingCartEntity {
        /**
         * cartId : 967AB6D772FC29392E351BC98B7D891D
         * info : good36_567AB6D772FC29392E351BC98B7D891D
         * state : 1
         * count : 2
         * StoreId : 2
         */

        private String cartId;
        private String info;
        private int state;
        /**
         * count has no lower bound check, so 0 or negative values are kept as given.
         */
        private int count;
        /**
         * Capitalised StoreId; getStoreId and setStoreId keep the same spelling.
         */
        private int StoreId;


        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStoreId(int StoreId) {
            this.StoreId = StoreId;
        }

        public String getCartId() {
            return cartId;
        }

        public String getInfo() {
            return info;
        }

        public int getState() {
            return state;
        }

        public int getCount() {
            return count;
        }

        public int getStoreId() {
            return StoreId;
        }

    }
}
