/*
 * Holds one page of dadou history: a status, a count, the current balance and a list of entries,
 * each with a time, a remark, a signed amount, an isCommentBcOrder flag and a commonAmount. No
 * field has a setter, so each stays at 0 or null unless the reply carries its key, and data must
 * be checked for null before it is iterated.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * dadou is the account balance; amount is signed (+ earned, - spent).
 */
public class DadouHistoryEntity {

    private int status;
    private int count;
    private int dadou;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public int getDadou() {
        return dadou;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String createdAt;
        private String remark;
        private int amount;
        private int isCommentBcOrder;
        private int commonAmount;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getRemark() {
            return remark;
        }

        public int getAmount() {
            return amount;
        }

        public int getIsCommentBcOrder() {
            return isCommentBcOrder;
        }

        public int getCommonAmount() {
            return commonAmount;
        }
    }
}
