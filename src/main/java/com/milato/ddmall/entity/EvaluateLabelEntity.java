/*
 * Holds the comment labels a user can pick from: a status and a list of id and name pairs.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class EvaluateLabelEntity {

    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String name;

        /**
         * Local selection state.
         */
        private boolean isCheck;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The only setter here: the selection lives on the label object itself, so a freshly
         * parsed label always starts unchecked (false).
         */
        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
