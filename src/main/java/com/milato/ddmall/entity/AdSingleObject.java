/*
 * Serializable ad record exposing title and info as public fields.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

/***
 * 广告实体
 */
public class AdSingleObject implements Serializable {
    public String title;
    public String info;
}
