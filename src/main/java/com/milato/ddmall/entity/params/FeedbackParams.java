/*
 * An immutable request body holding a type text and an information text.
 */
package com.milato.ddmall.entity.params;

public class FeedbackParams {

    private String type;
    private String information;

    public FeedbackParams(String type, String information) {
        this.type = type;
        this.information = information;
    }
}
