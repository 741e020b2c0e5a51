/*
 * Stand-in for the servers the app talks to (they can't be had here): the store backend
 * (api.storeapp.example, api.shop-user.example, api.store.example, api.shop.example) with its
 * promoter API (promo.shop.example) and web pages (h5.store-portal.example), the chat server (ChatStandIn), the Aliyun OSS upload
 * endpoints with their STS token URL and the image host that serves uploads. Not the real
 * servers: one small HTTPS server on 127.0.0.1:443 only, state in memory seeded from data.json
 * beside this file. The host names reach it through the JVM hosts file
 * src/test/net/hosts and a keytool certificate (pom.xml).
 *
 * Wire conventions: a success is HTTP 200 with the bare data (object or array); an error is an HTTP
 * 4xx with {"error_code": N, "error_message": "..."} (400500 = not logged in / token invalid, the
 * code ServiceToastHelper logs out on; 100115 wrong SMS code; 100114 too many SMS codes). Calls
 * other than the account's open ones carry the token from the login reply, as header x-token
 * (Authorization / token are read too). Start: mvn test-compile exec:exec@standin, or
 * BackendStandIn.ensureStarted() from a test or the app's start. For tests only: POST /standin/reset
 * (or reset()) goes back to the seed data; GET /standin/sms?mobile=... shows the SMS code last sent;
 * POST /standin/release publishes a newer app release; POST /standin/chat/tool?set=N sets the platform's chat tool.
 */
package com.dorlalio.stores.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String IMAGE_HOST = "https://img.shop.example/";
    private static Process process;
    private static volatile BackendStandIn current;

    /** Back to the seed data (logins stay valid): POST /standin/reset, for tests that need a known start. */
    public static void reset() {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("https://api.storeapp.example/standin/reset").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().close();
            if (c.getResponseCode() != 200) throw new IllegalStateException("reset: HTTP " + c.getResponseCode());
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("reset failed", e);
        }
    }

    /** Uses a server already listening on 127.0.0.1:443, else starts one in its own JVM (once), ended with this one. */
    public static synchronized void ensureStarted() {
        if (process != null || listening()) return;
        try {
            process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"),
                    "-Dstandin.keystore=" + System.getProperty("standin.keystore", "target/standin/server.p12"),
                    "-Dstandin.storepass=" + System.getProperty("standin.storepass", "changeit"),
                    BackendStandIn.class.getName()).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            java.io.BufferedReader out = new java.io.BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("READY")) return;
            }
            throw new IllegalStateException("backend stand-in ended: exit " + process.waitFor());
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("READY 127.0.0.1:443");
        System.out.flush();
        Thread.currentThread().join();
    }

    private static boolean listening() {
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress("127.0.0.1", 443), 300);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static MockWebServer start() throws Exception {
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        current = new BackendStandIn(loadData());
        MockWebServer s = new MockWebServer();
        s.useHttps(tls.getSocketFactory(), false);
        s.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return current.dispatch(request);
            }
        });
        s.start(InetAddress.getByName("127.0.0.1"), 443);
        return s;
    }

    /** data.json: from the class path when it is copied there, else from the source tree. */
    static JsonObject loadData() throws Exception {
        String name = "com/dorlalio/stores/standin/data.json";
        InputStream in = BackendStandIn.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            File f = new File(System.getProperty("standin.data", "stubs/backend/" + name));
            if (!f.exists()) f = new File(System.getProperty("maven.multiModuleProjectDirectory", "."), "stubs/backend/" + name);
            in = new FileInputStream(f);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- routing -------------------------------------------------------------------------------

    /** A request as the handlers see it: parameters from the query and the JSON/form body together. */
    static final class Req {
        String method, host, path;
        JsonObject p = new JsonObject();
        JsonElement body;
        byte[] bytes;
        String[] g;
        String token;
        JsonObject account;
        RecordedRequest raw;

        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = p.get(k);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        int i(String key, int def) {
            String v = s(key);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        JsonArray a(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) return new JsonArray();
            if (e.isJsonArray()) return e.getAsJsonArray();
            JsonArray out = new JsonArray();
            for (String part : e.getAsString().split(",")) if (!part.isEmpty()) out.add(part.trim());
            return out;
        }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern path, boolean auth, Handler h) { }

    static final class ApiError extends RuntimeException {
        final int code, http;
        ApiError(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    static ApiError bad(int code, String message) { return new ApiError(400, code, message); }

    static ApiError notFound(String what) { return new ApiError(404, 404, what + " not found"); }

    final List<Route> routes = new ArrayList<>();
    final JsonObject db;
    final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> account uuid
    final Map<String, String> sms = new ConcurrentHashMap<>();      // mobile -> last code
    final Map<String, Integer> smsCount = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();    // object key -> bytes
    final Random random = new Random();
    int nextId = 5000;
    ChatStandIn chat;

    BackendStandIn(JsonObject db) {
        this.db = db;
        if (!db.has("accounts")) {
            JsonArray accounts = new JsonArray();
            accounts.add(db.remove("account"));
            db.add("accounts", accounts);
        }
        StoreRoutes.add(this);
        chat = new ChatStandIn(this);
    }

    /** A route of the store backend that needs the login token. */
    void on(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), true, h)); }

    /** A route anyone may call. */
    void open(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), false, h)); }

    static boolean storeHost(String host) {
        return host.equals("api.storeapp.example") || host.equals("api.shop-user.example") || host.equals("api.store.example")
                || host.equals("api.shop.example") || host.equals("biz.shop.example") || host.equals("promo.shop.example") || host.equals("localhost") || host.equals("127.0.0.1");
    }

    MockResponse dispatch(RecordedRequest request) {
        Req r = new Req();
        try {
            r.raw = request;
            r.method = request.getMethod();
            r.host = hostOf(request);
            HttpUrl url = request.getRequestUrl();
            r.path = url.encodedPath().replaceAll("/{2,}", "/");
            for (String name : url.queryParameterNames()) r.p.addProperty(name, url.queryParameter(name));
            r.bytes = request.getBody().readByteArray();
            readBody(r, request.getHeader("Content-Type"));
            r.token = tokenOf(request);
            synchronized (this) {
                if (ChatStandIn.imHost(r.host)) return chat.dispatch(r);
                if (r.host.contains("aliyuncs.com") || r.host.startsWith("img") || r.host.contains("-img-bucket")) return objects(r);
                if (r.host.equals("upload.example") && r.path.startsWith("/uploaders")) return json(200, uploadMultipart(r));
                if (r.path.startsWith("/standin/")) return json(200, standinOnly(r));
                if (r.host.equals("h5.store-portal.example") && r.path.equals("/member/protocol")) return protocol(r);
                if (!storeHost(r.host)) return json(404, err(404, "no stand-in for host " + r.host));
                String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
                boolean pathKnown = false;
                for (Route route : routes) {
                    Matcher m = route.path.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!route.method.equals(r.method)) continue;
                    r.g = new String[m.groupCount() + 1];
                    for (int k = 0; k <= m.groupCount(); k++) r.g[k] = m.group(k);
                    if (route.auth || r.token != null) r.account = accountOf(r.token);
                    if (route.auth && r.account == null) throw new ApiError(401, 400500, "please log in again");
                    Object out = route.h.handle(r);
                    return json(200, out == null ? new JsonObject() : GSON.toJsonTree(out));
                }
                return json(pathKnown ? 405 : 404, err(404, "no stand-in for " + r.method + " " + r.path));
            }
        } catch (ApiError e) {
            return json(e.http, err(e.code, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, err(500, String.valueOf(e)));
        }
    }

    /** The platform's web pages (about us, delivery help, agreements, rules): a plain page per type, in the language asked for (else English). */
    MockResponse protocol(Req r) {
        JsonObject page = o("protocols").getAsJsonObject(String.valueOf(r.s("type")));
        if (page == null) return new MockResponse().setResponseCode(404).setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>No such page</body></html>");
        String lang = r.s("lang") != null && page.getAsJsonObject("title").has(r.s("lang")) ? r.s("lang") : "en_us";
        String title = page.getAsJsonObject("title").get(lang).getAsString(), body = page.getAsJsonObject("body").get(lang).getAsString();
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>");
    }

    static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_message", message);
        return o;
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** The host name asked for: Host (HTTP/1.1) or :authority (h2); the request URL says localhost over h2. */
    static String hostOf(RecordedRequest request) {
        String authority = request.getHeader("Host");
        if (authority == null) authority = request.getHeader(":authority");
        if (authority == null) return request.getRequestUrl().host();
        int colon = authority.lastIndexOf(':');
        return (colon > 0 ? authority.substring(0, colon) : authority).toLowerCase();
    }

    static String tokenOf(RecordedRequest request) {
        for (String h : new String[] {"x-token", "token", "Authorization"}) {
            String v = request.getHeader(h);
            if (v != null && !v.isBlank()) return v.replaceFirst("(?i)^bearer\\s+", "").trim();
        }
        return null;
    }

    static void readBody(Req r, String type) {
        if (r.bytes.length == 0) return;
        String text = new String(r.bytes, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) return;
        if (type != null && type.contains("x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.get("https://x/?" + text);
            for (String name : form.queryParameterNames()) r.p.addProperty(name, form.queryParameter(name));
            return;
        }
        try {
            r.body = JsonParser.parseString(text);
            if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
        } catch (Exception notJson) {
            r.body = null;
        }
    }

    JsonObject accountOf(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : find(db.getAsJsonArray("accounts"), "uuid", uuid);
    }

    // ---- shared helpers for the route classes ------------------------------------------------

    JsonObject o(String key) { return db.getAsJsonObject(key); }

    JsonArray a(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject need(JsonArray list, String key, String value, String what) {
        JsonObject o = find(list, key, value);
        if (o == null) throw notFound(what + " " + value);
        return o;
    }

    static boolean remove(JsonArray list, String key, String value) {
        for (int k = 0; k < list.size(); k++) {
            JsonElement v = list.get(k).getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) { list.remove(k); return true; }
        }
        return false;
    }

    /** Copies every field of src except the listed ones into target (null values too). */
    static JsonObject merge(JsonObject target, JsonObject src, String... except) {
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String x : except) if (x.equals(e.getKey())) continue outer;
            target.add(e.getKey(), e.getValue() == null ? JsonNull.INSTANCE : e.getValue().deepCopy());
        }
        return target;
    }

    /** A page of a list: page/page_size (or current/size), as {total, list}. */
    static JsonObject page(List<JsonElement> list, Req r) {
        int size = Math.max(1, r.i("page_size", r.i("size", r.i("limit", 20))));
        int page = Math.max(1, r.i("page", r.i("current", 1)));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(list.size(), page * size); k++) out.add(list.get(k));
        JsonObject wrap = new JsonObject();
        wrap.addProperty("total", list.size());
        wrap.add("list", out);
        return wrap;
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    synchronized int newId() { return ++nextId; }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.isJsonPrimitive() && e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static int int0(JsonObject o, String key) { return (int) num(o, key); }

    static Comparator<JsonElement> newestFirst() {
        return Comparator.comparingDouble((JsonElement e) -> num(e.getAsJsonObject(), "create_time")).reversed();
    }

    // ---- uploads -------------------------------------------------------------------------------

    /** OSS PUT/POST object calls store the bytes; GET on the image host (or the bucket) serves them, in any size the CDN names. */
    MockResponse objects(Req r) {
        String key = r.path.substring(1);
        if (key.split("/")[0].endsWith("-img-bucket") && key.contains("/")) key = key.substring(key.indexOf('/') + 1);   // path style
        switch (r.method) {
            case "PUT", "POST" -> {
                if (r.method.equals("POST") && r.bytes.length > 0 && String.valueOf(r.raw.getHeader("Content-Type")).startsWith("multipart/")) {
                    Multipart mp = Multipart.parse(r.raw.getHeader("Content-Type"), r.bytes);
                    if (mp.fields.containsKey("key")) key = mp.fields.get("key");
                    r.bytes = mp.file;
                }
                if (key.isEmpty()) return json(400, err(400, "no object key"));
                files.put(key, r.bytes);
                // The ETag here is the uppercase hex of Arrays.hashCode of the bytes, unlike OSS,
                // whose ETag for a simple upload is the uppercase hex MD5 of the content.
                String etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.bytes)).toUpperCase() + "\"";
                // Both PUT and form POST answer 200 with an empty body here; OSS answers a PUT
                // with 200 but a form POST with 204 unless its success_action_status field asks
                // for another code.
                return new MockResponse().setResponseCode(200).setHeader("ETag", etag)
                        .setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", "")).setHeader("Content-Length", "0");
            }
            case "GET", "HEAD" -> {
                int size = key.indexOf('!', key.lastIndexOf('/') + 1);   // a size the CDN serves ("name.jpg!200x200.jpg"): the object itself
                if (size > 0) key = key.substring(0, size);
                byte[] b = files.get(key);
                if (b == null && key.startsWith("seed/")) b = placeholder(key);   // the seed's pictures: one plain square each, its colour from its name
                // A missing object gives a 404 with a plain-text body here, unlike OSS, which
                // answers with an XML error document whose Code is NoSuchKey.
                if (b == null) return new MockResponse().setResponseCode(404).setBody("NoSuchKey " + key);
                // The type comes only from the key's ending (.png, .gif, else image/jpeg, so a
                // released .apk is also served as image/jpeg), ignoring the Content-Type sent at
                // upload, which OSS keeps with the object and returns on GET.
                String type = key.endsWith(".png") ? "image/png" : key.endsWith(".gif") ? "image/gif" : "image/jpeg";
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(new Buffer().write(b));
            }
            case "DELETE" -> {
                files.remove(key);
                return new MockResponse().setResponseCode(204);
            }
            default -> { return json(405, err(405, r.method)); }
        }
    }

    static byte[] placeholder(String key) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x404040 + (key.hashCode() & 0x7F7F7F));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST https://upload.example/uploaders, one part "file": kept and served from the image host. */
    JsonObject uploadMultipart(Req r) {
        if (accountOf(r.token) == null) throw new ApiError(401, 400500, "please log in again");
        Multipart mp = Multipart.parse(r.raw.getHeader("Content-Type"), r.bytes);
        if (mp.file == null) throw bad(400, "no file part");
        String name = mp.filename == null ? "upload.jpeg" : mp.filename;
        String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpeg");
        files.put(key, mp.file);
        JsonObject o = new JsonObject();
        o.addProperty("url", IMAGE_HOST + key);
        o.addProperty("path", key);
        o.addProperty("name", name);
        return o;
    }

    /** What only a test needs: the SMS inbox (the code last sent to a number). */
    JsonElement standinOnly(Req r) {
        if (r.path.equals("/standin/reset")) {
            try {
                BackendStandIn fresh = new BackendStandIn(loadData());
                fresh.tokens.putAll(tokens);
                fresh.chat = chat.reseed(fresh.chat);
                current = fresh;
                return new JsonObject();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        if (r.path.equals("/standin/release")) {   // publishes an app release (?version, upgrade; body: the apk), its apk served by the image host
            String key = "release/" + r.s("version") + ".apk";
            files.put(key, r.bytes);
            JsonObject o = new JsonObject();
            o.addProperty("version", r.s("version"));
            o.addProperty("upgrade", r.s("upgrade"));
            o.addProperty("download_url", IMAGE_HOST + key);
            db.add("app_release", o);
            return o;
        }
        if (r.path.equals("/standin/chat/tool") && r.method.equals("POST")) {   // the platform's chat tool for stores (?set: 2 this chat, else Meiqia)
            o("config").addProperty("store_talk_tool_set", Integer.parseInt(r.s("set")));
            return new JsonObject();
        }
        if (r.path.equals("/standin/sms")) {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", r.s("mobile"));
            o.addProperty("code", sms.get(StoreRoutes.digits(r.s("mobile"))));
            return o;
        }
        throw notFound(r.path);
    }

    /** Just enough of multipart/form-data: the text fields and the one file part. */
    static final class Multipart {
        final Map<String, String> fields = new java.util.HashMap<>();
        byte[] file;
        String filename;

        static Multipart parse(String type, byte[] body) {
            Multipart mp = new Multipart();
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String s = new String(sep, StandardCharsets.ISO_8859_1);
            int at = all.indexOf(s);
            while (at >= 0) {
                int next = all.indexOf(s, at + s.length());
                if (next < 0) break;
                String part = all.substring(at + s.length(), next);
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd > 0) {
                    String head = part.substring(0, headEnd);
                    String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                    String field = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                    if (head.contains("filename=")) {
                        mp.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                        mp.file = content.getBytes(StandardCharsets.ISO_8859_1);
                    } else {
                        mp.fields.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
            return mp;
        }
    }
}
