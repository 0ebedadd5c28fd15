/*
 * Read-only reply with a status and one data object holding a number and a time text.
 */
package com.milato.ddmall.entity;

/**
 * Service hotline shown on the login screen.
 */
public class ServicePwdEntity {

    private int status;
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Unlike ServiceEntity, data here holds a single entry, not a list.
     */
    public static class DataEntity {

        private String number;
        private String time;

        public String getNumber() {
            return number;
        }

        public String getTime() {
            return time;
        }
    }
}
