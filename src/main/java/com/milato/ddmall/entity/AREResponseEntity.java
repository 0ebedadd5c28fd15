package com.milato.ddmall.entity;

/**
 * Reply of getAreNetInfo; no field of it is read.
 */
public class AREResponseEntity {
}
