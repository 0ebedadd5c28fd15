/*
 * Holds one group of cart rows, either a top-level section or a nested sub-group, built from JSON
 * and cached by id through weak references. updateGroupInfo reads totals and promotion data and
 * creates nested groups recursively. It resolves the group's goods by looking up GoodsInfo objects
 * already in that cache, so goods must be parsed before the groups that list them. getRows
 * flattens the tree into display rows, getGoodsIds collects the goods ids beneath it for cart
 * calls, and every update posts the group on the default EventBus.
 */
package com.milato.ddmall.model.shopping_cart;

import com.milato.ddmall.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GroupInfo implements Rowable {

  public static final String TYPE_FULLGIFT = "FULLGIFT";
  public static final String TYPE_COMBO = "COMBO";
  public static final String TYPE_FULLCUT = "FULLCUT";
  public static final String TYPE_TAIL = "TAIL";
  public static final String TYPE_NODISCOUNT = "NODISCOUNT";
  public static final String TYPE_NORMAL = "NORMAL";
  /**
   * Weak references keyed by group id; nested groups are stored under their rewritten ids.
   */
  private static Map<String, WeakReference<GroupInfo>> cached =
      Collections.synchronizedMap(new HashMap<String, WeakReference<GroupInfo>>());
  public String id;
  public String title;
  public List<Rowable> items;
  public boolean hasSatisfyFullGift;
  public List<GoodsInfo> gifts;
  public float nextProms;
  public float alsoProms;
  public float hasProms;
  public float total;
  public float maxProms;
  public float payTotal;
  public float deliveryFee;
  public String promsDesc;
  public int groupId;
  public float originalTotal;
  public float saveMoney;
  public String tag;
  private String TAG = GroupInfo.class.getSimpleName();
  /**
   * 1 for a top-level group, 2 for one created from a parent's groups array. It sets the header
   * row kind and the notice text.
   */
  protected int rowId = 1;
  private JSONObject mSource;

  private GroupInfo(String id) {
    this.id = id;
    WeakReference<GroupInfo> wr = new WeakReference<>(this);
    cached.put(id, wr);
  }

  public float getPayTotal() {
    return payTotal;
  }

  /**
   * Unlike writes to the public fields, this setter posts the group to EventBus so subscribers see
   * the new total.
   */
  public void setPayTotal(float payTotal) {
    this.payTotal = payTotal;
    emit();
  }

  @Override
  protected void finalize() throws Throwable {
    synchronized (cached) {
      WeakReference<GroupInfo> wr = cached.get(id);
      if (wr != null && wr.get() == null) cached.remove(id);
    }
    super.finalize();
  }

  /**
   * FULLCUT and FULLGIFT groups show the promotion description, and TAIL groups show the saved
   * amount. Other top-level groups get a payment note unless the id is "0", plus the amount still
   * missing to reach deliveryFee, formatted by Utils.numFormat. With deliveryFee 100 and payTotal
   * 80 the shortfall is 20. That part is preceded by " | ", or by a single space when it is the
   * only part. Nested groups without those tags return an empty string.
   */
  public String getAnotation() {
    if (tag != null) {
      switch (tag) {
        case TYPE_FULLCUT:
        case TYPE_FULLGIFT:
          return promsDesc;
        case TYPE_TAIL:
          return "为您节省 ¥ " + Utils.numFormat(saveMoney);
      }
    }
    if (rowId == 1) {
      StringBuffer stringBuffer = new StringBuffer();
      if (!"0".equals(id)) {
        stringBuffer.append("限货到付款");
      }
      if (deliveryFee - payTotal > 0) {
        stringBuffer.append(stringBuffer.length() > 0 ? " | " : " ");
        stringBuffer.append("还差 ¥" + Utils.numFormat(deliveryFee - payTotal) + "起送");
      }
      return stringBuffer.toString();
    }
    return "";
  }

  /**
   * Requires an id in the JSON. The object is reused when cached and is always updated from the
   * source.
   */
  protected static GroupInfo getInstance(JsonObject source) {
    String id = source.get("id").getAsString();
    GroupInfo groupInfo = getInstance(id);
    if (groupInfo == null) {
      groupInfo = new GroupInfo(id);
    }
    groupInfo.updateGroupInfo(source);
    return groupInfo;
  }

  /**
   * Scalars change only when present and not null, while items and gifts are rebuilt from scratch
   * on every call.
   */
  protected void updateGroupInfo(JsonObject source) {
    if (source.has("title") && !source.get("title").isJsonNull()) title = source.get("title").getAsString();
    if (source.has("groupId") && !source.get("groupId").isJsonNull()) groupId = source.get("groupId").getAsInt();
    if (source.has("tag") && !source.get("tag").isJsonNull()) tag = source.get("tag").getAsString();
    if (source.has("deliveryFee") && !source.get("deliveryFee").isJsonNull())
      deliveryFee = source.get("deliveryFee").getAsFloat();
    if (source.has("total") && !source.get("total").isJsonNull()) total = source.get("total").getAsFloat();
    if (source.has("oTotal") && !source.get("oTotal").isJsonNull()) originalTotal = source.get("oTotal").getAsFloat();
    if (source.has("payTotal") && !source.get("payTotal").isJsonNull()) payTotal = source.get("payTotal").getAsFloat();
    if (source.has("saveMoney") && !source.get("saveMoney").isJsonNull()) saveMoney = source.get("saveMoney").getAsFloat();
    if (source.has("hasSatisfyFullGift") && !source.get("hasSatisfyFullGift").isJsonNull())
      hasSatisfyFullGift = source.get("hasSatisfyFullGift").getAsInt() > 0;

    if (source.has("proms")) {
      JsonElement element = source.get("proms");
      if (element.isJsonObject()) {
        JsonObject proms = element.getAsJsonObject();
        if (proms.has("hasProms") && !proms.get("hasProms").isJsonNull()) hasProms = proms.get("hasProms").getAsFloat();
        if (proms.has("alsoNeed") && !proms.get("alsoNeed").isJsonNull()) alsoProms = proms.get("alsoNeed").getAsFloat();
        if (proms.has("nextProms") && !proms.get("nextProms").isJsonNull()) nextProms = proms.get("nextProms").getAsFloat();
        if (proms.has("maxProms") && !proms.get("maxProms").isJsonNull()) maxProms = proms.get("maxProms").getAsFloat();
        if (proms.has("descp") && !proms.get("descp").isJsonNull()) promsDesc = proms.get("descp").getAsString();
      }
    }

    items = new ArrayList<>();
    if (source.has("groups")) {
      JsonArray groups = source.getAsJsonArray("groups");
      for (JsonElement subGroup : groups) {
        if (subGroup.isJsonObject()) {
          JsonObject groupObject = subGroup.getAsJsonObject();
          // Prefixing the parent id gives each sub-group a cache key apart from top-level groups
          // and from same-numbered sub-groups of other parents. The new id is written into the
          // JSON before it is parsed.
          groupObject.addProperty("id", "__group__" + this.id + "__" + groupObject.get("id").getAsString());
          GroupInfo groupInfo = getInstance(subGroup.getAsJsonObject());
          groupInfo.rowId = 2;
          items.add(groupInfo);
        }
      }
    }
    if (source.has("details")) {
      JsonArray details = source.getAsJsonArray("details");
      for (JsonElement goodId : details) {
        String id = goodId.getAsString();
        // Goods ids that are not in the GoodsInfo cache are skipped without notice.
        GoodsInfo goodsInfo = GoodsInfo.getInstance(id);
        if (goodsInfo != null) {
          items.add(goodsInfo);
        }
      }
      // Sub-groups sort ahead of goods because a non-goods item counts 0 and goods count 1. Goods
      // sort by their id string, so "10" comes before "9". Sorting happens only when the details
      // key is present.
      Collections.sort(items, new Comparator<Rowable>() {
        @Override
        public int compare(Rowable o1, Rowable o2) {
          if (!(o1 instanceof GoodsInfo) || !(o2 instanceof GoodsInfo)) {
            return (o1 instanceof GoodsInfo ? 1 : 0) - (o2 instanceof GoodsInfo ? 1 : 0);
          }
          GoodsInfo info1 = (GoodsInfo) o1;
          GoodsInfo info2 = (GoodsInfo) o2;
          return info1.getId().compareTo(info2.getId());
        }
      });
    }
    this.gifts = new ArrayList<>();
    if (source.has("gifts")) {
      JsonArray gifts = source.getAsJsonArray("gifts");
      if (gifts != null && gifts.size() > 0) {
        for (JsonElement element : gifts) {
          JsonObject gift = element.getAsJsonObject();
          String id = gift.get("id").getAsString();
          // Gifts are cached under a prefixed id so they get an entry separate from a cart goods
          // entry with the same plain id.
          gift.addProperty("id", "__gift__" + id);
          this.gifts.add(GoodsInfo.getInstance(gift));
        }
      }
    }

    EventBus.getDefault().post(this);
  }

  public static GroupInfo getInstance(String id) {
    WeakReference<GroupInfo> wr = cached.get(id);
    return wr == null ? null : wr.get();
  }

  @Override
  public boolean isSelectable() {
    return rowId == 1 || TYPE_COMBO.equals(tag);
  }

  @Override
  public boolean isEditable() {
    return TYPE_COMBO.equals(tag);
  }

  /**
   * An ordinary group counts as selected only when every child is, and an empty one counts as
   * selected. A combo group instead mirrors the GoodsInfo whose id is its groupId.
   */
  @Override
  public boolean isSelected() {
    if (tag == null || !tag.equals(TYPE_COMBO)) {
      for (Rowable item : items) {
        if (!item.isSelected()) return false;
      }
      return true;
    } else {
      GoodsInfo info = GoodsInfo.getInstance(groupId + "");
      return info != null && info.isSelected();
    }
  }

  /**
   * The argument is not read. The group asks the cart to set all its goods ids to the opposite of
   * the current isSelected(), and does nothing when it has no goods ids.
   */
  @Override
  public void setSelected(boolean selected) {
    List<String> goodsIds = getGoodsIds();
    if (goodsIds.size() > 0) ShoppingCart.instance().setGoodsSelected(!isSelected(), goodsIds.toArray(new String[0]));
  }

  /**
   * A combo yields a kind-2 header, one kind-3 row per reference item, and the combo goods itself
   * as kind 4. Other groups yield a header of their rowId followed by each child's rows, or
   * nothing when empty. Any exception is printed and the rows built so far are returned.
   */
  @Override
  public List<RowData> getRows() {
    List<RowData> items = new ArrayList<>();
    try {
      if (TYPE_COMBO.equals(tag)) {
        GoodsInfo info = GoodsInfo.getInstance("" + groupId);
        items.add(new RowData(this, 2));
        for (GoodsInfo item : info.getReferenceList()) {
          items.add(new RowData(item, 3));
        }
        items.add(new RowData(info, 4));
      } else if (this.items.size() > 0) {
        items.add(new RowData(this, this.rowId));
        for (Rowable rowable : this.items) {
          items.addAll(rowable.getRows());
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return items;
  }

  /**
   * Collects ids from all children recursively. A combo also adds its groupId, which is the id of
   * its combo GoodsInfo.
   */
  @Override
  public List<String> getGoodsIds() {
    List<String> goodsIds = new ArrayList<>();
    if (items != null && items.size() > 0) {
      for (Rowable rowable : items) {
        goodsIds.addAll(rowable.getGoodsIds());
      }
    }

    if (tag != null && tag.equals(TYPE_COMBO)) {
      goodsIds.add(groupId + "");
    }
    return goodsIds;
  }

  private void emit() {
    EventBus.getDefault().post(this);
  }
}
