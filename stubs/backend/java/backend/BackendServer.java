/*
 * Stand-in for the app's backend server, which can't be had here (see the README). A small HTTP
 * server on loopback with in-memory state and seed data from backend/seed.json; it answers the
 * endpoints the app calls in the shapes its request classes parse (inventory: backend.md).
 *
 *   java -cp <test classpath> backend.BackendServer [port]     (0 or none: a free port, printed)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One call: method, path groups, query, headers and body. */
    public static class Call {
        public final String method;
        public final Matcher path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new HashMap<>();
        public final String body;
        /** the body as sent (multipart uploads) */
        public byte[] raw;
        public String customerEmail;

        Call(String method, Matcher path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public JsonElement json() {
            String b = body.trim();
            return b.startsWith("{") || b.startsWith("[") ? JsonParser.parseString(b) : new JsonObject();
        }

        public JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public Map<String, String> form() {
            return parseQuery(body);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** An answer: status and JSON body. */
    public static class Reply {
        final int status;
        final String body;
        String type = "application/json; charset=utf-8";
        /** a binary body (images, uploads) instead of the text */
        byte[] bytes;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<Pattern, Map<String, Handler>> routes = new LinkedHashMap<>();
    private final Path files;
    final JsonObject seed;

    /** access token -> customer email ("" for a guest) */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** refresh token -> customer email */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** email -> customer */
    final Map<String, Customer> customers = new ConcurrentHashMap<>();
    /** booking id -> booking (SMBooking-shaped JSON plus the request it came from) */
    final Map<Integer, Booking> bookings = new ConcurrentHashMap<>();
    /** lead reference id -> lead */
    final Map<String, Booking> leads = new ConcurrentHashMap<>();
    /** uploaded file key (served at uploads/<key>) -> its bytes */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** 3-D Secure challenge md -> pending card (its "authenticated" flag set by the confirm link) */
    final Map<String, JsonObject> challenges = new ConcurrentHashMap<>();
    /** reviews sent, as the app sent them */
    final List<JsonObject> reviews = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** registered push devices (player ids) */
    final java.util.Set<String> devices = ConcurrentHashMap.newKeySet();
    private final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger(1000);
    private final java.util.concurrent.atomic.AtomicInteger calls = new java.util.concurrent.atomic.AtomicInteger();

    /** A customer: the profile the app reads plus what the stand-in keeps for them. */
    static class Customer {
        final JsonObject profile;
        String password;
        String serialCode;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        /** wallet deals (vouchers put in the wallet) and the credit history */
        final List<JsonObject> deals = new ArrayList<>();
        final List<JsonObject> walletHistory = new ArrayList<>();
        double wallet;
        int smilesTotal;
        int smilesUsed;
        String smilesPin;

        Customer(JsonObject profile) {
            this.profile = profile;
        }

        int id() {
            return profile.get("id").getAsInt();
        }

        String email() {
            return profile.get("email").getAsString();
        }
    }

    /** A booking or lead of a customer. */
    static class Booking {
        final String email;
        final JsonObject json;
        /** the creation body, echoed back by the soft-booking details */
        JsonObject request;

        Booking(String email, JsonObject json) {
            this.email = email;
            this.json = json;
        }
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    public BackendServer(int port) throws IOException {
        this(port, Paths.get("src/main/assets"));
    }

    public BackendServer(int port, Path files) throws IOException {
        this.files = files;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        Endpoints.register(this);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base the app's BASE_URL preference takes: ends with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    void route(String method, String pathRegex, Handler handler) {
        routes.computeIfAbsent(Pattern.compile(pathRegex), k -> new HashMap<>()).put(method, handler);
    }

    /** How many requests the server has answered. */
    public int calls() {
        return calls.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        calls.incrementAndGet();
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath().substring(1);
            String path = URLDecoder.decode(rawPath, "UTF-8");
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            reply = dispatch(ex, path, query, raw);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "SERVER_ERROR", String.valueOf(e));
        }
        if ("redirect".equals(reply.type)) {
            ex.getResponseHeaders().set("Location", reply.body);
            ex.sendResponseHeaders(reply.status, -1);
            ex.close();
            return;
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex, String path, Map<String, String> query, byte[] raw) {
        String body = new String(raw, StandardCharsets.UTF_8);
        for (Map.Entry<Pattern, Map<String, Handler>> r : routes.entrySet()) {
            Matcher m = r.getKey().matcher(path);
            if (!m.matches()) continue;
            Handler h = r.getValue().get(ex.getRequestMethod());
            if (h == null) continue;
            Call call = new Call(ex.getRequestMethod(), m, query, body);
            call.raw = raw;
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
            return h.handle(call);
        }
        return error(404, "NOT_FOUND", "No such endpoint: " + ex.getRequestMethod() + " " + path);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        // Storage paths are "android/<file>"; the files sit at the top of the app's assets.
        path = path.replaceAll("^/+", "");
        if (path.startsWith("android/")) path = path.substring("android/".length());
        Path f = files.resolve(path).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            byte[] out = error(404, "NOT_FOUND", "No such file: " + path).body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        byte[] out = Files.readAllBytes(f);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- tokens ---------------------------------------------------------------------------------

    /** Issues an access and a refresh token for a customer ("" for a guest), as the oauth/token answer. */
    JsonObject issueToken(String email) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, email);
        refreshTokens.put(refresh, email);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", 3600);
        return t;
    }

    /** Drops an access token, as if it had expired: the next call with it gets a 401. */
    public void expireToken(String accessToken) {
        tokens.remove(accessToken);
    }

    /** The token a call carries: "Authorization: <type> <token>" or "accessToken: <token>". */
    static String tokenOf(Call call) {
        String auth = call.header("Authorization");
        if (auth != null && auth.contains(" ")) return auth.substring(auth.indexOf(' ') + 1).trim();
        String raw = call.header("accessToken");
        return raw != null && !raw.isEmpty() && !"null".equals(raw) ? raw : null;
    }

    /**
     * Checks the call's token: null when valid (call.customerEmail is set, "" for a guest), else a
     * 401 reply. A call with no token at all is answered as a guest.
     */
    Reply authorize(Call call) {
        String token = tokenOf(call);
        if (token == null) {
            call.customerEmail = "";
            return null;
        }
        String email = tokens.get(token);
        if (email == null) return error(401, "INVALID_TOKEN", "Access token expired");
        call.customerEmail = email;
        return null;
    }

    Customer customer(Call call) {
        return call.customerEmail == null || call.customerEmail.isEmpty() ? null : customers.get(call.customerEmail);
    }

    interface CustomerHandler {
        Reply handle(Call call, Customer customer);
    }

    /** A route open to guests: a bad token still gets a 401. */
    void open(String method, String pathRegex, Handler handler) {
        route(method, pathRegex, call -> {
            Reply denied = authorize(call);
            return denied != null ? denied : handler.handle(call);
        });
    }

    /** A route for a signed-in customer: 401 for a bad token, 403 for a guest. */
    void signedIn(String method, String pathRegex, CustomerHandler handler) {
        route(method, pathRegex, call -> {
            Reply denied = authorize(call);
            if (denied != null) return denied;
            Customer c = customer(call);
            if (c == null) return error(403, "LOGIN_REQUIRED", "Please log in to continue.");
            return handler.handle(call, c);
        });
    }

    /** Adds a notification to the customer's history. */
    void notify(Customer c, String type, String status, String message) {
        notify(c, type, status, message, null);
    }

    /** Adds a notification whose payload names what it is about (optionalData: bookingId, bookingEventId ...). */
    void notify(Customer c, String type, String status, String message, JsonObject optionalData) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationType", type);
        n.addProperty("notificationStatus", status);
        n.addProperty("notificationMessage", message);
        JsonObject payload = new JsonObject();
        payload.addProperty("title", message);
        payload.addProperty("message", message);
        if (optionalData != null) payload.add("optionalData", optionalData);
        n.addProperty("requestPayload", payload.toString());
        // Epoch milliseconds as text: the app sorts and shows "time ago" from it.
        n.addProperty("creationTime", String.valueOf(System.currentTimeMillis()));
        synchronized (c.notifications) {
            c.notifications.add(0, n);
        }
    }

    JsonElement seed(String key) {
        return seed.get(key);
    }

    // ---- envelopes ------------------------------------------------------------------------------

    static Reply data(Object payload) {
        JsonObject o = new JsonObject();
        o.add("data", payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload));
        o.addProperty("success", true);
        o.addProperty("status", "OK");
        o.add("errors", new JsonArray());
        return new Reply(200, o.toString());
    }

    /** A reply in another type than JSON (pages, images, XML); a redirect when type is "redirect". */
    static Reply raw(int status, String type, String body) {
        Reply r = new Reply(status, body);
        r.type = type;
        return r;
    }

    static Reply bytes(String type, byte[] body) {
        Reply r = new Reply(200, "");
        r.type = type;
        r.bytes = body;
        return r;
    }

    static Reply whole(JsonObject body) {
        return new Reply(200, body.toString());
    }

    static Reply success() {
        return data(true);
    }

    static Reply error(int status, String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("errorMessage", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return new Reply(status, o.toString());
    }

    // ---- utilities ------------------------------------------------------------------------------

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A JSON array of the given elements. */
    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double def) {
        String v = str(o, key);
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Backend stand-in on " + s.baseUrl());
    }
}
