// Stand-in for the app's API server (not available here): a small HTTP server on loopback that
// does the work of every endpoint KuangbaobaoApi calls, in memory, on the seed data in seed.json
// beside this file. The tests and the start run it in-process and point the app at it through
// the system property kuangbaobao.api.base.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {

    /** The setting the app reads for its server's address. */
    public static final String BASE_PROPERTY = "kuangbaobao.api.base";

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int BAD_PARAM = 40001;
    static final int NO_SUCH_PAGE = 40004;
    static final int NOT_DRIVER = 40021;

    /** One request the server received: its path and form fields (the file name for an upload). */
    public static class Received {
        public final String path;
        public final Map<String, String> form;

        Received(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }
    }

    /** An error reply: its status and message. */
    static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    public final List<JsonObject> users = new ArrayList<>();
    public final List<JsonObject> drivers = new ArrayList<>();
    public final List<JsonObject> addresses = new ArrayList<>();
    public final List<JsonObject> banners = new ArrayList<>();
    public final List<JsonObject> colors = new ArrayList<>();
    public final List<JsonObject> secondColors = new ArrayList<>();
    public final List<JsonObject> areas = new ArrayList<>();
    public final List<JsonObject> goods = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> goodsRequests = new ArrayList<>();
    public final List<String> fromCities = new ArrayList<>();
    public final List<String> toCities = new ArrayList<>();
    public final List<JsonObject> transports = new ArrayList<>();
    public final List<JsonObject> waybills = new ArrayList<>();
    public final List<JsonObject> news = new ArrayList<>();
    public final List<JsonObject> trends = new ArrayList<>();
    public final List<JsonObject> advice = new ArrayList<>();
    /** Uploaded files by name, in upload order. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());
    /** Login codes issued, by mobile. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private String initialGoodsStatus;
    private int nextId = 10000;
    private volatile java.util.concurrent.CountDownLatch held;
    private final Map<String, Refusal> refusals = new LinkedHashMap<>();

    public ApiServer() throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server and points the app at it. */
    public ApiServer start() {
        server.start();
        System.setProperty(BASE_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Holds every reply until releaseReplies(), so a test can see what a screen shows before one. */
    public void holdReplies() {
        held = new java.util.concurrent.CountDownLatch(1);
    }

    public void releaseReplies() {
        held.countDown();
    }

    /** The next request to that path (such as "aboutus/get") is refused with that status and message. */
    public synchronized void refuseNext(String path, int status, String message) {
        refusals.put(path, new Refusal(status, message));
    }

    /** The login code last issued for that mobile, or null. */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** The requests received so far, oldest first. */
    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests received for one path, such as "news/list". */
    public List<Received> requests(String path) {
        List<Received> result = new ArrayList<>();
        for (Received r : requests()) {
            if (r.path.equals(path)) {
                result.add(r);
            }
        }
        return result;
    }

    private void loadSeed() throws IOException {
        File file = new File(System.getProperty("user.dir"), "stubs/server/stubserver/seed.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        fill(users, seed, "users");
        fill(drivers, seed, "drivers");
        fill(addresses, seed, "addresses");
        fill(banners, seed, "banners");
        fill(colors, seed, "colors");
        fill(secondColors, seed, "secondColors");
        fill(areas, seed, "areas");
        fill(goods, seed, "goods");
        fill(orders, seed, "orders");
        fill(goodsRequests, seed, "goodsRequests");
        fill(transports, seed, "transports");
        fill(waybills, seed, "waybills");
        fill(news, seed, "news");
        fill(trends, seed, "trends");
        for (JsonElement e : seed.getAsJsonArray("fromCities")) {
            fromCities.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("toCities")) {
            toCities.add(e.getAsString());
        }
        initialGoodsStatus = seed.get("initialGoodsStatus").getAsString();
        uploads.put("seed-voice.amr", "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
    }

    private static void fill(List<JsonObject> list, JsonObject seed, String name) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (held != null) {
                held.await();
            }
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
                return;
            }
            String api = path.startsWith("/") ? path.substring(1) : path;
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject reply;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                reply = upload(api, contentType, body);
            } else {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                received.add(new Received(api, form));
                reply = answer(api, form);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String api, Map<String, String> form) {
        try {
            synchronized (this) {
                Refusal refusal = refusals.remove(api);
                if (refusal != null) {
                    throw refusal;
                }
                return reply(OK, "操作成功", route(api, form));
            }
        } catch (Refusal refusal) {
            return reply(refusal.status, refusal.getMessage(), null);
        }
    }

    private static JsonObject reply(int status, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private JsonElement route(String api, Map<String, String> f) throws Refusal {
        switch (api) {
            case "banner/list":
                return bannerList();
            case "aboutus/get":
                return aboutUs();
            case "user/mobilelogincode":
                return loginCode(f);
            case "user/mobilelogin":
                return login(f);
            case "city/list":
                return cityList(f);
            case "color/list":
                return colorList(f);
            case "color/second/list":
                return gson.toJsonTree(secondColors);
            case "area/list":
                return select(areas, "oreCategoryId", intField(f, "categoryId"));
            case "category/list":
                return categoryList(f);
            case "order/submit":
                return submitOrder(f);
            case "order/list":
                return page(ofUser(orders, f), intField(f, "page"), 10, false);
            case "order/detail":
                return owned(orders, "orderId", f, "orderId");
            case "goods/list":
                return page(absolute(ofUser(goodsRequests, f), "recorder"), intField(f, "page"), 10, false);
            case "goods/detail":
                return absolute(Collections.singletonList(owned(goodsRequests, "id", f, "id")), "recorder").get(0);
            case "goods/add":
                return addGoods(f);
            case "transport/list":
                return transportList(f);
            case "transport/catchgoods":
                return catchGoods(f);
            case "transport/driver/list":
                return waybillList(f);
            case "transport/driver/departure":
                return departure(f);
            case "transport/driver/arrive":
                return arrive(f);
            case "address/list":
                return gson.toJsonTree(ofUser(addresses, f));
            case "address/add":
                return addAddress(f);
            case "address/update":
                return updateAddress(f);
            case "address/delete":
                return deleteAddress(f);
            case "driver/upload":
                return driverUpload(f);
            case "news/list":
                return page(absolute(newestFirst(news, "time"), "sourceUrl", "headImgUrl"), intField(f, "page"), 20, true);
            case "trend/list":
                return page(absolute(trends, "url"), intField(f, "page"), 20, true);
            case "advice/add":
                return addAdvice(f);
            default:
                throw new Refusal(404, "没有这个接口：" + api);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement bannerList() {
        return gson.toJsonTree(absolute(banners, "imgUrl", "contentUrl"));
    }

    /** Copies of the items with their server paths in those fields made into full URLs. */
    private List<JsonElement> absolute(List<? extends JsonElement> items, String... fields) {
        List<JsonElement> result = new ArrayList<>();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            for (String field : fields) {
                copy.addProperty(field, absolute(copy.get(field).getAsString()));
            }
            result.add(copy);
        }
        return result;
    }

    private JsonElement aboutUs() {
        JsonObject about = new JsonObject();
        about.addProperty("id", 1);
        about.addProperty("url", absolute("/pages/about.html"));
        JsonArray result = new JsonArray();
        result.add(about);
        return result;
    }

    private JsonElement loginCode(Map<String, String> f) throws Refusal {
        String mobile = text(f, "mobile");
        if (!mobile.matches("\\d{11}")) {
            throw new Refusal(BAD_PARAM, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stub server] login code for " + mobile + ": " + code);
        return new com.google.gson.JsonPrimitive("验证码已发送");
    }

    private JsonElement login(Map<String, String> f) throws Refusal {
        String mobile = text(f, "mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(f.get("smsCode"))) {
            throw new Refusal(BAD_PARAM, "验证码错误");
        }
        JsonObject user = find(users, "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", maxInt(users, "id") + 1);
            user.addProperty("mobile", mobile);
            user.addProperty("driverId", 0);
            users.add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.get("id").getAsInt());
        data.addProperty("driverId", user.get("driverId").getAsInt());
        return data;
    }

    private JsonElement cityList(Map<String, String> f) throws Refusal {
        String type = text(f, "type");
        if ("from".equals(type)) {
            return gson.toJsonTree(fromCities);
        } else if ("to".equals(type)) {
            return gson.toJsonTree(toCities);
        }
        throw new Refusal(BAD_PARAM, "城市类型不正确");
    }

    private JsonElement colorList(Map<String, String> f) throws Refusal {
        int fid = intField(f, "fid");
        return fid == 0 ? gson.toJsonTree(colors) : select(secondColors, "colorCategoryId", fid);
    }

    private JsonElement categoryList(Map<String, String> f) throws Refusal {
        int areaId = intField(f, "areaId");
        int colorId = intField(f, "colorId");
        int oreId = intField(f, "oreId");
        JsonArray result = new JsonArray();
        for (JsonObject g : goods) {
            if (g.get("areaId").getAsInt() == areaId && g.get("colorId").getAsInt() == colorId
                    && g.get("oreId").getAsInt() == oreId) {
                JsonObject item = new JsonObject();
                item.add("id", g.get("id"));
                item.add("description", g.get("description"));
                item.add("price", g.get("price"));
                result.add(item);
            }
        }
        return result;
    }

    private JsonElement submitOrder(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        int count = intField(f, "count");
        if (count <= 0) {
            throw new Refusal(BAD_PARAM, "数量不正确");
        }
        JsonObject item = find(goods, "id", intField(f, "oreId"));
        if (item == null) {
            throw new Refusal(BAD_REQUEST, "商品不存在");
        }
        String address = text(f, "address");
        if (address.trim().isEmpty()) {
            throw new Refusal(BAD_PARAM, "请选择收货地址");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", maxInt(orders, "orderId") + 1);
        order.add("userId", user.get("id"));
        order.add("mobile", user.get("mobile"));
        order.add("oreName", item.get("description"));
        order.addProperty("totalPrice", String.valueOf(Long.parseLong(item.get("price").getAsString()) * count));
        order.addProperty("count", String.valueOf(count));
        order.addProperty("status", "待处理");
        order.addProperty("submitTime", System.currentTimeMillis());
        order.addProperty("address", address);
        order.addProperty("transportType", intField(f, "transportType"));
        orders.add(order);
        return null;
    }

    private JsonElement addGoods(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        JsonObject request = new JsonObject();
        request.addProperty("id", maxInt(goodsRequests, "id") + 1);
        request.add("userId", user.get("id"));
        request.addProperty("type", Boolean.parseBoolean(text(f, "fast")));
        for (String field : new String[]{"demand", "recorder", "oreType", "address", "weight", "zazhi"}) {
            request.addProperty(field, text(f, field));
        }
        request.addProperty("recorderLength", intField(f, "recorderLength"));
        request.addProperty("submitTime", System.currentTimeMillis());
        request.addProperty("status", initialGoodsStatus);
        goodsRequests.add(request);
        return null;
    }

    private JsonElement transportList(Map<String, String> f) throws Refusal {
        String from = text(f, "from");
        String to = f.get("to");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject t : transports) {
            if (!t.has("takenBy") && t.get("from").getAsString().equals(from)
                    && (to == null || t.get("to").getAsString().equals(to))) {
                JsonObject item = t.deepCopy();
                open.add(item);
            }
        }
        return page(open, intField(f, "page"), 10, false);
    }

    private JsonElement catchGoods(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        JsonObject driver = certifiedDriver(user);
        JsonObject transport = find(transports, "id", intField(f, "goodsId"));
        if (transport == null || transport.has("takenBy")) {
            throw new Refusal(BAD_REQUEST, "该货源已被抢或不存在");
        }
        transport.add("takenBy", user.get("id"));
        JsonObject waybill = new JsonObject();
        waybill.addProperty("transportId", nextId++);
        waybill.add("goodsId", transport.get("id"));
        waybill.add("userId", user.get("id"));
        waybill.add("driverId", driver.get("driverId"));
        waybill.addProperty("startStatus", 0);
        waybill.addProperty("endStatus", 0);
        waybill.addProperty("startTime", 0);
        waybill.addProperty("endTime", 0);
        waybills.add(waybill);
        return null;
    }

    private JsonElement waybillList(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        certifiedDriver(user);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject w : waybills) {
            if (w.get("userId").equals(user.get("id"))) {
                JsonObject t = find(transports, "id", w.get("goodsId").getAsInt());
                JsonObject item = new JsonObject();
                for (String field : new String[]{"publishTime", "oreType", "count", "from", "to", "phone", "contactUser",
                        "describe", "loadTime", "unloadTime", "fromDetailAddress", "toDetailAddress"}) {
                    item.add(field, t.get(field));
                }
                item.addProperty("price", t.get("price").getAsString());
                for (String field : new String[]{"driverId", "transportId", "startStatus", "endStatus", "startTime",
                        "endTime", "goodsId"}) {
                    item.add(field, w.get(field));
                }
                items.add(item);
            }
        }
        return page(items, intField(f, "page"), 10, false);
    }

    private JsonElement departure(Map<String, String> f) throws Refusal {
        JsonObject waybill = ownWaybill(f);
        waybill.addProperty("startStatus", 1);
        waybill.addProperty("startTime", System.currentTimeMillis());
        return null;
    }

    private JsonElement arrive(Map<String, String> f) throws Refusal {
        JsonObject waybill = ownWaybill(f);
        if (waybill.get("startStatus").getAsInt() == 0) {
            throw new Refusal(BAD_REQUEST, "尚未出发，不能确认到达");
        }
        waybill.addProperty("endStatus", 1);
        waybill.addProperty("endTime", System.currentTimeMillis());
        return null;
    }

    private JsonElement addAddress(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        String text = text(f, "address");
        if (text.trim().isEmpty()) {
            throw new Refusal(BAD_PARAM, "地址内容不能为空");
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(nextId++));
        address.add("userId", user.get("id"));
        address.addProperty("address", text);
        addresses.add(address);
        return null;
    }

    private JsonElement updateAddress(Map<String, String> f) throws Refusal {
        JsonObject address = ownAddress(f, "id");
        String text = text(f, "address");
        if (text.trim().isEmpty()) {
            throw new Refusal(BAD_PARAM, "地址内容不能为空");
        }
        address.addProperty("address", text);
        return null;
    }

    private JsonElement deleteAddress(Map<String, String> f) throws Refusal {
        addresses.remove(ownAddress(f, "addressId"));
        return null;
    }

    private JsonElement driverUpload(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        String[] fields = {"name", "idCardNo", "carNo", "idCardUrl", "driverCardUrl", "transportCardUrl", "driverCarUrl"};
        for (String field : fields) {
            if (text(f, field).trim().isEmpty()) {
                throw new Refusal(BAD_PARAM, "资料不完整：" + field);
            }
        }
        JsonObject driver = find(drivers, "userId", user.get("id").getAsInt());
        if (driver == null) {
            driver = new JsonObject();
            driver.add("userId", user.get("id"));
            driver.addProperty("driverId", maxInt(drivers, "driverId") + 1);
            drivers.add(driver);
        }
        for (String field : fields) {
            driver.addProperty(field, text(f, field));
        }
        driver.addProperty("certified", true);
        user.add("driverId", driver.get("driverId"));
        return new com.google.gson.JsonPrimitive(driver.get("driverId").getAsString());
    }

    private JsonElement addAdvice(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        String content = text(f, "content");
        if (content.trim().isEmpty()) {
            throw new Refusal(BAD_PARAM, "反馈内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.add("userId", user.get("id"));
        entry.addProperty("content", content);
        entry.addProperty("time", System.currentTimeMillis());
        advice.add(entry);
        return null;
    }

    private JsonObject upload(String api, String contentType, byte[] body) {
        if (!"file/upload".equals(api)) {
            return reply(404, "没有这个接口：" + api, null);
        }
        int at = contentType.indexOf("boundary=");
        byte[] content = at < 0 ? null : filePart(body, contentType.substring(at + 9).replace("\"", ""));
        received.add(new Received(api, Collections.<String, String>emptyMap()));
        if (content == null || content.length == 0) {
            return reply(BAD_PARAM, "没有收到文件", null);
        }
        String name;
        synchronized (this) {
            name = "upload-" + (nextId++) + ".jpg";
        }
        uploads.put(name, content);
        JsonObject reply = reply(OK, "上传成功", null);
        reply.addProperty("data", absolute("/files/" + name));
        return reply;
    }

    // ---------------------------------------------------------------- rules shared by endpoints

    private JsonObject user(Map<String, String> f) throws Refusal {
        JsonObject user = find(users, "id", intField(f, "userId"));
        if (user == null) {
            throw new Refusal(BAD_REQUEST, "用户不存在");
        }
        return user;
    }

    private JsonObject certifiedDriver(JsonObject user) throws Refusal {
        JsonObject driver = find(drivers, "userId", user.get("id").getAsInt());
        if (driver == null || !driver.get("certified").getAsBoolean()) {
            throw new Refusal(NOT_DRIVER, "您还不是认证司机");
        }
        return driver;
    }

    private JsonObject ownWaybill(Map<String, String> f) throws Refusal {
        JsonObject user = user(f);
        JsonObject waybill = find(waybills, "transportId", intField(f, "transportId"));
        if (waybill == null || !waybill.get("userId").equals(user.get("id"))) {
            throw new Refusal(BAD_REQUEST, "运单不存在");
        }
        return waybill;
    }

    private JsonObject ownAddress(Map<String, String> f, String idField) throws Refusal {
        JsonObject user = user(f);
        String id = text(f, idField);
        for (JsonObject address : addresses) {
            if (address.get("id").getAsString().equals(id) && address.get("userId").equals(user.get("id"))) {
                return address;
            }
        }
        throw new Refusal(BAD_REQUEST, "地址不存在");
    }

    private JsonElement owned(List<JsonObject> list, String key, Map<String, String> f, String idField) throws Refusal {
        JsonObject user = user(f);
        JsonObject item = find(list, key, intField(f, idField));
        if (item == null || !item.get("userId").equals(user.get("id"))) {
            throw new Refusal(BAD_REQUEST, "订单不存在");
        }
        return item;
    }

    private List<JsonObject> ofUser(List<JsonObject> list, Map<String, String> f) throws Refusal {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement item : select(list, "userId", user(f).get("id").getAsInt())) {
            result.add(item.getAsJsonObject());
        }
        return result;
    }

    /** Pages of a list, 1-based; strict paging refuses a page past the last. */
    private JsonElement page(Iterable<? extends JsonElement> all, int page, int size, boolean strict) throws Refusal {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : all) {
            items.add(e);
        }
        if (items.size() > 1 && items.get(0).getAsJsonObject().has("submitTime")) {
            items = newestFirst(items, "submitTime");
        }
        int total = items.size();
        int totalPage = (total + size - 1) / size;
        if (page < 1) {
            throw new Refusal(BAD_PARAM, "页码不正确");
        }
        if (strict && page > 1 && page > totalPage) {
            throw new Refusal(NO_SUCH_PAGE, "没有更多数据了");
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("totalPage", totalPage);
        data.addProperty("page", page);
        data.addProperty("size", size);
        data.add("items", pageItems);
        return data;
    }

    private <T extends JsonElement> List<JsonElement> newestFirst(List<T> list, final String timeField) {
        List<JsonElement> sorted = new ArrayList<JsonElement>(list);
        Collections.sort(sorted, (a, b) -> Long.compare(b.getAsJsonObject().get(timeField).getAsLong(),
                a.getAsJsonObject().get(timeField).getAsLong()));
        return sorted;
    }

    private String absolute(String path) {
        if (path.startsWith("/")) {
            return baseUrl() + path;
        }
        return path;
    }

    private static JsonArray select(List<JsonObject> list, String key, int value) {
        JsonArray result = new JsonArray();
        for (JsonObject item : list) {
            if (item.get(key).getAsInt() == value) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> list, String key, Object value) {
        for (JsonObject item : list) {
            JsonElement e = item.get(key);
            if (e != null && (value instanceof Integer ? e.getAsInt() == (Integer) value : e.getAsString().equals(value))) {
                return item;
            }
        }
        return null;
    }

    private static int maxInt(List<JsonObject> list, String key) {
        int max = 0;
        for (JsonObject item : list) {
            max = Math.max(max, item.get(key).getAsInt());
        }
        return max;
    }

    private static String text(Map<String, String> f, String name) throws Refusal {
        String value = f.get(name);
        if (value == null) {
            throw new Refusal(BAD_PARAM, "缺少参数：" + name);
        }
        return value;
    }

    private static int intField(Map<String, String> f, String name) throws Refusal {
        try {
            return Integer.parseInt(text(f, name).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_PARAM, "参数不正确：" + name);
        }
    }

    // ---------------------------------------------------------------- files, pages and images

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            String name = path.substring(7);
            send(exchange, 200, name.endsWith(".jpg") ? "image/jpeg" : "audio/amr", uploads.get(name));
        } else if (path.startsWith("/pages/") && path.endsWith(".html")) {
            String name = path.substring(7, path.length() - 5);
            String html = "<html><head><title>" + name + "</title></head><body><h1>" + name
                    + "</h1><p><a href=\"/pages/about.html\">about</a></p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", solidPng(path.hashCode() & 0xFFFFFF));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 64x32 PNG of one colour. */
    static byte[] solidPng(int rgb) throws IOException {
        int width = 64;
        int height = 32;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    // ---------------------------------------------------------------- wire formats

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(name, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), headersStart);
            if (headersEnd < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII), headersEnd + 4);
            if (next < 0) {
                return null;
            }
            if (headers.contains("name=\"file\"")) {
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone until it is stopped. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start();
        System.out.println("[stub server] listening at " + server.baseUrl());
    }
}
