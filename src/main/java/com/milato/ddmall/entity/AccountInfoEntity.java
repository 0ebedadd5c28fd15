/*
 * Plain data holder for an account response: a tag string, a status code and a nested StoreEntity
 * with the store's location, contact details and counters. Every field is set and read only
 * through the accessors, which store and return values as given with no checks. Unset strings
 * therefore stay null and unset ints stay 0.
 */
package com.milato.ddmall.entity;

public class AccountInfoEntity {

    private String tag;
    private StoreEntity store;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStore(StoreEntity store) {
        this.store = store;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns null until setStore is called, so callers reading store fields must check it first.
     */
    public StoreEntity getStore() {
        return store;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Store details nested in the account response; all numeric members are plain ints stored
     * without range checks, so negative or zero values pass through unchanged.
     */
    public static class StoreEntity {

        private String countyName;
        private String cityName;
        private int id;
        private String storeAddress;
        private String storeName;
        private String storePhoneNum;
        /**
         * createdAt is a string, not a parsed date, so ordering or comparing these values needs
         * parsing by the caller.
         */
        private String createdAt;
        /**
         * Only CountyId and CityId start with a capital letter; their getters and setters keep
         * that spelling in the field they touch.
         */
        private int CountyId;
        /**
         * dadou and dadouEchangeProportion are stored as separate whole numbers; nothing here
         * combines them, so any conversion between the two is done by the caller.
         */
        private int dadou;
        private int dadouEchangeProportion;
        private int gifts;
        private int coupons;
        /**
         * Three counters of new items that stay 0 until their setters run; CheckNewEntity carries
         * fields with the same names.
         */
        private int newRedGifts;
        private int newGoupons;
        private int newMessages;
        private int CityId;
        /**
         * AIR_URL is kept as a raw string with no format check; getAIR_URL and setAIR_URL keep the
         * upper-case spelling.
         */
        private String AIR_URL;

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * No guard on the id; 0 means either that it was never set or that the source sent 0.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStorePhoneNum(String storePhoneNum) {
            this.storePhoneNum = storePhoneNum;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCountyId(int CountyId) {
            this.CountyId = CountyId;
        }

        public void setDadou(int dadou) {
            this.dadou = dadou;
        }

        public void setDadouEchangeProportion(int dadouEchangeProportion) {
            this.dadouEchangeProportion = dadouEchangeProportion;
        }

        public void setGifts(int gifts) {

            this.gifts = gifts;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public void setNewRedGifts(int newRedGifts) {
            this.newRedGifts = newRedGifts;
        }

        public void setNewGoupons(int newGoupons) {
            this.newGoupons = newGoupons;
        }

        public void setNewMessages(int newMessages) {
            this.newMessages = newMessages;
        }

        public int getId() {
            return id;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePhoneNum() {
            return storePhoneNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getCountyId() {
            return CountyId;
        }

        public int getDadou() {
            return dadou;
        }

        public int getDadouEchangeProportion() {
            return dadouEchangeProportion;
        }

        public int getGifts() {
            return gifts;
        }

        public int getCoupons() {
            return coupons;
        }

        public int getNewRedGifts() {
            return newRedGifts;
        }

        public int getNewGoupons() {
            return newGoupons;
        }

        public int getNewMessages() {
            return newMessages;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getAIR_URL() {
            return AIR_URL;
        }

        public void setAIR_URL(String AIR_URL) {
            this.AIR_URL = AIR_URL;
        }
    }
}
