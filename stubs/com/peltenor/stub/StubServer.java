// Stand-in for the maker's servers (app API, config API, user centre, LiteAd ad server): one
// small HTTP server on 127.0.0.1 serving from the data files in stubs/data.
package com.peltenor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers a request for PATH with the data file stubs/data/PATH.json wrapped in the envelope
 * {"code":200,"msg":"success","data":...}, encoded as the app decodes it (OO3, then URL
 * encoding); a file PATH.raw.json is sent as it is. "{base}" in a file becomes this server's
 * address; other files (images) are sent as they are. The user centre's calls keep their state
 * here. Request bodies are OO3-encoded JSON where the app encodes them, plain JSON elsewhere.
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
            Path raw = data.resolve(path.substring(1) + ".raw.json");
            if (Files.exists(raw)) {
                send(exchange, 200, fill(Files.readString(raw)));
                return;
            }
            // Other files (the ad server's images) are sent as they are.
            Path asIs = data.resolve(path.substring(1));
            if (!path.endsWith(".json") && Files.isRegularFile(asIs)) {
                send(exchange, 200, Files.readAllBytes(asIs));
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
            send(exchange, 200, envelope(200, "success", answer));
        } catch (Refusal refusal) {
            send(exchange, 200, envelope(refusal.code, refusal.getMessage(), null));
        }
    }

    /**
     * The calls whose answer depends on the request or on earlier calls; null for the ones that
     * a data file answers.
     */
    private JsonElement answer(String path, Received request) throws Refusal {
        switch (path) {
            case "/user/info": {
                JsonObject user = users.get(uid(request));
                if (user == null) throw new Refusal(401, "用户不存在");
                return user;
            }
            default:
                return null;
        }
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
