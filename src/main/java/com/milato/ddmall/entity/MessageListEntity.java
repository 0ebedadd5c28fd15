/*
 * Message list reply: a status and info rows, each with an id, a push time, a title, an abstract
 * text and a read flag.
 */
package com.milato.ddmall.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListEntity {

    private int status;
    private List<InfoEntity> info;

    public int getStatus() {
        return status;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public static class InfoEntity {

        private int id;
        private String pushTime;
        private String title;

        @SerializedName("abstract")
        private String abstractX;
        private boolean isread;

        public int getId() {
            return id;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        /**
         * Returns the read flag, which is false when the key is missing.
         */
        public boolean getIsIsread() {
            return isread;
        }
    }
}
