/*
 * Models one goods item as the server sends it, plus local fields that the cart screens set, and
 * maps its VIP level to badge drawables. Server fields have only getters, so they keep their
 * defaults unless the reply fills them; quantity, selection, keyId, group and title positions and
 * isTitleNormal have setters and are changed in place on the shared object. The class and each of
 * its nested types are Serializable, so a whole item with its flash, gift, full-cut, supplier,
 * tail and package parts can be written out; a nested type lacking Serializable would make that
 * fail.
 */
package com.milato.ddmall.entity;

import com.milato.ddmall.R;

import java.io.Serializable;
import java.util.List;

/**
 * One goods entry as the goods lists, the cart and the order screens read it. onSale is 0 none,
 * 1 special price, 2 dadou off (dadou is in hundredths of a yuan per piece); left is the stock.
 */
public class GoodsDataEntity implements Serializable {

    private int id;
    private String name;
    /**
     * May be null when the reply omits it and may be empty, so check both before reading index 0.
     */
    private List<String> imagePath;
    private String specification;
    private String produceDate;
    private String unit;
    private int amount;
    private int secondCatalogId;
    private int isTopic;
    /**
     * Prices are doubles, so adding them can leave binary rounding; round before showing or
     * comparing totals.
     */
    private double price;
    private double realPrice;
    private double yjPrice;
    private double vipPrice;
    private double discountPrice;
    /**
     * Only values 1 to 4 map to a badge in the getGoodsVip methods; any other value, 0 included,
     * yields 0.
     */
    private int belongsVip;
    private int onSale;
    private String startTime;
    private String endTime;
    private double dadou;
    private int isFlash;
    /**
     * Null when the reply has no flash block.
     */
    private FlashEntity flash;
    /**
     * An int flag, read through isDiscount(), which returns this int and not a boolean.
     */
    private int isDiscount;
    private boolean hasGift;
    private List<GiftsEntity> gifts;
    private boolean hasFullCut;
    private List<FullCutEntity> fullCut;
    private int packageCount;
    /**
     * Stock count; orderLimit and soldAllowed are separate fields, and nothing in this class
     * checks quantity against any of them.
     */
    private int left;
    private int orderLimit;
    private boolean soldAllowed;
    private int onSellStatus;
    private String saleInfo;
    private String lastSaleDate;
    private int sumCount;
    private int allAmount;

    /**
     * Count in the cart.
     */
    private int quantity;

    /**
     * Local list state of the cart screens from here on.
     */
    private boolean isSelected;
    /**
     * Integer rather than int, so it starts as null; unboxing it into an int before setKeyId has
     * been called throws a NullPointerException.
     */
    private Integer keyId;
    /**
     * These start at 0, false and 0.0; only groupPosition, titlePosition and isTitleNormal have
     * setters, so the other flags and sums have getters only and stay at their defaults unless the
     * reply fills them.
     */
    private int groupPosition;
    private int titlePosition;
    private boolean isTitleNormal;
    private boolean isTitleFullCut;
    private boolean isTitleDiscount;
    private boolean isTitleFullGift;
    private boolean isTitleTail;
    private boolean isThirdFullGiftInfo;
    private boolean isSupplierDianda;
    private boolean isSupplierThird;
    private double fullCutTitle;
    private double supplierGroupSum;

    /**
     * Supplier, tail, package and full-gift data of the older cart list.
     */
    private int supplierId;
    /**
     * Null when the item carries no supplier block.
     */
    private SupplierInfoBean supplierInfo;
    private boolean isTail;
    private TailInfoBean tailInfo;
    private boolean hasPackage;
    /**
     * Package parts as PackageGoodsBean rows, each with its own name, amount, price and images.
     */
    private List<PackageGoodsBean> packageGoods;
    private List<FullGiftsBean> fullGifts;

    /**
     * Declared because the name constructor below hides the implicit default constructor; it keeps
     * new GoodsDataEntity() compiling and gives reflective parsers a constructor to call.
     */
    public GoodsDataEntity() {
    }

    /**
     * A placeholder row (for example "header" or "footer") that carries only a name.
     */
    public GoodsDataEntity(String name) {
        // Every other field keeps its default (0, false, 0.0, null), so a placeholder must not be
        // read as a real goods item; for example getImagePath() returns null.
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public String getSpecification() {
        return specification;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public String getUnit() {
        return unit;
    }

    public int getAmount() {
        return amount;
    }

    public int getSecondCatalogId() {
        return secondCatalogId;
    }

    public int getIsTopic() {
        return isTopic;
    }

    public double getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getYjPrice() {
        return yjPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public int getBelongsVip() {
        return belongsVip;
    }

    public int getOnSale() {
        return onSale;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getDadou() {
        return dadou;
    }

    public int getIsFlash() {
        return isFlash;
    }

    public FlashEntity getFlash() {
        return flash;
    }

    public int isDiscount() {
        return isDiscount;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public List<GiftsEntity> getGifts() {
        return gifts;
    }

    public boolean isHasFullCut() {
        return hasFullCut;
    }

    public List<FullCutEntity> getFullCut() {
        return fullCut;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public int getLeft() {
        return left;
    }

    public int getOrderLimit() {
        return orderLimit;
    }

    public boolean isSoldAllowed() {
        return soldAllowed;
    }

    public int getOnSellStatus() {
        return onSellStatus;
    }

    public String getSaleInfo() {
        return saleInfo;
    }

    public String getLastSaleDate() {
        return lastSaleDate;
    }

    public int getSumCount() {
        return sumCount;
    }

    public int getAllAmount() {
        return allAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * False for any new object, whether it is built by a constructor or parsed.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setTitlePosition(int titlePosition) {
        this.titlePosition = titlePosition;
    }

    public boolean isTitleNormal() {
        return isTitleNormal;
    }

    public void setIsTitleNormal(boolean isTitleNormal) {
        this.isTitleNormal = isTitleNormal;
    }

    public boolean isTitleFullCut() {
        return isTitleFullCut;
    }

    public boolean isTitleDiscount() {
        return isTitleDiscount;
    }

    public boolean isTitleFullGift() {
        return isTitleFullGift;
    }

    public boolean isTitleTail() {
        return isTitleTail;
    }

    public boolean isThirdFullGiftInfo() {
        return isThirdFullGiftInfo;
    }

    public boolean isSupplierDianda() {
        return isSupplierDianda;
    }

    public boolean isSupplierThird() {
        return isSupplierThird;
    }

    public double getFullCutTitle() {
        return fullCutTitle;
    }

    public double getSupplierGroupSum() {
        return supplierGroupSum;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public boolean isTail() {
        return isTail;
    }

    public TailInfoBean getTailInfo() {
        return tailInfo;
    }

    public boolean isHasPackage() {
        return hasPackage;
    }

    public List<PackageGoodsBean> getPackageGoods() {
        return packageGoods;
    }

    public List<FullGiftsBean> getFullGifts() {
        return fullGifts;
    }

    /**
     * The vip_ badge of the goods' level 1..4, or 0 when the goods belong to no level.
     */
    public int getGoodsVipDrwaId() {
        // Maps belongsVip to a drawable id: 3 returns R.mipmap.vip_3, while 0 or 5 fall to default
        // and return 0, which is never a valid Android resource id and so stands for no badge.
        switch (belongsVip) {
            case 1:
                return R.mipmap.vip_1;
            case 2:
                return R.mipmap.vip_2;
            case 3:
                return R.mipmap.vip_3;
            case 4:
                return R.mipmap.vip_4;
            default:
                return 0;
        }
    }

    /**
     * The badge the cart rows show: the same vip_ badge.
     */
    public int getGoodsVipCarDrwaId() {
        // Delegates, so any change to the vip_ mapping also applies to the cart rows.
        return getGoodsVipDrwaId();
    }

    /**
     * The v_ badge of the same level, as the home lists show it; 0 when there is no level.
     */
    public int getGoodsVipHomeDrwaId() {
        // Follows the same level rule as getGoodsVipDrwaId: belongsVip 2 gives R.mipmap.v_2, and
        // anything outside 1 to 4 gives 0.
        switch (belongsVip) {
            case 1:
                return R.mipmap.v_1;
            case 2:
                return R.mipmap.v_2;
            case 3:
                return R.mipmap.v_3;
            case 4:
                return R.mipmap.v_4;
            default:
                return 0;
        }
    }

    /**
     * Flash price with its time window; the times are strings and are not parsed here.
     */
    public static class FlashEntity implements Serializable {

        private double price;
        private String startTime;
        private String endTime;

        public double getPrice() {
            return price;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * A gift is known only by its name; hasGift is a separate flag, so gifts can still be null.
     */
    public static class GiftsEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * supplierType "3" is a third-party flagship store; base_delivery its minimum order.
     */
    public static class SupplierInfoBean implements Serializable {

        /**
         * A String, so test it with "3".equals(supplierType), which also copes with null.
         */
        private String supplierType;
        private String supplierName;
        private int hasRedGift;
        /**
         * Named to match its reply key; a name-based parser such as Gson would stop filling it if
         * it were renamed.
         */
        private double base_delivery;

        public String getSupplierType() {
            return supplierType;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public int getHasRedGift() {
            return hasRedGift;
        }

        public double getBase_delivery() {
            return base_delivery;
        }
    }

    public static class TailInfoBean implements Serializable {

        /**
         * Days left as an int; it is also 0 when the key is missing.
         */
        private int remainDay;

        public int getRemainDay() {
            return remainDay;
        }
    }

    public static class PackageGoodsBean implements Serializable {

        private String name;
        private int amount;
        private double price;
        private List<String> imagePath;

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }

        public double getPrice() {
            return price;
        }

        public List<String> getImagePath() {
            return imagePath;
        }
    }

    /**
     * A full-gift tier as seen from the item: its id, title and threshold, plus the isIn flag,
     * which is read with isIsIn().
     */
    public static class FullGiftsBean implements Serializable {

        private int id;
        private String title;
        private double limitMoney;
        private boolean isIn;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getLimitMoney() {
            return limitMoney;
        }

        public boolean isIsIn() {
            return isIn;
        }
    }

    /**
     * type 1 means "满" (once), other values "每" (per step).
     */
    public static class FullCutEntity implements Serializable {

        /**
         * A full-cut activity attached to the item, with its tiers in cutMoneyArray.
         */
        private int id;
        private String title;
        private int type;
        private String startTime;
        private String endTime;
        private List<CutMoneyArrayBean> cutMoneyArray;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<CutMoneyArrayBean> getCutMoneyArray() {
            return cutMoneyArray;
        }

        /**
         * Same shape as FullCutInfoEntity.CutMoneyArrayBean but a different type, so neither can
         * be assigned to the other; only this one is Serializable.
         */
        public static class CutMoneyArrayBean implements Serializable {

            private double limitMoney;
            private double cutMoney;

            public double getLimitMoney() {
                return limitMoney;
            }

            public double getCutMoney() {
                return cutMoney;
            }
        }
    }
}
