package com.milato.ddmall.entity;

/**
 * Push message read reply; no field of it is read.
 */
public class NewMessageEntity {
}
