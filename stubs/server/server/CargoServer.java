/*
 * Stand-in for the cargo owner backend (https://api.cargo.example/owner/ and
 * https://cargo-api.example/owner/), which can't be had here. A small working server on the JDK's
 * com.sun.net.httpserver: state in memory, seeded from seed.json, every answer computed from the
 * request and the state, in the app's envelope {category, code, message, results}.
 * The routes are registered by the *Routes classes beside it, one per part of the app.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class CargoServer {

    /** A route computes the results of one path, or throws Fail. */
    public interface Route {
        Object handle(Request request) throws Fail;
    }

    /** A refused request: answered with category "error" and this message. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String message) {
            this("1", message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    public Store store;

    private CargoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        reset();
        AccountRoutes.register(this);
        BulletinRoutes.register(this);
        ProfileRoutes.register(this);
        WalletRoutes.register(this);
        DemandRoutes.register(this);
        DeliveryOrderRoutes.register(this);
        DemandDetailRoutes.register(this);
        OrderDetailRoutes.register(this);
        FindRoutes.register(this);
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static CargoServer start(int port) throws IOException {
        CargoServer server = new CargoServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the app is pointed at, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        store = new Store(this);
    }

    /** A route that needs the keys handed out at sign-in; a path ending in /* takes any rest. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route that anyone may call. */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] file = store.files.get(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "image/jpeg", file);
                }
                return;
            }
            String name = path.startsWith("/owner/") ? path.substring("/owner/".length()) : path.substring(1);
            Request request = new Request(exchange, name);
            Route route = routes.get(name);
            for (String key : routes.keySet()) {
                if (route == null && key.endsWith("/*") && name.startsWith(key.substring(0, key.length() - 1))) {
                    route = routes.get(key);
                    request.tail = name.substring(key.length() - 1);
                    name = key;
                }
            }
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                Object results;
                synchronized (this) {
                    if (!open.containsKey(name)) {
                        request.member = store.session(exchange.getRequestHeaders().getFirst("apiKey"));
                        if (request.member == null) {
                            throw new Fail("401", "请先登录");
                        }
                    }
                    results = route.handle(request);
                }
                reply.addProperty("category", "info");
                reply.addProperty("code", "0");
                reply.addProperty("message", "");
                reply.add("results", results == null ? JsonNull.INSTANCE : GSON.toJsonTree(results));
            } catch (Fail fail) {
                reply.addProperty("category", "error");
                reply.addProperty("code", fail.code);
                reply.addProperty("message", fail.getMessage());
            }
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its query, its JSON body or its multipart parts, and the signed-in member. */
    public static class Request {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, byte[]> parts = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public JsonObject member;
        /** What a path ending in /* matched */
        public String tail = "";

        Request(HttpExchange exchange, String path) throws IOException {
            this.path = path;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(raw, type, parts, fileNames);
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                try {
                    body = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    body = GSON.toJsonTree(text);
                }
            }
        }

        /** The body as an object; {} when it is none. */
        public JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A string of the body, "" when missing. */
        public String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        /** A number of the body, 0 when missing or empty. */
        public double num(String key) {
            String s = str(key);
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        }

        /** One page of rows as {rows: [...]}, after pageNumber and pageSize of the query. */
        public JsonObject page(List<JsonObject> rows) {
            int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 20;
            int number = query.containsKey("pageNumber") ? Integer.parseInt(query.get("pageNumber")) : 1;
            JsonArray page = new JsonArray();
            for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
                page.add(rows.get(i));
            }
            JsonObject list = new JsonObject();
            list.add("rows", page);
            return list;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject readSeed() {
        try (InputStream in = CargoServer.class.getResourceAsStream("/seed.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
