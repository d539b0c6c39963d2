package shop;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

/**
 * Stand-in for the shop's API server: answers each call on a free loopback port from the request and
 * stubs/shop/shop.json; /img/ serves stubs/shop/goods.png.
 */
public class ShopServer {
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Integer> views = new ConcurrentHashMap<>();

    public ShopServer() throws IOException {
        try (FileReader in = new FileReader("stubs/shop/shop.json", StandardCharsets.UTF_8)) { data = JsonParser.parseReader(in).getAsJsonObject(); }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort(); }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/img/")) { body = Files.readAllBytes(Paths.get("stubs/shop/goods.png")); } else {
            Map<String, String> q = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            JsonObject reply;
            try {
                reply = answer(path.substring(1), q);
            } catch (RuntimeException e) {
                reply = error("999", "请求有误: " + e);
            }
            body = reply.toString().replace("\"/img/", "\"" + url() + "/img/").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String call, Map<String, String> q) {
        String today = LocalDate.now().toString();
        switch (call) {
            case "getGroupActivityList": {
                JsonObject customer = find("customers", "customerId", q.get("customerId"));
                JsonObject store = customer == null ? null : find("stores", "storeId", text(customer, "storeId"));
                if (store == null || !store.get("groupOn").getAsBoolean()) { return error("001", "您所在的门店暂时不参与该活动"); }
                return page(filter("groupActivities", o -> true), "groupActivityList", q);
            }
            case "getGroupOrderList":
                return page(filter("groupOrders", o -> text(o, "customerId").equals(q.get("customerId"))
                        && (q.get("type").equals("0") || text(o, "status").equals(q.get("type")))), "groupOrderList", q);
            case "getLiveInfo":
            case "playLive":
            case "playVod": {
                JsonObject live = find("lives", "liveId", q.get("liveId"));
                if (live == null) { return error("001", "直播不存在"); }
                if (!call.equals("getLiveInfo") && !text(live, "liveStatus").equals(call.equals("playLive") ? "3" : "4")) { return error("002", "该视频暂时无法播放"); }
                JsonObject info = live.deepCopy();
                info.addProperty("viewCount", views.getOrDefault(q.get("liveId"), 0));
                return ok(info, 1);
            }
            case "getLiveGoods": {
                JsonObject goods = new JsonObject();
                for (boolean recommend : new boolean[]{false, true}) {
                    goods.add(recommend ? "recommItemList" : "itemList", filter("liveGoods", o -> text(o, "liveId").equals(q.get("liveId"))
                            && o.get("recommend").getAsBoolean() == recommend));
                }
                return ok(goods, 1);
            }
            case "trackLiveView":
                return ok(null, views.merge(q.get("liveId"), 1, Integer::sum));
            case "getWelcomeAd": {
                JsonArray ads = filter("ads", o -> text(o, "businessId").equals(q.get("businessId"))
                        && text(o, "startDate").compareTo(today) <= 0 && text(o, "endDate").compareTo(today) >= 0);
                return ok(ads.isEmpty() ? null : ads.get(0), ads.size());
            }
            case "getNewestVersion": {
                JsonArray versions = filter("versions", o -> text(o, "businessId").equals(q.get("businessId")));
                versions.asList().sort(Comparator.comparing(v -> -v.getAsJsonObject().get("versionCode").getAsInt()));
                return ok(versions.isEmpty() ? null : versions.get(0), versions.size());
            }
            case "getStorePickList": {
                String keyword = q.get("keyWords");
                if (keyword.length() > 20) { return error("002", "搜索关键字不能超过20个字"); }
                JsonArray stores = filter("stores", o -> (text(o, "storeName") + text(o, "address")).contains(keyword));
                for (JsonElement store : stores) {
                    JsonObject s = store.getAsJsonObject();
                    s.addProperty("distance", km(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")),
                            s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()));
                }
                stores.asList().sort(Comparator.comparing(store -> store.getAsJsonObject().get("distance").getAsDouble()));
                return page(stores, "storeList", q);
            }
            default:
                return error("404", "没有这个接口: " + call);
        }
    }

    private static String text(JsonObject o, String key) { return o.get(key).getAsString(); }

    private JsonArray filter(String table, Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (keep.test(row.getAsJsonObject())) { rows.add(row.deepCopy()); }
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = filter(table, o -> text(o, key).equals(value));
        return rows.isEmpty() ? null : rows.get(0).getAsJsonObject();
    }

    private static JsonObject page(JsonArray rows, String key, Map<String, String> q) {
        int size = Integer.parseInt(q.get("pageSize"));
        int from = (Integer.parseInt(q.get("indexPage")) - 1) * size;
        JsonObject result = new JsonObject();
        result.add(key, new JsonArray());
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            result.getAsJsonArray(key).add(rows.get(i));
        }
        return ok(result, rows.size());
    }

    private static JsonObject ok(JsonElement result, int total) {
        JsonObject reply = error("000", "");
        reply.addProperty("total", total);
        reply.add("result", result);
        return reply;
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }
}
