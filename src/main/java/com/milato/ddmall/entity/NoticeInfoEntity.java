/*
 * Notice reply: a status and a data block with a title, a creation time and content.
 */
package com.milato.ddmall.entity;

public class NoticeInfoEntity {

    private int status;
    /**
     * data stays null when the reply has no data block, so check it before reading the title or
     * content.
     */
    private DataEntity data;

    public int getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * content is HTML.
     */
    public static class DataEntity {

        private String title;
        private String createdAt;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getContent() {
            return content;
        }
    }
}
