/*
 * Read-only status and list of keywords, each with a title, a type code and the keyword text.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

/**
 * type of a keyword: 0 search, 2 full cut, 3 goods, 10 topic.
 */
public class SearchEntity {

    private int status;
    private List<KeywordBean> keyword;

    public int getStatus() {
        return status;
    }

    public List<KeywordBean> getKeyword() {
        return keyword;
    }

    /**
     * Only KeywordBean is Serializable, so a single keyword can travel through Java serialization
     * on its own; the outer class is not.
     */
    public static class KeywordBean implements Serializable {

        private String title;
        private int type;
        private String keyWord;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getKeyWord() {
            return keyWord;
        }
    }
}
