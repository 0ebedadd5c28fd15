package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.MallServer.list;
import static standin.MallServer.n;
import static standin.MallServer.now;
import static standin.MallServer.o;
import static standin.MallServer.str;

/**
 * Part of the stand-in server (see MallServer): the voucher server of com.milato.dabianli. Its
 * envelope is {code (0 = ok), message, data}; the shop is the one of the mall session.
 */
class Voucher {
    static boolean isVoucher(MallServer.Req r) {
        return r.seg[0].equals("store") || r.seg[0].equals("card");
    }

    static JsonObject ok(Object data) {
        return o("code", 0, "message", "ok", "data", data);
    }

    static MallServer.Reply err(String message) {
        return new MallServer.Reply(200, o("code", 1, "message", message));
    }

    static void install(final MallServer s) {
        final List<JsonObject> checks = new ArrayList<>(); // {cardNo, storeId, createdAt}
        s.route("GET /store", true, r -> ok(o("id", r.shop.id, "name", str(r.shop.info, "storeName"), "address", str(r.shop.info, "storeAddress"),
                "phone", str(r.shop.info, "storePhoneNum"))));
        s.route("GET /store/check/summary", true, r -> {
            int day = 0, month = 0;
            for (JsonObject c : checks)
                if (n(c, "storeId") == r.shop.id) {
                    if (str(c, "createdAt").startsWith(MallServer.today())) day++;
                    if (str(c, "createdAt").startsWith(MallServer.today().substring(0, 7))) month++;
                }
            return ok(o("todayCount", day, "monthCount", month));
        });
        s.route("GET /card", true, r -> ok(card(s, r.s("cardNo"))));
        s.route("GET /card/check", true, r -> {
            JsonObject card = card(s, r.s("cardNo")), rule = card.getAsJsonObject("xCardRule");
            if (n(card, "status") != 1) throw err("该卡券不可核销");
            if (now().compareTo(str(card, "beginTime")) < 0 || now().compareTo(str(card, "endTime")) > 0) throw err("该卡券不在有效期内");
            if (str(rule, "goodType").equals("SKU") && !str(rule, "sku").equals(r.s("sku"))) throw err(r.s("sku") == null ? "请扫描赠品条码" : "赠品与卡券不符");
            card.addProperty("status", 2);
            checks.add(0, o("cardNo", str(card, "cardNo"), "storeId", r.shop.id, "createdAt", now()));
            return ok(card);
        });
        s.route("GET /card/check/detail", true, r -> {
            for (JsonObject c : checks)
                if (str(c, "cardNo").equals(r.s("cardNo"))) return ok(o("createdAt", str(c, "createdAt"), "xStore", o("name", str(s.shops.get(n(c, "storeId")).info, "storeName"))));
            throw err("该卡券没有核销记录");
        });
        s.route("POST /card/check/list", true, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : checks)
                if (n(c, "storeId") == r.shop.id) {
                    JsonObject card = card(s, str(c, "cardNo"));
                    l.add(o("cardId", str(c, "cardNo"), "createdAt", str(c, "createdAt"), "xCard", card.get("xCard"), "xMemberCard", o("cardNo", str(c, "cardNo"))));
                }
            return ok(page(r, l));
        });
        s.route("POST /card/check/list/type", true, r -> {
            Map<String, JsonObject> byTitle = new LinkedHashMap<>();
            String from = r.s("beginTime") == null ? "" : r.s("beginTime"), to = r.s("endTime") == null ? "9999" : r.s("endTime") + " 99";
            for (JsonObject c : checks) {
                JsonObject card = card(s, str(c, "cardNo"));
                if (n(c, "storeId") != r.shop.id || str(c, "createdAt").compareTo(from) < 0 || str(c, "createdAt").compareTo(to) > 0) continue;
                if (r.s("status") != null && n(card, "status") != r.i("status", 0)) continue;
                String title = str(card.getAsJsonObject("xCard"), "title");
                if (!byTitle.containsKey(title)) byTitle.put(title, o("count", 0, "xCard", card.get("xCard"), "xMemberCard", o("cardNo", str(c, "cardNo"))));
                byTitle.get(title).addProperty("count", n(byTitle.get(title), "count") + 1);
            }
            return ok(page(r, new ArrayList<>(byTitle.values())));
        });
    }

    static List<JsonObject> page(MallServer.Req r, List<JsonObject> l) {
        int off = r.i("offset", 0), lim = r.i("limit", 20);
        return l.subList(Math.min(off, l.size()), Math.min(l.size(), off + lim));
    }

    static JsonObject card(MallServer s, String cardNo) {
        for (JsonObject c : list(s.arr("cards")))
            if (str(c, "cardNo").equalsIgnoreCase(String.valueOf(cardNo))) {
                c.getAsJsonObject("xCard").addProperty("img", s.img("card" + str(c, "cardNo")));
                return c;
            }
        throw err("卡券不存在");
    }
}
