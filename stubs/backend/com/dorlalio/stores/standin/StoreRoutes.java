/*
 * Part of the backend stand-in (see BackendStandIn): the store backend's endpoints (account,
 * store, orders, products and categories, store settings, money, promotions, the promoter
 * program, printers, notices, the chat's order look-ups), computed from the in-memory data
 * seeded from data.json.
 */
package com.dorlalio.stores.standin;

import static com.dorlalio.stores.standin.BackendStandIn.bad;
import static com.dorlalio.stores.standin.BackendStandIn.find;
import static com.dorlalio.stores.standin.BackendStandIn.int0;
import static com.dorlalio.stores.standin.BackendStandIn.list;
import static com.dorlalio.stores.standin.BackendStandIn.merge;
import static com.dorlalio.stores.standin.BackendStandIn.need;
import static com.dorlalio.stores.standin.BackendStandIn.newestFirst;
import static com.dorlalio.stores.standin.BackendStandIn.now;
import static com.dorlalio.stores.standin.BackendStandIn.num;
import static com.dorlalio.stores.standin.BackendStandIn.page;

import com.dorlalio.stores.standin.BackendStandIn.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class StoreRoutes {
    private final BackendStandIn b;

    private StoreRoutes(BackendStandIn b) { this.b = b; }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static void add(BackendStandIn b) {
        StoreRoutes s = new StoreRoutes(b);
        JsonObject template = b.o("order_template");
        JsonArray orders = new JsonArray();
        // the seed's times moved so that its newest order came in ten minutes ago
        long shift = now() - 600 - list(b.a("orders")).stream().mapToLong(e -> (long) num(e.getAsJsonObject(), "create_time")).max().orElse(now());
        for (JsonElement e : b.a("orders")) {
            for (String k : new String[] {"create_time", "expected_time", "user_expected_time", "store_taking_time", "store_ready_time", "refund_time"})
                if (e.getAsJsonObject().has(k)) e.getAsJsonObject().addProperty(k, (long) num(e.getAsJsonObject(), k) + shift);
            JsonObject order = merge(template.deepCopy(), e.getAsJsonObject());
            // the rate from the store's (primary) currency to the order's when it was placed
            if (!order.has("source_rate")) order.addProperty("source_rate", s.rate(b.o("store").get("currency_code").getAsString(), order.get("currency_code").getAsString()));
            order.add("order_record", new JsonArray());
            s.record(order, "created");
            if (int0(order, "refund_status") == 1 && !order.has("refund_list")) s.askRefund(order);
            orders.add(order);
        }
        b.db.add("orders", orders);
        s.account();
        s.config();
        s.store();
        s.orders();
        s.products();
        s.money();
        s.promotions();
        s.misc();
    }

    // ---- account ------------------------------------------------------------------------------

    JsonObject accountByMobile(String mobile) {
        String d = digits(mobile).replaceFirst("^0+", ""); // "00855..." and "0..." as the app sends them
        if (d.isEmpty()) return null;
        for (JsonElement e : b.a("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String m = digits(a.get("mobile").getAsString());
            if (d.equals(m) || d.equals(digits(a.get("area_code").getAsString()) + m)) return a;
        }
        return null;
    }

    JsonObject loginBean(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, account.get("uuid").getAsString());
        JsonObject user = new JsonObject();
        for (String k : new String[] {"uuid", "nickname", "avatar", "mobile", "area_code"}) user.add(k, account.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("ucasta", UUID.randomUUID().toString().replace("-", ""));
        o.add("user_info", user);
        o.add("store_id", account.get("store_id"));
        o.add("review_status", account.get("review_status"));
        return o;
    }

    void checkSms(String mobile, String code) {
        String sent = b.sms.get(digits(mobile));
        if (sent == null || !sent.equals(code)) throw bad(100115, "verification code wrong");
        b.sms.remove(digits(mobile));
    }

    void account() {
        b.open("POST", "/1.0/user/login", r -> {
            JsonObject a = accountByMobile(r.s("mobile", "account", "phone", "username"));
            String pw = r.s("password");
            if (a == null) throw bad(100101, "account not registered");
            String stored = a.get("password").getAsString();
            if (pw == null || !(pw.equals(stored) || pw.equalsIgnoreCase(md5(stored)))) throw bad(100102, "wrong password");
            if (int0(a, "disabled") == 1) throw bad(200403, "account disabled");
            return loginBean(a);
        });
        b.open("POST", "/1.0/user/captcha/code/sms", r -> {
            String mobile = digits(r.s("mobile") != null || r.account == null ? r.s("mobile") : r.account.get("area_code").getAsString() + r.account.get("mobile").getAsString());
            if (mobile.isEmpty()) throw bad(100113, "mobile required");
            int count = b.sms.containsKey(mobile) ? b.smsCount.merge(mobile, 1, Integer::sum) : b.smsCount.merge(mobile, 0, (x, y) -> x);
            if (count >= 5) throw bad(100114, "too many codes requested");
            String code = String.format("%06d", b.random.nextInt(1_000_000));
            b.sms.put(mobile, code);
            // The code is only printed to standard output and no message goes to the phone, so
            // whoever logs in reads it from the console, unlike the real service, which delivers
            // the code by SMS.
            System.out.println("[standin] SMS to " + mobile + ": " + code);
            return null;
        });
        b.open("GET", "/1.0/user/register", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("registered", accountByMobile(r.s("mobile")) != null);
            return o;
        });
        b.open("POST", "/1.0/user/register", r -> {
            String mobile = r.s("mobile");
            if (accountByMobile(mobile) != null) throw bad(100103, "already registered");
            checkSms(mobile, r.s("captcha", "code"));
            String d = digits(mobile).replaceFirst("^0+", ""), code = r.s("area_code") == null ? "" : digits(r.s("area_code")).replaceFirst("^0+", "");
            for (JsonElement e : b.a("area_codes")) {   // the app sends one number, "00855..." (request prefix, area code, mobile)
                String c = e.getAsJsonObject().get("code").getAsString();
                if (r.s("area_code") == null && d.startsWith(c) && c.length() > code.length()) code = c;
            }
            JsonObject a = new JsonObject();
            a.addProperty("uuid", "u-" + b.newId());
            a.addProperty("area_code", code);
            a.addProperty("mobile", d.startsWith(code) ? d.substring(code.length()) : d);
            a.addProperty("password", r.s("password"));
            a.addProperty("nickname", digits(mobile));
            a.addProperty("avatar", "");
            a.addProperty("review_status", "0");
            a.addProperty("store_id", 0);
            a.addProperty("region_code", r.s("region_code"));
            JsonObject apply = new JsonObject();   // registering sends the store's application, waiting for review from now
            apply.addProperty("create_time", now());
            apply.add("store_category_name", new JsonObject());   // no category chosen yet: registering sends none
            a.add("apply", apply);
            b.a("accounts").add(a);
            return loginBean(a);
        });
        b.open("PATCH", "/1.0/user/password", r -> {
            JsonObject a = accountByMobile(r.s("mobile"));
            if (a == null) throw bad(100101, "account not registered");
            checkSms(r.s("mobile"), r.s("captcha", "code"));
            a.addProperty("password", r.s("password", "new_password"));
            return null;
        });
        b.on("PUT", "/1.0/user/password", r -> {
            checkSms(r.account.get("area_code").getAsString() + r.account.get("mobile").getAsString(), r.s("captcha", "code"));
            r.account.addProperty("password", r.s("password", "new_password"));
            b.tokens.remove(r.token);   // this session ends (the app logs out and asks for the new password); others keep working
            return null;
        });
        b.on("DELETE", "/1.0/user/logout", r -> { b.tokens.remove(r.token); return null; });
        b.on("GET", "/1.0/user/users", r -> loginBean(r.account).get("user_info"));
        b.on("POST", "/1.0/user/tokenswap", r -> { b.tokens.remove(r.token); return loginBean(r.account); });
        b.on("GET", "/1.0/user/cancelled(/3)?", r -> {
            JsonObject o = new JsonObject();
            boolean hasOpen = list(b.a("orders")).stream().anyMatch(e -> active(e.getAsJsonObject()));
            o.addProperty("allowed", !hasOpen);
            o.addProperty("status", int0(r.account, "cancelled"));
            return o;
        });
        b.on("POST", "/1.0/user/cancelled", r -> {
            checkSms(r.account.get("area_code").getAsString() + r.account.get("mobile").getAsString(), r.s("captcha", "code"));
            r.account.addProperty("cancelled", 1);
            return null;
        });
        b.on("DELETE", "/1.0/user/cancelled", r -> { r.account.addProperty("cancelled", 0); return null; });
        b.on("PATCH", "/1.0/user/lang", r -> { r.account.addProperty("lang", r.s("lang", "locale")); b.o("store").addProperty("lang", r.s("lang", "locale")); return null; });
        b.on("GET", "/1.0/user/currency", r -> {   // the currencies with their rates (to one base) and the store's display currency
            JsonArray out = new JsonArray();
            for (JsonElement e : b.a("currencies")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("selected", int0(c, "id") == int0(r.account, "currency_id") ? 1 : 0);
                out.add(c);
            }
            return out;
        });
        b.on("GET", "/1.0/user/currency/all", r -> b.a("currencies"));
        b.open("POST", "/1.0/user/devices", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("device_uuid", UUID.nameUUIDFromBytes(String.valueOf(r.s("android_id", "sn")).getBytes()).toString());
            return o;
        });
        b.open("POST", "/1.0/user/devices/([^/]+)/pushinfo", r -> {
            if (r.account != null) r.account.addProperty("jpush_id", r.s("jpush_id"));
            return null;
        });
        // the OSS client's STS token URL (read by OSSAuthCredentialsProvider)
        b.open("GET", "/1.0/user/upload/app", r -> {
            // The key id is a fixed string and the secret and token are random ones that no
            // security token service issued, unlike the real endpoint, whose credentials the
            // storage service itself checks.
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", 200);
            o.addProperty("AccessKeyId", "STS.standin");
            o.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("SecurityToken", UUID.randomUUID().toString());
            o.addProperty("Expiration", Instant.now().plusSeconds(3600).toString().replaceAll("\\.\\d+Z$", "Z"));
            return o;
        });
        b.open("POST", "/1.0/user/translate", r -> {
            JsonObject o = new JsonObject();   // no translation engine here: the text comes back as it is
            o.addProperty("translated_text", r.s("text"));
            return o;
        });
    }

    /** Whether version v is after version than, comparing their dot-separated numbers. */
    static boolean newer(String v, String than) {
        String[] a = v.split("\\."), c = than.split("\\.");
        for (int k = 0; k < Math.max(a.length, c.length); k++) {
            long x = k < a.length ? Long.parseLong("0" + digits(a[k])) : 0, y = k < c.length ? Long.parseLong("0" + digits(c[k])) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static String md5(String s) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- configuration ------------------------------------------------------------------------

    void config() {
        b.open("GET", "/1.0/config/appbase", r -> b.o("config"));
        b.open("GET", "/1.0/config/takeaway", r -> b.o("takeaway_config"));
        b.open("GET", "/1.0/config/locale", r -> b.a("languages"));
        b.open("GET", "/1.0/config/areacode", r -> b.a("area_codes"));
        b.open("GET", "/1.0/system/region", r -> b.a("regions"));
        b.open("GET", "/1.0/store/category", r -> b.a("store_categories"));
        b.open("GET", "/1.0/config/version", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("env", "release");
            o.addProperty("version", "3.2.5");
            return o;
        });
        // the latest release (none until /standin/release publishes one) against the app's version in its User-Agent
        b.open("GET", "/1.0/config/appversion/([^/]+)", r -> {
            JsonObject o = b.db.has("app_release") ? b.o("app_release").deepCopy() : new JsonObject();
            String app = String.valueOf(r.raw.getHeader("User-Agent")).replaceFirst("^\\S*?/(\\S+).*", "$1");
            if (!o.has("version")) o.addProperty("version", app);
            o.addProperty("cal_upgrade", newer(o.get("version").getAsString(), app) ? 1 : 0);
            return o;
        });
        b.open("GET", "/1.0/config/currency", r -> b.a("currencies"));
        b.on("PATCH", "/1.0/config/currency", this::setCurrency);
        b.on("PUT", "/1.0/config/currency", this::setCurrency);
        b.on("POST", "/1.0/config/currency", this::setCurrency);
        b.on("GET", "/1.0/config/reason/(\\d+)", r -> b.o("reasons").has(r.g[1]) ? b.o("reasons").get(r.g[1]) : new JsonArray());
    }

    Object setCurrency(Req r) {
        JsonObject c = need(b.a("currencies"), "id", r.s("id", "currency_id"), "currency");
        r.account.add("currency_id", c.get("id"));   // the display currency; the store's own (primary) currency stays
        return c;
    }

    /** What one unit of currency from is worth in currency to, from the currencies' rates to one base. */
    double rate(String from, String to) {
        JsonObject f = find(b.a("currencies"), "currency_code", from), t = find(b.a("currencies"), "currency_code", to);
        return f == null || t == null ? 1.0 : num(t, "rate") / num(f, "rate");
    }

    // ---- the store and its settings -----------------------------------------------------------

    void store() {
        JsonObject store = b.o("store");
        b.on("GET", "/1.0/store/store(/info)?", r -> store);
        b.on("PATCH", "/1.0/store/store(/info)?", r -> {
            merge(store, r.p, "store_id");
            if (r.p.has("area_code")) store.addProperty("area_code", digits(r.s("area_code")).replaceFirst("^0+", ""));   // "00855" as sent, "855" as registration keeps it
            return store;
        });
        b.on("PATCH", "/1.0/store/store/info/(head|environment|logo|announcement)", r -> {
            store.add(r.g[1], r.p.has(r.g[1]) ? r.p.get(r.g[1]) : r.body);
            return store;
        });
        b.on("GET", "/1.0/store/store/info/banner", r -> b.o("banners"));
        b.on("GET", "/1.0/store/store/info/new", r -> {
            JsonObject o = new JsonObject();
            o.add("environment", store.get("environment"));
            return o;
        });
        String[][] switches = {{"status", "status"}, {"automatic", "is_automatic_order"}, {"automaticprint", "is_automatic_print_order"},
            {"closedbooking", "is_open_closed_booking"}, {"automaticorder", "is_open_closed_booking_automatic_order"}};
        for (String[] sw : switches) {
            b.on("PATCH", "/1.0/store/storeopen/info/" + sw[0], r -> {
                String v = r.s("status", sw[1], "value");
                if (v == null) throw bad(400, "status required");
                store.addProperty(sw[1], (int) Double.parseDouble(v));
                return store;
            });
        }
        b.on("GET", "/1.0/store/storeopen", r -> store);
        b.on("PATCH", "/1.0/store/storeopen", r -> merge(store, r.p, "store_id"));
        b.on("PATCH", "/1.0/store/storeopen/info/booking", r -> { store.addProperty("booking_day", r.i("booking_day", 0)); return store; });
        b.on("GET", "/1.0/store/storedelivery/info", r -> b.o("delivery"));
        b.on("PATCH", "/1.0/store/storedelivery/info/time", r -> merge(b.o("delivery"), r.p, "store_id"));
        b.on("GET", "/1.0/store/qualification", r -> {
            String type = r.s("type") == null ? "0" : r.s("type");
            JsonObject q = find(b.a("qualifications"), "type", type);
            return q != null ? q : com.google.gson.JsonNull.INSTANCE;   // none yet: null, and the app posts one
        });
        b.on("POST", "/1.0/store/qualification", r -> {
            JsonObject q = new JsonObject();
            q.addProperty("id", b.newId());
            JsonArray certs = r.a("certificates");   // the type rides in the certificate
            q.addProperty("type", r.s("type") != null ? r.s("type") : certs.size() > 0 ? certs.get(0).getAsJsonObject().get("type").getAsString() : "0");
            q.addProperty("status", 0);
            q.add("certificates", r.a("certificates"));
            b.a("qualifications").add(q);
            return q;
        });
        b.on("PUT", "/1.0/store/qualification/(\\d+)", r -> {
            JsonObject q = need(b.a("qualifications"), "id", r.g[1], "qualification");
            q.add("certificates", r.a("certificates"));
            q.addProperty("status", 0);
            return q;
        });
        b.on("GET", "/1.0/store/auth", r -> b.o("auth"));
        b.on("PATCH", "/1.0/store/auth", r -> {
            merge(b.o("auth"), r.p);
            b.o("auth").addProperty("modified_time", now());
            return b.o("auth");
        });
        b.on("PATCH", "/1.0/store/storeauth", r -> {
            JsonObject auth = b.o("auth");
            if (int0(auth, "status") == 1 && "1".equals(r.s("status"))) throw bad(100405, "authorization already granted");
            auth.addProperty("status", r.i("status", 0));
            auth.addProperty("auth_record_id", r.s("auth_record_id"));
            auth.addProperty("expire_day", r.i("expire_day", 0));
            auth.addProperty("modified_time", now());
            return auth;
        });
        b.on("GET", "/1.0/store/storesettlement/info", r -> b.o("bank"));
        b.on("GET", "/1.0/store/storeapply/info/store", r -> storeApply(r.account));
        b.on("POST", "/1.0/store/storeapply", r -> {
            JsonObject apply = merge(new JsonObject(), r.p);
            apply.addProperty("review_status", "0");
            apply.addProperty("create_time", now());
            // the names of the categories the app sent (a main category and some of its children)
            JsonObject category = find(b.a("store_categories"), "id", r.s("store_category_id"));
            apply.add("store_category_name", category == null ? new JsonObject() : category.get("name"));
            JsonArray seconds = new JsonArray();
            for (JsonElement id : r.a("second_store_category_ids")) {
                JsonObject second = category == null ? null : find(category.getAsJsonArray("children"), "id", id.getAsString());
                if (second != null) seconds.add(second.get("name"));
            }
            apply.add("second_store_category_names", seconds);
            r.account.add("apply", apply);
            r.account.addProperty("review_status", "0");
            return storeApply(r.account);
        });
        b.on("GET", "/1.0/store/storeprinter", r -> b.a("printers"));
        b.on("POST", "/1.0/store/storeprinter", r -> {
            if (r.s("machine_code") == null) throw bad(400, "machine_code required");
            if (find(b.a("printers"), "machine_code", r.s("machine_code")) != null) throw bad(400401, "printer already added");
            JsonObject p = merge(new JsonObject(), r.p);
            p.addProperty("id", b.newId());
            if (!p.has("status")) p.addProperty("status", 1);
            b.a("printers").add(p);
            return p;
        });
        b.on("PUT", "/1.0/store/storeprinter", r -> merge(need(b.a("printers"), "id", r.s("id"), "printer"), r.p, "id"));
        b.on("DELETE", "/1.0/store/storeprinter", r -> {
            if (!BackendStandIn.remove(b.a("printers"), "id", r.s("id"))) throw BackendStandIn.notFound("printer " + r.s("id"));
            return null;
        });
    }

    JsonObject storeApply(JsonObject account) {
        JsonObject store = b.o("store");
        JsonObject o = account.has("apply") ? account.getAsJsonObject("apply").deepCopy() : new JsonObject();
        if (!account.has("apply") && int0(account, "store_id") == int0(store, "store_id")) {
            o.add("store_id", store.get("store_id"));
            o.add("name", store.get("store_name"));
            for (String k : new String[] {"contact", "area_code", "mobile", "address", "lat", "lng", "logo", "head", "environment", "main", "region_code"}) o.add(k, store.get(k));
            o.add("store_category_name", store.get("category_name"));
            o.add("create_time", store.get("create_time"));
        }
        o.add("review_status", account.get("review_status"));
        // the region (the application's, else the one registered with) and its parents, from the top: a region's index is
        // its place at each level, [1, 1, 0, 0] lying in [1, 0, 0, 0]
        long code = (long) (num(o, "region_code") != 0 ? num(o, "region_code") : num(account, "region_code"));
        JsonObject region = find(b.a("regions"), "region_code", String.valueOf(code));
        JsonArray info = new JsonArray();
        if (region != null) for (JsonElement e : b.a("regions")) {
            JsonArray at = e.getAsJsonObject().getAsJsonArray("index"), of = region.getAsJsonArray("index");
            boolean within = true;
            for (int i = 0; i < at.size(); i++) within &= at.get(i).getAsInt() == 0 || at.get(i).getAsInt() == of.get(i).getAsInt();
            if (within) info.add(e);
        }
        o.add("region_code_info", info);
        return o;
    }

    // ---- orders -------------------------------------------------------------------------------

    static final Set<Integer> DONE = Set.of(4, 8, 16, 65536, 262144);

    static boolean active(JsonObject o) { return !DONE.contains(int0(o, "status")); }

    static boolean in(JsonObject o, int... states) {
        int s = int0(o, "status");
        for (int x : states) if (s == x) return true;
        return false;
    }

    static Predicate<JsonObject> listFilter(String name) {
        return switch (name) {
            case "waiting" -> o -> in(o, 2, 32);
            case "booking" -> o -> active(o) && num(o, "expected_time") > num(o, "create_time") + 3600;
            case "pickwaiting" -> o -> in(o, 64, 128, 256, 512) && int0(o, "delivery_type") != 1;
            case "deliveryself" -> o -> in(o, 64, 128, 256, 512) && int0(o, "delivery_type") == 1;
            case "ordering" -> o -> in(o, 1024, 2048, 4096, 8192, 32768);
            case "urge" -> o -> int0(o, "urge_status") != 0 && active(o);
            case "refund" -> o -> in(o, 131072) || int0(o, "refund_status") == 1;
            case "deliveried" -> o -> in(o, 65536);
            case "complete" -> o -> in(o, 8, 65536);
            case "cancel" -> o -> in(o, 16, 4);
            case "history" -> o -> !active(o);
            default -> o -> true;
        };
    }

    List<JsonObject> orderList(Predicate<JsonObject> filter, Req r) {
        String keyword = r.s("keyword");
        long from = (long) Double.parseDouble(first(r.s("date_start", "start_date", "start_time"), "0"));
        long to = (long) Double.parseDouble(first(r.s("date_end", "end_date", "end_time"), "0"));
        List<JsonObject> out = new ArrayList<>();
        list(b.a("orders")).stream().sorted(newestFirst()).map(JsonElement::getAsJsonObject).filter(filter).filter(o -> {
            if (keyword != null && !keyword.isEmpty()) {
                String hay = o.get("order_no").getAsString() + " " + o.get("user_address").toString() + " " + num(o, "store_no");
                if (!hay.toLowerCase().contains(keyword.toLowerCase())) return false;
            }
            long t = (long) num(o, r.path.endsWith("/list/booking") ? "expected_time" : "create_time");   // a reserved order falls on the day it is expected
            return (from == 0 || t >= from) && (to == 0 || t <= to);
        }).forEach(out::add);
        return out;
    }

    static String first(String v, String def) { return v == null || v.isEmpty() ? def : v; }

    /** OrderWrapBean {list, total}: 20 a page after the order last_id ("0": the first page). */
    Object orderPage(Predicate<JsonObject> filter, Req r) {
        List<JsonObject> all = orderList(filter, r);
        String last = r.s("last_id");
        int start = 0;
        if (last != null && !last.equals("0")) {
            for (int k = 0; k < all.size(); k++) if (all.get(k).get("order_no").getAsString().equals(last)) start = k + 1;
        }
        int size = r.i("size", r.i("page_size", 20));
        JsonArray page = new JsonArray();
        for (int k = start; k < Math.min(all.size(), start + size); k++) page.add(all.get(k));
        JsonObject wrap = new JsonObject();
        wrap.add("list", page);
        wrap.addProperty("total", all.size());
        return wrap;
    }

    JsonObject order(String orderNo) { return need(b.a("orders"), "order_no", orderNo, "order"); }

    /** An order's chat partners (IMOrder): its customer, and its rider once one is assigned. */
    JsonObject talkorOrder(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("user", partner(b.chat.userByUid(first(order.has("user_uuid") ? order.get("user_uuid").getAsString() : null, "c-2001"))));
        if (order.has("rider_id")) o.add("rider", partner(b.chat.userByUid("r-" + order.get("rider_id").getAsString())));
        o.addProperty("type", 1);
        return o;
    }

    static JsonObject partner(JsonObject chatUser) {
        JsonObject p = new JsonObject();
        p.add("uuid", chatUser.get("uid"));
        p.add("nickname", chatUser.get("user_name"));
        p.add("avatar", chatUser.get("avatar"));
        return p;
    }

    JsonObject orderOf(Req r) {
        String no = r.s("order_no", "orderNo", "order_id");
        if (no == null) throw bad(400, "order_no required");
        return order(no);
    }

    void record(JsonObject order, String reason) {
        JsonObject rec = new JsonObject();
        rec.add("status", order.get("status"));
        rec.add("delivery_type", order.get("delivery_type"));
        rec.add("refund_status", order.get("refund_status"));
        rec.add("cancel_type", order.get("cancel_type"));
        rec.addProperty("create_time", order.has("order_record") && order.getAsJsonArray("order_record").size() > 0 ? now() : (long) num(order, "create_time"));
        rec.addProperty("reason", reason);
        if (order.has("refund_user_type")) {   // who asked for the refund, as the progress step names it
            JsonObject content = new JsonObject();
            content.add("refund_user_type", order.get("refund_user_type"));
            rec.add("content", content);
        }
        order.getAsJsonArray("order_record").add(rec);
    }

    JsonObject move(JsonObject order, int to, String reason, int... from) {
        if (!in(order, from)) throw bad(400201, "order " + order.get("order_no").getAsString() + " can't be " + reason + " in status " + int0(order, "status"));
        order.addProperty("prior_status", int0(order, "status"));
        order.addProperty("status", to);
        record(order, reason);
        return order;
    }

    void orders() {
        b.on("GET", "/1.0/order/order", r -> orderPage(o -> true, r));
        b.on("GET", "/1.0/talkor/order/list/takeaway", r -> {
            JsonArray uuids = r.a("talkor_uuids");
            return orderPage(o -> uuids.size() == 0 || uuids.toString().contains("\"" + first(o.has("user_uuid") ? o.get("user_uuid").getAsString() : null, "c-2001") + "\""), r);
        });
        b.on("GET", "/1.1/order/order/list/total", r -> {
            JsonObject o = new JsonObject();
            String[][] names = {{"waiting", "waiting"}, {"pick_waiting", "pickwaiting"}, {"ordering", "ordering"}, {"delivery_self", "deliveryself"},
                {"urge", "urge"}, {"refund", "refund"}, {"booking", "booking"}};
            for (String[] n : names) o.addProperty(n[0], orderList(listFilter(n[1]), r).size());
            return o;
        });
        b.on("GET", "/1.[01]/order/order/list/(\\w+)", r -> orderPage(listFilter(r.g[1]), r));
        b.on("GET", "/1.0/order/order/get/(ftotal|ctotal)", r -> count(orderList(listFilter(r.g[1].equals("ftotal") ? "complete" : "cancel"), r).size()));
        b.on("GET", "/1.0/order/delivery/neworder", r -> count(orderList(listFilter("waiting"), r).size()));
        b.on("GET", "/1.0/order/order/(\\w+)", r -> order(r.g[1]));
        b.on("GET", "/1.0/talkor/order/(\\w+)", r -> talkorOrder(order(r.g[1])));
        b.on("GET", "/1.0/order/record/(\\w+)", r -> order(r.g[1]).get("order_record"));
        b.on("GET", "/1.0/order/order/(\\w+)/incomedetail", r -> {
            JsonObject o = order(r.g[1]);
            JsonArray lines = new JsonArray();
            JsonObject pay = o.getAsJsonObject("payment");
            String[][] items = {{"total_pay_price", "+", "Paid by the user"}, {"delivery_fee", "-", "Delivery fee"},
                {"platform_commission", "-", "Platform commission"}, {"store_allowance", "-", "Store allowance"}};
            for (String[] k : items) {
                JsonObject line = new JsonObject();
                JsonObject title = new JsonObject();
                title.addProperty("en_us", k[2]);
                line.add("title", title);
                line.addProperty("value", pay == null ? 0 : num(pay, k[0]));
                line.addProperty("op", k[1]);
                lines.add(line);
            }
            return lines;
        });
        b.on("POST", "/1.0/order/taking", r -> {
            JsonObject o = move(orderOf(r), 64, "taken", 2, 32);
            o.addProperty("store_taking_time", now());
            return o;
        });
        b.on("POST", "/1.0/order/cancel", r -> {
            JsonObject o = orderOf(r);
            if (!active(o)) throw bad(400201, "order already finished");
            o.addProperty("cancel_type", 4);   // 4: cancelled by the store (OrderBean's cancel types)
            JsonObject reason = reasonText("1", r.s("reason_id"));
            String content = first(r.s("content", "reason", "cancel_content"), "");
            if (reason != null) o.add("cancel_reason", reason);
            // with nothing typed the app sends the reason's name as the content: it reads once, as the reason
            o.addProperty("cancel_content", reason != null && content.equals(reason.get("en_us").getAsString()) ? "" : content);
            return move(o, 16, "cancelled by the store", int0(o, "status"));
        });
        b.on("POST", "/1.0/order/ready", r -> {
            JsonObject o = move(orderOf(r), 256, "ready", 64, 128);
            o.addProperty("store_ready_time", now());
            String photo = r.s("image", "photo", "url", "store_ready_image", "images");
            if (photo != null) o.addProperty("store_ready_image", photo);
            return o;
        });
        b.on("POST", "/1.0/order/delivery", r -> {
            JsonObject o = orderOf(r);
            o.addProperty("delivery_type", 2);
            return move(o, 1024, "platform delivery asked", 64, 128, 256, 512);
        });
        b.on("POST", "/1.0/order/deliveried", r -> move(orderOf(r), 65536, "delivered", 256, 512, 1024, 2048, 4096, 8192));
        b.on("POST", "/1.0/order/verification", r -> {
            JsonObject o = orderOf(r);
            String code = r.s("spend_no", "code", "verification_code", "password", "spendNo");
            if (code == null || !o.has("spend_no") || !o.get("spend_no").getAsString().equals(code)) throw bad(400210, "verification code wrong");
            return move(o, 8, "picked up", 64, 128, 256, 512);
        });
        b.on("POST", "/1.0/order/print", r -> {
            JsonObject o = orderOf(r);
            if (b.a("printers").size() == 0) throw bad(400402, "no cloud printer");
            o.addProperty("print_times", int0(o, "print_times") + 1);
            return o;
        });
        b.on("GET", "/1.0/order/refund/(\\w+)/(info|user)", r -> {
            JsonObject o = order(r.g[1]);
            JsonObject info = new JsonObject();
            info.addProperty("reason", o.has("refund_content") && !o.get("refund_content").isJsonNull() ? o.get("refund_content").getAsString() : "");
            info.add("bags", o.get("bags"));
            info.addProperty("pay_method", int0(o, "pay_type"));
            info.addProperty("total_pay_amount", num(o, "total_pay_price"));
            info.add("refund_record", o.has("refund_record") ? o.get("refund_record") : new JsonArray());
            JsonObject asked = asked(o);   // the refund the customer asked for, still to be agreed or refused
            if (r.g[2].equals("user") && asked != null) info.add("refund", asked);
            info.add("list", o.has("refund_list") ? o.get("refund_list") : new JsonArray());
            return info;
        });
        b.on("POST", "/1.0/order/refund/(\\w+)/agree", r -> refund(r, true));
        b.on("PATCH", "/1.0/order/refund/(\\w+)/agree", r -> refund(r, true));
        b.on("PUT", "/1.0/order/refund/(\\w+)/agree", r -> refund(r, true));
        b.on("PUT", "/1.0/order/refund/(\\w+)/refuse", r -> refund(r, false));
        // after-sale work orders: the orders with a refund asked or done
        Predicate<JsonObject> afterSale = o -> int0(o, "refund_status") > 0;
        b.on("GET", "/1.0/order/orderaftersalerefund/get/total", r -> count(orderList(afterSale.and(o -> int0(o, "refund_status") == 1), r).size()));
        b.on("GET", "/1.0/order/orderaftersalerefund", r -> page(new ArrayList<>(orderList(afterSale, r)), r));
        b.on("GET", "/1.0/order/orderaftersalerefund/(\\w+)", r -> order(r.g[1]));
        b.on("POST", "/1.0/order/answer", r -> {
            JsonObject o = orderOf(r);
            record(o, "answer: " + first(r.s("content"), ""));
            if (int0(o, "urge_status") == 1) o.addProperty("urge_status", 2);
            return o;
        });
        b.on("POST", "/1.0/order/refund/(\\w+)/refuse", r -> refund(r, false));
        b.on("PATCH", "/1.0/order/refund/(\\w+)/refuse", r -> refund(r, false));
        b.on("POST", "/1.0/order/refund", r -> {
            JsonObject o = orderOf(r);
            if (int0(o, "refund_status") == 2) throw bad(400220, "already refunded");
            JsonObject item = new JsonObject();
            item.addProperty("id", b.newId());
            item.addProperty("status", 2);
            item.add("order_no", o.get("order_no"));
            item.addProperty("refund_type", r.i("type", 1));
            item.addProperty("type", 2);
            double amount = r.s("amount") == null ? num(o, "total_pay_price") : Double.parseDouble(r.s("amount"));
            item.addProperty("amount", amount);
            item.addProperty("actual_amount", amount);
            item.addProperty("reason_id", r.s("reason_id"));
            item.add("reason", reasonText("6", r.s("reason_id")));
            item.addProperty("content", r.s("content"));
            item.add("product", r.a("product"));
            item.add("image", r.a("image"));
            if (!o.has("refund_list")) o.add("refund_list", new JsonArray());
            o.getAsJsonArray("refund_list").add(item);
            refundRecord(o, 2, item, item.get("reason_id"), item.get("reason"), item.get("content"), now());
            o.addProperty("refund_status", 2);
            o.addProperty("refund_type", r.i("type", 1));
            o.addProperty("refund_time", now());
            if (r.i("type", 1) == 1) move(o, 262144, "refunded by the store", int0(o, "status"));
            else record(o, "part refunded by the store");
            return o;
        });
        b.on("GET", "/1.0/rider/rider/info/location", r -> {
            JsonObject o = order(r.s("order_no"));
            // The rider's position is always the midpoint between the store and the customer's
            // address, with the store as the previous point, unlike real rider tracking, which
            // reports where the rider actually is.
            JsonObject at = new JsonObject();
            JsonObject to = o.getAsJsonObject("user_address");
            at.addProperty("lat", (num(b.o("store"), "lat") + num(to, "lat")) / 2);
            at.addProperty("lng", (num(b.o("store"), "lng") + num(to, "lng")) / 2);
            at.addProperty("pre_lat", num(b.o("store"), "lat"));
            at.addProperty("pre_lng", num(b.o("store"), "lng"));
            at.add("order_status", o.get("status"));
            return at;
        });
    }

    static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        o.addProperty("total", n);
        return o;
    }

    /** The entry of the order's refund_list still asked (status 1), or null. */
    static JsonObject asked(JsonObject o) {
        for (JsonElement e : o.has("refund_list") ? o.getAsJsonArray("refund_list") : new JsonArray())
            if (int0(e.getAsJsonObject(), "status") == 1) return e.getAsJsonObject();
        return null;
    }

    /** The customer asks for the whole order back (refund_type, refund_user_type, refund_content and refund_time as the order has them). */
    void askRefund(JsonObject o) {
        JsonObject asked = new JsonObject();
        asked.addProperty("id", b.newId());
        asked.addProperty("status", 1);
        asked.add("order_no", o.get("order_no"));
        asked.add("refund_type", o.get("refund_type"));
        asked.add("type", o.get("refund_user_type"));
        asked.addProperty("amount", num(o, "total_pay_price"));
        asked.add("content", o.get("refund_content"));
        JsonArray products = new JsonArray();
        for (JsonElement bag : o.getAsJsonArray("bags")) for (JsonElement p : bag.getAsJsonObject().getAsJsonArray("products")) {
            JsonObject item = new JsonObject();
            item.add("serial", p.getAsJsonObject().get("serial"));
            item.add("quantity", p.getAsJsonObject().get("quantity"));
            products.add(item);
        }
        asked.add("product", products);
        o.add("refund_list", new JsonArray());
        o.getAsJsonArray("refund_list").add(asked);
        refundRecord(o, 1, asked, null, null, asked.get("content"), (long) num(o, "refund_time"));
    }

    /** A step of the refund (as RefundProgressListAdapter reads it): its status, time, reason, and who asked for the refund. */
    static void refundRecord(JsonObject o, int status, JsonObject refund, JsonElement reasonId, JsonElement reason, JsonElement text, long time) {
        JsonObject content = new JsonObject();
        content.add("refund_type", refund.get("refund_type"));
        content.add("refund_user_type", refund.get("type"));
        content.add("content", text);
        JsonObject rec = new JsonObject();
        rec.addProperty("status", status);
        rec.addProperty("create_time", time);
        rec.add("reason_id", reasonId);
        rec.add("reason", reason);
        rec.add("content", content);
        if (!o.has("refund_record")) o.add("refund_record", new JsonArray());
        o.getAsJsonArray("refund_record").add(rec);
    }

    /** A reason of the type (as /1.0/config/reason lists them) by its id, in the form the beans read (its text by language), or null. */
    JsonObject reasonText(String type, String id) {
        JsonObject reason = b.o("reasons").has(type) ? find(b.o("reasons").getAsJsonArray(type), "id", id) : null;
        if (reason == null) return null;
        JsonObject text = new JsonObject();
        text.add("en_us", reason.get("name"));   // the seeded reasons are in English
        return text;
    }

    Object refund(Req r, boolean agree) {
        JsonObject o = order(r.g[1]);
        JsonObject item = asked(o);
        if (item == null) throw bad(400221, "no refund asked");
        item.addProperty("status", agree ? 2 : 8);   // 2 agreed, 8 refused by the store
        refundRecord(o, agree ? 2 : 8, item, r.p.get("reason_id"), agree ? null : reasonText("7", r.s("reason_id")), r.p.get("content"), now());
        o.addProperty("refund_status", agree ? 2 : 3);
        if (agree) return move(o, 262144, "refund agreed", int0(o, "status"));
        int back = o.has("prior_status") ? int0(o, "prior_status") : 8;
        return move(o, back == 131072 ? 8 : back, "refund refused", int0(o, "status"));
    }

    // ---- products, categories, ingredients ----------------------------------------------------

    static final String P = "/1.[0-9]/product";

    JsonObject product(String id) { return need(b.a("products"), "id", id, "product"); }

    List<String> ids(Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : r.a("ids").size() > 0 ? r.a("ids") : r.a("product_ids")) ids.add(e.getAsString());
        if (ids.isEmpty() && r.s("id", "product_id") != null) ids.add(r.s("id", "product_id"));
        if (ids.isEmpty() && r.body != null && r.body.isJsonArray()) r.body.getAsJsonArray().forEach(e -> ids.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString()));
        return ids;
    }

    boolean inCategory(JsonObject p, String cat) {
        if (cat == null || cat.isEmpty() || cat.equals("0")) return true;
        if (!p.has("collection_id")) return false;
        for (JsonElement e : p.getAsJsonArray("collection_id")) if (e.getAsString().equals(cat)) return true;
        for (JsonElement c : b.a("categories")) {
            JsonObject child = c.getAsJsonObject();
            if (String.valueOf(int0(child, "pid")).equals(cat) && inCategory(p, child.get("id").getAsString())) return true;
        }
        return false;
    }

    Object products(Req r, Predicate<JsonObject> extra) {
        String cat = r.s("collection_id", "cate_id", "category_id");
        String status = r.s("status");
        String keyword = r.s("keyword", "title", "name");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : b.a("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!inCategory(p, cat) || !extra.test(p)) continue;
            if (status != null && !status.isEmpty() && !status.equals("-1") && !status.equals(String.valueOf(int0(p, "status")))) continue;
            if (keyword != null && !keyword.isEmpty() && !p.get("title").toString().toLowerCase().contains(keyword.toLowerCase())) continue;
            out.add(p);
        }
        return page(out, r);
    }

    Object saveProduct(Req r, JsonObject p) {
        merge(p, r.p, "id", "ids");
        if (r.p.has("collection_id")) p.add("collection_id", r.a("collection_id"));   // "1,2" or [1, 2]: kept as ["1", "2"]
        JsonArray cats = new JsonArray();
        for (JsonElement c : p.has("collection_id") ? p.getAsJsonArray("collection_id") : new JsonArray()) cats.add(c.getAsString());
        p.add("collection_id", cats);
        if (r.p.has("final_price") && !r.p.has("price")) p.add("price", r.p.get("final_price"));
        if (r.p.has("base_inventory") && !r.p.has("variants")) p.add("inventory", r.p.get("base_inventory"));
        if (r.p.has("options") && r.p.get("options").isJsonArray()) {   // new values get ids; a variant names its values "option_value"
            java.util.Map<String, String> ids = new java.util.HashMap<>();
            for (JsonElement o : p.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject().getAsJsonObject("option");
                for (JsonElement v : o.getAsJsonObject().getAsJsonArray("value")) {
                    JsonObject value = v.getAsJsonObject();
                    if (!value.has("id")) value.addProperty("id", value.has("option_id") ? value.get("option_id").getAsString() : String.valueOf(b.newId()));
                    for (String lang : value.getAsJsonObject("title").keySet())
                        if (option.has(lang)) ids.put(option.get(lang).getAsString() + "_" + value.getAsJsonObject("title").get(lang).getAsString(), value.get("id").getAsString());
                }
            }
            for (JsonElement v : p.has("variants") && p.get("variants").isJsonArray() ? p.getAsJsonArray("variants") : new JsonArray()) {
                JsonObject sku = v.getAsJsonObject();
                if (!sku.has("values")) continue;
                List<String> sk = new ArrayList<>();
                for (JsonElement name : sku.getAsJsonArray("values")) sk.add(ids.getOrDefault(name.getAsString(), "0"));
                sku.addProperty("builtin_sku", String.join("_", sk));
            }
        }
        if (r.p.has("appendage_items")) {   // the ingredient items by id: the product shows their groups with just those items
            JsonArray groups = new JsonArray();
            for (JsonElement g : b.a("appendages")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                JsonArray items = new JsonArray();
                if (group.has("items")) for (JsonElement it : group.getAsJsonArray("items")) if (r.a("appendage_items").contains(it.getAsJsonObject().get("item_id"))) items.add(it);
                group.add("items", items);
                if (items.size() > 0) groups.add(group);
            }
            p.add("appendages", groups);
        }
        if (r.p.has("variants") && r.p.get("variants").isJsonArray()) {
            long inventory = 0;
            for (JsonElement v : p.getAsJsonArray("variants")) {
                JsonObject sku = v.getAsJsonObject();
                if (!sku.has("id") || sku.get("id").isJsonNull()) sku.addProperty("id", b.newId());
                inventory += (long) num(sku, "inventory");
                if (!p.has("price") || p.get("price").isJsonNull()) p.add("price", sku.get("price"));
            }
            p.addProperty("inventory", inventory);
        }
        return p;
    }

    void products() {
        b.on("GET", P + "/products", r -> products(r, p -> true));
        b.on("GET", P + "/products/info/down", r -> products(r, p -> int0(p, "status") == 0));
        b.on("POST", P + "/products", r -> {
            if (r.s("title") == null) throw bad(400, "title required");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(b.newId()));
            p.addProperty("status", 1);
            p.addProperty("sales", 0);
            p.addProperty("create_time", now());
            saveProduct(r, p);
            b.a("products").add(p);
            return p;
        });
        for (String m : new String[] {"PUT", "PATCH"}) {
            b.on(m, P + "/products", r -> {
                List<String> ids = ids(r);
                if (ids.isEmpty()) throw bad(400, "id required");
                JsonArray out = new JsonArray();
                for (String id : ids) out.add((JsonElement) saveProduct(r, product(id)));
                return out.size() == 1 ? out.get(0) : out;
            });
            b.on(m, P + "/products/(\\d+)", r -> saveProduct(r, product(r.g[1])));
            b.on(m, P + "/products/info/status", this::shelf);
            b.on(m, P + "/products/info/label", this::label);
        }
        b.on("POST", P + "/products/info/status", this::shelf);
        b.on("POST", P + "/products/info/label", this::label);
        b.on("DELETE", P + "/products", r -> {
            for (String id : ids(r)) if (!BackendStandIn.remove(b.a("products"), "id", id)) throw BackendStandIn.notFound("product " + id);
            return null;
        });
        b.on("DELETE", P + "/products/(\\d+)", r -> {
            if (!BackendStandIn.remove(b.a("products"), "id", r.g[1])) throw BackendStandIn.notFound("product " + r.g[1]);
            return null;
        });
        b.on("GET", P + "/products/(\\d+)", r -> product(r.g[1]));
        b.on("GET", P + "/products/info/label", r -> page(list(b.a("tags")), r));
        b.on("GET", P + "/products/history", r -> b.a("products"));
        b.on("GET", P + "/units", r -> b.a("units"));
        b.on("GET", P + "/promotions", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement pl : b.a("promotions")) {
                for (JsonElement pe : pl.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject promo = pe.getAsJsonObject();
                    if (ended(promo)) continue;
                    JsonObject c = new JsonObject();
                    c.add("id", promo.get("id"));
                    c.add("name", promo.get("title"));
                    c.addProperty("type", "promotion");
                    c.addProperty("total", promo.has("products") ? promo.getAsJsonArray("products").size() : 0);
                    c.add("start_time", promo.get("start_time"));
                    c.add("end_time", promo.get("end_time"));
                    out.add(c);
                }
            }
            return out;
        });
        b.on("GET", P + "/products/info/price", r -> b.db.has("adjust_price") ? b.o("adjust_price") : new JsonObject());
        b.on("POST", P + "/products/info/price", r -> {
            JsonObject setting = merge(b.db.has("adjust_price") ? b.o("adjust_price") : new JsonObject(), r.p);
            b.db.add("adjust_price", setting);
            return setting;
        });
        // categories: first level pid 0, second level pid = parent id; a list shows the children as sub_collection
        b.on("GET", P + "/collections", r -> categories(0));
        b.on("GET", P + "/collections/info/level_list", r -> categories(0));
        b.on("GET", P + "/collections/info/sub_list", r -> categories(r.i("pid", r.i("id", r.i("parent_id", 0)))));
        b.on("POST", P + "/collections(/info/sub)?", r -> {
            if (r.p.get("name") == null) throw bad(400, "name required");
            JsonObject c = new JsonObject();
            c.addProperty("id", b.newId());
            c.addProperty("store_id", b.o("store").get("store_id").getAsString());
            c.addProperty("type", "1");
            c.addProperty("create_time", now());
            c.addProperty("pid", r.i("pid", r.i("parent_id", 0)));
            merge(c, r.p, "id");
            b.a("categories").add(c);
            return c;
        });
        b.on("GET", P + "/collections/(\\d+)(/sub_detail)?", r -> {
            JsonObject c = category(r.g[1]).deepCopy();
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement p : b.a("products")) if (inCategory(p.getAsJsonObject(), r.g[1])) items.add(p);
            JsonArray products = new JsonArray();
            items.forEach(products::add);
            c.add("products", products);
            c.addProperty("total", items.size());
            c.add("sub_collection", categories(Integer.parseInt(r.g[1])));
            return c;
        });
        for (String m : new String[] {"PUT", "PATCH"}) {
            b.on(m, P + "/collections/(\\d+)(/sub_detail)?", r -> merge(category(r.g[1]), r.p, "id", "store_id"));
            b.on(m, P + "/collections", r -> {
                JsonArray sorted = r.a("list").size() > 0 ? r.a("list") : r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : null;
                if (sorted == null) return merge(category(r.s("id")), r.p, "id", "store_id");
                int k = 1;   // a new order of the categories
                for (JsonElement e : sorted) category(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString()).addProperty("priority", k++);
                return categories(0);
            });
        }
        b.on("DELETE", P + "/collections(/(\\d+))?", r -> {
            String id = r.g[2] != null ? r.g[2] : r.s("id");
            category(id);
            JsonArray cats = b.a("categories");
            for (int k = cats.size() - 1; k >= 0; k--) {
                JsonObject c = cats.get(k).getAsJsonObject();
                if (c.get("id").getAsString().equals(id) || String.valueOf(int0(c, "pid")).equals(id)) cats.remove(k);
            }
            for (JsonElement p : b.a("products")) {
                JsonArray in = p.getAsJsonObject().getAsJsonArray("collection_id");
                if (in != null) for (int k = in.size() - 1; k >= 0; k--) if (in.get(k).getAsString().equals(id)) in.remove(k);
            }
            return null;
        });
        // ingredients (appendages)
        b.on("GET", P + "/appendages", r -> page(list(b.a("appendages")), r));
        b.on("GET", P + "/appendages/info/list", r -> b.a("appendages"));
        b.on("GET", P + "/appendages/(\\d+)", r -> need(b.a("appendages"), "id", r.g[1], "ingredient"));
        b.on("POST", P + "/appendages", r -> {
            JsonObject a = merge(new JsonObject(), r.p, "id");
            a.addProperty("id", b.newId());
            a.add("group_id", a.get("id"));   // the app's ingredient group is keyed group_id
            b.a("appendages").add(a);
            return itemIds(a);
        });
        for (String m : new String[] {"PUT", "PATCH"})
            b.on(m, P + "/appendages(/(\\d+))?", r -> itemIds(merge(need(b.a("appendages"), "id", r.g[2] != null ? r.g[2] : r.s("id"), "ingredient"), r.p, "id")));
        b.on("DELETE", P + "/appendages(/(\\d+))?", r -> {
            String id = r.g[2] != null ? r.g[2] : r.s("id");
            if (!BackendStandIn.remove(b.a("appendages"), "id", id)) throw BackendStandIn.notFound("ingredient " + id);
            return null;
        });
    }

    /** Gives each new item of an ingredient group (none or 0 as its item_id) an id of its own, so a product can name it. */
    JsonObject itemIds(JsonObject group) {
        if (group.has("items") && group.get("items").isJsonArray())
            for (JsonElement e : group.getAsJsonArray("items")) if (int0(e.getAsJsonObject(), "item_id") == 0) e.getAsJsonObject().addProperty("item_id", b.newId());
        return group;
    }

    Object shelf(Req r) {
        String status = r.s("status");
        if (status == null) throw bad(400, "status required");
        List<String> ids = ids(r);
        if (ids.isEmpty()) throw bad(400, "ids required");
        for (String id : ids) product(id).addProperty("status", (int) Double.parseDouble(status));
        return count(ids.size());
    }

    Object label(Req r) {
        String label = r.s("label_id", "tag_id");
        for (String id : ids(r)) product(id).addProperty("label_id", label == null ? 0 : (int) Double.parseDouble(label));
        return null;
    }

    JsonObject category(String id) { return need(b.a("categories"), "id", id, "category"); }

    JsonArray categories(int pid) {
        List<JsonElement> level = new ArrayList<>();
        for (JsonElement e : b.a("categories")) if (int0(e.getAsJsonObject(), "pid") == pid) level.add(e);
        level.sort(java.util.Comparator.comparingDouble(e -> num(e.getAsJsonObject(), "priority")));
        JsonArray out = new JsonArray();
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            int total = 0;
            for (JsonElement p : b.a("products")) if (inCategory(p.getAsJsonObject(), c.get("id").getAsString())) total++;
            c.addProperty("total", total);
            c.add("sub_collection", categories(c.get("id").getAsInt()));
            out.add(c);
        }
        return out;
    }

    // ---- money --------------------------------------------------------------------------------

    static String day(JsonObject o) {
        return Instant.ofEpochSecond((long) num(o, "create_time")).atOffset(ZoneOffset.ofHours(7)).toLocalDate().toString();
    }

    JsonObject bill(String date, List<JsonObject> orders) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", date);
        bill.addProperty("daily", date.replace("-", ""));   // yyyyMMdd
        int complete = 0, refund = 0;
        double total = 0, pay = 0, income = 0, commission = 0, delivery = 0, packing = 0;
        for (JsonObject o : orders) {
            if (in(o, 8, 65536)) {
                complete++;
                total += num(o, "total_price");
                pay += num(o, "total_pay_price");
                income += num(o, "store_income");
                delivery += num(o, "delivery_fee");
                packing += num(o, "packing_fee");
                commission += o.has("payment") ? num(o.getAsJsonObject("payment"), "platform_commission") : 0;
            }
            if (in(o, 262144)) refund++;
        }
        bill.addProperty("total_order", orders.size());
        bill.addProperty("complete_order", complete);
        bill.addProperty("refund_order", refund);
        bill.addProperty("check_order", 0);
        bill.addProperty("store_unnormal_order", 0);
        bill.addProperty("total_price", total);
        bill.addProperty("total_pay_price", pay);
        bill.addProperty("store_delivery_fee", 0);
        bill.addProperty("delivery_fee", delivery);
        bill.addProperty("store_income", income);
        bill.addProperty("refund_whole_amount", 0);
        bill.addProperty("refund_part_amount", 0);
        bill.addProperty("platform_delivery_fee", delivery);
        bill.addProperty("platform_commission", commission);
        bill.addProperty("vat", 0);
        bill.addProperty("store_shoulder_cost", 0);
        bill.addProperty("packing_fee", packing);
        bill.addProperty("store_allowance", 0);
        bill.addProperty("platform_allowance", 0);
        return bill;
    }

    /** Finished orders of a day (yyyy-MM-dd, or a bill's yyyyMMdd), a month (yyyy-MM) or all (""). */
    List<JsonObject> finished(String prefix) {
        if (prefix.matches("\\d{8}")) prefix = prefix.substring(0, 4) + "-" + prefix.substring(4, 6) + "-" + prefix.substring(6);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.a("orders")) if (!active(e.getAsJsonObject()) && day(e.getAsJsonObject()).startsWith(prefix)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject summary(String prefix) {
        JsonObject bill = bill(prefix, finished(prefix));
        JsonObject o = new JsonObject();
        o.add("income", bill.get("store_income"));
        o.add("amount", bill.get("total_pay_price"));
        o.addProperty("allowance", 0);
        o.add("commission", bill.get("platform_commission"));
        o.addProperty("shoulder_cost", 0);
        o.add("total", bill.get("total_order"));
        o.add("complete", bill.get("complete_order"));
        return o;
    }

    JsonObject spend(Req r, int fundType, String reason) {
        double money = Double.parseDouble(first(r.s("money", "amount"), "0"));
        JsonObject balance = b.o("balance");
        if (money <= 0) throw bad(400600, "Enter an amount.");
        if (fundType == 8 && money < num(b.o("withdraw_account"), "withdraw_least_amount")) throw bad(400602, "The amount is below the least withdrawal amount.");
        if (money > num(balance, "balance")) throw bad(400601, "The balance is not enough.");
        balance.addProperty("balance", Math.round((num(balance, "balance") - money) * 100) / 100.0);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", b.newId());
        rec.addProperty("money", -money);
        rec.addProperty("reason", reason);
        String remark = r.s("remarks", "remark");
        if (remark != null && !remark.isEmpty()) rec.addProperty("remark", remark);   // the detail shows it under the name it reads
        rec.add("currency_code", balance.get("currency_code"));
        rec.addProperty("create_time", now());
        rec.addProperty("fund_flow", 2);
        rec.addProperty("fund_type", fundType);
        rec.add("balance", balance.get("balance"));
        rec.addProperty("trade_no", "T" + b.newId());
        if (fundType == 8) {   // a withdrawal alone has an account and a progress
            JsonObject progress = new JsonObject();
            progress.addProperty("status", 0);
            progress.add("account_info", b.o("withdraw_account").get("card_number"));
            progress.addProperty("create_time", now());
            rec.add("progress", progress);
        }
        b.a("balance_records").add(rec);
        return rec;
    }

    void money() {
        b.on("GET", "/1.0/finance/balance", r -> b.o("balance"));
        b.on("GET", "/1.0/finance/account/balance", r -> {
            JsonObject o = b.o("withdraw_account").deepCopy();
            o.add("balance", b.o("balance").get("balance"));
            return o;
        });
        b.on("GET", "/1.0/finance/balance/record", r -> {
            String flow = r.s("fund_flow", "type");
            List<JsonElement> out = new ArrayList<>();
            list(b.a("balance_records")).stream().sorted(newestFirst())
                .filter(e -> flow == null || flow.isEmpty() || flow.equals("0") || flow.equals(String.valueOf(int0(e.getAsJsonObject(), "fund_flow")))).forEach(out::add);
            return page(out, r);
        });
        b.on("GET", "/1.0/finance/balance/(\\d+)/detail", r -> need(b.a("balance_records"), "id", r.g[1], "record"));
        b.on("POST", "/1.0/finance/withdraw", r -> spend(r, 8, "withdraw"));
        b.on("POST", "/1.0/finance/deduction", r -> spend(r, r.i("type", 14), "deduction"));
        b.on("GET", "/1.0/finance/reconciliation", r -> {
            java.util.TreeMap<String, List<JsonObject>> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject o : finished("")) days.computeIfAbsent(day(o), k -> new ArrayList<>()).add(o);
            List<JsonElement> out = new ArrayList<>();
            days.forEach((d, os) -> out.add(bill(d, os)));
            return page(out, r);
        });
        b.on("GET", "/1.0/finance/reconciliation/get/amount", r -> {
            JsonObject o = new JsonObject();
            JsonObject sum = summary("");
            JsonObject total = new JsonObject();
            total.add("income", sum.get("income"));
            total.add("actual_income", sum.get("income"));
            total.add("amount", sum.get("amount"));
            total.add("total", sum.get("total"));
            total.add("complete", sum.get("complete"));
            total.addProperty("allowance", 0);
            total.addProperty("check_amount", 0);
            o.add("total", total);
            o.add("store_income", sum.get("income"));
            return o;
        });
        b.on("GET", "/1.0/finance/reconciliation/([\\d-]+)", r -> {
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            double income = 0, commission = 0;
            for (JsonObject order : finished(r.g[1])) {
                JsonObject item = new JsonObject();
                item.add("order_no", order.get("order_no"));
                item.addProperty("store_no", String.valueOf(int0(order, "store_no")));
                item.addProperty("type", 1);
                item.add("status", order.get("status"));
                item.addProperty("check_order", 0);
                item.addProperty("store_income", in(order, 8, 65536) ? num(order, "store_income") : 0);
                income += num(item, "store_income");
                commission += in(order, 8, 65536) && order.has("payment") ? num(order.getAsJsonObject("payment"), "platform_commission") : 0;
                items.add(item);
            }
            o.addProperty("total_commission", commission);
            o.addProperty("total_income", income);
            o.addProperty("total_order", items.size());
            o.add("list", items);
            return o;
        });
        b.on("GET", "/1.0/finance/reconciliation/([\\d-]+)/detail", r -> bill(r.g[1], finished(r.g[1])));
        b.on("GET", "/1.0/analysis/store/get/total", r -> {
            JsonObject o = new JsonObject();
            String today = Instant.now().atOffset(ZoneOffset.ofHours(7)).toLocalDate().toString();
            o.add("total", summary(""));
            o.add("today", summary(today));
            o.add("yesterday", summary(java.time.LocalDate.parse(today).minusDays(1).toString()));
            o.add("month", summary(today.substring(0, 7)));
            return o;
        });
        b.on("GET", "/1.0/analysis/store/([\\d-]+)/month", r -> summary(r.g[1].length() >= 7 ? r.g[1].substring(0, 7) : r.g[1]));
        b.on("GET", "/1.0/analysis/store/([\\d-]+)", r -> summary(r.g[1]));
        b.on("GET", "/1.0/analysis/store/total/overview", r -> {
            long from = (long) Double.parseDouble(first(r.s("start_date"), "0")), to = (long) Double.parseDouble(first(r.s("end_date"), "0"));
            if (from > 100_000_000_000L) { from /= 1000; to /= 1000; }
            if (from > 19_000_000L && from < 30_000_000L) {   // yyyyMMdd days: the whole of each day
                java.time.format.DateTimeFormatter d = java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
                from = java.time.LocalDate.parse(String.valueOf(from), d).atStartOfDay(ZoneOffset.ofHours(7)).toEpochSecond();
                to = java.time.LocalDate.parse(String.valueOf(to), d).plusDays(1).atStartOfDay(ZoneOffset.ofHours(7)).toEpochSecond() - 1;
            }
            int complete = 0, cancel = 0, refund = 0, arrival = 0;
            double amount = 0, income = 0;
            for (JsonElement e : b.a("orders")) {
                JsonObject o = e.getAsJsonObject();
                long t = (long) num(o, "create_time");
                if ((from != 0 && t < from) || (to != 0 && t > to)) continue;
                arrival++;
                if (in(o, 8, 65536)) { complete++; amount += num(o, "total_pay_price"); income += num(o, "store_income"); }
                if (in(o, 16, 4)) cancel++;
                if (int0(o, "refund_status") > 0) refund++;
            }
            double score = 0;
            for (JsonElement e : b.a("reviews")) score += num(e.getAsJsonObject(), "store_score");
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            o.addProperty("arrival_order", arrival);
            o.addProperty("cancel_order", cancel);
            o.addProperty("complaint_order", 0);
            o.addProperty("complete", complete);
            o.addProperty("income", income);
            o.addProperty("refund_order", refund);
            o.addProperty("total_score", b.a("reviews").size() == 0 ? 0 : score / b.a("reviews").size());
            o.addProperty("store_score", b.a("reviews").size() == 0 ? 0 : score / b.a("reviews").size());
            return o;
        });
    }

    // ---- promotions ---------------------------------------------------------------------------

    JsonObject promotionList(String group) {
        for (JsonElement e : b.a("promotions")) if (group != null && group.equals(e.getAsJsonObject().get("group").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The promotion a discount/allowance call names by group, key or stash_key. */
    JsonObject promotion(Req r) {
        for (JsonElement e : b.a("promotions")) {
            JsonObject pl = e.getAsJsonObject();
            for (JsonElement pe : pl.getAsJsonArray("list")) {
                JsonObject p = pe.getAsJsonObject();
                for (String k : new String[] {"group", "key", "stash_key"}) {
                    String v = r.s(k);
                    if (v != null && p.has(k) && !p.get(k).isJsonNull() && v.equals(p.get(k).getAsString())) return p;
                }
            }
        }
        return null;
    }

    Object savePromotion(Req r, int type) {
        JsonObject p = promotion(r);
        if (p == null) {
            String group = "g" + b.newId();
            p = new JsonObject();
            p.addProperty("id", b.newId());
            p.addProperty("group", group);
            p.addProperty("type", type);
            p.addProperty("status", 1);
            p.addProperty("create_time", now());
            p.addProperty("key", first(r.s("key", "stash_key"), "k" + b.newId()));
            p.add("products", new JsonArray());
            JsonObject pl = new JsonObject();
            pl.addProperty("type", type);
            pl.addProperty("group", group);
            pl.add("key", p.get("key"));
            JsonArray items = new JsonArray();
            items.add(p);
            pl.add("list", items);
            b.a("promotions").add(pl);
        }
        merge(p, r.p, "id", "group", "products");
        JsonObject common = new JsonObject();
        common.add("group", p.get("group"));
        common.add("key", p.get("key"));
        common.add("type", p.get("type"));
        return common;
    }

    Object promotionProducts(Req r) {
        JsonObject p = promotion(r);
        List<JsonElement> items = new ArrayList<>();
        if (p != null && p.has("products")) {
            for (JsonElement e : p.getAsJsonArray("products")) {
                JsonObject pp = e.getAsJsonObject().deepCopy();
                JsonObject prod = find(b.a("products"), "id", pp.get("id").getAsString());
                pp.addProperty("product_id", pp.get("id").getAsInt());
                if (prod != null) {
                    pp.addProperty("title", prod.getAsJsonObject("title").has("en_us") ? prod.getAsJsonObject("title").get("en_us").getAsString() : "");
                    pp.add("product_inventory", prod.get("inventory"));
                }
                items.add(pp);
            }
        }
        return page(items, r);
    }

    Object putPromotionProducts(Req r) {
        JsonObject p = promotion(r);
        if (p == null) throw BackendStandIn.notFound("promotion");
        JsonArray products = r.a("products").size() > 0 ? r.a("products") : r.a("list");
        for (JsonElement e : products) {
            JsonObject in = e.getAsJsonObject();
            String id = in.has("id") ? in.get("id").getAsString() : in.get("product_id").getAsString();
            product(id);
            JsonObject have = find(p.getAsJsonArray("products"), "id", id);
            if (have == null) { have = new JsonObject(); have.addProperty("id", id); p.getAsJsonArray("products").add(have); }
            merge(have, in, "id");
        }
        return null;
    }

    Object patchInventory(Req r) {
        JsonObject p = promotion(r);
        if (p == null) throw BackendStandIn.notFound("promotion");
        List<String> ids = ids(r);
        for (JsonElement e : p.getAsJsonArray("products")) {
            JsonObject pp = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(pp.get("id").getAsString())) pp.addProperty("inventory", r.i("inventory", 0));
        }
        return null;
    }

    /** A promotion is over once refused or cancelled (status other than 1, or disabled) or past its end time. */
    static boolean ended(JsonObject p) {
        return int0(p, "status") != 1 || int0(p, "disabled") == 1 || (p.has("end_time") && num(p, "end_time") < now());
    }

    void promotions() {
        String pr = "/1.0/promotion/";
        b.on("GET", pr + "promotion", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.a("promotions")) {
                JsonObject pl = e.getAsJsonObject().deepCopy();
                JsonArray live = new JsonArray();
                for (JsonElement p : pl.getAsJsonArray("list")) if (!ended(p.getAsJsonObject())) live.add(p);
                pl.add("list", live);
                if (live.size() > 0) out.add(pl);
            }
            return out;
        });
        b.on("GET", pr + "promotion/(\\w+)/history", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.a("promotions")) {
                JsonObject pl = e.getAsJsonObject();
                if (String.valueOf(int0(pl, "type")).equals(r.g[1])) {
                    JsonObject copy = pl.deepCopy();
                    JsonArray ended = new JsonArray();
                    for (JsonElement p : pl.getAsJsonArray("list")) if (ended(p.getAsJsonObject())) ended.add(p);
                    copy.add("list", ended);
                    if (ended.size() > 0) out.add(copy);
                }
            }
            return out;
        });
        b.on("GET", pr + "promotion/(\\w+)", r -> {
            JsonObject pl = promotionList(r.g[1]);
            if (pl == null) throw BackendStandIn.notFound("promotion " + r.g[1]);
            return pl;
        });
        b.on("DELETE", pr + "promotion/(\\w+)", r -> {
            JsonObject pl = promotionList(r.g[1]);
            if (pl == null) throw BackendStandIn.notFound("promotion " + r.g[1]);
            for (JsonElement p : pl.getAsJsonArray("list")) p.getAsJsonObject().addProperty("status", 3);
            return null;
        });
        for (String[] kind : new String[][] {{"discount", "1"}, {"allowance", "2"}}) {
            b.on("GET", pr + kind[0], r -> {
                JsonObject p = promotion(r);
                if (p != null) return p;
                JsonObject key = new JsonObject();   // no group yet: a fresh key for a new one
                key.addProperty("key", "k" + b.newId());
                key.addProperty("stash_key", "s" + b.newId());
                key.addProperty("type", Integer.parseInt(kind[1]));
                return key;
            });
            b.on("PUT", pr + kind[0], r -> savePromotion(r, Integer.parseInt(kind[1])));
            b.on("GET", pr + kind[0] + "product", this::promotionProducts);
            b.on("PUT", pr + kind[0] + "product", this::putPromotionProducts);
            b.on("PATCH", pr + kind[0] + "product/inventory", this::patchInventory);
        }
    }

    // ---- reviews, notices, chat look-ups, maps ------------------------------------------------

    void misc() {
        b.on("GET", "/1.0/comment/comment", r -> {
            String reply = r.s("reply", "is_reply");
            List<JsonElement> out = new ArrayList<>();
            list(b.a("reviews")).stream().sorted(newestFirst()).filter(e -> {
                boolean replied = e.getAsJsonObject().has("reply") && !e.getAsJsonObject().get("reply").isJsonNull();
                return reply == null || reply.isEmpty() || reply.equals("-1") || reply.equals(replied ? "1" : "0");
            }).forEach(out::add);
            return page(out, r);
        });
        b.on("GET", "/1.0/comment/comment/(\\w+)", r -> need(b.a("reviews"), "order_no", r.g[1], "review"));
        b.on("PATCH", "/1.0/comment/comment", r -> {
            JsonObject c = r.s("id") != null ? need(b.a("reviews"), "id", r.s("id"), "review") : need(b.a("reviews"), "order_no", r.s("order_no"), "review");
            if (r.s("reply", "content") == null) throw bad(400, "reply required");
            c.addProperty("reply", r.s("reply", "content"));
            c.addProperty("reply_time", now());
            JsonObject o = find(b.a("orders"), "order_no", c.get("order_no").getAsString());
            if (o != null) o.addProperty("comment_status", 8);
            return c;
        });
        b.on("GET", "/1.0/notice/message/list", r -> page(list(b.a("messages")).stream().sorted(newestFirst()).toList(), r));
        b.on("GET", "/1.[01]/notice/message(/unread)?", r -> {
            List<JsonElement> unread = list(b.a("messages")).stream().sorted(newestFirst()).filter(e -> int0(e.getAsJsonObject(), "is_read") == 0).toList();
            JsonObject o = count(unread.size());
            o.add("message", unread.isEmpty() ? null : unread.get(0));
            return o;
        });
        b.on("DELETE", "/1.0/notice/message", r -> {
            for (String id : ids(r)) if (!BackendStandIn.remove(b.a("messages"), "id", id)) throw BackendStandIn.notFound("message " + id);
            return null;
        });
        b.on("GET", "/1.0/notice/message/(\\d+)", r -> {
            JsonObject m = need(b.a("messages"), "id", r.g[1], "message");
            m.addProperty("is_read", 1);
            return m;
        });
        b.on("GET", "/1.0/talkor/token", r -> b.chat.httpToken(b.chat.storeUser(r.account.get("uuid").getAsString())));
        b.on("GET", "/1.0/talkor/message", r -> b.chat.unread(b.chat.storeUser(r.account.get("uuid").getAsString())));
        b.on("PUT", "/1.0/talkor/message", r -> { b.chat.markRead(b.chat.storeUser(r.account.get("uuid").getAsString()), r.s("chat_id")); return null; });
        b.on("GET", "/1.0/common/map/geocode", r -> {
            JsonObject o = new JsonObject();
            JsonArray results = new JsonArray();
            JsonObject first = new JsonObject();
            double lat = Double.parseDouble(r.s("lat")), lng = Double.parseDouble(r.s("lng"));
            // the nearest seeded place's address, for a point in the seed's city (within 0.05°, about 5 km); none elsewhere, 0,0 included
            java.util.function.ToDoubleFunction<JsonObject> away = p -> Math.hypot(num(p, "lat") - lat, num(p, "lng") - lng);
            list(b.a("places")).stream().map(JsonElement::getAsJsonObject)
                .min(java.util.Comparator.comparingDouble(away)).filter(p -> away.applyAsDouble(p) <= 0.05)
                .ifPresent(near -> { first.add("formatted_address", near.get("address")); results.add(first); });
            o.add("results", results);
            return o;
        });
        b.on("GET", "/1.0/common/map/placenearbysearch", r -> {
            String k = r.s("keyword") == null ? "" : r.s("keyword").toLowerCase();
            double lat = Double.parseDouble(r.s("lat")), lng = Double.parseDouble(r.s("lng"));
            JsonArray found = new JsonArray();
            list(b.a("places")).stream().map(JsonElement::getAsJsonObject)
                .filter(p -> (p.get("name").getAsString() + " " + p.get("address").getAsString()).toLowerCase().contains(k))
                .sorted(java.util.Comparator.comparingDouble(p -> Math.hypot(num(p, "lat") - lat, num(p, "lng") - lng)))
                .forEach(p -> {
                    JsonObject f = new JsonObject(), item = new JsonObject();
                    f.add("main_text", p.get("name"));
                    f.add("secondary_text", p.get("address"));
                    item.add("place_id", p.get("place_id"));
                    item.addProperty("description", p.get("name").getAsString() + ", " + p.get("address").getAsString());
                    item.add("structured_formatting", f);
                    found.add(item);
                });
            JsonObject o = new JsonObject();
            o.add("predictions", found);
            return o;
        });
        b.on("GET", "/1.0/common/map/placesdetails", r -> {
            JsonObject p = need(b.a("places"), "place_id", r.s("place_id"), "place"), loc = new JsonObject(), geometry = new JsonObject(), d = new JsonObject(), o = new JsonObject();
            loc.add("lat", p.get("lat"));
            loc.add("lng", p.get("lng"));
            geometry.add("location", loc);
            d.add("formatted_address", p.get("address"));
            d.add("geometry", geometry);
            o.add("result", d);
            return o;
        });
        // the promoter program (promo host): the store's invite code, its rewards and their withdrawals
        JsonObject promoter = b.o("promoter");
        b.on("GET", "/promoter/store/code", r -> promo(promoter.get("code"), 0, null));
        b.on("GET", "/promoter/store/(rewardtotal|rewarditem)", r -> promo(null, sum(promoter, "rewards"), promoter.getAsJsonArray("rewards")));
        b.on("GET", "/promoter/store/withdrawablecashitem", r -> promo(null, sum(promoter, "withdrawals"), promoter.getAsJsonArray("withdrawals")));
        b.on("GET", "/promoter/store/withdrawablecash", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("withdrawable_cash", Math.round((sum(promoter, "rewards") - sum(promoter, "withdrawals")) * 100) / 100.0);
            o.add("withdrawal_min", promoter.get("withdrawal_min"));
            return o;
        });
        b.on("POST", "/promoter/store/withdrawable", r -> {   // ret 1 done, 2 more than the rewards left, 3 below the least amount
            double amount = Double.parseDouble(first(r.s("amount"), "0"));
            if (amount <= 0 || amount > sum(promoter, "rewards") - sum(promoter, "withdrawals") + 1e-9) return promo(null, 0, null, 2);
            if (amount < num(promoter, "withdrawal_min")) return promo(null, 0, null, 3);
            JsonObject item = new JsonObject();
            item.addProperty("amount", amount);
            item.addProperty("content", "Withdrawal");
            item.addProperty("create_time", now());
            promoter.getAsJsonArray("withdrawals").add(item);
            return promo(null, amount, null);
        });
    }

    static double sum(JsonObject promoter, String list) {
        double total = 0;
        for (JsonElement e : promoter.getAsJsonArray(list)) total += num(e.getAsJsonObject(), "amount");
        return Math.round(total * 100) / 100.0;
    }

    /** PromoResult: ret (1 success), the invite code, a total and a list. */
    static JsonObject promo(JsonElement code, double total, JsonArray list, int... ret) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret.length > 0 ? ret[0] : 1);
        if (code != null) o.add("code", code);
        o.addProperty("total", total);
        if (list != null) o.add("list", list);
        return o;
    }
}
