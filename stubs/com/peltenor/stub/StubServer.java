// Stand-in for the maker's servers (app API, config API, user centre, LiteAd ad server): one
// small HTTP server on 127.0.0.1 serving from the data files in stubs/data.
package com.peltenor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.umeng.common.OO3;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers a request for PATH with the data file stubs/data/PATH.json wrapped in the envelope
 * {"code":200,"msg":"success","data":...}, encoded as the app decodes it (OO3, then URL
 * encoding). "{base}" in a file becomes this server's address; other files (images) are sent
 * as they are. The user centre's calls keep their state
 * here. Agreements, rule templates, biddings and ad slots (/get/ad, sent without the envelope)
 * are answered from the data file that the request names, under stubs/data/PATH/. Request bodies
 * are OO3-encoded JSON where the app encodes them, plain JSON elsewhere.
 * Run: java ... com.peltenor.stub.StubServer [port]; the app reaches it with
 * -Dgamesight.server=http://127.0.0.1:PORT.
 */
public class StubServer {

    /**
     * One request as it came in: its path, headers and decoded body.
     */
    public static class Received {
        public final String path;
        public final Map<String, List<String>> headers;
        public final JsonObject body;

        Received(String path, Map<String, List<String>> headers, JsonObject body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            }
            return null;
        }
    }

    public final List<Received> received = new CopyOnWriteArrayList<>();
    /** Users by uid; uid 0 is the guest that nobody signed in as. */
    public final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    /** Codes sent by login/captcha, by phone; a login or bind with the code uses it up. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Orders by order_no; this stand-in leaves every one at status 0, not paid. */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, Long> weChatUsers = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong(10000);
    private final Random random = new Random();
    /** Answers a test sets for a path, in place of its data file. */
    public final Map<String, JsonElement> served = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final Path data;

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        JsonObject guest = new JsonObject();
        guest.addProperty("uid", 0);
        guest.addProperty("isVip", false);
        users.put(0L, guest);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port, Paths.get("stubs", "data"));
        stub.server.start();
        return stub;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Received last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) return received.get(i);
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Received request = new Received(path, exchange.getRequestHeaders(), parse(text));
        received.add(request);
        try {
            // Other files (pages, images, downloads) are sent as they are; a missing one is a 404.
            Path asIs = data.resolve(path.substring(1));
            if (!path.endsWith(".json") && Files.isRegularFile(asIs)) {
                send(exchange, 200, Files.readAllBytes(asIs));
                return;
            }
            if (path.matches(".*\\.[A-Za-z]\\w*")) {
                send(exchange, 404, "not found");
                return;
            }
            JsonElement answer = served.containsKey(path) ? served.get(path) : answer(path, request);
            if (answer == null) {
                Path file = data.resolve(path.substring(1) + ".json");
                if (!Files.exists(file)) {
                    send(exchange, 200, envelope(404, "not found", null));
                    return;
                }
                answer = JsonParser.parseString(fill(Files.readString(file)));
            }
            // The ad server's answers go without the envelope.
            send(exchange, 200, path.equals("/get/ad") ? answer.toString() : envelope(200, "success", answer));
        } catch (Refusal refusal) {
            send(exchange, 200, envelope(refusal.code, refusal.getMessage(), null));
        }
    }

    /**
     * The calls whose answer depends on the request or on earlier calls; null for the ones that
     * a data file answers.
     */
    private JsonElement answer(String path, Received request) throws Refusal, IOException {
        switch (path) {
            case "/user/info": {
                JsonObject user = users.get(uid(request));
                if (user == null) throw new Refusal(401, "用户不存在");
                return user;
            }
            case "/login/captcha": {
                String phone = text(request.body, "phone").trim();
                if (!phone.matches("\\d{11}")) throw new Refusal(400, "手机号格式错误");
                codes.put(phone, String.format("%04d", random.nextInt(10000)));
                return new JsonObject();
            }
            case "/login/phone": {
                String phone = useCode(request);
                JsonObject user = users.values().stream().filter(u -> phone.equals(text(u, "tel")))
                        .findFirst().orElseGet(() -> newUser("手机用户", phone));
                return login(user);
            }
            case "/login/wechat": {
                String code = text(request.body, "code");
                if (code.isEmpty()) throw new Refusal(400, "微信授权失败");
                return login(users.get(weChatUsers.computeIfAbsent(code,
                        c -> newUser("微信用户", "").get("uid").getAsLong())));
            }
            case "/login/is_bind":
                return new JsonPrimitive(!text(signedIn(request), "tel").isEmpty());
            case "/login/bind_sign_tel": {
                JsonObject user = signedIn(request);
                user.addProperty("tel", useCode(request));
                return login(user);
            }
            case "/user/delete": {
                long uid = signedIn(request).get("uid").getAsLong();
                users.remove(uid);
                weChatUsers.values().remove(uid);
                return new JsonObject();
            }
            case "/user/test_play": {
                JsonObject user = signedIn(request);
                if (user.has("is_trial")) throw new Refusal(403, "已领取过免费试用");
                user.addProperty("isVip", true);
                user.addProperty("is_trial", true);
                user.addProperty("vip_time", System.currentTimeMillis() / 1000 + 24 * 3600);
                return user;
            }
            case "/config/agreement": {
                String id = text(request.body, "id");
                Path file = data.resolve("config/agreement/" + id + ".json");
                if (!id.matches("\\w+") || !Files.exists(file)) throw new Refusal(404, "协议不存在");
                return JsonParser.parseString(fill(Files.readString(file)));
            }
            case "/config/ad_rules":
                return named("config/ad_rules/", text(request.body, "masterplate"));
            case "/config/bidding":
                return named("config/bidding/", text(request.body, "bidding"));
            case "/get/ad":
                return named("get/ad/", text(request.body.getAsJsonObject("imp"), "tagid"));
            case "/pay/gen_create": {
                JsonObject user = signedIn(request);
                String plan = text(request.body, "plan_id");
                boolean known = false;
                for (JsonElement p : JsonParser.parseString(Files.readString(data.resolve("pay/general_temp.json"))).getAsJsonArray()) {
                    known |= p.getAsJsonObject().get("id").getAsString().equals(plan);
                }
                if (!known) throw new Refusal(400, "套餐不存在");
                JsonObject order = new JsonObject();
                order.addProperty("order_no", "GS" + lastId.incrementAndGet());
                order.addProperty("uid", user.get("uid").getAsLong());
                order.addProperty("plan_id", plan);
                order.addProperty("status", 0);
                orders.put(order.get("order_no").getAsString(), order);
                return order;
            }
            case "/pay/order": {
                JsonObject order = orders.get(text(request.body, "order_no"));
                if (order == null) throw new Refusal(404, "订单不存在");
                return order;
            }
            default:
                return null;
        }
    }

    /**
     * The data file DIR/NAME.json, for the NAME a request asks for; null when there is none.
     */
    private JsonElement named(String dir, String name) throws IOException {
        Path file = data.resolve(dir + name + ".json");
        if (!name.matches("\\w+") || !Files.exists(file)) return null;
        return JsonParser.parseString(fill(Files.readString(file)));
    }

    private JsonObject newUser(String nickname, String tel) {
        long uid = lastId.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickname", nickname + uid);
        user.addProperty("isVip", false);
        user.addProperty("vip_time", 0);
        user.addProperty("tel", tel);
        users.put(uid, user);
        return user;
    }

    private static JsonObject login(JsonObject user) {
        JsonObject login = new JsonObject();
        login.add("uid", user.get("uid"));
        login.addProperty("access_token", UUID.randomUUID().toString());
        return login;
    }

    private JsonObject signedIn(Received request) throws Refusal {
        JsonObject user = users.get(uid(request));
        if (user == null || uid(request) == 0) throw new Refusal(401, "请先登录");
        return user;
    }

    /**
     * The request's phone, once its code is the one sent to that phone; the code is then used up.
     */
    private String useCode(Received request) throws Refusal {
        String phone = text(request.body, "phone").trim();
        String code = text(request.body, "code");
        if (code.isEmpty() || !codes.remove(phone, code)) throw new Refusal(400, "验证码错误");
        return phone;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long uid(Received request) {
        try {
            return Long.parseLong(request.header("uid"));
        } catch (Exception e) {
            return 0L;
        }
    }

    private String fill(String text) {
        return text.replace("{base}", address());
    }

    private static JsonObject parse(String text) {
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(OO3.deCode(text)).getAsJsonObject();
        } catch (Exception notEncoded) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception notJson) {
                return new JsonObject();
            }
        }
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return URLEncoder.encode(OO3.enCode(new Gson().toJson(envelope)), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A call the server turns down, with the code and message the app is told.
     */
    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("GameSight server stand-in at " + stub.address());
    }
}
