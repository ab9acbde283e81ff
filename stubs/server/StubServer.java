package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST server (not available here): an HTTP server on 127.0.0.1 that routes
 * "METHOD path" under /api/v1.0/ to handlers over the Store, checks the client credentials, and
 * keeps objects PUT to any other path (the OSS endpoint and the apk download) to serve them back.
 */
public final class StubServer {

    static final String API = "/api/v1.0/";

    /** Computes the answer (serialized with fastjson) of one API request. */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One API request: query parameters, path parameters and body. */
    static final class Req {
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;

        Req(Map<String, String> query, byte[] body) {
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            return query.get(name);
        }

        String p(String name) {
            return params.get(name);
        }

        JSONObject json() {
            return body.length == 0 ? new JSONObject()
                    : JSON.parseObject(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        CustomerApi.register(this);
        ContactApi.register(this);
        BusinessApi.register(this);
        TaskApi.register(this);
        OrderApi.register(this);
        OutworkApi.register(this);
        ReportApi.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) seeded from zbj.seed or stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = Store.load(Paths.get(System.getProperty("zbj.seed", "stubs/server/seed.json")), url);
        StubServer server = new StubServer(http, store);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("zbj.port", 8080);
        System.out.println(start(port).baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server root, also the OSS endpoint: http://127.0.0.1:PORT */
    public String serverUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String baseUrl() {
        return serverUrl() + API;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    static JSONObject ok(Object data) {
        JSONObject answer = fail(200, "success");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                if (path.startsWith(API)) {
                    Object answer = api(method, path.substring(API.length()), ex.getRequestURI().getRawQuery(), body);
                    if (answer == null) {
                        status = 404;
                        answer = fail(404, "no such endpoint: " + method + " " + path);
                    }
                    out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                } else if ("PUT".equals(method)) {
                    store.putObject(path.substring(1), body);
                    // The ETag here is the hex of Arrays.hashCode of the body, whereas OSS answers
                    // a simple PUT with the MD5 of the uploaded content.
                    ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                    out = new byte[0];
                    type = null;
                } else {
                    out = store.object(path.substring(1));
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : path.endsWith(".png") ? "image/png"
                            : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                    if (out == null) {
                        status = 404;
                        out = new byte[0];
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            out = JSON.toJSONString(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) {
            ex.getResponseHeaders().add("Content-Type", type);
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer of an API request, or null when no route matches. */
    private Object api(String method, String path, String rawQuery, byte[] body) throws Exception {
        Req req = new Req(query(rawQuery), body);
        Handler handler = routes.get(method + " " + path);
        if (handler == null) {
            String[] parts = path.split("/");
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().contains("{") && matches(e.getKey(), method, parts, req)) {
                    handler = e.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            return null;
        }
        JSONObject client = store.find("client", "clientId", req.q("clientId"));
        if (client == null || !client.getString("secret").equals(req.q("secret"))) {
            return fail(401, "unknown client");
        }
        return handler.handle(req);
    }

    private static boolean matches(String key, String method, String[] parts, Req req) {
        String[] pattern = key.substring(key.indexOf(' ') + 1).split("/");
        if (!key.startsWith(method + " ") || pattern.length != parts.length) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        req.params.putAll(params);
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
