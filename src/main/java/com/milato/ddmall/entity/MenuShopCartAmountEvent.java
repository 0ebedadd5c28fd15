package com.milato.ddmall.entity;

/**
 * 更新fragment 的购物车数量
 */

public class MenuShopCartAmountEvent {

}
