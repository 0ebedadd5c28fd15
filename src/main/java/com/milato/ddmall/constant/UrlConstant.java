/*
 * One compile-time path constant beginning with a slash.
 */
package com.milato.ddmall.constant;

/**
 * 网页地址（相对于网站根地址）
 */
public class UrlConstant {

    public static final String SUPERVISE_STORE_URL = "/app/superviseStore"; // 督导门店
}
