/*
 * Holds the results of the two new-user gifts, dadou and red bag, each with its own status; only
 * the red bag adds data, which holds an int value.
 */
package com.milato.ddmall.entity;

/**
 * New-user gifts: status 1 taken now, -10 taken before, -100 none left.
 */
public class NewUserGetInfo {

    private DadouBean dadou;
    private RedGiftBean redGift;

    public DadouBean getDadou() {
        return dadou;
    }

    public RedGiftBean getRedGift() {
        return redGift;
    }

    public static class DadouBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class RedGiftBean {

        private int status;
        /**
         * May be null when the reply omits it; check it before calling getValue().
         */
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
