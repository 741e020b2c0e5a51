/*
 * Part of the backend stand-in (see BackendStandIn): the chat server. Its HTTP API (/app/1.0/...,
 * replies {status_code, error_code, message, metadata}; x-token checked, 1013/1014 when it is
 * missing/unknown) and its WebSocket (wss://<chat host>/app/1.0/socket, frames {msg_type, data}):
 * 1003 verify with the access_token of /app/1.0/user/client -> 1004 {code}; heartbeat 1001 -> 1002;
 * chat 1101/1102/1103 -> kept, acknowledged with 1104 {msg_id, ack_id, req_msg_type, chat_id,
 * success} and relayed to the other members' sockets; 1107 read; 1105 offline done; 1118 withdraw,
 * acknowledged the same way. Conversations and messages live in memory, seeded from data.json
 * ("chat"). POST /standin/chat/send (on a chat host) lets a test speak as a customer.
 */
package com.dorlalio.stores.standin;

import static com.dorlalio.stores.standin.BackendStandIn.GSON;
import static com.dorlalio.stores.standin.BackendStandIn.find;
import static com.dorlalio.stores.standin.BackendStandIn.num;

import com.dorlalio.stores.standin.BackendStandIn.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

final class ChatStandIn {
    private BackendStandIn b;
    private JsonObject chat;
    private final Map<String, String> httpTokens = new ConcurrentHashMap<>();     // x-token -> user_id
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();  // refresh token -> user_id
    private final Map<String, String> socketTokens = new ConcurrentHashMap<>();   // access_token -> user_id
    private final Map<String, Set<WebSocket>> sockets = new ConcurrentHashMap<>();
    private long nextMsgId = 100000;

    ChatStandIn(BackendStandIn b) {
        this.b = b;
        this.chat = b.o("chat");
        for (JsonElement e : arr("messages")) nextMsgId = Math.max(nextMsgId, (long) num(e.getAsJsonObject(), "msg_id") + 1);
        JsonObject store = chat.getAsJsonObject("store_user");
        store.addProperty("uid", b.a("accounts").get(0).getAsJsonObject().get("uuid").getAsString());
        arr("users").add(store);
    }

    /** After a reset: takes the fresh seed, keeping the tokens and the open sockets (as logins stay valid), and
     *  never moving message ids back (the app's local database keeps the messages it has seen). */
    ChatStandIn reseed(ChatStandIn fresh) {
        b = fresh.b;
        chat = fresh.chat;
        nextMsgId = Math.max(nextMsgId, fresh.nextMsgId);
        return this;
    }

    static boolean imHost(String host) {
        return host.endsWith("chat-service.example") || host.equals("api.example") || host.equals("dev-api.example") || host.equals("test-api.example");
    }

    private JsonArray arr(String key) {
        if (!chat.has(key)) chat.add(key, new JsonArray());
        return chat.getAsJsonArray(key);
    }

    // ---- users and tokens ---------------------------------------------------------------------

    JsonObject userByUid(String uid) {
        if (uid == null || uid.isEmpty()) throw new ImError(1201, "uid required");
        JsonObject u = find(arr("users"), "uid", uid);
        if (u == null) u = find(arr("users"), "user_id", uid);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("user_id", "im-" + b.newId());
            u.addProperty("uid", uid);
            u.addProperty("user_name", uid);
            u.addProperty("avatar", "");
            u.addProperty("user_type", 1);
            arr("users").add(u);
        }
        return u;
    }

    /** The chat user of the store whose account has this uuid. */
    JsonObject storeUser(String accountUuid) { return userByUid(accountUuid); }

    JsonObject httpToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        httpTokens.put(token, user.get("user_id").getAsString());
        refreshTokens.put(refresh, user.get("user_id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    JsonObject user(String userId) {
        JsonObject u = find(arr("users"), "user_id", userId);
        if (u == null) throw new ImError(1201, "no user " + userId);
        return u;
    }

    static final class ImError extends RuntimeException {
        final int code;
        ImError(int code, String message) { super(message); this.code = code; }
    }

    // ---- conversations ------------------------------------------------------------------------

    JsonObject conversation(String chatId) {
        JsonObject c = find(arr("conversations"), "chat_id", chatId);
        if (c == null) throw new ImError(1301, "no chat " + chatId);
        return c;
    }

    JsonObject singleChat(String a, String other) {
        for (JsonElement e : arr("conversations")) {
            JsonObject c = e.getAsJsonObject();
            String members = c.get("members").toString();
            if (c.get("chat_type").getAsInt() == 1101 && members.contains("\"" + a + "\"") && members.contains("\"" + other + "\"")) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("chat_id", "chat-" + b.newId());
        c.addProperty("chat_type", 1101);
        JsonArray members = new JsonArray();
        members.add(a);
        members.add(other);
        c.add("members", members);
        arr("conversations").add(c);
        return c;
    }

    List<String> members(JsonObject c) {
        List<String> out = new ArrayList<>();
        c.getAsJsonArray("members").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    List<JsonObject> messages(String chatId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("messages")) if (e.getAsJsonObject().get("chat_id").getAsString().equals(chatId)) out.add(e.getAsJsonObject());
        return out;
    }

    long readUpTo(JsonObject c, String userId) {
        JsonObject reads = c.has("reads") ? c.getAsJsonObject("reads") : new JsonObject();
        return reads.has(userId) ? reads.get(userId).getAsLong() : 0;
    }

    List<JsonObject> unreadOf(JsonObject c, String userId) {
        long read = readUpTo(c, userId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages(c.get("chat_id").getAsString()))
            if ((long) num(m, "msg_id") > read && !userId.equals(m.get("from_id").getAsString())) out.add(m);
        return out;
    }

    void markRead(JsonObject c, String userId, long msgId) {
        if (!c.has("reads")) c.add("reads", new JsonObject());
        long upTo = msgId > 0 ? msgId : messages(c.get("chat_id").getAsString()).stream().mapToLong(m -> (long) num(m, "msg_id")).max().orElse(0);
        c.getAsJsonObject("reads").addProperty(userId, Math.max(upTo, readUpTo(c, userId)));
    }

    /** Marks one chat (or all, chatId null) of a user read. */
    void markRead(JsonObject user, String chatId) {
        String userId = user.get("user_id").getAsString();
        for (JsonElement e : arr("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (members(c).contains(userId) && (chatId == null || chatId.equals(c.get("chat_id").getAsString()))) markRead(c, userId, 0);
        }
    }

    /** Unread counts of a user's chats: {count, list: [{chat_id, unread_count}]}. */
    JsonObject unread(JsonObject user) {
        String userId = user.get("user_id").getAsString();
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement e : arr("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (!members(c).contains(userId)) continue;
            int n = unreadOf(c, userId).size();
            JsonObject item = new JsonObject();
            item.add("chat_id", c.get("chat_id"));
            item.addProperty("unread_count", n);
            list.add(item);
            total += n;
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", total);
        o.add("list", list);
        return o;
    }

    /** A chat as one user sees it (ChatConversationBean). */
    JsonObject view(JsonObject c, String userId) {
        JsonObject v = new JsonObject();
        v.add("chat_id", c.get("chat_id"));
        v.add("chat_type", c.get("chat_type"));
        v.add("order_no", c.get("order_no"));
        v.addProperty("from_id", userId);
        for (String m : members(c)) {
            if (m.equals(userId)) continue;
            JsonObject other = find(arr("users"), "user_id", m);
            if (other == null) continue;
            v.addProperty("to_id", m);
            v.add("to_name", other.get("user_name"));
            v.add("to_avatar", other.get("avatar"));
            v.add("to_user_info", other);
            break;
        }
        List<JsonObject> ms = messages(c.get("chat_id").getAsString());
        if (!ms.isEmpty()) {
            JsonObject last = ms.get(ms.size() - 1);
            v.add("last_msg_id", last.get("msg_id"));
            v.add("last_content", last.get("content"));
            v.add("last_content_type", last.get("content_type"));
            v.add("last_msg_type", last.get("chat_type"));
            v.add("last_time", last.get("create_time"));
            v.add("last_user_name", last.get("from_name"));
            v.add("modified_time", last.get("create_time"));
        }
        List<JsonObject> unread = unreadOf(c, userId);
        v.addProperty("unread_count", unread.size());
        v.addProperty("offline_count", unread.size());
        if (!unread.isEmpty()) v.add("offline_last_msg_id", unread.get(unread.size() - 1).get("msg_id"));
        return v;
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    MockResponse dispatch(Req r) {
        if ("websocket".equalsIgnoreCase(r.raw.getHeader("Upgrade"))) return new MockResponse().withWebSocketUpgrade(new Socket());
        try {
            return ok(handle(r));
        } catch (ImError e) {
            JsonObject o = new JsonObject();
            o.addProperty("status_code", 1);
            o.addProperty("error_code", e.code);
            o.addProperty("message", e.getMessage());
            return BackendStandIn.json(200, o);
        }
    }

    static MockResponse ok(Object metadata) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 0);
        o.addProperty("error_code", 0);
        o.addProperty("message", "ok");
        o.add("metadata", metadata == null ? new JsonObject() : GSON.toJsonTree(metadata));
        return BackendStandIn.json(200, o);
    }

    private static final Pattern USER = Pattern.compile("/app/1.0/user/([^/]+)"), CHAT = Pattern.compile("/app/1.0/chat/([^/]+)/([^/]+)(/message/offline)?"),
        HISTORY = Pattern.compile("/app/1.0/chat/history/([^/]+)"), UNREAD = Pattern.compile("/app/1.0/chat/unread/total/([^/]+)"),
        CHANGE = Pattern.compile("/app/1.0/user/change/([^/]+)"), GROUP = Pattern.compile("/app/1.0/group/([^/]+)(/user|/([^/]+)/quit)?");

    Object handle(Req r) {
        String path = r.path, m = r.method;
        if (path.equals("/app/1.0/auth/token")) return httpToken(userByUid(r.s("uid")));
        if (path.equals("/app/1.0/auth/refresh/token")) {
            String userId = refreshTokens.remove(String.valueOf(r.s("refresh_token")));
            if (userId == null) throw new ImError(1014, "refresh token invalid");
            return httpToken(user(userId));
        }
        if (path.equals("/standin/chat/send")) return receive(user(r.s("from_id")), r.p, null);
        if (r.token == null) throw new ImError(1013, "token missing");
        String me = httpTokens.get(r.token);
        if (me == null) throw new ImError(1014, "token invalid");
        Matcher x;
        if (path.equals("/app/1.0/user/client") && m.equals("POST")) {
            JsonObject u = userByUid(r.s("uid") == null ? user(me).get("uid").getAsString() : r.s("uid"));
            for (String k : new String[] {"user_name", "avatar", "user_type", "client_type", "lang"}) if (r.p.has(k)) u.add(k, r.p.get(k));
            String access = UUID.randomUUID().toString().replace("-", "");
            socketTokens.put(access, u.get("user_id").getAsString());
            JsonObject o = u.deepCopy();
            o.addProperty("access_token", access);
            return o;
        }
        if (path.equals("/app/1.0/user") && m.equals("POST")) {
            JsonArray out = new JsonArray();
            JsonArray infos = r.a("user_info_list");
            for (JsonElement e : infos) {
                JsonObject info = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
                JsonObject u = userByUid(info.get("uid").getAsString());
                BackendStandIn.merge(u, info, "uid", "user_id");
                out.add(u.get("user_id"));
            }
            JsonObject o = new JsonObject();
            o.add("user_id_list", out);
            return o;
        }
        if (path.equals("/app/1.0/user/single-chat")) {
            JsonObject c = singleChat(first(r.s("user_id"), me), userByUid(r.s("customer_id")).get("user_id").getAsString());
            return view(c, first(r.s("user_id"), me));
        }
        if ((x = CHANGE.matcher(path)).matches()) return BackendStandIn.merge(user(x.group(1)), r.p, "user_id", "uid");
        if (path.equals("/app/1.0/chat/page")) {
            String userId = first(r.s("user_id"), me);
            List<JsonElement> views = new ArrayList<>();
            for (JsonElement e : arr("conversations")) if (members(e.getAsJsonObject()).contains(userId)) views.add(view(e.getAsJsonObject(), userId));
            views.sort((p, q) -> Double.compare(num(q.getAsJsonObject(), "last_time"), num(p.getAsJsonObject(), "last_time")));
            JsonObject page = BackendStandIn.page(views, r);
            JsonObject o = new JsonObject();
            o.add("records", page.get("list"));
            o.add("total", page.get("total"));
            return o;
        }
        if ((x = HISTORY.matcher(path)).matches()) {
            long before = Long.parseLong(first(r.s("msg_id"), "0"));
            int size = r.i("size", 20);
            List<JsonObject> ms = messages(conversation(x.group(1)).get("chat_id").getAsString());
            JsonArray out = new JsonArray();
            for (int k = ms.size() - 1; k >= 0 && out.size() < size; k--) {
                if (before > 0 && (long) num(ms.get(k), "msg_id") >= before) continue;
                out.add(ms.get(k));
            }
            return records(out);
        }
        if ((x = UNREAD.matcher(path)).matches()) return unread(user(x.group(1))).get("list");
        if ((x = CHAT.matcher(path)).matches() && !x.group(2).equals("cs")) {
            JsonObject c = conversation(x.group(2));
            if (x.group(3) != null) {
                JsonArray out = new JsonArray();
                unreadOf(c, x.group(1)).forEach(out::add);
                return records(out);
            }
            JsonObject o = new JsonObject();
            o.add("chat_dto", view(c, x.group(1)));
            JsonArray users = new JsonArray();   // the other members first (the chat's title tags the first), the viewer last
            for (String id : members(c)) if (!id.equals(x.group(1))) users.add(user(id));
            if (members(c).contains(x.group(1))) users.add(user(x.group(1)));
            o.add("user_list", users);
            return o;
        }
        if ((x = USER.matcher(path)).matches()) return user(x.group(1));
        if (path.equals("/app/1.0/group") && m.equals("POST")) {
            JsonObject c = new JsonObject();
            String id = "group-" + b.newId();
            c.addProperty("chat_id", id);
            c.addProperty("group_id", id);
            c.addProperty("chat_type", 1102);
            JsonArray members = new JsonArray();
            members.add(first(r.s("create_user_id"), me));
            for (JsonElement e : r.a("user_list").size() > 0 ? r.a("user_list") : r.a("be_invite_ids"))
                members.add(e.isJsonObject() ? e.getAsJsonObject().get("user_id").getAsString() : e.getAsString());
            c.add("members", members);
            arr("conversations").add(c);
            return c;
        }
        if ((x = GROUP.matcher(path)).matches()) {
            JsonObject c = conversation(x.group(1));
            if (m.equals("DELETE")) { BackendStandIn.remove(arr("conversations"), "chat_id", x.group(1)); return null; }
            if ("/user".equals(x.group(2))) r.a("user_id_list").forEach(e -> c.getAsJsonArray("members").add(e.getAsString()));
            if (x.group(3) != null) c.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(x.group(3)));
            JsonArray users = new JsonArray();
            for (String id : members(c)) users.add(user(id));
            JsonObject o = new JsonObject();
            o.add("group_user_list", users);
            return o;
        }
        if (path.equals("/app/1.0/translation")) {
            JsonObject o = new JsonObject();
            o.addProperty("text", r.s("text"));
            o.addProperty("target_lang", r.s("target_lang"));
            return o;
        }
        if (path.startsWith("/app/1.0/cs/") || path.contains("/cs/id")) {
            JsonObject cs = userByUid("customer-service");
            cs.addProperty("user_type", 2);
            cs.addProperty("user_name", "Service");
            JsonObject c = singleChat(me, cs.get("user_id").getAsString());
            // an agent joins the service chat once the user asks for one (line-up); until then the chat answers Q&A
            if (path.equals("/app/1.0/cs/online")) c.addProperty("agent", true);
            JsonObject o = c.has("agent") || !(path.contains("/cs/id") || path.equals("/app/1.0/cs/conversation/online")) ? cs.deepCopy() : new JsonObject();
            o.add("chat_id", c.get("chat_id"));
            o.addProperty("line_up", 0);
            o.addProperty("hotline", "023 888 888");
            return o;
        }
        if (path.equals("/app/1.0/platform/resource")) return card(r.s("keyword"));
        if (path.equals("/app/1.0/quick-reply/greetings")) {
            String scene = r.s("scene_type") == null ? "0" : r.s("scene_type");
            JsonObject g = find(arr("greetings"), "scene_type", scene);
            if (g == null) throw new ImError(404, "no greeting for scene " + scene);
            return g;
        }
        if (path.equals("/app/1.0/qa/page")) {
            String k = r.s("keyword") == null ? "" : r.s("keyword").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : arr("qa")) {
                JsonObject q = e.getAsJsonObject();
                if ((q.get("title").getAsString() + " " + q.get("content").getAsString()).toLowerCase().contains(k)) found.add(q);
            }
            JsonObject o = new JsonObject();
            o.add("records", found);
            o.addProperty("total", found.size());
            return o;
        }
        if (path.startsWith("/app/1.0/qa/opinion/")) {
            String[] part = path.substring("/app/1.0/qa/opinion/".length()).split("/");
            JsonObject q = find(arr("qa"), "id", part[0]);
            if (q == null) throw new ImError(404, "no question " + part[0]);
            if (part[1].equals("1")) q.addProperty("useful_num", q.get("useful_num").getAsInt() + 1);
            q.addProperty("opinion", Integer.parseInt(part[1]));
            return null;
        }
        if (path.startsWith("/app/1.0/quick-reply/") || path.startsWith("/app/1.0/qa/") || path.startsWith("/app/1.0/platform/")) {
            JsonObject o = new JsonObject();
            o.add("records", new JsonArray());
            o.addProperty("total", 0);
            return o;
        }
        if (path.startsWith("/app/1.0/chat/shared") || path.startsWith("/app/1.0/chat/report/")) return null;
        throw new ImError(404, "no stand-in for " + m + " " + path);
    }

    /** An order's card (IMOrderContent) from the store backend's order. */
    JsonObject card(String orderNo) {
        JsonObject order = find(b.a("orders"), "order_no", String.valueOf(orderNo));
        if (order == null) throw new ImError(1301, "no order " + orderNo);
        JsonObject o = new JsonObject();
        o.add("title", order.get("store_name"));
        JsonArray list = new JsonArray();
        String[][] rows = {{"order_no", "Order No.", "0"}, {"create_time", "Order time", "1"}, {"total_pay_price", "Total", "0"}};
        for (String[] k : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("key", k[0]);
            row.addProperty("label", k[1]);
            row.addProperty("value", order.has(k[0]) ? order.get(k[0]).getAsString() : "");
            row.addProperty("type", Integer.parseInt(k[2]));
            list.add(row);
        }
        o.add("list", list);
        return o;
    }

    static String first(String v, String def) { return v == null || v.isEmpty() ? def : v; }

    static JsonObject records(JsonArray messages) {
        JsonObject o = new JsonObject();
        o.add("message_list", messages);
        return o;
    }

    // ---- messages and the socket --------------------------------------------------------------

    /** Keeps a chat message from a user, relays it to the chat's other members; returns it. */
    JsonObject receive(JsonObject from, JsonObject in, WebSocket origin) {
        String fromId = from.get("user_id").getAsString();
        int type = in.has("msg_type") && !in.get("msg_type").isJsonNull() ? in.get("msg_type").getAsInt() : 1101;
        JsonObject c;
        if (in.has("chat_id") && !in.get("chat_id").isJsonNull() && find(arr("conversations"), "chat_id", in.get("chat_id").getAsString()) != null) {
            c = conversation(in.get("chat_id").getAsString());
        } else if (in.has("to_id") && !in.get("to_id").isJsonNull()) {
            c = singleChat(fromId, userByUid(in.get("to_id").getAsString()).get("user_id").getAsString());
        } else {
            throw new ImError(1301, "no chat_id or to_id");
        }
        JsonObject msg = BackendStandIn.merge(new JsonObject(), in, "user_id");
        msg.addProperty("msg_id", nextMsgId++);
        msg.add("chat_id", c.get("chat_id"));
        msg.addProperty("chat_type", in.has("chat_type") && !in.get("chat_type").isJsonNull() ? in.get("chat_type").getAsInt() : type);
        msg.addProperty("msg_type", type);
        msg.addProperty("from_id", fromId);
        msg.add("from_name", from.get("user_name"));
        if (!msg.has("content_type") || msg.get("content_type").isJsonNull()) msg.addProperty("content_type", 1);
        msg.addProperty("create_time", System.currentTimeMillis());
        arr("messages").add(msg);
        markRead(c, fromId, msg.get("msg_id").getAsLong());
        for (String member : members(c)) {
            if (member.equals(fromId)) continue;
            JsonObject copy = msg.deepCopy();
            copy.addProperty("to_id", member);
            copy.addProperty("user_id", member);
            send(member, frame(type, copy), origin);
        }
        return msg;
    }

    static String frame(int type, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("msg_type", type);
        if (data != null) o.add("data", data);
        return GSON.toJson(o);
    }

    void send(String userId, String text, WebSocket except) {
        for (WebSocket ws : sockets.getOrDefault(userId, Set.of())) if (ws != except) ws.send(text);
    }

    final class Socket extends WebSocketListener {
        String userId;

        @Override public void onOpen(WebSocket ws, Response response) { }

        @Override public void onMessage(WebSocket ws, String text) {
            synchronized (b) {
                JsonObject in;
                try {
                    in = JsonParser.parseString(text).getAsJsonObject();
                } catch (Exception e) {
                    return;
                }
                if (in.has("data") && in.get("data").isJsonObject() && !in.has("chat_id")) {
                    in = BackendStandIn.merge(in.getAsJsonObject("data").deepCopy(), in, "data");
                }
                int type = in.has("msg_type") ? in.get("msg_type").getAsInt() : -1;
                if (type == 1001) { ws.send(frame(1002, null)); return; }
                if (type == 1003) {
                    String token = in.has("token") ? in.get("token").getAsString() : null;
                    String id = token == null ? null : socketTokens.get(token);
                    JsonObject result = new JsonObject();
                    result.addProperty("code", id == null ? 1 : 0);
                    result.addProperty("msg", id == null ? "token invalid" : "ok");
                    if (id != null) {
                        userId = id;
                        sockets.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(ws);
                    }
                    ws.send(frame(1004, result));
                    return;
                }
                if (userId == null) {
                    JsonObject result = new JsonObject();
                    result.addProperty("code", 1);
                    result.addProperty("msg", "not verified");
                    ws.send(frame(1004, result));
                    return;
                }
                switch (type) {
                    case 1101, 1102, 1103 -> {
                        JsonObject ack = new JsonObject();
                        ack.addProperty("ack_id", in.has("req_id") ? in.get("req_id").getAsString() : null);
                        ack.addProperty("req_msg_type", type);
                        try {
                            JsonObject msg = receive(user(userId), in, ws);
                            ack.add("msg_id", msg.get("msg_id"));
                            ack.add("chat_id", msg.get("chat_id"));
                            ack.addProperty("success", true);
                        } catch (ImError e) {
                            ack.addProperty("success", false);
                        }
                        ws.send(frame(1104, ack));
                    }
                    case 1107, 1105 -> {
                        JsonObject body = in;
                        if (type == 1105 && in.has("content") && in.get("content").isJsonPrimitive()) {
                            try { body = JsonParser.parseString(in.get("content").getAsString()).getAsJsonObject(); } catch (Exception ignored) { }
                        }
                        if (body.has("chat_id") && !body.get("chat_id").isJsonNull()) {
                            JsonObject c = find(arr("conversations"), "chat_id", body.get("chat_id").getAsString());
                            if (c != null) markRead(c, userId, body.has("msg_id") && !body.get("msg_id").isJsonNull() ? body.get("msg_id").getAsLong() : 0);
                        }
                    }
                    case 1118 -> {
                        long revoke = in.has("revoke_msg_id") ? in.get("revoke_msg_id").getAsLong() : -1;
                        JsonObject m = find(arr("messages"), "msg_id", String.valueOf(revoke));
                        if (m != null && userId.equals(m.get("from_id").getAsString())) {
                            m.addProperty("content_type", 9);
                            JsonObject c = conversation(m.get("chat_id").getAsString());
                            JsonObject note = in.deepCopy();
                            note.add("chat_id", c.get("chat_id"));
                            for (String member : members(c)) if (!member.equals(userId)) send(member, frame(1118, note), ws);
                        }
                        JsonObject ack = new JsonObject();
                        ack.addProperty("ack_id", in.has("req_id") ? in.get("req_id").getAsString() : null);
                        ack.addProperty("req_msg_type", 1118);
                        ack.addProperty("success", m != null && userId.equals(m.get("from_id").getAsString()));
                        ws.send(frame(1104, ack));
                    }
                    default -> { }   // 1201 push acknowledgements and the rest need no answer
                }
            }
        }

        @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(code, reason); }

        @Override public void onClosed(WebSocket ws, int code, String reason) { drop(ws); }

        @Override public void onFailure(WebSocket ws, Throwable t, Response response) { drop(ws); }

        private void drop(WebSocket ws) {
            if (userId != null) sockets.getOrDefault(userId, ConcurrentHashMap.newKeySet()).remove(ws);
        }
    }
}
