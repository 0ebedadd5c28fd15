/*
 * Read-only reply with a status and a data object whose list pairs each hotline number with a time
 * text.
 */
package com.milato.ddmall.entity;

import java.util.List;

/**
 * Service hotlines shown on the account page.
 */
public class ServiceEntity {

    private int status;
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Stays null when the data has no list, so null and an empty list are separate cases to
         * handle.
         */
        private List<TelephoneNumEntity> telephoneNum;

        public List<TelephoneNumEntity> getTelephoneNum() {
            return telephoneNum;
        }

        public static class TelephoneNumEntity {

            private String time;
            private String number;

            public String getTime() {
                return time;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
