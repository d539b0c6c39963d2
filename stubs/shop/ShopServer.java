package shop;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

/** Stand-in for the shop's API server, on a free loopback port, over stubs/shop/shop.json. */
public class ShopServer {
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, Integer> views = new ConcurrentHashMap<>();

    public ShopServer() throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/shop/shop.json"))).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort(); }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> q = new HashMap<>();
        for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            q.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        }
        byte[] body = uri.getPath().startsWith("/img/") ? Files.readAllBytes(Paths.get("stubs/shop/goods.png"))
                : answer(uri.getPath().substring(1), q).toString().replace("\"/img/", "\"" + url() + "/img/").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JsonObject answer(String call, Map<String, String> q) {
        Predicate<JsonObject> asked = o -> q.keySet().stream().filter(o::has).allMatch(key -> text(o, key).equals(q.get(key)));
        switch (call) {
            case "getGroupActivityList": {
                JsonArray customer = filter("customers", asked);
                JsonArray store = customer.isEmpty() ? customer : filter("stores", o -> o.get("storeId").equals(customer.get(0).getAsJsonObject().get("storeId")));
                if (store.isEmpty() || !store.get(0).getAsJsonObject().get("groupOn").getAsBoolean()) {
                    return error("001", "您所在的门店暂时不参与该活动");
                }
                return page(filter("groupActivities", o -> true), "groupActivityList", q);
            }
            case "getGroupOrderList":
                return page(filter("groupOrders", asked.and(o -> q.get("type").equals("0") || text(o, "status").equals(q.get("type")))), "groupOrderList", q);
            case "getLiveInfo":
            case "playLive":
            case "playVod": {
                JsonArray live = filter("lives", asked);
                if (live.isEmpty()) {
                    return error("001", "直播不存在");
                }
                JsonObject info = live.get(0).getAsJsonObject();
                if (!call.equals("getLiveInfo") && !text(info, "liveStatus").equals(call.equals("playLive") ? "3" : "4")) {
                    return error("002", "该视频暂时无法播放");
                }
                info.addProperty("viewCount", views.getOrDefault(q.get("liveId"), 0));
                return ok(info, 1);
            }
            case "getLiveGoods": {
                JsonObject goods = new JsonObject();
                goods.add("itemList", filter("liveGoods", asked.and(o -> !o.get("recommend").getAsBoolean())));
                goods.add("recommItemList", filter("liveGoods", asked.and(o -> o.get("recommend").getAsBoolean())));
                return ok(goods, 1);
            }
            case "trackLiveView":
                return ok(null, views.merge(q.get("liveId"), 1, Integer::sum));
            case "getWelcomeAd":
            case "getNewestVersion": {
                JsonArray rows = filter(call.equals("getWelcomeAd") ? "ads" : "versions", asked);
                return ok(rows.isEmpty() ? null : rows.get(0), rows.size());
            }
            case "getStorePickList": {
                if (q.get("keyWords").length() > 20) {
                    return error("002", "搜索关键字不能超过20个字");
                }
                JsonArray stores = filter("stores", o -> (text(o, "storeName") + text(o, "address")).contains(q.get("keyWords")));
                for (JsonElement store : stores) {
                    JsonObject s = store.getAsJsonObject();
                    s.addProperty("distance", km(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")),
                            s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()));
                }
                stores.asList().sort(Comparator.comparing(store -> store.getAsJsonObject().get("distance").getAsDouble()));
                return page(stores, "storeList", q);
            }
            default:
                return error("404", call);
        }
    }

    private static String text(JsonObject o, String key) { return o.get(key).getAsString(); }

    private JsonArray filter(String table, Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (keep.test(row.getAsJsonObject())) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    private static JsonObject page(JsonArray rows, String key, Map<String, String> q) {
        int size = Integer.parseInt(q.get("pageSize"));
        int from = (Integer.parseInt(q.get("indexPage")) - 1) * size;
        JsonObject result = new JsonObject();
        result.add(key, new Gson().toJsonTree(rows.asList().subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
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
