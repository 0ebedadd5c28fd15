package com.milato.ddmall.entity;

/**
 * Catalog index reply; no field of it is read.
 */
public class CatalogHomeEntity {

    public static class DataEntity {
    }
}
