/*
 * Plain data holder for one cart row: a row id, a product name, a quantity, a product id and a
 * catalog id. GoodsManager creates and changes these rows through the constructors and setters,
 * then writes them back through the DAO.
 */
package com.milato.ddmall;

public class GoodsEntity {

    /**
     * Boxed so a row can hold null before it is stored. Every constructor that takes no id leaves
     * it null, and every insert in GoodsManager builds its rows that way.
     */
    private Long id;//自增ID
    private String goodsName;//商品名称
    private int quantity;//商品数量
    /**
     * Product id from the server data, separate from the row id. GoodsManager finds rows by this
     * value and loops over all matches, so several rows may share it.
     */
    private int goodsId;//商品的ID
    private int catalogsId;//所属分类的Id
    public GoodsEntity(Long id, String goodsName, int quantity, int goodsId,
            int catalogsId) {
        this.id = id;
        this.goodsName = goodsName;
        this.quantity = quantity;
        this.goodsId = goodsId;
        this.catalogsId = catalogsId;
    }
    public GoodsEntity() {
    }
    public GoodsEntity(Long id) {
        this.id = id;
    }
    public GoodsEntity(String goodsName, int quantity, int goodsId,
            int catalogsId) {
        this.goodsName = goodsName;
        this.quantity = quantity;
        this.goodsId = goodsId;
        this.catalogsId = catalogsId;
    }

    /**
     * Leaves goodsName null and goodsId 0.
     */
    public GoodsEntity(int quantity, int catalogsId) {
        this.quantity = quantity;
        this.catalogsId = catalogsId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getGoodsName() {
        return this.goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public int getQuantity() {
        return this.quantity;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
    public int getGoodsId() {
        return this.goodsId;
    }
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    public int getCatalogsId() {
        return this.catalogsId;
    }
    public void setCatalogsId(int catalogsId) {
        this.catalogsId = catalogsId;
    }
    @Override
    public String toString() {
        return "GoodsEntity{" +
                "catalogsId=" + catalogsId +
                ", id=" + id +
                ", goodsName='" + goodsName + '\'' +
                ", quantity=" + quantity +
                ", goodsId=" + goodsId +
                '}';
    }
}
