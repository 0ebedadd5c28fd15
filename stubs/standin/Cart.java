package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.MallServer.d;
import static standin.MallServer.fail;
import static standin.MallServer.j;
import static standin.MallServer.list;
import static standin.MallServer.money;
import static standin.MallServer.n;
import static standin.MallServer.now;
import static standin.MallServer.o;
import static standin.MallServer.ok;
import static standin.MallServer.page;
import static standin.MallServer.running;
import static standin.MallServer.str;

/** Part of the stand-in server (see MallServer): the /v4/ddcart cart, its settlement, and orders. */
class Cart {
    static final int PAY_MINUTES = 30;
    final MallServer s;

    Cart(MallServer s) {
        this.s = s;
    }

    /** The cart worked out: goods rows, groups, and the totals of the selected goods. */
    class Calc {
        List<JsonObject> goodsInfo = new ArrayList<>(), groups = new ArrayList<>();
        Map<Integer, Double> groupPay = new LinkedHashMap<>(), groupLimit = new LinkedHashMap<>(), groupTotal = new LinkedHashMap<>();
        double total, oTotal, fullcut, red, coupon, dadou, pay;
        int maxDadou;
        boolean fullGift;
        JsonObject pre;
    }

    static JsonObject ok4(Object... kv) {
        JsonObject r = o("code", 1, "status", 1, "message", "成功");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    static MallServer.Reply err4(String message) {
        return new MallServer.Reply(200, o("code", 0, "status", 0, "message", message));
    }

    static double cut(JsonObject fc, double sum) {
        JsonArray levels = fc.getAsJsonArray("cutMoneyArray");
        if (n(fc, "type") != 1) { // "每": every limitMoney takes cutMoney off
            JsonObject l = levels.get(0).getAsJsonObject();
            return Math.floor(sum / d(l, "limitMoney")) * d(l, "cutMoney");
        }
        double c = 0;
        for (JsonElement e : levels) if (sum >= d(e.getAsJsonObject(), "limitMoney")) c = d(e.getAsJsonObject(), "cutMoney");
        return c;
    }

    JsonObject sub(String tag, int id, String title, List<Integer> ids) {
        return o("id", tag + id, "groupId", id, "title", title, "tag", tag, "details", ids);
    }

    Calc calc(Shop shop) {
        Calc c = new Calc();
        Map<Integer, List<Integer>> bySupplier = new LinkedHashMap<>();
        for (Map.Entry<Integer, int[]> e : shop.cart.entrySet()) {
            int gid = e.getKey(), amount = e.getValue()[0];
            JsonObject g = s.goodsData(gid);
            double price = s.priceFor(shop, gid), oPrice = d(g, "price");
            JsonObject flash = s.flashOf(gid);
            c.goodsInfo.add(o("id", "" + gid, "name", str(g, "name"), "specification", str(g, "specification"), "unit", str(g, "unit"),
                    "produceDate", str(g, "produceDate"), "amount", amount, "price", price, "oPrice", oPrice, "total", money(price * amount),
                    "oTotal", money(oPrice * amount), "img", s.img("goods" + gid), "time", flash == null ? null : str(flash, "endTime"),
                    "icon", null, "dadou", n(g, "dadou"), "stock", n(g, "left"), "orderMax", n(g, "orderLimit") > 0 ? n(g, "orderLimit") : -1,
                    "orderMin", 1, "belongsVip", n(g, "belongsVip"), "onSale", n(g, "onSale"), "isDiscount", flash == null ? 0 : 1,
                    "isSoldAllowed", g.get("soldAllowed").getAsBoolean() ? 1 : 0, "onSellStatus", n(g, "left") > 0 ? 1 : 0, "comboType", 0,
                    "selected", e.getValue()[1], "secondCatalogId", n(g, "secondCatalogId"), "gifts", new JsonArray(), "combos", new JsonArray()));
            int sup = n(g, "supplierId");
            if (!bySupplier.containsKey(sup)) bySupplier.put(sup, new ArrayList<Integer>());
            bySupplier.get(sup).add(gid);
            if (e.getValue()[1] == 1) {
                c.total += price * amount;
                c.oTotal += oPrice * amount;
            }
        }
        for (Map.Entry<Integer, List<Integer>> e : bySupplier.entrySet()) {
            int sup = e.getKey();
            List<Integer> rest = new ArrayList<>(e.getValue());
            List<JsonObject> subs = new ArrayList<>();
            double total = 0, oTotal = 0, cuts = 0, red = 0;
            for (String key : new String[]{"fullCuts", "fullGifts"}) {
                for (JsonObject p : list(s.arr(key))) {
                    List<Integer> in = new ArrayList<>();
                    double sum = 0;
                    for (Integer gid : new ArrayList<>(rest))
                        if (p.getAsJsonArray("goods").contains(new com.google.gson.JsonPrimitive(gid))) {
                            in.add(gid);
                            rest.remove(gid);
                            int[] line = shop.cart.get(gid);
                            if (line[1] == 1) sum += s.priceFor(shop, gid) * line[0];
                        }
                    if (in.isEmpty()) continue;
                    if (key.equals("fullCuts")) {
                        JsonObject g = sub("FULLCUT", n(p, "id"), str(p, "title"), in);
                        double has = running(p) ? cut(p, sum) : 0, next = has, need = 0, max = 0;
                        for (JsonElement l : p.getAsJsonArray("cutMoneyArray")) {
                            JsonObject lv = l.getAsJsonObject();
                            max = Math.max(max, d(lv, "cutMoney"));
                            if (need == 0 && sum < d(lv, "limitMoney")) {
                                need = d(lv, "limitMoney") - sum;
                                next = d(lv, "cutMoney");
                            }
                        }
                        if (n(p, "type") != 1) {
                            JsonObject lv = p.getAsJsonArray("cutMoneyArray").get(0).getAsJsonObject();
                            need = d(lv, "limitMoney") - sum % d(lv, "limitMoney");
                            next = has + d(lv, "cutMoney");
                            max = next;
                        }
                        g.add("proms", o("hasProms", has, "alsoNeed", money(need), "nextProms", next, "maxProms", max, "descp", str(p, "title")));
                        cuts += has;
                        subs.add(g);
                    } else {
                        JsonObject g = sub("FULLGIFT", n(p, "id"), str(p, "title"), in), gift = p.getAsJsonObject("gift");
                        boolean met = sum >= d(p, "limitMoney");
                        g.addProperty("hasSatisfyFullGift", met ? 1 : 0);
                        g.add("proms", o("hasProms", met ? 1 : 0, "alsoNeed", money(Math.max(0, d(p, "limitMoney") - sum)), "nextProms", 0, "maxProms", 0, "descp", str(p, "title")));
                        JsonArray gifts = new JsonArray();
                        if (met) {
                            JsonObject gg = s.goodsData(n(gift, "goodsId"));
                            gifts.add(o("id", n(gg, "id"), "name", str(gg, "name"), "specification", str(gg, "specification"), "unit", str(gg, "unit"),
                                    "amount", n(gift, "amount"), "price", 0, "img", s.img("goods" + n(gg, "id"))));
                            c.fullGift = true;
                        }
                        g.add("gifts", gifts);
                        subs.add(g);
                    }
                }
            }
            if (!rest.isEmpty()) subs.add(sub("NORMAL", 0, "", rest));
            for (Integer gid : e.getValue()) {
                int[] line = shop.cart.get(gid);
                if (line[1] == 1) {
                    total += s.priceFor(shop, gid) * line[0];
                    oTotal += d(s.goodsData(gid), "price") * line[0];
                }
            }
            for (Integer own : shop.redUsed) {
                JsonObject r = ownRed(shop, own);
                if (r != null && n(s.redGiftDef(r), "supplierId") == sup && usable(shop, r, total - cuts)) red += d(s.redGiftDef(r), "value");
            }
            double limit = sup == 0 ? d(s.data.getAsJsonObject(), "deliveryFee") : d(s.byId("suppliers", sup), "dvSum");
            double payTotal = money(total - cuts - red);
            c.groupPay.put(sup, payTotal);
            c.groupLimit.put(sup, limit);
            c.groupTotal.put(sup, total - cuts);
            c.fullcut += cuts;
            c.red += red;
            c.groups.add(o("id", "" + sup, "groupId", sup, "title", sup == 0 ? "自营" : s.supplierName(sup), "tag", "NORMAL", "deliveryFee", limit,
                    "total", money(total), "oTotal", money(oTotal), "payTotal", payTotal, "saveMoney", money(oTotal - total + cuts + red), "groups", subs));
        }
        double afterCuts = c.total - c.fullcut - c.red;
        JsonObject cp = shop.couponUsed == null ? null : s.coupon(shop.couponUsed);
        if (cp != null && couponUsable(shop, cp, afterCuts)) c.coupon = d(cp, "value");
        double payable = Math.max(0, afterCuts - c.coupon);
        c.maxDadou = (int) Math.min(shop.dadou(), Math.floor(payable * 0.05 * 100 / 50) * 50);
        c.dadou = Math.min(shop.dadouUsed, c.maxDadou) / 100.0;
        c.pay = money(payable - c.dadou);
        c.total = money(c.total);
        c.oTotal = money(c.oTotal);
        JsonObject payTotal = new JsonObject();
        double self = 0, sop = 0;
        for (Map.Entry<Integer, Double> e : c.groupPay.entrySet()) {
            payTotal.addProperty("" + e.getKey(), e.getValue());
            if (e.getKey() == 0) self += e.getValue();
            else sop += e.getValue();
        }
        // accountDadou: what the account's dadou take off (yuan); dadou: dadou deductions of goods, not kept here
        // discountTotal: what the goods come to after full-cuts, which the order's gift tiers count from
        c.pre = o("fullcut", money(c.fullcut), "dadou", 0, "redGift", c.red, "coupon", c.coupon, "accountDadou", c.dadou,
                "promoTotal", money(c.fullcut + c.red + c.coupon + c.dadou), "selfTotal", money(self), "sopTotal", money(sop), "total", c.pay,
                "oTotal", c.oTotal, "discountTotal", money(c.total - c.fullcut), "maxAccountDadouNum", c.maxDadou, "hasGoodsFullGift", c.fullGift ? 1 : 0,
                "fullDiscountProms", null, "orderFullGift", null, "payTotal", payTotal);
        return c;
    }

    JsonObject ownRed(Shop shop, int ownId) {
        for (JsonObject r : shop.redGifts) if (n(r, "ownId") == ownId) return r;
        return null;
    }

    boolean usable(Shop shop, JsonObject own, double groupTotal) {
        JsonObject def = s.redGiftDef(own);
        return Shop.state(own, def).equals("unused") && str(def, "useStart").compareTo(now()) <= 0 && groupTotal >= d(def, "useBaseLine");
    }

    boolean couponUsable(Shop shop, JsonObject def, double total) {
        for (JsonObject c : shop.coupons)
            if (str(c, "code").equalsIgnoreCase(str(def, "code")))
                return Shop.state(c, def).equals("unused") && str(def, "useStart").compareTo(now()) <= 0 && total >= d(def, "useBaseLine");
        return false;
    }

    static List<Integer> ids(String joined) {
        List<Integer> l = new ArrayList<>();
        if (joined != null) for (String x : joined.split("_")) if (!x.trim().isEmpty()) l.add(Integer.parseInt(x.trim()));
        return l;
    }

    JsonObject settlement(Shop shop) {
        return ok4("data", o("preSettlement", calc(shop).pre));
    }

    void install() {
        s.route("GET /v4/ddcart/combine", true, r -> {
            Calc c = calc(r.shop);
            return ok4("data", o("goodsInfo", c.goodsInfo, "ddcart", c.groups, "preSettlement", c.pre));
        });
        s.route("POST /v4/ddcart/modify", true, r -> {
            int gid = r.i("onSellGoodId", 0), q = r.i("quantity", 1);
            JsonObject g = s.goodsData(gid);
            int[] line = r.shop.cart.get(gid);
            int amount = r.i("op", 1) == 1 && line != null ? line[0] + q : q;
            if (amount <= 0) {
                r.shop.cart.remove(gid);
                return ok4();
            }
            if (n(g, "left") <= 0) throw err4("商品已售罄");
            if (amount > n(g, "left")) throw err4("库存不足，最多可购买" + n(g, "left") + str(g, "unit"));
            if (n(g, "orderLimit") > 0 && amount > n(g, "orderLimit")) throw err4("该商品限购" + n(g, "orderLimit") + str(g, "unit"));
            if (line == null) r.shop.cart.put(gid, new int[]{amount, 1});
            else line[0] = amount;
            return ok4();
        });
        s.route("POST /v4/ddcart/select", true, r -> {
            for (int gid : ids(r.s("onSellGoodId"))) if (r.shop.cart.containsKey(gid)) r.shop.cart.get(gid)[1] = r.i("op", 1) == 1 ? 1 : 0;
            return ok4();
        });
        s.route("POST /v4/ddcart/del", true, r -> {
            for (int gid : ids(r.s("onSellGoodId"))) r.shop.cart.remove(gid);
            return ok4();
        });
        s.route("GET /v4/user/redGift", true, r -> {
            Calc c = calc(r.shop);
            r.shop.redTentative = new LinkedHashSet<>(r.shop.redUsed);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject own : r.shop.redGifts) {
                JsonObject def = s.redGiftDef(own);
                if (!Shop.state(own, def).equals("unused")) continue;
                Double t = c.groupTotal.get(n(def, "supplierId"));
                l.add(o("id", n(own, "ownId"), "redGiftId", n(def, "id"), "name", str(def, "name"), "value", d(def, "value"), "limit", d(def, "useBaseLine"),
                        "useST", str(def, "useStart"), "useET", str(def, "useEnd"), "selected", r.shop.redUsed.contains(n(own, "ownId")) ? 1 : 0,
                        "enabled", t != null && usable(r.shop, own, t) ? 1 : 0, "supplierName", s.supplierName(n(def, "supplierId")), "type", n(def, "supplierId") == 0 ? 0 : 1));
            }
            return ok4("data", l);
        });
        s.route("POST /v4/ddcart/redGift/change", true, r -> {
            Calc c = calc(r.shop);
            Map<Integer, Integer> bySupplier = new LinkedHashMap<>();
            for (int own : ids(r.s("storeOwnRedGiftId"))) {
                JsonObject o = ownRed(r.shop, own);
                Double t = o == null ? null : c.groupTotal.get(n(s.redGiftDef(o), "supplierId"));
                if (t != null && usable(r.shop, o, t)) bySupplier.put(n(s.redGiftDef(o), "supplierId"), own); // one per supplier, the last wins
            }
            r.shop.redTentative = new LinkedHashSet<>(bySupplier.values());
            JsonObject sel = new JsonObject();
            for (JsonObject own : r.shop.redGifts) sel.addProperty("" + n(own, "ownId"), r.shop.redTentative.contains(n(own, "ownId")) ? 1 : 0);
            return ok4("data", sel);
        });
        s.route("POST /v4/ddcart/redGift/confirm", true, r -> {
            r.shop.redUsed = new LinkedHashSet<>(ids(r.s("storeOwnRedGiftId")));
            return settlement(r.shop);
        });
        s.route("GET /v4/user/coupon/list", true, r -> {
            Calc c = calc(r.shop);
            List<JsonObject> l = new ArrayList<>();
            boolean any = false;
            r.shop.couponTentative = r.shop.couponUsed;
            for (int i = 0; i < r.shop.coupons.size(); i++) {
                JsonObject own = r.shop.coupons.get(i), def = s.coupon(str(own, "code"));
                if (!Shop.state(own, def).equals("unused")) continue;
                boolean en = couponUsable(r.shop, def, c.total - c.fullcut - c.red);
                any |= en;
                l.add(o("id", i + 1, "code", str(def, "code"), "name", str(def, "name"), "useST", str(def, "useStart"), "useET", str(def, "useEnd"),
                        "value", d(def, "value"), "limit", d(def, "useBaseLine"), "selected", str(def, "code").equals(r.shop.couponUsed) ? 1 : 0, "enabled", en ? 1 : 0));
            }
            return ok4("useable", any, "data", l);
        });
        s.route("POST /v4/ddcart/coupon/change", true, r -> {
            int id = r.i("id", 0);
            r.shop.couponTentative = "true".equals(r.s("unselected")) || id < 1 || id > r.shop.coupons.size() ? null : str(r.shop.coupons.get(id - 1), "code");
            JsonObject sel = new JsonObject();
            for (int i = 0; i < r.shop.coupons.size(); i++) sel.addProperty("" + (i + 1), str(r.shop.coupons.get(i), "code").equals(r.shop.couponTentative) ? 1 : 0);
            return ok4("data", sel);
        });
        s.route("POST /v4/ddcart/coupon/confirm", true, r -> {
            String code = r.s("code");
            if (code == null || "true".equals(r.s("unuse"))) {
                r.shop.couponUsed = null;
                return settlement(r.shop);
            }
            JsonObject def = s.coupon(code);
            if (def == null) throw err4("优惠券不存在");
            boolean owned = false;
            for (JsonObject c : r.shop.coupons) owned |= str(c, "code").equalsIgnoreCase(code);
            if (!owned) r.shop.addCoupon(def);
            Calc c = calc(r.shop);
            if (!couponUsable(r.shop, def, c.total - c.fullcut - c.red)) throw err4("该优惠券不可用");
            r.shop.couponUsed = str(def, "code");
            return settlement(r.shop);
        });
        s.route("POST /v4/ddcart/dadou/confirm", true, r -> {
            int num = r.i("num", 0);
            if (num < 0 || num % 50 != 0 || num > calc(r.shop).maxDadou) throw err4("达豆数量不可用");
            r.shop.dadouUsed = num;
            return settlement(r.shop);
        });
        s.route("GET /v1/cart", true, r -> {
            int q = 0;
            for (int[] line : r.shop.cart.values()) q += line[0];
            return ok("data", q, "count", r.shop.cart.size());
        });
        s.route("GET /v1/cart/list/combine", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : r.shop.cart.keySet()) {
                JsonObject g = s.goodsJson(r.shop, id);
                g.addProperty("price", s.priceFor(r.shop, id));
                l.add(g);
            }
            return ok("data", l);
        });
        s.route("POST /v1/cart/update", true, r -> { // goodsList: a string holding [{goodsId, op}]
            for (JsonElement v : new com.google.gson.JsonParser().parse(r.s("goodsList")).getAsJsonArray()) add(r.shop, v);
            return ok("shoppingCart", o("count", r.shop.cart.size(), "state", 1));
        });
        s.route("GET /v2/common/delivery/fees", true, r -> ok("data", o("orderLimitMoney", d(s.data, "deliveryFee"))));
        s.route("GET /v2/order/payType/supportPayType", true, r -> ok("data", s.data.get("payTypes")));
        s.route("GET /v2/salesman/ordering", true, r -> r.shop.info.has("salesman") ? ok("data", str(r.shop.info, "salesman")) : fail(0, "您没有可代下单的业务员"));
        s.route("POST /v4/order/place", true, r -> {
            JsonObject placed = place(r.shop, r.i("payType", 1), r.s("message"), true);
            if (n(placed, "status") == 1 && r.i("isSalesman", 0) == 1 && r.shop.info.has("salesman")) r.shop.orders.get(0).addProperty("orderType", 21);
            return placed;
        });
        // face-to-face (当面购): the goods in stock, bought and paid at the shop's door, so no delivery minimum
        s.route("GET /v2/door/goods/list", true, r -> {
            List<JsonObject> l = s.goodsWhere(r.shop, g -> n(g, "left") > 0), gifts = new ArrayList<>();
            for (JsonObject g : l) g.addProperty("quantity", 0);
            for (JsonObject f : list(s.arr("fullGifts"))) gifts.add(o("id", n(f, "id"), "limitMoney", d(f, "limitMoney")));
            return ok("data", l, "fullGiftInfo", gifts);
        });
        s.route("POST /v2/door/order/place", true, r -> { // form orders {"goodsId":amount}, couponCode, dadou, redGiftId
            Map<Integer, int[]> keep = new LinkedHashMap<>(r.shop.cart);
            Set<Integer> red = r.shop.redUsed;
            String coupon = r.shop.couponUsed;
            int dadou = r.shop.dadouUsed;
            r.shop.cart.clear();
            for (Map.Entry<String, JsonElement> e : new com.google.gson.JsonParser().parse(r.s("orders")).getAsJsonObject().entrySet())
                r.shop.cart.put(Integer.parseInt(e.getKey()), new int[]{e.getValue().getAsInt(), 1});
            r.shop.redUsed = new LinkedHashSet<>(ids(r.s("redGiftId")));
            r.shop.couponUsed = r.s("couponCode");
            r.shop.dadouUsed = r.i("dadou", 0);
            JsonObject placed = place(r.shop, 0, null, false);
            if (n(placed, "status") == 1) {
                r.shop.orders.get(0).addProperty("orderType", 1);
                // paid at the door through its QR code, so no online payment counts down for it
                r.shop.orders.get(0).getAsJsonObject("payInfo").addProperty("state", 0);
            }
            r.shop.cart.clear();
            r.shop.cart.putAll(keep);
            r.shop.redUsed = red;
            r.shop.couponUsed = coupon;
            r.shop.dadouUsed = dadou;
            return placed;
        });
        // stand-in only, no session: the shop clerk marks a face-to-face order paid when the shop pays at the door
        s.route("POST /standin/order/*/paid", false, r -> {
            for (Shop shop : s.shops.values())
                for (JsonObject o : shop.orders)
                    if (n(o, "id") == r.seg(2) && n(o, "orderType") == 1 && n(o, "state") == 0) {
                        o.addProperty("state", 1);
                        o.addProperty("stateInfo", stateInfo(1));
                        o.getAsJsonObject("payInfo").addProperty("state", 2);
                        return ok();
                    }
            return fail(0, "没有待付款的当面购订单");
        });
        s.route("GET /v1/order/query/history/all", true, r -> page(r, orders(r, true), "datas"));
        s.route("GET /v1/order/query/history/other", true, r -> page(r, orders(r, false), "datas"));
        s.route("GET /v1/order/query/history/live", true, r -> page(r, orders(r, true), "datas"));
        s.route("GET /v1/order/query/detail", true, r -> ok("order", view(r.shop.order(r.i("orderId", 0)))));
        s.route("GET /v2/order/state/*", true, r -> {
            JsonObject o = view(r.shop.order(r.seg(3)));
            return ok("data", o, "state", n(o, "state"), "stateInfo", str(o, "stateInfo"), "name", str(r.shop.info, "storeName"), "phone", str(r.shop.info, "storePhoneNum"));
        });
        s.route("GET /v2/order/query/detail/time", true, r -> {
            JsonObject o = view(r.shop.order(r.i("orderId", 0)));
            return ok("data", o("id", n(o, "id"), "sum", d(o, "sum"), "ttl", n(o.getAsJsonObject("payInfo"), "ttl")));
        });
        s.route("GET /v2/order/query/type/count", true, r -> {
            int prepare = 0, onWay = 0, estimate = 0;
            for (JsonObject o : r.shop.orders) {
                if (matches(o, 1)) prepare++;
                if (matches(o, 3)) onWay++;
                if (matches(o, 4)) estimate++;
            }
            return ok("data", o("prepareCount", prepare, "onWayCount", onWay, "estimateCount", estimate));
        });
        s.route("POST /v1/order/*/cancel", true, r -> {
            JsonObject o = r.shop.order(r.seg(2));
            if (n(o, "state") != 0) return fail(0, "订单当前状态不能取消");
            o.addProperty("state", -99);
            o.addProperty("stateInfo", "订货取消");
            o.addProperty("cancelReason", r.s("reason"));
            o.getAsJsonObject("payInfo").addProperty("state", -5);
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject g = s.goodsData(n(e.getAsJsonObject(), "goodsId"));
                g.addProperty("left", n(g, "left") + n(e.getAsJsonObject(), "amount"));
            }
            for (JsonElement own : o.getAsJsonArray("redGiftOwnIds")) ownRed(r.shop, own.getAsInt()).addProperty("state", "unused");
            for (JsonObject c : r.shop.coupons) if (str(c, "code").equals(str(o, "couponCode"))) c.addProperty("state", "unused");
            if (n(o, "dadouNum") > 0) r.shop.addDadou(n(o, "dadouNum"), "订单" + n(o, "id") + "取消退回");
            r.shop.message("order", "订单已取消", "订单" + n(o, "id") + "已取消", 4, "" + n(o, "id"));
            return ok("message", "订单已取消");
        });
        s.route("GET /v1/cart/againAdd/*", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.shop.order(r.seg(3)).getAsJsonArray("orderDetails")) { // each comes selected
                JsonObject g = s.goodsJson(r.shop, n(e.getAsJsonObject(), "goodsId"));
                g.addProperty("isSelected", true);
                l.add(g);
            }
            return page(r, l, "data");
        });
        s.route("GET /v2/label/1", true, r -> ok("data", s.arr("labels")));
        s.route("POST /v2/order/comment/add", true, r -> {
            JsonObject o = r.shop.order(r.i("orderId", 0));
            if (o.get("isComment").getAsBoolean()) return fail(0, "订单已评价");
            if (n(o, "state") < 10) return fail(0, "订单完成后才能评价");
            StringBuilder names = new StringBuilder();
            for (String id : str(r.body.getAsJsonObject(), "opinions").split("\\|"))
                for (JsonObject l : list(s.arr("labels"))) if (id.trim().equals("" + n(l, "id"))) names.append(names.length() > 0 ? "|" : "").append(str(l, "name"));
            o.add("commentData", o("id", n(o, "id"), "pcs", r.i("pcs", 0), "ods", r.i("ods", 0), "dpa", r.i("dpa", 0), "opinions", names.toString(), "content", r.s("content")));
            o.addProperty("isComment", true);
            int dadou = n(s.data, "commentDadou");
            r.shop.addDadou(dadou, "评价订单" + n(o, "id"));
            o.addProperty("dadou", dadou);
            return ok("dadou", dadou);
        });
        s.route("GET /v2/order/comment/query/*", true, r -> {
            for (JsonObject o : r.shop.orders)
                if (o.has("commentData") && (n(o, "id") == r.seg(4) || hasDetail(o, r.seg(4)))) return ok("data", o.get("commentData"));
            return fail(0, "没有评价");
        });
        s.route("POST /v2/order/payType/update", true, r -> {
            JsonObject o = r.shop.order(r.i("orderId", 0));
            o.getAsJsonObject("payInfo").addProperty("payType", r.i("payType", 2));
            return ok("data", o("codeUrl", s.base + "/page/pay?orderId=" + n(o, "id") + "&payType=" + r.i("payType", 2), "appid", "standin",
                    "partnerid", "standin", "prepayid", "prepay" + n(o, "id"), "package", "Sign=WXPay", "noncestr", "" + n(o, "id"),
                    "timestamp", "" + System.currentTimeMillis() / 1000, "sign", "unsigned"));
        });
        s.route("POST /v4/user/redGift/trigger/order", true, r -> {
            JsonObject o = r.shop.order(r.i("orderId", 0));
            List<JsonObject> got = new ArrayList<>();
            if (!o.has("triggered")) {
                o.addProperty("triggered", true);
                for (JsonObject def : list(s.arr("redGifts")))
                    if (d(def, "orderBaseLine") > 0 && d(o, "sum") >= d(def, "orderBaseLine")) {
                        r.shop.addRedGift(n(def, "id"), now());
                        got.add(o("value", d(def, "value"), "redGiftTypeDesc", s.supplierName(n(def, "supplierId")) == null ? "平台红包" : "供应商红包",
                                "redGiftDesc", str(def, "name"), "usedConditionDesc", "满" + d(def, "useBaseLine") + "可用",
                                "useStart", str(def, "useStart"), "useEnd", str(def, "useEnd")));
                    }
            }
            return ok4("data", o("hasRedGift", !got.isEmpty(), "redGiftList", got));
        });
    }

    boolean hasDetail(JsonObject order, int detailId) {
        for (JsonElement e : order.getAsJsonArray("orderDetails")) if (n(e.getAsJsonObject(), "id") == detailId) return true;
        return false;
    }

    void add(Shop shop, JsonElement v) {
        JsonObject o = v.getAsJsonObject();
        int gid = n(o, "goodsId");
        if (!s.goods.containsKey(gid)) return;
        int[] line = shop.cart.get(gid);
        if ("del".equals(str(o, "op"))) shop.cart.remove(gid);
        else if (line == null) shop.cart.put(gid, new int[]{1, 1});
        else line[0]++;
    }

    /** Whether the order shows under the state filter of the order list (900 = all). */
    static boolean matches(JsonObject o, int state) {
        int st = n(o, "state");
        if (state == 900) return true;
        if (state == 1) return st == 0 || st == 1;
        if (state == 4) return (st == 4 || st == 10 || st == 11 || st == 20) && !o.get("isComment").getAsBoolean();
        if (state == -1) return st == -99 || st == -1;
        return st == state;
    }

    List<JsonObject> orders(MallServer.Req r, boolean recent) {
        String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 90L * 24 * 3600 * 1000));
        List<JsonObject> l = new ArrayList<>();
        int orderType = r.i("orderType", 0);
        for (JsonObject o : r.shop.orders)
            if (matches(o, r.i("state", 900)) && (orderType <= 0 || orderType == 900 || n(o, "orderType") == orderType) && (str(o, "createdAt").compareTo(since) >= 0) == recent)
                l.add(view(o));
        return l;
    }

    /** The stored order with its pay countdown worked out for now. */
    JsonObject view(JsonObject o) {
        JsonObject pay = o.getAsJsonObject("payInfo");
        long left = 0;
        try {
            long made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "createdAt")).getTime();
            left = Math.max(0, (made + PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
        } catch (Exception ignored) {
        }
        pay.addProperty("ttl", n(pay, "state") == 1 ? left : 0);
        return o;
    }

    static final String[][] STATES = {{"0", "待确认"}, {"1", "待配货"}, {"2", "配货中"}, {"3", "待收货"}, {"4", "待评价"}, {"10", "已完成"}, {"-99", "订货取消"}};

    static String stateInfo(int state) {
        for (String[] st : STATES) if (Integer.parseInt(st[0]) == state) return st[1];
        return "";
    }

    /** Places an order of the selected cart goods; payType 1 pays on delivery, 0 online. */
    JsonObject place(Shop shop, int payType, String message, boolean delivered) {
        Calc c = calc(shop);
        List<JsonObject> details = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : shop.cart.entrySet()) {
            if (e.getValue()[1] != 1) continue;
            JsonObject g = s.goodsData(e.getKey());
            int amount = e.getValue()[0];
            if (amount > n(g, "left")) return fail(0, str(g, "name") + " 库存不足");
            if (n(g, "orderLimit") > 0 && amount > n(g, "orderLimit")) return fail(0, str(g, "name") + " 限购" + n(g, "orderLimit"));
            double price = s.priceFor(shop, e.getKey());
            details.add(o("id", details.size() + 1, "goodsId", e.getKey(), "name", str(g, "name"), "amount", amount, "originalAmount", amount,
                    "price", price, "sum", money(price * amount), "dadou", n(g, "dadou"), "onSale", n(g, "onSale"), "isFlash", s.flashOf(e.getKey()) == null ? 0 : 1,
                    "isTail", false, "hasGift", false, "hasFullGift", false, "fullGifts", new JsonArray(), "specification", str(g, "specification"),
                    "unit", str(g, "unit"), "imagePath", s.img("goods" + e.getKey())));
        }
        if (details.isEmpty()) return fail(0, "请选择要购买的商品");
        for (Map.Entry<Integer, Double> e : c.groupPay.entrySet())
            if (delivered && c.groupTotal.get(e.getKey()) > 0 && c.groupTotal.get(e.getKey()) < c.groupLimit.get(e.getKey()))
                return fail(0, (e.getKey() == 0 ? "自营" : s.supplierName(e.getKey())) + "商品满" + c.groupLimit.get(e.getKey()) + "元起送");
        for (JsonElement grp : j(c.groups).getAsJsonArray())
            for (JsonElement sub : grp.getAsJsonObject().getAsJsonArray("groups")) {
                JsonArray gifts = sub.getAsJsonObject().has("gifts") ? sub.getAsJsonObject().getAsJsonArray("gifts") : new JsonArray();
                if (gifts.size() == 0) continue;
                for (JsonObject det : details)
                    if (sub.getAsJsonObject().getAsJsonArray("details").contains(new com.google.gson.JsonPrimitive(n(det, "goodsId")))) {
                        det.addProperty("hasFullGift", true);
                        det.addProperty("hasGift", true);
                        det.addProperty("fullGiftId", n(sub.getAsJsonObject(), "groupId"));
                        det.add("fullGifts", j(java.util.Collections.singletonList(o("giftGoods", gifts))));
                        break;
                    }
            }
        int id = ++s.orderSeq;
        JsonArray redIds = new JsonArray();
        for (Integer own : shop.redUsed) {
            JsonObject r = ownRed(shop, own);
            Double t = r == null ? null : c.groupTotal.get(n(s.redGiftDef(r), "supplierId"));
            if (t != null && usable(shop, r, t)) {
                r.addProperty("state", "used");
                r.addProperty("useStoreGoodsOrder", id);
                redIds.add(own);
            }
        }
        String couponCode = c.coupon > 0 ? shop.couponUsed : null;
        for (JsonObject cp : shop.coupons)
            if (str(cp, "code").equals(couponCode)) {
                cp.addProperty("state", "used");
                cp.addProperty("useTime", now());
            }
        int dadouNum = (int) Math.round(c.dadou * 100);
        if (dadouNum > 0) shop.addDadou(-dadouNum, "订单" + id + "抵扣");
        for (JsonObject det : details) {
            JsonObject g = s.goodsData(n(det, "goodsId"));
            g.addProperty("left", n(g, "left") - n(det, "amount"));
            g.addProperty("sales", n(g, "sales") + n(det, "amount"));
            shop.cart.remove(n(det, "goodsId"));
        }
        boolean online = payType == 0;
        LinkedHashSet<Integer> sups = new LinkedHashSet<>();
        for (JsonObject det : details) sups.add(n(s.goodsData(n(det, "goodsId")), "supplierId"));
        int one = sups.size() == 1 ? sups.iterator().next() : 0; // an order of one supplier's goods is that supplier's (type 3)
        String supName = one == 0 ? "自营" : s.supplierName(one);
        JsonObject sup = o("supplierName", supName, "supplierType", one == 0 ? "1" : "3");
        JsonObject order = o("id", id, "storeId", shop.id, "createdAt", now(), "state", 0, "stateInfo", stateInfo(0), "orderType", 0, "isComment", false,
                "giftFlag", c.fullGift, "dadou", 0, "dadouCommon", 0, "isBcOrder", 0, "sum", c.pay, "originalSum", c.oTotal,
                "off", money(c.oTotal - c.pay), "message", message, "courierName", "", "courierPhoneNum", "", "phoneNum", str(shop.info, "storePhoneNum"),
                "maintainerName", "", "freightDescp", "", "fullCutOff", money(c.fullcut), "fullDiscountOff", 0, "dadouOff", 0, "dadouUseOff", c.dadou,
                "couponCodeOff", c.coupon, "redGiftOff", c.red, "supplierName", supName, "storeAddress", str(shop.info, "storeAddress"),
                "storeName", str(shop.info, "storeName"), "storePhoneNum", str(shop.info, "storePhoneNum"), "supplierInfo", sup,
                "payInfo", o("payType", online ? 0 : 1, "state", online ? 1 : 0, "ttl", 0, "payTypeString", online ? "在线支付" : "货到付款"),
                "branchOrders", new JsonArray(), "orderDetails", details, "redGiftOwnIds", redIds, "couponCode", couponCode, "dadouNum", dadouNum,
                "totalAmount", details.size());
        shop.orders.add(0, order);
        shop.redUsed.clear();
        shop.couponUsed = null;
        shop.dadouUsed = 0;
        int exp = (int) c.pay;
        shop.info.addProperty("vipExperience", n(shop.info, "vipExperience") + exp);
        shop.experienceLog.add(0, o("orderTime", now(), "storeGoodsOrderId", id, "vipExperience", exp, "isBcOrder", 0, "vipExperienceCommon", exp));
        shop.message("order", "下单成功", "订单" + id + "已提交，金额" + c.pay, 4, "" + id);
        return ok("orderId", id, "orderSum", c.pay, "off", money(c.oTotal - c.pay), "baseInfo", o("address", str(shop.info, "storeAddress"),
                "storeName", str(shop.info, "storeName"), "phoneNum", str(shop.info, "storePhoneNum")), "isEqualFrontMoney", true, "quickOrder", "0",
                "totalAmount", details.size());
    }

    /** An order from the data file, placed through the cart as the app would, then moved to its state. */
    void seedOrder(JsonObject spec) {
        Shop shop = s.shops.get(n(spec, "store"));
        Map<Integer, int[]> keep = new LinkedHashMap<>(shop.cart);
        shop.cart.clear();
        for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("goods").entrySet())
            shop.cart.put(Integer.parseInt(e.getKey()), new int[]{e.getValue().getAsInt(), 1});
        JsonObject r = place(shop, 1, "", true);
        shop.cart.putAll(keep);
        if (n(r, "status") != 1) throw new IllegalStateException("seed order: " + r);
        JsonObject o = shop.orders.get(0);
        o.addProperty("state", n(spec, "state"));
        o.addProperty("stateInfo", stateInfo(n(spec, "state")));
        if (spec.has("createdAt")) o.addProperty("createdAt", str(spec, "createdAt"));
        if (spec.has("orderType")) o.addProperty("orderType", n(spec, "orderType"));
        shop.messages.remove(shop.messages.size() - 1);
        shop.experienceLog.get(0).addProperty("orderTime", str(o, "createdAt"));
    }
}
