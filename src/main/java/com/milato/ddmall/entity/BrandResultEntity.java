/*
 * Both classes implement Serializable, so the whole result can be written as one object. That
 * works only when the list it holds at run time is itself serializable. Every field is read-only
 * from outside.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

public class BrandResultEntity implements Serializable {

    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private int id;
        private String name;
        private String appImage;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAppImage() {
            return appImage;
        }
    }
}
