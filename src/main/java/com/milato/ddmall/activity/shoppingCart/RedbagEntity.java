/*
 * Holds one red bag parsed from a server JSON object. Only selected can change after construction,
 * through setSelected, which the activity calls when applying the server's reply.
 */
package com.milato.ddmall.activity.shoppingCart;

import com.google.gson.JsonObject;

class RedbagEntity {
    private int id;
    private int redGiftId;
    private String name;
    private float value;
    private float limit;
    private String useST;
    private String useET;
    private boolean selected;
    private boolean enabled;
    private String supplierName;
    private String type;

    /**
     * Every key read with get must be present, because Gson's get returns null for a missing
     * member and the following getAs call then fails. supplierName is the only optional key.
     */
    public RedbagEntity(JsonObject source) {
        id = source.get("id").getAsInt();
        redGiftId = source.get("redGiftId").getAsInt();
        name = source.get("name").getAsString();
        value = source.get("value").getAsFloat();
        limit = source.get("limit").getAsFloat();
        useST = source.get("useST").getAsString();
        useET = source.get("useET").getAsString();
        // selected and enabled arrive as ints; any value above zero is true, and zero or a
        // negative value is false.
        selected = source.get("selected").getAsInt() > 0;
        enabled = source.get("enabled").getAsInt() > 0;
        // A missing or JSON-null supplierName leaves the field null, and the row then shows the
        // text for self-operated goods.
        if (source.has("supplierName") && !source.get("supplierName").isJsonNull()) {
            supplierName = source.get("supplierName").getAsString();
        }
        type = source.get("type").getAsString();
    }

    public int getId() {
        return id;
    }

    public int getRedGiftId() {
        return redGiftId;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public float getLimit() {
        return limit;
    }

    public String getUseST() {
        return useST;
    }

    public String getUseET() {
        return useET;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getType() {
        return type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
