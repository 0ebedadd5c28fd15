/*
 * Wraps a status and an info block that holds a title, a push time and content, all as strings.
 */
package com.milato.ddmall.entity;

/**
 * Reply of getMessageInfo: one push message, shown by NewsInfoActivity.
 */
public class MessageInfoEntity {

    private int status;
    private InfoEntity info;

    public int getStatus() {
        return status;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * info stays null when the reply lacks it, so check it before reading the title.
     */
    public static class InfoEntity {

        private String title;
        private String pushTime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getContent() {
            return content;
        }
    }
}
