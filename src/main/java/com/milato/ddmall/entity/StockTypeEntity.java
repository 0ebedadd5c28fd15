/*
 * An immutable pair of a name and an id, set once through the constructor and never changed
 * afterwards.
 */
package com.milato.ddmall.entity;

public class StockTypeEntity {

    private String name;
    private int id;

    public StockTypeEntity(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
