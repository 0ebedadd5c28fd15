package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.MallServer.d;
import static standin.MallServer.fail;
import static standin.MallServer.list;
import static standin.MallServer.n;
import static standin.MallServer.now;
import static standin.MallServer.o;
import static standin.MallServer.ok;
import static standin.MallServer.page;
import static standin.MallServer.str;
import static standin.MallServer.today;

/** Part of the stand-in server (see MallServer): accounts, catalogue, promotions, red bags, coupons, messages, VIP, bills. */
class Routes {
    static final String[] KINDS = {"order", "notice", "activity", "system"};
    static final String[] KIND_NAMES = {"订单消息", "通知消息", "活动消息", "系统消息"};

    static void install(final MallServer s) {
        // ---- accounts and sessions ----
        s.route("POST /api/user/login", false, r -> {
            String phone = r.s("phoneNum") != null ? r.s("phoneNum") : r.s("phone");
            for (Shop shop : s.shops.values())
                if (str(shop.info, "phone").equals(phone) && str(shop.info, "pwd").equalsIgnoreCase(String.valueOf(r.s("pwd"))))
                    return ok("data", s.newSession(shop), "message", "登录成功");
            return fail(0, "账号或密码错误");
        });
        s.route("POST /api/account/updateAccountPassWord", true, r -> {
            if (!str(r.shop.info, "pwd").equalsIgnoreCase(String.valueOf(r.s("oldPassWord")))) return fail(0, "原密码错误");
            r.shop.info.addProperty("pwd", r.s("newPassWord"));
            s.sessions.entrySet().removeIf(x -> x.getValue() == r.shop && s.revoked.add(x.getKey()));
            return ok("message", "密码修改成功");
        });
        s.route("POST /v1/user/token", false, r -> {
            for (Shop shop : s.shops.values())
                if (str(shop.info, "phone").equals(r.s("phone")) && str(shop.info, "pwd").equalsIgnoreCase(String.valueOf(r.s("pwd"))))
                    return ok("token", s.newSession(shop));
            return fail(0, "账号或密码错误");
        });
        s.route("POST /v1/user/loginRegist", true, r -> ok("version", r.s("version")));
        s.route("POST /v1/message/client/device", true, r -> ok());
        s.route("GET /v1/system/hotline", false, r -> ok("data", s.data.get("hotline")));
        s.route("GET /v1/user/info/hotline", true, r -> ok("data", o("telephoneNum", Collections.singletonList(s.data.get("hotline")))));
        s.route("GET /v2/home/isNewStoreInfo", true, r -> ok("isFirstLogin", r.shop.orders.isEmpty(), "orderTimes", r.shop.orders.size(), "isOld", r.shop.orders.isEmpty() ? 0 : 1));
        s.route("GET /v2/home/enableCity", true, r -> ok("data", r.shop.info.get("payOnline").getAsBoolean()));
        s.route("GET /v3/user/myInfo", true, r -> {
            JsonObject st = r.shop.info.deepCopy();
            st.remove("pwd");
            st.addProperty("gifts", r.shop.count("redGifts"));
            st.addProperty("coupons", r.shop.count("coupons"));
            st.addProperty("newRedGifts", r.shop.count("newRedGifts"));
            st.addProperty("newGoupons", 0);
            st.addProperty("newMessages", r.shop.count("messages"));
            st.addProperty("dadouEchangeProportion", 100);
            st.addProperty("AIR_URL", s.base + "/page/air");
            return ok("store", st);
        });
        s.route("GET /v2/user/getNews", true, r -> ok("newRedGifts", r.shop.count("newRedGifts"), "newGoupons", 0, "newMessages", r.shop.count("messages")));
        s.route("GET /v1/user/info/maintenance/qr", true, r -> ok("data", s.img("qr" + r.shop.id)));
        s.route("POST /v1/user/feedBack/add", true, r -> {
            r.shop.feedback.add(r.body.getAsJsonObject());
            return ok();
        });
        s.route("GET /v2/system/version", false, r -> {
            JsonObject latest = null;
            for (JsonObject v : list(s.arr("versions"))) if (latest == null || n(v, "code") > n(latest, "code")) latest = v;
            boolean newer = latest != null && n(latest, "code") > r.i("code", 0);
            return ok("info", latest == null ? null : o("version", str(latest, "version"), "code", n(latest, "code"), "upgradeFlag", newer,
                    "content", str(latest, "content"), "url", s.base + "/page/apk" + n(latest, "code")));
        });
        s.route("GET /v2/user/version/modify", true, r -> ok("data", null));
        s.route("GET /ceremony/trigger", false, r -> ok("data", s.data.get("ceremony")));
        s.route("POST /", false, r -> ok()); // the remote logger's address

        // ---- VIP, dadou, experience ----
        s.route("GET /v1/user/vipInfo", true, r -> ok("data", o("belongsVip", r.shop.vipLevel(), "vipExperience", n(r.shop.info, "vipExperience"), "tag", true,
                "message", "成功", "vipLevelExperience", s.data.get("vipLevelExperience"))));
        s.route("GET /v1/user/vipPrivileges", true, r -> ok("privilege", str(s.data.getAsJsonObject("vipPrivileges"), "privilege"),
                "experience", str(s.data.getAsJsonObject("vipPrivileges"), "experience")));
        s.route("GET /v1/user/vipStatistics", true, r -> {
            List<JsonObject> bought = r.shop.purchases(0);
            int vip = 0, canVip = 0;
            for (JsonObject g : bought) if (n(g, "belongsVip") > 0) vip++;
            for (JsonObject g : s.goods.values()) if (n(g, "belongsVip") > 0 && n(g, "belongsVip") <= r.shop.vipLevel()) canVip++;
            return ok("data", o("rateStore", d(r.shop.info, "rateStore"), "rateProfit", d(r.shop.info, "rateProfit"), "rateIncrease", d(r.shop.info, "rateIncrease"),
                    "rateVipGoods", bought.isEmpty() ? 0 : (double) vip / bought.size(), "rateCanVipGoods", (double) canVip / s.goods.size(),
                    "goodsCounts", bought.size(), "vipGoodsCounts", vip));
        });
        s.route("GET /v1/user/vipExperience", true, r -> page(r, r.shop.experienceLog, "data"));
        s.route("GET /v1/user/dadou/log", true, r -> page(r, r.shop.dadouLog, "data", "dadou", r.shop.dadou()));

        // ---- catalogue and goods ----
        s.route("GET /v1/catalog", true, r -> ok("data", s.arr("catalogs")));
        s.route("GET /v1/catalog/index", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(s.arr("catalogs"))) {
                JsonObject x = c.deepCopy();
                x.addProperty("id", n(c, "catalogId"));
                x.addProperty("appImage", s.img("catalog" + n(c, "catalogId")));
                l.add(x);
            }
            return ok("data", l);
        });
        s.route("GET /v2/catalog/special/main", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(s.arr("catalogs"))) l.add(o("id", n(c, "catalogId"), "name", str(c, "name")));
            return ok("data", l);
        });
        s.route("GET /v1/catalog/*/*/goods", true, r -> {
            int id = r.seg(3);
            boolean first = r.seg[2].equals("first");
            return page(r, s.goodsWhere(r.shop, g -> first ? s.firstCatalogOf(n(g, "secondCatalogId")) == id : n(g, "secondCatalogId") == id), "data");
        });
        s.route("GET /v1/catalog/goods/*/rank", true, r -> {
            int cat = n(s.goodsData(r.seg(3)), "secondCatalogId");
            List<JsonObject> hot = bySales(s.goodsWhere(r.shop, g -> n(g, "secondCatalogId") == cat));
            List<JsonObject> rec = bySales(s.goodsWhere(r.shop, g -> n(g, "secondCatalogId") != cat && s.firstCatalogOf(n(g, "secondCatalogId")) == s.firstCatalogOf(cat)));
            return ok("data", o("hot", hot, "recommend", rec));
        });
        s.route("GET /v1/goods/search", true, r -> {
            String k = r.s("keyWord") == null ? "" : r.s("keyWord").toLowerCase();
            return page(r, s.goodsWhere(r.shop, g -> str(g, "name").toLowerCase().contains(k) || str(g, "barCode").equals(k)), "data");
        });
        s.route("GET /v2/goods/list", true, r -> page(r, s.goodsWhere(r.shop, g -> str(g, "barCode").equals(r.s("barCode"))), "data"));
        s.route("GET /v1/goods/info/*", true, r -> {
            r.shop.view(r.seg(3));
            return ok("count", 1, "data", Collections.singletonList(s.goodsJson(r.shop, r.seg(3))));
        });
        s.route("POST /v2/goods/stock/notice", true, r -> {
            int id = r.i("goodsId", r.i("id", 0));
            s.goodsData(id);
            r.shop.stockNotices.add(id);
            return ok("message", "到货后将通知您");
        });
        s.route("GET /v2/search/keyword", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : list(s.arr("keywords"))) if ((r.i("type", 2) == 1) == k.has("hint")) l.add(k);
            return ok("keyword", l);
        });
        s.route("GET /v3/goods/list", true, r -> {
            int t = r.i("onSaleType", 1);
            return page(r, s.goodsWhere(r.shop, g -> t == 1 ? n(g, "onSale") == 1 : t == 4 ? n(g, "brandId") > 0 : d(g, "price") < d(g, "yjPrice") * 0.95), "data");
        });
        s.route("GET /v3/active/type", true, r -> {
            String t = String.valueOf(r.s("type"));
            return page(r, s.goodsWhere(r.shop, g -> t.equals("saleFast") ? s.flashOf(n(g, "id")) != null
                    : t.equals("moneyFast") ? !s.promsOf("fullCuts", n(g, "id")).isEmpty() : n(g, "onSale") > 0), "data");
        });
        s.route("GET /v2/promotion/recommend", true, r -> page(r, bySales(s.goodsWhere(r.shop, g -> n(g, "left") > 0)), "data"));
        s.route("GET /v2/promotion/promotional", true, r -> page(r, s.goodsWhere(r.shop, g -> n(g, "onSale") > 0 || s.flashOf(n(g, "id")) != null), "data"));
        s.route("GET /v2/user/interest", true, r -> {
            List<Integer> bought = new ArrayList<>();
            for (JsonObject p : r.shop.purchases(0)) bought.add(n(p, "id"));
            return page(r, bySales(s.goodsWhere(r.shop, g -> !bought.contains(n(g, "id")))), "data");
        });
        s.route("GET /v2/promotion/vipArea", true, r -> page(r, s.goodsWhere(r.shop, g -> n(g, "belongsVip") > 0), "data"));
        s.route("GET /v2/recommend/buy/user", true, r -> page(r, "need".equals(r.s("goodType")) ? r.shop.purchases(0)
                : s.goodsWhere(r.shop, g -> n(g, "onSale") > 0 || d(g, "price") < d(g, "yjPrice")), "data"));
        s.route("GET /v2/recommend/newuser/type", true, r -> {
            List<JsonObject> l = s.goodsWhere(r.shop, g -> n(g, "left") > 0);
            if ("lowPrice".equals(r.s("recommendType"))) Collections.sort(l, (a, b) -> Double.compare(d(a, "realPrice"), d(b, "realPrice")));
            else l = bySales(l);
            return ok("count", l.size(), "data", l.subList(0, Math.min(l.size(), Math.max(1, r.i("times", 1)) * 4)));
        });
        s.route("GET /v1/goods/packageInfo/*", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : s.packagesOf(r.seg(3))) {
                List<JsonObject> parts = new ArrayList<>();
                for (JsonElement e : p.getAsJsonArray("package")) {
                    JsonObject part = s.goodsJson(r.shop, n(e.getAsJsonObject(), "goodsId"));
                    part.addProperty("amount", n(e.getAsJsonObject(), "amount"));
                    parts.add(part);
                }
                l.add(o("id", n(p, "id"), "price", d(p, "price"), "yjPrice", d(p, "yjPrice"), "goods", parts));
            }
            return l.isEmpty() ? fail(0, "该商品没有套装") : ok("data", l);
        });
        s.route("GET /v2/user/views/app", true, r -> {
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (String[] v : r.shop.views) {
                if (!byDay.containsKey(v[0])) byDay.put(v[0], new ArrayList<JsonObject>());
                byDay.get(v[0]).add(s.goodsJson(r.shop, Integer.parseInt(v[1])));
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) l.add(o("date", e.getKey(), "value", e.getValue()));
            return page(r, l, "data");
        });
        s.route("GET /v2/user/purchase/record", true, r -> page(r, r.shop.purchases(r.i("firstCatalogId", 0)), "data"));

        // ---- promotions ----
        s.route("GET /v2/promotion/flash/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list(s.arr("flashSales")))
                if (str(f, "endTime").compareTo(now()) >= 0) l.add(o("id", n(f, "id"), "title", str(f, "title"), "startTime", str(f, "startTime"), "endTime", str(f, "endTime")));
            return ok("time", System.currentTimeMillis(), "data", l);
        });
        s.route("GET /v2/promotion/flash/*/goods", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : s.byId("flashSales", r.seg(3)).getAsJsonObject("goods").entrySet()) {
                JsonObject g = s.goodsJson(r.shop, Integer.parseInt(e.getKey()));
                g.add("flash", o("price", e.getValue(), "startTime", str(s.byId("flashSales", r.seg(3)), "startTime"), "endTime", str(s.byId("flashSales", r.seg(3)), "endTime")));
                l.add(g);
            }
            return page(r, l, "data");
        });
        s.route("GET /v2/promotion/fullCut/*", true, r -> ok("data", s.fullCutJson(s.byId("fullCuts", r.seg(3)))));
        s.route("GET /v2/promotion/fullCut/*/goods", true, r -> page(r, s.goodsOf(r.shop, s.byId("fullCuts", r.seg(3)).getAsJsonArray("goods")), "data"));
        s.route("GET /v2/promotion/fullGift/list", true, r -> ok("data", fullGifts(s, r.shop)));
        s.route("GET /v3/promotion/fullGift/list", true, r -> ok("data", fullGifts(s, r.shop)));
        s.route("GET /v2/promotion/fullGiftAssignGoods/list", true, r -> {
            JsonObject f = s.byId("fullGifts", r.i("id", 0));
            List<JsonObject> all = s.goodsOf(r.shop, f.getAsJsonArray("goods"));
            JsonObject p = page(r, all, "FullGiftOnSellGoods", "id", n(f, "id"), "title", str(f, "title"), "limitMoney", d(f, "limitMoney"),
                    "appColor", str(f, "appColor"), "appImage", s.img("fullgift" + n(f, "id")));
            return ok("data", p, "count", all.size());
        });
        s.route("GET /v2/promotion/brand", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list(s.arr("brands"))) l.add(o("id", n(b, "id"), "name", str(b, "name"), "appImage", s.img("brand" + n(b, "id"))));
            return page(r, l, "data");
        });
        s.route("GET /v2/promotion/brand/details", true, r -> page(r, s.goodsWhere(r.shop, g -> n(g, "brandId") == r.i("brandCityId", 0)), "data"));
        s.route("GET /v2/promotion/brand/supplier", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : list(s.arr("brands"))) l.add(o("brandName", str(b, "name"), "brandCityId", n(b, "id"), "appImage", s.img("brand" + n(b, "id"))));
            return ok("data", l);
        });
        s.route("GET /v2/promotion/brand/supplier/*/goods", true, r -> page(r, s.goodsWhere(r.shop, g -> n(g, "brandId") == r.seg(4)), "data"));
        s.route("GET /v2/promotion/topic/*", true, r -> {
            JsonObject t = null;
            for (JsonObject x : list(s.arr("topics"))) if (n(x, "id") == r.seg(3)) t = x;
            if (t == null) return fail(0, "专题不存在");
            List<JsonObject> sames = new ArrayList<>();
            int sameSales = 0;
            for (JsonElement id : t.getAsJsonArray("sames")) {
                sames.add(o("goods", s.goodsJson(r.shop, id.getAsInt()), "lives", lives(s, id.getAsInt())));
                sameSales += n(s.goodsData(id.getAsInt()), "sales");
            }
            return ok("data", o("title", str(t, "title"), "goods", s.goodsJson(r.shop, n(t, "id")), "retailPrice", d(t, "retailPrice"), "activityPrice", d(t, "activityPrice"),
                    "wholesalePrice", d(t, "wholesalePrice"), "dailyPrice", d(t, "dailyPrice"), "sales", n(s.goodsData(n(t, "id")), "sales"), "sameSales", sameSales,
                    "appBannerImage", s.img("topic" + n(t, "id")), "appBackColor", str(t, "appBackColor"), "appBorderColor", str(t, "appBorderColor"),
                    "lives", lives(s, n(t, "id")), "liveImages", Collections.singletonList(s.img("live" + n(t, "id"))), "sames", sames));
        });
        s.route("GET /v2/promotion/announcement", true, r -> {
            if (r.s("type") == null) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : list(s.arr("notices"))) l.add(o("id", n(a, "id"), "title", str(a, "title"), "createdAt", str(a, "createdAt")));
                return ok("data", l);
            }
            return ok("data", banners(s, r.i("type", 0)));
        });
        s.route("GET /v1/promotional/announcement/*", true, r -> ok("data", s.byId("notices", r.seg(3))));
        s.route("GET /v2/home/index", true, r -> {
            List<JsonObject> actives = new ArrayList<>();
            for (JsonObject f : list(s.arr("fullCuts")))
                actives.add(o("title", str(f, "title"), "secondTitle", "满减", "thirdTitle", "", "imagePath", Collections.singletonList(s.img("fullcut" + n(f, "id"))), "type", 2, "keyWord", "" + n(f, "id")));
            for (JsonObject f : list(s.arr("fullGifts")))
                actives.add(o("title", str(f, "title"), "secondTitle", "满赠", "thirdTitle", "", "imagePath", Collections.singletonList(s.img("fullgift" + n(f, "id"))), "type", 1, "keyWord", "" + n(f, "id")));
            for (JsonObject f : list(s.arr("flashSales")))
                actives.add(o("title", str(f, "title"), "secondTitle", "限时", "thirdTitle", "", "imagePath", Collections.singletonList(s.img("flash" + n(f, "id"))), "type", 5, "keyWord", "" + n(f, "id")));
            for (JsonObject b : list(s.arr("brands")))
                actives.add(o("title", str(b, "name"), "secondTitle", "品牌", "thirdTitle", "", "imagePath", Collections.singletonList(s.img("brand" + n(b, "id"))), "type", 6, "keyWord", "" + n(b, "id")));
            List<JsonObject> first = new ArrayList<>(), second = new ArrayList<>();
            for (int i = 0; i < 8; i++) (i < 3 ? first : second).add(actives.get(i % actives.size()));
            JsonObject topic = list(s.arr("topics")).get(0);
            List<JsonObject> live = new ArrayList<>();
            for (Shop shop : s.shops.values()) for (JsonObject o : shop.orders) if (n(o, "state") >= 0) live.add(liveOrder(shop, o));
            int tail = 0;
            for (JsonObject g : s.goods.values()) if (n(g, "left") > 0 && n(g, "left") < 50) tail++;
            return ok("data", o("tailInfo", o("tailUrl", s.base + "/page/tail", "tailCount", tail), "signInUrl", s.base + "/page/signIn",
                    "banners", banners(s, 0), "liveOrders", live, "topic", o("lives", lives(s, n(topic, "id")), "goods", s.goodsJson(r.shop, n(topic, "id"))),
                    "firstActives", first, "secondActives", second));
        });
        s.route("GET /v3/advert/index", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : banners(s, 0)) l.add(o("name", str(b, "title"), "appImage", str(b, "appImage"), "pcImage", str(b, "pcImage"), "keyWord", str(b, "keyWord"), "iconUrl", str(b, "appImage")));
            return ok("data", l);
        });
        s.route("GET /v4/cms/home/icon", true, r -> {
            JsonObject icons = new JsonObject();
            JsonArray names = s.arr("icons");
            for (int i = 0; i < names.size(); i++) icons.add("" + i, o("name", names.get(i).getAsString(), "icon", s.img("icon" + i)));
            return Cart.ok4("data", o("backgroundImage", s.img("iconbg"), "iconImage", icons));
        });

        // ---- suppliers ----
        s.route("GET /v2/supplier/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : list(s.arr("suppliers")))
                if (n(x, "id") > 0 && (r.i("supplierId", 0) == 0 || r.i("supplierId", 0) == n(x, "id"))) {
                    JsonObject c = x.deepCopy();
                    c.addProperty("appImage", s.img("supplier" + n(x, "id")));
                    l.add(c);
                }
            return page(r, l, "data");
        });
        s.route("GET /v2/supplier/goods/list", true, r -> page(r, s.goodsWhere(r.shop, g -> n(g, "supplierId") == r.i("supplierId", 0)), "data"));
        s.route("GET /v2/supplier/promotion/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : list(s.arr("fullCuts")))
                if (n(f, "supplierId") == r.i("supplierId", 0)) {
                    JsonObject p = s.fullCutJson(f);
                    p.addProperty("promotionType", "cut");
                    p.add("fullCutGood", MallServer.j(s.goodsOf(r.shop, f.getAsJsonArray("goods"))));
                    l.add(p);
                }
            for (JsonObject f : list(s.arr("fullGifts")))
                if (n(f, "supplierId") == r.i("supplierId", 0))
                    l.add(o("promotionType", "gift", "id", n(f, "id"), "title", str(f, "title"), "limitMoney", d(f, "limitMoney"), "appColor", str(f, "appColor"),
                            "appImage", s.img("fullgift" + n(f, "id")), "FullGiftOnSellGoods", s.goodsOf(r.shop, f.getAsJsonArray("goods"))));
            return ok("data", l);
        });
        s.route("GET /v2/suppliers/redGift", true, r -> ok("data", redGiftOffers(s, r.shop, r.i("supplierId", -1))));

        // ---- red bags ----
        s.route("GET /v1/user/allRedGift/canUse", true, r -> page(r, redGiftOffers(s, r.shop, -1), "data"));
        s.route("POST /v2/redGift/obtain", true, r -> {
            JsonObject def = s.byId("redGifts", r.i("redGiftId", 0));
            if (n(def, "leftQuantity") <= 0) return fail(-1, "红包已领完");
            for (JsonObject own : r.shop.redGifts) if (n(own, "redGiftId") == n(def, "id")) return fail(-10, "您已领取过该红包");
            def.addProperty("leftQuantity", n(def, "leftQuantity") - 1);
            r.shop.addRedGift(n(def, "id"), now());
            return ok("message", "领取成功");
        });
        s.route("GET /v2/redGift/user/isUse", true, r -> {
            boolean any = false;
            for (JsonObject x : redGiftOffers(s, r.shop, -1)) any |= x.get("canGet").getAsBoolean();
            return ok("isGet", any, "data", any);
        });
        s.route("GET /v1/user/redGift/new/own", true, r -> ok("isnew", r.shop.count("newRedGifts") > 0));
        s.route("GET /v2/gift/obtain", true, r -> ok("data", newUserGift(s, r.shop)));
        s.route("POST /v2/gift/obtain", true, r -> {
            JsonObject before = newUserGift(s, r.shop);
            if (!r.shop.newUserGiftTaken && r.shop.orders.isEmpty()) {
                r.shop.newUserGiftTaken = true;
                JsonObject g = s.data.getAsJsonObject("newUserGift");
                r.shop.addDadou(n(g, "dadou"), "新人礼包");
                r.shop.addRedGift(n(g, "redGift"), now());
            }
            return ok("data", before);
        });
        s.route("GET /v3/user/redGift/*", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject own : r.shop.redGifts) {
                JsonObject def = s.redGiftDef(own);
                if (!Shop.state(own, def).equals(r.seg[3].equals("useNow") ? "unused" : r.seg[3])) continue;
                l.add(o("id", n(own, "ownId"), "isNew", own.get("isNew").getAsBoolean(), "name", str(def, "name"), "value", d(def, "value"),
                        "useBaseLine", d(def, "useBaseLine"), "supplierName", s.supplierName(n(def, "supplierId")), "useStart", str(def, "useStart"),
                        "useEnd", str(def, "useEnd"), "lifeTime", n(def, "lifeTime"), "state", 0, "useStoreGoodsOrder", own.get("useStoreGoodsOrder")));
                if ("1".equals(r.s("flag"))) own.addProperty("isNew", false);
            }
            return page(r, l, "redGifts");
        });

        // ---- coupons ----
        s.route("POST /v2/user/coupon/addCoupon", true, r -> {
            JsonObject def = s.coupon(String.valueOf(r.s("code")));
            if (def == null || def.has("checkIn")) return fail(0, "券码无效");
            for (JsonObject c : r.shop.coupons) if (str(c, "code").equalsIgnoreCase(str(def, "code"))) return fail(0, "该券已绑定");
            if (now().compareTo(str(def, "useEnd")) > 0) return fail(0, "该券已过期");
            r.shop.addCoupon(def);
            return ok("message", "绑定成功");
        });
        s.route("GET /v1/user/coupon/check", true, r -> {
            JsonObject def = s.coupon(String.valueOf(r.s("code")));
            if (def == null) return fail(0, "券码无效");
            String state = "unused", useTime = null;
            for (JsonObject c : r.shop.coupons)
                if (str(c, "code").equalsIgnoreCase(str(def, "code"))) {
                    state = Shop.state(c, def);
                    useTime = c.get("useTime").isJsonNull() ? null : str(c, "useTime");
                }
            if (now().compareTo(str(def, "useEnd")) > 0) state = "overtime";
            return ok("name", str(def, "name"), "code", str(def, "code"), "useStart", str(def, "useStart"), "useEnd", str(def, "useEnd"),
                    "value", n(def, "value"), "useBaseLine", n(def, "useBaseLine"), "useTime", useTime, "state", state.equals("unused") ? 0 : state.equals("used") ? 1 : 2);
        });
        s.route("GET /v1/user/coupon/list/*", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : r.shop.coupons) {
                JsonObject def = s.coupon(str(c, "code"));
                String st = Shop.state(c, def);
                if (st.equals(r.seg[4]) || r.seg[4].equals("useNow") && st.equals("unused"))
                    l.add(o("name", str(def, "name"), "code", str(def, "code"), "value", n(def, "value"), "useBaseLine", n(def, "useBaseLine"),
                            "useStart", str(def, "useStart"), "useEnd", str(def, "useEnd"), "state", st.equals("unused") ? 0 : st.equals("used") ? 1 : 2));
            }
            return page(r, l, "couponCodes", "usable", !l.isEmpty());
        });
        s.route("GET /v1/user/coupon/isCheckIn", true, r -> ok("result", o("checkInCount", checkIns(r.shop), "dailySignLimit", n(s.data, "checkInLimit"))));
        s.route("POST /v1/user/coupon/checkIn", true, r -> {
            int done = checkIns(r.shop), limit = n(s.data, "checkInLimit"), taken = 0;
            JsonObject def = null;
            for (JsonObject c : list(s.arr("coupons"))) if (c.has("checkIn")) def = c;
            if (def == null) return fail(-1, "暂无签到活动");
            if (done >= limit) return fail(-3, "今天已签到" + limit + "次");
            for (Shop shop : s.shops.values()) taken += checkIns(shop);
            if (taken >= n(def, "dailyQuantity")) return fail(-2, "今天的福袋已领完");
            r.shop.checkIns.put(today(), done + 1);
            r.shop.addCoupon(def);
            return ok("message", "签到成功", "coupon", o("name", str(def, "name"), "code", str(def, "code"), "value", n(def, "value"), "useBaseLine", n(def, "useBaseLine"),
                    "useStart", str(def, "useStart"), "useEnd", str(def, "useEnd"), "checkInCount", done + 1, "dailySignLimit", limit));
        });
        s.route("GET /v1/user/checkSignIn", true, r -> ok("isSignIn", checkIns(r.shop) > 0, "data", checkIns(r.shop) > 0));
        s.route("POST /v2/user/signIn", true, r -> {
            if (checkIns(r.shop) > 0) return fail(0, "今天已签到");
            r.shop.checkIns.put(today(), 1);
            r.shop.addDadou(10, "签到");
            return ok("amount", 10);
        });

        // ---- messages ----
        s.route("GET /v2/message/count", true, r -> {
            JsonObject out = new JsonObject();
            for (int i = 0; i < KINDS.length; i++) {
                JsonObject latest = null;
                int unread = 0;
                for (JsonObject m : r.shop.messages)
                    if (str(m, "kind").equals(KINDS[i])) {
                        if (latest == null || str(m, "createdAt").compareTo(str(latest, "createdAt")) >= 0) latest = m;
                        if (!m.get("read").getAsBoolean()) unread++;
                    }
                out.add(KINDS[i] + "Message", o("type", KINDS[i], "name", KIND_NAMES[i], "count", unread, "content", latest == null ? "" : str(latest, "content"),
                        "createdAt", latest == null ? "" : str(latest, "createdAt")));
            }
            return ok("data", out);
        });
        s.route("GET /v2/message/list/*", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : r.shop.messages)
                if (str(m, "kind").equals(r.seg[3])) l.add(o("type", n(m, "type"), "keyWord", str(m, "keyWord"), "imagePath", s.img("msg" + str(m, "kind")),
                        "createdAt", str(m, "createdAt"), "title", str(m, "title"), "content", str(m, "content")));
            Collections.reverse(l);
            return page(r, l, "data");
        });
        s.route("POST /v2/message/read", true, r -> {
            for (JsonObject m : r.shop.messages) if (str(m, "kind").equals(r.s("type"))) m.addProperty("read", true);
            return ok();
        });
        s.route("POST /v2/message/clear", true, r -> {
            r.shop.messages.clear();
            return ok("message", "已清空");
        });
        s.route("GET /v2/message/switch", true, r -> ok("data", r.shop.switches));
        s.route("POST /v2/message/switch", true, r -> {
            String type = r.s("type");
            if (type == null || !r.shop.switches.has(type + "Switch")) return fail(0, "未知的消息类型");
            int on = r.i("state", 0);
            r.shop.switches.addProperty(type + "Switch", on);
            return ok("message", on == 1 ? "已开启" : "已关闭");
        });
        s.route("GET /v1/message/push/query/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = r.shop.messages.size() - 1; i >= 0; i--) {
                JsonObject m = r.shop.messages.get(i);
                l.add(o("id", i + 1, "pushTime", str(m, "createdAt"), "title", str(m, "title"), "abstract", str(m, "content"), "isread", m.get("read").getAsBoolean()));
            }
            return page(r, l, "info");
        });
        s.route("GET /v1/message/push/query", true, r -> {
            int i = r.i("messageId", 0) - 1;
            if (i < 0 || i >= r.shop.messages.size()) return fail(0, "消息不存在");
            JsonObject m = r.shop.messages.get(i);
            m.addProperty("read", true);
            return ok("info", o("id", i + 1, "pushTime", str(m, "createdAt"), "title", str(m, "title"), "content", str(m, "content")));
        });
        s.route("GET /v1/message/push/read", true, r -> ok("isNew", r.shop.count("messages") > 0));

        // ---- sales bills (vending machine) ----
        s.route("GET /v2/statistics/count", true, r -> {
            Map<String, Map<String, double[]>> months = new LinkedHashMap<>();
            for (JsonObject b : sales(s, r.shop, null, 0)) {
                String day = str(b, "createdAt").substring(0, 10), mon = day.substring(0, 7);
                if (!months.containsKey(mon)) months.put(mon, new LinkedHashMap<String, double[]>());
                Map<String, double[]> days = months.get(mon);
                if (!days.containsKey(day)) days.put(day, new double[2]);
                days.get(day)[0]++;
                days.get(day)[1] += sum(b);
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Map<String, double[]>> m : months.entrySet()) {
                List<JsonObject> days = new ArrayList<>();
                double total = 0;
                for (Map.Entry<String, double[]> e : m.getValue().entrySet()) {
                    days.add(o("orderDate", e.getKey(), "count", (int) e.getValue()[0], "sum", MallServer.money(e.getValue()[1])));
                    total += e.getValue()[1];
                }
                l.add(o("mon", m.getKey(), "sum", MallServer.money(total), "day", days));
            }
            return page(r, l, "data");
        });
        s.route("GET /v2/statistics/detail", true, r -> {
            List<JsonObject> l = sales(s, r.shop, r.s("date"), r.i("from", 0));
            double total = 0;
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject b : l) {
                total += sum(b);
                orders.add(o("orderId", str(b, "orderId"), "sum", MallServer.money(sum(b)), "createdAt", str(b, "createdAt"), "off", d(b, "off"),
                        "payInfo", o("payType", n(b, "payType")), "details", b.get("details"), "extraSumDetail", o("pkSum", d(b, "pkSum"), "dvSum", d(b, "dvSum"))));
            }
            int off = r.i("offset", 0), lim = r.i("limit", 15);
            return ok("count", l.size(), "data", o("orderType", o("count", l.size(), "sum", MallServer.money(total)),
                    "orders", orders.subList(Math.min(off, orders.size()), Math.min(orders.size(), off + lim))));
        });
        s.route("GET /v2/statistics/off", true, r -> {
            double off = 0;
            for (JsonObject b : sales(s, r.shop, null, 0)) off += d(b, "off");
            return ok("data", o("off", off));
        });
    }

    static double sum(JsonObject bill) {
        double t = 0;
        for (JsonElement e : bill.getAsJsonArray("details")) t += d(e.getAsJsonObject(), "sum");
        return t - d(bill, "off");
    }

    static List<JsonObject> sales(MallServer s, Shop shop, String date, int from) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : list(s.arr("sales")))
            if (n(b, "store") == shop.id && (date == null || str(b, "createdAt").startsWith(date)) && (from == 0 || n(b, "from") == from)) l.add(b);
        Collections.sort(l, (a, b) -> str(b, "createdAt").compareTo(str(a, "createdAt")));
        return l;
    }

    static int checkIns(Shop shop) {
        Integer c = shop.checkIns.get(today());
        return c == null ? 0 : c;
    }

    static List<JsonObject> bySales(List<JsonObject> l) {
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return n(b, "sales") - n(a, "sales");
            }
        });
        return l;
    }

    static List<JsonObject> banners(MallServer s, int cate) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : list(s.arr("banners")))
            if (n(b, "cate") == cate)
                l.add(o("id", n(b, "id"), "AdvertCateId", cate, "title", str(b, "title"), "appImage", s.img("banner" + n(b, "id")),
                        "pcImage", s.img("banner" + n(b, "id")), "type", n(b, "type"), "keyWord", str(b, "keyWord"), "createdAt", "2026-01-01 00:00:00"));
        return l;
    }

    /** A ticker line of the home tab; its id is the goods the order's first line holds, which a tap opens. */
    static JsonObject liveOrder(Shop shop, JsonObject order) {
        return o("id", n(order.getAsJsonArray("orderDetails").get(0).getAsJsonObject(), "goodsId"), "storeName", str(shop.info, "storeName"), "createdAt", str(order, "createdAt"), "sum", d(order, "sum"),
                "content", str(shop.info, "storeName") + " 下单 ¥" + d(order, "sum"));
    }

    /** The orders of all shops that hold the goods, as the topic pages show them. */
    static JsonObject lives(MallServer s, int goodsId) {
        List<JsonObject> l = new ArrayList<>();
        for (Shop shop : s.shops.values())
            for (JsonObject o : shop.orders)
                for (JsonElement e : o.getAsJsonArray("orderDetails"))
                    if (n(e.getAsJsonObject(), "goodsId") == goodsId && n(o, "state") >= 0) l.add(liveOrder(shop, o));
        return o("count", l.size(), "orders", l);
    }

    static List<JsonObject> fullGifts(MallServer s, Shop shop) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : list(s.arr("fullGifts"))) {
            JsonObject gift = f.getAsJsonObject("gift"), g = s.goodsJson(shop, n(gift, "goodsId"));
            g.addProperty("amount", n(gift, "amount"));
            g.addProperty("price", 0);
            double sum = 0;
            for (JsonElement id : f.getAsJsonArray("goods"))
                if (shop.cart.containsKey(id.getAsInt()) && shop.cart.get(id.getAsInt())[1] == 1) sum += s.priceFor(shop, id.getAsInt()) * shop.cart.get(id.getAsInt())[0];
            l.add(o("id", n(f, "id"), "title", str(f, "title"), "limitMoney", d(f, "limitMoney"), "type", n(f, "type"), "isIn", sum >= d(f, "limitMoney"),
                    "fullCutGoods", Collections.singletonList(g)));
        }
        return l;
    }

    /** Red bags that can be claimed (supplierId -1: all), with this shop's claim state. */
    static List<JsonObject> redGiftOffers(MallServer s, Shop shop, int supplierId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject def : list(s.arr("redGifts"))) {
            if (n(def, "quantity") <= 0 || supplierId >= 0 && n(def, "supplierId") != supplierId) continue;
            boolean got = false;
            for (JsonObject own : shop.redGifts) got |= n(own, "redGiftId") == n(def, "id");
            boolean over = now().compareTo(str(def, "useEnd")) > 0, left = n(def, "leftQuantity") > 0;
            l.add(o("id", n(def, "id"), "name", str(def, "name"), "value", d(def, "value"), "useBaseLine", d(def, "useBaseLine"),
                    "supplierName", s.supplierName(n(def, "supplierId")), "useStart", str(def, "useStart"), "useEnd", str(def, "useEnd"),
                    "lifeTime", n(def, "lifeTime"), "quantity", n(def, "quantity"), "leftQuantity", n(def, "leftQuantity"), "isGet", !got,
                    "canGet", !got && left && !over, "hasRedPackage", left, "state", over ? -99 : got ? 1 : left ? 0 : -1));
        }
        return l;
    }

    static JsonObject newUserGift(MallServer s, Shop shop) {
        JsonObject g = s.data.getAsJsonObject("newUserGift");
        int st = shop.newUserGiftTaken ? -10 : shop.orders.isEmpty() ? 1 : -100;
        return o("dadou", o("status", st, "data", o("value", n(g, "dadou"))), "redGift", o("status", st, "data", o("value", d(s.byId("redGifts", n(g, "redGift")), "value"))));
    }
}
