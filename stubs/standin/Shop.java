package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.MallServer.list;
import static standin.MallServer.n;
import static standin.MallServer.now;
import static standin.MallServer.o;
import static standin.MallServer.str;

/** Part of the stand-in server (see MallServer): one shop account and all that the server keeps for it. */
class Shop {
    final MallServer server;
    final JsonObject info;
    final int id;
    /** goods id → {amount, selected 0/1} */
    final Map<Integer, int[]> cart = new LinkedHashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    /** owned red gifts: {ownId, redGiftId, got (time), state "unused|used", isNew, useStoreGoodsOrder} */
    final List<JsonObject> redGifts = new ArrayList<>();
    /** owned coupons: {code, state "unused|used", useTime} */
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final JsonObject switches = o("orderSwitch", 1, "noticeSwitch", 1, "activitySwitch", 1, "systemSwitch", 1);
    final List<String[]> views = new ArrayList<>();
    final List<JsonObject> dadouLog = new ArrayList<>();
    final List<JsonObject> experienceLog = new ArrayList<>();
    final Map<String, Integer> checkIns = new HashMap<>();
    final Set<Integer> stockNotices = new LinkedHashSet<>();
    final List<JsonObject> feedback = new ArrayList<>();
    /** cart choices: confirmed red gifts (own ids), tentative ones, coupon code (confirmed, tentative), dadou to use */
    Set<Integer> redUsed = new LinkedHashSet<>(), redTentative = new LinkedHashSet<>();
    String couponUsed, couponTentative;
    int dadouUsed;
    boolean newUserGiftTaken;
    int ownSeq = 1;

    Shop(MallServer server, JsonObject info) {
        this.server = server;
        this.info = info;
        this.id = n(info, "id");
        for (JsonObject m : list(server.arr("messages"))) {
            JsonObject c = m.deepCopy();
            c.addProperty("read", false);
            messages.add(c);
        }
    }

    int dadou() {
        return n(info, "dadou");
    }

    void addDadou(int amount, String remark) {
        info.addProperty("dadou", dadou() + amount);
        dadouLog.add(0, o("createdAt", now(), "remark", remark, "amount", amount, "isCommentBcOrder", 0, "commonAmount", amount));
    }

    /** The VIP level 1..4 that the shop's experience reaches. */
    int vipLevel() {
        JsonArray steps = server.data.getAsJsonArray("vipLevelExperience");
        int level = 1;
        for (int i = 0; i < steps.size(); i++) if (n(info, "vipExperience") >= steps.get(i).getAsInt()) level = i + 1;
        return level;
    }

    JsonObject addRedGift(int redGiftId, String got) {
        JsonObject own = o("ownId", ownSeq++, "redGiftId", redGiftId, "got", got, "state", "unused", "isNew", true, "useStoreGoodsOrder", null);
        redGifts.add(own);
        return own;
    }

    void addCoupon(JsonObject coupon) {
        coupons.add(o("code", str(coupon, "code"), "state", "unused", "useTime", null));
    }

    /** unused, used or overtime, as the lists of red gifts and coupons sort them. */
    static String state(JsonObject own, JsonObject def) {
        if (str(own, "state").equals("used")) return "used";
        return now().compareTo(str(def, "useEnd")) > 0 ? "overtime" : "unused";
    }

    JsonObject redGiftDef(JsonObject own) {
        return server.byId("redGifts", n(own, "redGiftId"));
    }

    int count(String type) {
        int c = 0;
        if (type.equals("redGifts")) {
            for (JsonObject r : redGifts) if (state(r, redGiftDef(r)).equals("unused")) c++;
        } else if (type.equals("coupons")) {
            for (JsonObject r : coupons) if (state(r, server.coupon(str(r, "code"))).equals("unused")) c++;
        } else if (type.equals("newRedGifts")) {
            for (JsonObject r : redGifts) if (r.get("isNew").getAsBoolean() && state(r, redGiftDef(r)).equals("unused")) c++;
        } else if (type.equals("messages")) {
            for (JsonObject m : messages) if (!m.get("read").getAsBoolean()) c++;
        }
        return c;
    }

    void message(String kind, String title, String content, int type, String keyWord) {
        messages.add(o("kind", kind, "type", type, "keyWord", keyWord, "title", title, "content", content, "createdAt", now(), "read", false));
    }

    JsonObject order(int orderId) {
        for (JsonObject o : orders) if (n(o, "id") == orderId) return o;
        throw new MallServer.Reply(200, MallServer.fail(0, "订单不存在"));
    }

    void view(int goodsId) {
        String day = MallServer.today();
        for (int i = 0; i < views.size(); i++)
            if (views.get(i)[0].equals(day) && views.get(i)[1].equals("" + goodsId)) views.remove(i--);
        views.add(0, new String[]{day, "" + goodsId});
    }

    /** Goods the shop has bought, newest first: goods json + lastSaleDate, sumCount, allAmount. */
    List<JsonObject> purchases(int firstCatalogId) {
        Map<Integer, JsonObject> by = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            if (n(o, "state") < 0) continue;
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject det = e.getAsJsonObject();
                int gid = n(det, "goodsId");
                if (firstCatalogId > 0 && server.firstCatalogOf(n(server.goodsData(gid), "secondCatalogId")) != firstCatalogId) continue;
                JsonObject p = by.get(gid);
                if (p == null) {
                    by.put(gid, p = server.goodsJson(this, gid));
                    p.addProperty("lastSaleDate", str(o, "createdAt").substring(0, 10));
                }
                p.addProperty("sumCount", n(p, "sumCount") + 1);
                p.addProperty("allAmount", n(p, "allAmount") + n(det, "amount"));
            }
        }
        return new ArrayList<>(by.values());
    }
}
