/*
 * Holds one shopping-cart goods entry parsed from Gson JSON. A process-wide table of weak
 * references keyed by id makes repeated parsing of the same id update one shared object instead of
 * creating a new one. getInstance(JsonObject) finds or creates the object and passes the JSON to
 * updateSource. updateSource overwrites only the fields that are present and non-null, rebuilds
 * the gift or combo children through the same path, and posts the object on the default EventBus.
 * Selection and quantity changes are not stored here; they go to the ShoppingCart singleton by id.
 */
package com.milato.ddmall.model.shopping_cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsInfo implements Rowable {

  private static String TAG = GoodsInfo.class.getSimpleName();

  /**
   * Maps goods id to a weak reference, so an entry does not keep its object alive. The constructor
   * registers every new instance here and replaces any older entry for the same id.
   */
  private static Map<String, WeakReference<GoodsInfo>> cachedObjects =
      Collections.synchronizedMap(new HashMap<String, WeakReference<GoodsInfo>>());

  /**
   * Counter behind genSubGID, shared by all instances; it only grows for the life of the process.
   */
  private static int SUB_GID = 0;

  @NonNull
  private String id;

  private String name;

  private String specification;

  private String unit;

  private String produceDate;

  private int amount;

  private int dadou;

  private float price;

  private float originalPrice;

  private String image;

  private float total;

  private float originalTotal;

  private String icon;

  private String time;

  private int stock;

  private int orderMax;

  private int orderMin;

  private int couponType;

  private boolean isDiscount;

  private boolean isSoldAllowed;

  private boolean isOnSale;

  private int belongsVip;

  private boolean mSelected;

  private int type;

  private int secondCatalogId;

  private List<GoodsInfo> referenceList;

  private String originalGoodsId;

  public GoodsInfo(@NonNull String id) {
    this.secondCatalogId = 0;
    this.id = id;
    cachedObjects.put(id, new WeakReference<>(this));
  }

  /**
   * Empties the lookup table only. Objects already handed out stay usable, but later parsing
   * creates fresh objects instead of updating them.
   */
  protected static void clearCache() {
    cachedObjects.clear();
  }

  @NonNull
  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getSpecification() {
    return specification;
  }

  public String getUnit() {
    return unit;
  }

  public String getProduceDate() {
    return produceDate;
  }

  public int getAmount() {
    return amount;
  }

  public float getPrice() {
    return price;
  }

  public float getOriginalPrice() {
    return originalPrice;
  }

  public float getTotal() {
    return total;
  }

  public float getOriginalTotal() {
    return originalTotal;
  }

  /**
   * Derives the thumbnail path by inserting _small before the last dot, so a/b.jpg becomes
   * a/b_small.jpg. The stored image value is left unchanged.
   */
  public String getImage() {
    if (image == null) return null;
    int location = image.lastIndexOf(".");
    return image.substring(0, location) + "_small" + image.substring(location);
  }

  public String getTime() {
    return time;
  }

  public String getIcon() {
    return icon;
  }

  public int getDadou() {
    return dadou;
  }

  public int getStock() {
    return stock;
  }

  public int getOrderMax() {
    return orderMax;
  }

  public int getOrderMin() {
    return orderMin;
  }

  public int getBelongsVip() {
    return belongsVip;
  }

  public int getCouponType() {
    return couponType;
  }

  public Boolean isDiscount() {
    return isDiscount;
  }

  public Boolean isSoldAllowed() {
    return isSoldAllowed;
  }

  public Boolean isOnSale() {
    return isOnSale;
  }

  public int getType() {
    return type;
  }

  public int getSecondCatalogId() {
    return secondCatalogId;
  }

  public List<GoodsInfo> getReferenceList() {
    return referenceList;
  }

  public String getAnotation() {
    return getAnotation(amount);
  }

  /**
   * Builds a notice for the given quantity. The not-allowed and off-sale states each return one
   * fixed message and skip the quantity checks. Otherwise each matching check adds a line, and the
   * lines are joined by newlines: stock reached or zero, below the minimum, or at or over the
   * daily limit, where -1 means no limit. An empty string means nothing to show. Example: with
   * stock 5, orderMin 2, orderMax 3 and amount 3, only the limit line appears; amount 1 with stock
   * 0 gives the stock line and the minimum line.
   */
  public String getAnotation(int amount) {
    if (!isSoldAllowed) {
      return "暂不售卖";
    }
    if (!isOnSale) {
      return "商品已下架售卖";
    }
    StringBuffer anotation = new StringBuffer();
    if (amount >= stock || stock == 0) {
      anotation.append(String.format("商品剩余 %d 件", stock));
    }
    if (amount < orderMin) {
      if (anotation.length() > 0) {
        anotation.append("\n");
      }
      anotation.append(String.format("起订量 %d 件", orderMin));
    }
    if (orderMax != -1 && amount >= orderMax) {
      if (anotation.length() > 0) {
        anotation.append("\n");
      }
      anotation.append(String.format("今日限购 %d 件", orderMax));
    }
    return anotation.toString();
  }

  /**
   * Children built in updateSource carry their parent's id here; every other object reports its
   * own id.
   */
  public String getOriginalGoodsId() {
    return originalGoodsId != null ? originalGoodsId : id;
  }

  @Override
  protected void finalize() throws Throwable {
    // Drops the cache entry once it no longer refers to a live object.
    synchronized (cachedObjects) {
      WeakReference<GoodsInfo> wr = cachedObjects.get(id);
      if (wr != null && wr.get() == null) cachedObjects.remove(id);
    }
    super.finalize();
  }

  /**
   * Reuses the cached object for the JSON id while it is still alive, otherwise creates one.
   * Either way the JSON is applied and an event is posted. All sources without an id share one
   * cache key.
   */
  protected static GoodsInfo getInstance(JsonObject source) {
    String id = "";
    if (source.has("id")) id += source.get("id").getAsString();
    GoodsInfo goodsInfo = getInstance(id);
    if (goodsInfo == null) {
      goodsInfo = new GoodsInfo(id);
    }
    goodsInfo.updateSource(source);
    return goodsInfo;
  }

  /**
   * Applies a full or partial update. Each scalar is overwritten only when its key is present and
   * not JSON null, so missing keys keep earlier values. The flags arrive as ints and count as true
   * when above zero.
   */
  protected void updateSource(JsonObject source) {
    if (source.has("name") && !source.get("name").isJsonNull()) name = source.get("name").getAsString();
    if (source.has("specification") && !source.get("specification").isJsonNull())
      specification = source.get("specification").getAsString();
    if (source.has("unit") && !source.get("unit").isJsonNull()) unit = source.get("unit").getAsString();
    if (source.has("produceDate") && !source.get("produceDate").isJsonNull())
      produceDate = source.get("produceDate").getAsString();
    if (source.has("amount") && !source.get("amount").isJsonNull()) amount = source.get("amount").getAsInt();
    if (source.has("price") && !source.get("price").isJsonNull()) price = source.get("price").getAsFloat();
    if (source.has("oPrice") && !source.get("oPrice").isJsonNull())
      originalPrice = source.get("oPrice").getAsFloat();
    if (source.has("total") && !source.get("total").isJsonNull()) total = source.get("total").getAsFloat();
    if (source.has("oTotal") && !source.get("oTotal").isJsonNull())
      originalTotal = source.get("oTotal").getAsFloat();
    if (source.has("img") && !source.get("img").isJsonNull()) image = source.get("img").getAsString();
    if (source.has("time") && !source.get("time").isJsonNull()) time = source.get("time").getAsString();
    if (source.has("icon") && !source.get("icon").isJsonNull()) icon = source.get("icon").getAsString();
    if (source.has("dadou") && !source.get("dadou").isJsonNull()) dadou = source.get("dadou").getAsInt();
    if (source.has("stock") && !source.get("stock").isJsonNull()) stock = source.get("stock").getAsInt();
    if (source.has("orderMax") && !source.get("orderMax").isJsonNull()) orderMax = source.get("orderMax").getAsInt();
    if (source.has("orderMin") && !source.get("orderMin").isJsonNull()) orderMin = source.get("orderMin").getAsInt();
    if (source.has("belongsVip") && !source.get("belongsVip").isJsonNull())
      belongsVip = source.get("belongsVip").getAsInt();
    if (source.has("onSale") && !source.get("onSale").isJsonNull()) couponType = source.get("onSale").getAsInt();
    if (source.has("isDiscount") && !source.get("isDiscount").isJsonNull())
      isDiscount = source.get("isDiscount").getAsInt() > 0;
    if (source.has("isSoldAllowed") && !source.get("isSoldAllowed").isJsonNull())
      isSoldAllowed = source.get("isSoldAllowed").getAsInt() > 0;
    if (source.has("onSellStatus") && !source.get("onSellStatus").isJsonNull())
      isOnSale = source.get("onSellStatus").getAsInt() > 0;
    if (source.has("comboType") && !source.get("comboType").isJsonNull())
      type = source.get("comboType").getAsInt();
    if (source.has("selected") && !source.get("selected").isJsonNull())
      mSelected = source.get("selected").getAsInt() > 0;
    if (source.has("secondCatalogId") && !source.get("secondCatalogId").isJsonNull())
      secondCatalogId = source.get("secondCatalogId").getAsInt();

    // The child list is replaced on every update, even when the JSON has no gifts or combos. The
    // type checked below is the one just parsed or, if absent, the previous one.
    referenceList = new ArrayList<>();
    JsonArray listSource = null;
    if (type == 1) {
      // 满赠
      if (source.has("gifts")) listSource = source.getAsJsonArray("gifts");
    } else if (type == 2) {
      // 组合套餐
      if (source.has("combos")) listSource = source.getAsJsonArray("combos");
    }
    if (listSource != null) {
      List<GoodsInfo> list = referenceList;
      for (JsonElement element : listSource) {
        if (element.isJsonObject()) {
          JsonObject object = element.getAsJsonObject();
          // Children without an id get a generated one so each still gets its own cache entry. The
          // id is written into the caller's JSON.
          if (!object.has("id")) object.addProperty("id", genSubGID());
          // Recursive: the child runs its own updateSource and posts its own event before the
          // parent finishes.
          GoodsInfo ref = getInstance(object);
          // Combo children follow the parent's on-sale flag. Every child takes the parent's type
          // and id, overriding what its own JSON set.
          if (type == 2) ref.isOnSale = this.isOnSale;
          ref.type = this.type;
          ref.originalGoodsId = id;
          list.add(ref);
        }
      }
    }
    // Posted after the children are rebuilt, so subscribers receive the complete object.
    EventBus.getDefault().post(this);
  }

  @Nullable
  protected static GoodsInfo getInstance(String id) {
    WeakReference<GoodsInfo> wr = cachedObjects.get(id);
    return wr == null ? null : wr.get();
  }

  /**
   * Yields _l_gid_1 on the first call, then _l_gid_2, and so on.
   */
  private static String genSubGID() {
    return "_l_gid_" + (++SUB_GID);
  }

  /**
   * Combo entries (type 2) cannot be selected or edited on their own.
   */
  @Override
  public boolean isSelectable() {
    return type != 2;
  }

  @Override
  public boolean isEditable() {
    return type != 2;
  }

  @Override
  public boolean isSelected() {
    return mSelected;
  }

  /**
   * Does not set mSelected; the cart is asked to change the selection by id, and mSelected is
   * assigned only in updateSource.
   */
  @Override
  public void setSelected(boolean selected) {
    ShoppingCart.instance().setGoodsSelected(selected, id);
  }

  /**
   * A single goods entry becomes one row of kind 3.
   */
  @Override
  public List<RowData> getRows() {
    List<RowData> items = new ArrayList<>();
    items.add(new RowData(this, 3));
    return items;
  }

  @Override
  public List<String> getGoodsIds() {
    List<String> ids = new ArrayList<>();
    ids.add(id);
    return ids;
  }

  /**
   * Like setSelected, this forwards to the cart by id and leaves amount unchanged here.
   */
  public void setAmount(int amount) {
    ShoppingCart.instance().setGoodsQuantity(id, amount);
  }
}
