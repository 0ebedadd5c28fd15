/*
 * Models a two-level catalog tree: each top-level DataEntity holds its second-level catalogs. Only
 * isChecked and quantity have setters, so those two fields carry state kept on the device while
 * everything else stays read-only. isChecked starts false and quantity starts 0 on every new
 * object, whatever was set on an earlier copy.
 */
package com.milato.ddmall.entity;

import java.util.List;

public class CatalogEntity {

    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int catalogId;
        private String name;
        private List<SecondCatalogsEntity> secondCatalogs;

        /**
         * Local: the group shown on the right.
         */
        private boolean isChecked;

        public int getCatalogId() {
            return catalogId;
        }

        public String getName() {
            return name;
        }

        public List<SecondCatalogsEntity> getSecondCatalogs() {
            return secondCatalogs;
        }

        public boolean getIsChecked() {
            return isChecked;
        }

        /**
         * Nothing here keeps isChecked exclusive, so whoever sets one group checked must clear the
         * others.
         */
        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public static class SecondCatalogsEntity {

            private int catalogId;
            private String name;

            /**
             * Local: goods of this catalog in the cart.
             */
            private int quantity;

            public int getCatalogId() {
                return catalogId;
            }

            public String getName() {
                return name;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Any int is accepted, including negative values; no check is made here.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
