/*
 * Package-private callback with one method that receives a Gson JsonObject.
 */
package com.milato.ddmall.activity.shoppingCart;

import com.google.gson.JsonObject;

interface OnTongleSelectedListener {
    void onTongleSelected(JsonObject data);
}
