/*
 * One message's details: a jump type with its keyWord argument, an image path, a creation time, a
 * title and content, all read-only.
 */
package com.milato.ddmall.entity;

/**
 * type is a push jump type (see ActivityUtils.JpushJump) and keyWord its argument.
 */
public class MessageDetailsEntity {

    private int type;
    private String keyWord;
    private String imagePath;
    /**
     * Plain string; nothing in this class parses it.
     */
    private String createdAt;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
