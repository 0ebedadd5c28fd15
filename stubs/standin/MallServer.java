package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the servers the app talks to, none of which can be reached here: the mall's backend
 * (web/WebService), the account hosts (login and password change), the ceremony trigger host, the
 * remote log host and the voucher server of com.milato.dabianli. One HTTP server on 127.0.0.1
 * answers all of them, told apart by path. The shop's state lives in memory, seeded from
 * mall-data.json; every answer is computed from that state and the request.
 */
public class MallServer {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGM4c+bMfwAIMANkhLK+mwAAAABJRU5ErkJggg==";

    /** A request as the handlers see it: path pieces, query and form fields, JSON body, shop. */
    static class Req {
        String method, path;
        String[] seg;
        Map<String, String> p = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Shop shop;

        String s(String k) {
            return p.get(k);
        }

        int i(String k, int def) {
            String v = p.get(k);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int seg(int n) {
            return Integer.parseInt(seg[n]);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Route {
        String method;
        String[] pattern;
        boolean auth;
        Handler h;
    }

    /** Thrown by a handler to answer with an HTTP status other than 200. */
    static class Reply extends RuntimeException {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    final Map<String, Shop> sessions = new ConcurrentHashMap<>();
    /** Sessions ended by a password change: the app is told to log in again, not to renew them silently. */
    final Set<String> revoked = ConcurrentHashMap.newKeySet();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    final List<Route> routes = new ArrayList<>();
    final Cart cart = new Cart(this);
    HttpServer http;
    String base;
    /** The seed data as read, and the state that answers; POST /standin/reset starts it afresh. */
    String seed;
    volatile MallServer state = this;
    int orderSeq = 1000;

    MallServer(JsonObject data) {
        this.data = data;
        for (JsonElement g : data.getAsJsonArray("goods")) goods.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject());
        for (JsonElement s : data.getAsJsonArray("stores")) {
            Shop shop = new Shop(this, s.getAsJsonObject().deepCopy());
            shops.put(shop.id, shop);
        }
        for (JsonElement e : arr("ownedRedGifts")) shops.get(e.getAsJsonObject().get("store").getAsInt()).addRedGift(e.getAsJsonObject().get("redGift").getAsInt(), "2026-01-01 00:00:00");
        for (JsonElement e : arr("ownedCoupons")) shops.get(e.getAsJsonObject().get("store").getAsInt()).addCoupon(coupon(e.getAsJsonObject().get("code").getAsString()));
        // stand-in only: the listener has already swapped in fresh state seeded anew
        route("POST /standin/reset", false, r -> ok());
        Routes.install(this);
        cart.install();
        Voucher.install(this);
    }

    /** Starts a server on 127.0.0.1 with the data file from the class path; port 0 takes a free port. */
    public static MallServer start(int port) throws Exception {
        return start(port, MallServer.class.getResourceAsStream("/standin/mall-data.json"));
    }

    static MallServer start(int port, InputStream in) throws Exception {
        MallServer server = new MallServer(new String(readAll(in), "UTF-8"));
        in.close();
        server.listen(port);
        server.seedOrders();
        return server;
    }

    MallServer(String seed) {
        this(new JsonParser().parse(seed).getAsJsonObject());
        this.seed = seed;
    }

    /** Seeded orders go through the same placing code as the app's. */
    void seedOrders() {
        for (JsonElement e : arr("orders")) cart.seedOrder(e.getAsJsonObject());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs alone: java standin.MallServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MallServer s = args.length > 1 ? start(port, new FileInputStream(args[1])) : start(port);
        System.out.println("Stand-in mall server on " + s.base + " (set -Dddmall.server=" + s.base + ")");
    }

    void listen(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                if (ex.getRequestURI().getPath().equals("/standin/reset")) {
                    MallServer fresh = new MallServer(seed);
                    fresh.base = base;
                    fresh.seedOrders();
                    state = fresh;
                }
                state.serve(ex);
            }
        });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    void route(String spec, boolean auth, Handler h) {
        Route r = new Route();
        String[] parts = spec.split(" ");
        r.method = parts[0];
        r.pattern = parts[1].substring(1).split("/");
        r.auth = auth;
        r.h = h;
        routes.add(r);
    }

    void serve(HttpExchange ex) {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("//+", "/");
            r.seg = r.path.substring(1).split("/");
            for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i], "UTF-8");
            fields(r.p, ex.getRequestURI().getRawQuery());
            String body = new String(readAll(ex.getRequestBody()), "UTF-8");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.contains("form")) fields(r.p, body);
            else if (!body.trim().isEmpty()) {
                try {
                    r.body = new JsonParser().parse(body);
                } catch (RuntimeException e) {
                    r.body = new JsonPrimitive(body);
                }
                if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
            }
            if (r.seg[0].equals("img")) {
                type = "image/png";
                out = Base64.getDecoder().decode(PNG);
            } else if (r.seg[0].equals("page")) {
                type = "text/html; charset=utf-8";
                out = ("<html><body><h3>" + r.path + "</h3><p>Stand-in page</p></body></html>").getBytes("UTF-8");
            } else {
                Route route = find(r);
                if (route == null) throw new Reply(404, o("status", 0, "code", 404, "message", "no such path " + r.path));
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                r.shop = auth == null ? null : sessions.get(auth);
                if (route.auth && r.shop == null) throw Voucher.isVoucher(r) ? new Reply(200, o("code", 100002, "message", "请重新登录"))
                        : new Reply(401, revoked.contains(String.valueOf(auth)) ? o("code", -27, "status", -27, "message", "密码已修改，请重新登录")
                        : o("code", -26, "status", -26, "message", "session失效"));
                Object result;
                synchronized (this) {
                    result = route.h.handle(r);
                }
                out = gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result)).getBytes("UTF-8");
            }
        } catch (Reply e) {
            code = e.code;
            out = e.body.toString().getBytes();
        } catch (Throwable e) {
            e.printStackTrace();
            code = 500;
            out = o("status", 0, "code", 500, "message", String.valueOf(e)).toString().getBytes();
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception ignored) {
        }
    }

    Route find(Req r) {
        next:
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.pattern.length != r.seg.length) continue;
            for (int i = 0; i < r.seg.length; i++)
                if (!route.pattern[i].equals("*") && !route.pattern[i].equals(r.seg[i])) continue next;
            return route;
        }
        return null;
    }

    static void fields(Map<String, String> into, String raw) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    // ---- JSON helpers ----

    /** Builds an object from key, value pairs; values may be JSON, numbers, strings, booleans, lists. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) obj.add((String) kv[i], j(kv[i + 1]));
        return obj;
    }

    @SuppressWarnings("unchecked")
    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<Object>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The usual envelope {status:1, tag, message} with more pairs. */
    static JsonObject ok(Object... kv) {
        JsonObject obj = o("status", 1, "tag", "success", "message", "成功");
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) obj.add(e.getKey(), e.getValue());
        return obj;
    }

    static JsonObject fail(int status, String message) {
        return o("status", status, "tag", "error", "message", message);
    }

    /** One page (offset, limit) of all under key, with count as the total. */
    static JsonObject page(Req r, List<?> all, String key, Object... kv) {
        int off = Math.max(0, r.i("offset", 0)), lim = r.i("limit", 20);
        List<?> sub = all.subList(Math.min(off, all.size()), Math.min(all.size(), off + (lim <= 0 ? all.size() : lim)));
        JsonObject obj = ok(kv);
        obj.addProperty("count", all.size());
        obj.addProperty("total", all.size());
        obj.add(key, j(sub));
        return obj;
    }

    JsonArray arr(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject byId(String key, int id) {
        for (JsonObject x : list(arr(key))) if (x.get("id").getAsInt() == id) return x;
        throw new Reply(200, fail(0, "没有找到 " + key + " " + id));
    }

    static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static int n(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static boolean running(JsonObject o) {
        String t = now();
        return str(o, "startTime").compareTo(t) <= 0 && t.compareTo(str(o, "endTime")) <= 0;
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }

    // ---- goods ----

    JsonObject goodsData(int id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Reply(200, fail(0, "商品不存在"));
        return g;
    }

    /** The flash sale that now runs for the goods, or null. */
    JsonObject flashOf(int id) {
        for (JsonObject f : list(arr("flashSales")))
            if (running(f) && f.getAsJsonObject("goods").has("" + id)) return f;
        return null;
    }

    List<JsonObject> promsOf(String key, int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : list(arr(key))) if (f.getAsJsonArray("goods").contains(new JsonPrimitive(id))) l.add(f);
        return l;
    }

    /** What the shop pays for one piece now: the flash price, else the VIP price at its level, else the price. */
    double priceFor(Shop shop, int id) {
        JsonObject g = goodsData(id), f = flashOf(id);
        if (f != null) return f.getAsJsonObject("goods").get("" + id).getAsDouble();
        if (shop != null && n(g, "belongsVip") > 0 && g.has("vipPrice") && shop.vipLevel() >= n(g, "belongsVip")) return d(g, "vipPrice");
        return d(g, "price");
    }

    JsonObject fullCutJson(JsonObject f) {
        JsonObject first = f.getAsJsonArray("cutMoneyArray").get(0).getAsJsonObject();
        return o("id", n(f, "id"), "title", str(f, "title"), "type", n(f, "type"), "firLimitMoney", d(first, "limitMoney"), "firCutMoney", d(first, "cutMoney"),
                "startTime", str(f, "startTime"), "endTime", str(f, "endTime"), "appColor", str(f, "appColor"), "appImage", img("fullcut" + n(f, "id")),
                "cutMoneyArray", f.get("cutMoneyArray"));
    }

    /** Goods as GoodsDataEntity reads them, with prices, promotions and stock of this moment. */
    JsonObject goodsJson(Shop shop, int id) {
        JsonObject g = goodsData(id).deepCopy(), f = flashOf(id);
        double real = priceFor(shop, id);
        g.addProperty("realPrice", real);
        g.addProperty("isFlash", f == null ? 0 : 1);
        g.addProperty("isDiscount", f == null ? 0 : 1);
        g.addProperty("discountPrice", real);
        if (f != null) {
            g.add("flash", o("price", real, "startTime", str(f, "startTime"), "endTime", str(f, "endTime")));
            g.addProperty("startTime", str(f, "startTime"));
            g.addProperty("endTime", str(f, "endTime"));
        }
        g.add("imagePath", j(Collections.singletonList(img("goods" + id))));
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject fg : promsOf("fullGifts", id)) {
            JsonObject gift = fg.getAsJsonObject("gift");
            gifts.add(o("id", n(fg, "id"), "name", str(goodsData(n(gift, "goodsId")), "name"), "amount", n(gift, "amount"), "title", str(fg, "title")));
        }
        g.addProperty("hasGift", !gifts.isEmpty());
        g.add("gifts", j(gifts));
        List<JsonObject> cuts = new ArrayList<>();
        for (JsonObject fc : promsOf("fullCuts", id)) if (running(fc)) cuts.add(fullCutJson(fc));
        g.addProperty("hasFullCut", !cuts.isEmpty());
        g.add("fullCut", j(cuts));
        g.addProperty("packageCount", packagesOf(id).size());
        List<JsonObject> fullGifts = new ArrayList<>();
        for (JsonObject fg : promsOf("fullGifts", id)) fullGifts.add(o("id", n(fg, "id"), "title", str(fg, "title"), "limitMoney", d(fg, "limitMoney"), "isIn", true));
        g.add("fullGifts", j(fullGifts));
        int sup = n(g, "supplierId");
        g.add("supplierInfo", o("supplierType", sup == 0 ? "1" : "3", "supplierName", supplierName(sup), "hasRedGift", 0,
                "base_delivery", sup == 0 ? d(data, "deliveryFee") : d(byId("suppliers", sup), "dvSum")));
        g.addProperty("onSellStatus", 1);
        g.addProperty("limit", n(g, "orderLimit"));
        int inCart = shop == null || !shop.cart.containsKey(id) ? 0 : shop.cart.get(id)[0];
        g.addProperty("quantity", inCart);
        g.addProperty("amount", inCart);
        return g;
    }

    /** The packages (goods with a "package" of parts) that hold the goods. */
    List<JsonObject> packagesOf(int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : goods.values())
            if (p.has("package")) for (JsonElement part : p.getAsJsonArray("package")) if (n(part.getAsJsonObject(), "goodsId") == id) l.add(p);
        return l;
    }

    List<JsonObject> goodsWhere(Shop shop, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : goods.values()) if (!g.has("package") && test.test(g)) l.add(goodsJson(shop, n(g, "id")));
        return l;
    }

    List<JsonObject> goodsOf(Shop shop, JsonArray ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : ids) l.add(goodsJson(shop, id.getAsInt()));
        return l;
    }

    int firstCatalogOf(int secondCatalogId) {
        for (JsonObject c : list(arr("catalogs")))
            for (JsonElement sc : c.getAsJsonArray("secondCatalogs")) if (n(sc.getAsJsonObject(), "catalogId") == secondCatalogId) return n(c, "catalogId");
        return 0;
    }

    JsonObject redGiftDef(JsonObject own) {
        return byId("redGifts", n(own, "redGiftId"));
    }

    // ---- red gifts and coupons ----

    JsonObject coupon(String code) {
        for (JsonObject c : list(arr("coupons"))) if (str(c, "code").equalsIgnoreCase(code)) return c;
        return null;
    }

    String supplierName(int supplierId) {
        return supplierId == 0 ? null : str(byId("suppliers", supplierId), "name");
    }

    String newSession(Shop shop) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, shop);
        return id;
    }
}
