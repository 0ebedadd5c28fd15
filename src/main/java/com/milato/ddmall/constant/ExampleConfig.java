/*
 * Holds one mutable static string that starts empty.
 */
package com.milato.ddmall.constant;

/**
 * 支付配置：正在支付的订单号
 */
public class ExampleConfig {

    public static String ORDER_ID = ""; // 支付页写入，支付结果页读取
}
