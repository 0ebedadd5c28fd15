package com.milato.ddmall.entity;

/**
 * Payment order reply; codeUrl is the order string the payment SDK takes.
 */
public class AlipayResponseEntity {

    private String codeUrl;

    public String getCodeUrl() {
        return codeUrl;
    }
}
