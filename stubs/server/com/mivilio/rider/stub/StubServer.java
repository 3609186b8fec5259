/*
 * Stand-in for the app's backend: one small HTTP server that plays both the API host and the image
 * host (BaseApi's base URL and image base URL both point here). It is no product code; it is
 * compiled with the tests and started by them (port 0) or by hand (main, default port 8089).
 *
 * State lives in memory, loaded from data.json beside this file at construction; every reply is
 * computed from that state and the request, and requests change the state. Each reply is HTTP 200
 * with {"status","message","data"} as HttpService reads it: "200" with data, "401" when the
 * Authorization header ("<token_type> <access_token>") is missing, unknown or expired on a route
 * that needs it, anything else (e.g. "400") with a message for a refused request.
 *
 * Endpoints are rows of a table keyed by "METHOD path" (route(...)); add more with route().
 */
package com.mivilio.rider.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class StubServer {

    /** A refused request: status other than "200", message shown by the app as a toast. */
    public static class Refusal extends Exception {
        public final String status;

        public Refusal(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One endpoint. rider is the signed-in rider on routes that need a token, else null. Returns data. */
    public interface Handler {
        Object handle(Req req, JsonObject rider) throws Refusal;
    }

    /** A web page the app's WebViews load (GET): HTML computed from the request and the state. */
    public interface Page {
        String render(Req req);
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final class Token {
        final int userId;
        final String access, refresh;
        long until;

        Token(int userId, String access, String refresh, long until) {
            this.userId = userId;
            this.access = access;
            this.refresh = refresh;
            this.until = until;
        }
    }

    private static final class Code {
        final String code;
        final long until;

        Code(String code, long until) {
            this.code = code;
            this.until = until;
        }
    }

    /** Fields holding times: in data.json a number there is minutes from server start. */
    private static final Set<String> TIME_FIELDS = new HashSet<>(Arrays.asList("pay_time", "rush_time",
            "take_time", "confirm_time", "finish_time", "ensure_time", "estimated_delivery", "appeared_time",
            "relay_time", "created_at"));
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final String TOKEN_TYPE = "Bearer";
    static final String EXPIRED = "登录已过期，请重新登录";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Function<String, Page>> pages = new ArrayList<>();
    private final Map<String, Token> byAccess = new HashMap<>();
    private final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private JsonObject state;
    private final int port;
    private HttpServer server;
    private volatile long lastRequestAt;

    public StubServer(int port) {
        this.port = port;
        this.state = loadData();
        stampTimes(state, System.currentTimeMillis());
        // The apk the version reply names, a few placeholder bytes served by this server.
        files.put("apk/app.apk", "PK\u0003\u0004 placeholder apk of the rider app stand-in backend"
                .getBytes(StandardCharsets.ISO_8859_1));
        sessionRoutes();
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        DetailRoutes.register(this);
        WalletRoutes.register(this);
        AccountRoutes.register(this);
        ScanRoutes.register(this);
        OtherRoutes.register(this);
    }

    /** When the last request came in (ms), so tests can wait until the app has gone quiet. */
    public long lastRequestAt() {
        return lastRequestAt;
    }

    /**
     * One Laravel-style page {current_page, per_page, total, last_page, to, data} of the rows: page from
     * the query, page_size from the form (15 when not sent), as every paged reply of the app reads it.
     */
    public static JsonObject pageOf(List<JsonObject> rows, Req req) throws Refusal {
        int page = req.has("page") ? Math.max(1, req.intParam("page", "分页参数不正确")) : 1;
        int size = req.has("page_size") ? req.intParam("page_size", "分页参数不正确") : 15;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("current_page", page);
        out.addProperty("per_page", size);
        out.addProperty("total", rows.size());
        out.addProperty("last_page", Math.max(1, (rows.size() + size - 1) / size));
        out.addProperty("to", data.size() == 0 ? 0 : (page - 1) * size + data.size());
        out.add("data", data);
        return out;
    }

    /** Back to the state of data.json with no codes or tokens; tests call it before each case. */
    public synchronized void reset() {
        state = loadData();
        stampTimes(state, System.currentTimeMillis());
        byAccess.clear();
        byRefresh.clear();
        codes.clear();
        lastCodes.clear();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("stub backend listening at " + s.url());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Base URL for both the API host and the image host, e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last verification code "sent" to this mobile (any scene), or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** Makes every access token issued so far expired; refresh tokens keep working. */
    public synchronized void expireTokens() {
        for (Token t : byAccess.values()) {
            t.until = 0;
        }
    }

    /** Signs the rider in as login would and returns the AccountInfo JSON (what the app keeps as account_key). */
    public synchronized String accountJson(String mobile) {
        return gson.toJson(issue(findBy("riders", "mobile", mobile).get("user_id").getAsInt()));
    }

    /** The live rider record for this mobile (changes made by requests show here), or null. */
    public synchronized JsonObject rider(String mobile) {
        return findBy("riders", "mobile", mobile);
    }

    /** The whole live state as loaded from data.json and changed since. */
    public JsonObject state() {
        return state;
    }

    /** Adds or replaces an endpoint; path without leading slash, auth = needs a valid token. */
    public synchronized void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    /** Serves bytes at a path (GET), e.g. uploaded images. */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The bytes served at a path (see putFile), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Serves a web page at a path (GET, text/html), rendered on each request. */
    public synchronized void page(String path, Page page) {
        pages(p -> p.equals(path) ? page : null);
    }

    /** Serves the web pages whose paths the state names at the time of the request: the finder gives a path's page, or null. */
    public synchronized void pages(Function<String, Page> finder) {
        pages.add(finder);
    }

    private Page pageAt(String path) {
        for (Function<String, Page> finder : pages) {
            Page page = finder.apply(path);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    // ---- the session endpoints ----

    private void sessionRoutes() {
        route("POST", "send_verify_code", false, (req, rider) -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Refusal("400", "请输入正确的手机号");
            }
            String scene = req.param("scene") == null ? "" : req.param("scene");
            String code = String.valueOf(100000 + random.nextInt(900000));
            int minutes = setting("code_valid_minutes");
            codes.put(mobile + "#" + scene, new Code(code, System.currentTimeMillis() + minutes * 60_000L));
            lastCodes.put(mobile, code);
            log("SMS to " + mobile + " (scene " + scene + "): 验证码 " + code + "，" + minutes + "分钟内有效");
            return null;
        });
        route("POST", "login", false, (req, rider) -> {
            if (!"2".equals(req.param("type"))) {
                throw new Refusal("400", "不支持的登录方式");
            }
            JsonObject r = findBy("riders", "mobile", req.param("username"));
            if (r == null) {
                throw new Refusal("400", "该手机号未注册骑手账号");
            }
            checkCode(r.get("mobile").getAsString(), null, req.param("password"));
            return issue(r.get("user_id").getAsInt());
        });
        route("POST", "refresh_token", false, (req, rider) -> {
            Token old = byRefresh.get(req.param("refresh_token"));
            if (old == null) {
                throw new Refusal("401", EXPIRED);
            }
            byRefresh.remove(old.refresh);
            byAccess.remove(old.access);
            return issue(old.userId);
        });
        route("GET", "user_info", true, (req, rider) -> {
            JsonObject info = rider.deepCopy();
            JsonObject area = findBy("areas", "area_id", rider.get("area_id").getAsInt());
            info.add("area", area == null ? new JsonObject() : area.deepCopy());
            return info;
        });
        route("POST", "change_info", true, (req, rider) -> {
            if (req.has("code")) {
                checkCode(rider.get("mobile").getAsString(), "7", req.param("code"));
            }
            if (req.has("work_status")) {
                rider.addProperty("work_status", req.intParam("work_status", "工作状态不正确"));
            }
            if (req.has("username")) {
                rider.addProperty("nickname", req.param("username"));
            }
            for (String f : new String[]{"headimgurl", "alipay_number", "push_id", "getui_id"}) {
                if (req.has(f)) {
                    rider.addProperty(f, req.param(f));
                }
            }
            return null;
        });
        route("POST", "version", false, (req, rider) -> {
            JsonObject v = state.getAsJsonObject("version");
            if (!v.get("client_side").getAsString().equals(req.param("client_side"))) {
                throw new Refusal("400", "暂无该客户端的版本信息");
            }
            JsonObject out = v.deepCopy();
            out.addProperty("uri", url() + v.get("uri").getAsString());
            return out;
        });
        route("GET", "delivery/award_visible", true, (req, rider) -> {
            JsonObject award = state.getAsJsonObject("award");
            boolean inArea = award.getAsJsonArray("area_ids").contains(rider.get("area_id"));
            boolean left = award.getAsJsonArray("receivers").size() < award.get("send_num").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("visible", inArea && left);
            return out;
        });
    }

    // ---- helpers for endpoints ----

    /** Checks and uses up a verification code; scene null accepts a code sent for any scene. */
    public void checkCode(String mobile, String scene, String code) throws Refusal {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Code> e : codes.entrySet()) {
            boolean sceneOk = scene == null ? e.getKey().startsWith(mobile + "#") : e.getKey().equals(mobile + "#" + scene);
            if (sceneOk && e.getValue().until > now && e.getValue().code.equals(code)) {
                codes.remove(e.getKey());
                return;
            }
        }
        throw new Refusal("400", "验证码错误或已过期");
    }

    private JsonObject issue(int userId) {
        Token t = new Token(userId, randomHex(), randomHex(),
                System.currentTimeMillis() + setting("token_expires_in") * 1000L);
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", t.access);
        out.addProperty("token_type", TOKEN_TYPE);
        out.addProperty("refresh_token", t.refresh);
        out.addProperty("expires_in", setting("token_expires_in"));
        return out;
    }

    /** The rider whose valid access token the request carries, or null. */
    public JsonObject signedIn(Req req) {
        String h = req.header("Authorization");
        String[] parts = h == null ? new String[0] : h.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equals(TOKEN_TYPE)) {
            return null;
        }
        Token t = byAccess.get(parts[1]);
        if (t == null || t.until <= System.currentTimeMillis()) {
            return null;
        }
        return findBy("riders", "user_id", t.userId);
    }

    /** The first row of a state table whose field equals value (string or number), or null. */
    public JsonObject findBy(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : state.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public int setting(String name) {
        return state.getAsJsonObject("settings").get(name).getAsInt();
    }

    /** "yyyy-MM-dd HH:mm:ss", the time format the app parses. */
    public static String time(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    /** The moment a time in that format stands for, in ms. */
    public static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    static void log(String line) {
        System.out.println("[stub-backend] " + line);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        lastRequestAt = System.currentTimeMillis();
        try {
            Req req = Req.read(ex);
            byte[] file;
            JsonObject reply;
            boolean html, missing;
            synchronized (this) {
                Page page = "GET".equals(req.method) ? pageAt(req.path) : null;
                html = page != null;
                file = html ? page.render(req).getBytes(StandardCharsets.UTF_8)
                        : "GET".equals(req.method) ? files.get(req.path) : null;
                // A GET of what is neither a file, a page nor a route is not found, as on a web server.
                missing = file == null && "GET".equals(req.method) && !routes.containsKey("GET " + req.path);
                reply = file == null && !missing ? dispatch(req) : null;
            }
            if (missing) {
                log(req.method + " /" + req.path + " -> 404");
                send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
            } else if (file != null) {
                log(req.method + " /" + req.path + " -> file " + file.length + " bytes");
                send(ex, 200, html ? "text/html; charset=utf-8" : req.path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : "application/octet-stream", file);
            } else {
                log(req.method + " /" + req.path + " " + req.params + " -> " + reply.get("status").getAsString()
                        + " " + reply.get("message").getAsString());
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Req req) {
        Route route = routes.get(req.method + " " + req.path);
        if (route == null) {
            return wrap("404", "接口不存在: " + req.method + " /" + req.path, null);
        }
        JsonObject rider = null;
        if (route.auth) {
            rider = signedIn(req);
            if (rider == null) {
                return wrap("401", EXPIRED, null);
            }
        }
        try {
            return wrap("200", "操作成功", route.handler.handle(req, rider));
        } catch (Refusal r) {
            return wrap(r.status, r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return wrap("500", "服务器错误: " + e, null);
        }
    }

    private JsonObject wrap(String status, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        out.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // data.json sits beside this file (stubs/server/data.json, read from the project root); the
    // system property stub.data names another file, and a data.json on the class path also works.
    private static JsonObject loadData() {
        Path path = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
        try {
            if (Files.exists(path)) {
                return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
                if (in != null) {
                    return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("stub data file not found: " + path.toAbsolutePath());
    }

    // Turns each time field given as a number (minutes from now) into a time string.
    private static void stampTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                stampTimes(c, now);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (TIME_FIELDS.contains(f.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    f.setValue(new JsonPrimitive(time(now + (long) (v.getAsDouble() * 60_000L))));
                } else {
                    stampTimes(v, now);
                }
            }
        }
    }
}
